/*
 * Splash screen that shows two messages in a bundled font and appends the current year to the
 * developer line. After SPLASH_TIME_OUT it opens MainActivity and finishes. onDestroy removes the
 * queued start, so leaving early keeps the main screen from opening.
 */
package com.belsarex.tnvehicleregistrationcheck;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

public class Flashscreen extends BaseActivity implements View.OnClickListener 
{
	ImageView view,view1;
	/**
	 * 6000 ms, six seconds, before the main screen starts.
	 */
	private static int SPLASH_TIME_OUT = 6000;
	private final Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashscreen);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
		admob_ad_code();
		Calendar c = Calendar.getInstance(TimeZone.getDefault());
	    c.getTime();
	    // The year is taken in the device's default time zone.
	    int year = c.get(Calendar.YEAR);    
	    String CurrentYear =String.valueOf(year);        
	    TextView tx=(TextView)findViewById(R.id.loading_msg);
	    Typeface custom_font = Typeface.createFromAsset(getAssets(), "DINPro-Bold_13934.ttf");
	    tx.setTypeface(custom_font);
	    TextView tx1=(TextView)findViewById(R.id.devel_msg);
	    // The year is appended straight onto the layout's text with no separator.
	    tx1.append(CurrentYear); 
	    tx1.setTypeface(custom_font);
	    view = (ImageView)findViewById(R.id.imageAnimation);
		handler.postDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				// This method will be executed once the timer is over
				// Start your app main activity
				Intent i = new Intent(Flashscreen.this, MainActivity.class);
				// Starting the main screen and then finishing leaves the splash off the back
				// stack, so Back from the main screen doesn't return here.
				startActivity(i);
				
				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
	@Override
	public void onClick(View arg0) {
		
	}

	@Override
	protected void onDestroy()
	{
		// Leaving the splash early drops the pending start of the main screen.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
