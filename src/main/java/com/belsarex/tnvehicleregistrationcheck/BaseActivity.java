package com.belsarex.tnvehicleregistrationcheck;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Base of every screen: loads the banner ad into the layout's adView.
 */
public class BaseActivity extends AppCompatActivity
{
	protected void admob_ad_code()
	{
		// Each subclass layout needs an adView; without it findViewById gives null and loadAd
		// throws.
		AdView adView = (AdView) findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
