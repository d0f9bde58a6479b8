/*
 * Builds the main screen and routes its three buttons. The check button validates the typed
 * registration number and starts Loading_page with it, and the other two open Disclaimer and
 * Feedback. onCreate must run first, since it binds the input field and the listeners that onClick
 * relies on.
 */
package com.belsarex.tnvehicleregistrationcheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Main screen: takes a registration number and opens Loading_page; also opens Disclaimer and
 * Feedback.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener
{
	EditText reg_no;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Must come after setContentView, because the ad view is looked up in this layout.
		admob_ad_code();
		reg_no = (EditText) findViewById(R.id.reg_no);
		findViewById(R.id.check).setOnClickListener(this);
		findViewById(R.id.disclaimer).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.disclaimer)
			startActivity(new Intent(this, Disclaimer.class));
		else if (v.getId() == R.id.feedback)
			startActivity(new Intent(this, Feedback.class));
		else
		{
			// Length is tested before the network, so "TN0" (three characters) gets the
			// enter-number toast even when offline.
			String reg_number = reg_no.getText().toString();
			// Loading_page keys the lookup on the first four characters.
			if (reg_number.length() < 4)
				Toast.makeText(this, R.string.enter_reg_no, Toast.LENGTH_SHORT).show();
			else if (!Network_info.isOnline(this))
				Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
			else
			{
				Intent intent = new Intent(this, Loading_page.class);
				intent.putExtra("reg_number", reg_number);
				startActivity(intent);
			}
		}
	}
}
