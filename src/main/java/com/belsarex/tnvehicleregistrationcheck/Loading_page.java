/*
 * Waiting screen between entering a registration number and seeing its result. It counts down
 * seven seconds and shows the remaining whole seconds. A frame animation plays only while the
 * window has focus. When the countdown ends, it opens Result_page with the number's first four
 * characters and the full number, then finishes. onDestroy cancels the countdown.
 */
package com.belsarex.tnvehicleregistrationcheck;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Loading_page extends BaseActivity implements View.OnClickListener
{
     public TextView text;
	 private CountDownTimer countDownTimer;
	 private boolean timerHasStarted = false; 
	 private Button startB;
	 /**
	  * Total countdown in ms; 7000 / 1000 gives the "7" shown before the first tick.
	  */
	 private final long startTime = 7000;
	 private final long interval = 1000;
	 AnimationDrawable frameAnimation;
	 ImageView view,view1;
	 String reg_number,reg_number_4 ;
		
	protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_page);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        admob_ad_code();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent inn = getIntent();
        reg_number = inn.getStringExtra("reg_number");
        // The "reg_number" extra must be non-null and at least four characters long; for example,
        // "TN01AB1234" gives "TN01".
        reg_number_4 = reg_number.substring(0, 4);
        text=(TextView)findViewById(R.id.timer);
        countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends the starting seconds to the layout's text. The first onTick replaces this whole
		// text.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start();
	    TextView tx=(TextView)findViewById(R.id.wait_msg);
	    Typeface custom_font = Typeface.createFromAsset(getAssets(), "mmrtextb.ttf");
	    tx.setTypeface(custom_font);
	    view = (ImageView) findViewById(R.id.imageAnimation);
	    view.setBackgroundResource(R.drawable.animation_list);
	    frameAnimation = (AnimationDrawable) view.getBackground();
	}

	public class MyCountDownTimer extends CountDownTimer 
	{
		public MyCountDownTimer(long startTime, long interval) 
		{
			super(startTime, interval);
		}
	
		@Override
		public void onFinish() 
		{
			 Intent intent = new Intent(Loading_page.this, Result_page.class);
			//using the putExtra method to pass the text.
			intent.putExtra("Reg_num", reg_number_4);
			intent.putExtra("Ful_Reg_num", reg_number);
			
			startActivity(intent);
			// Finishing here keeps this screen off the back stack, so Back from the result skips
			// it.
			finish();
		}
	
		@Override
		public void onTick(long millisUntilFinished) 
		{
			// Integer division drops the fraction, so 6999 ms shows 6.
			text.setText("" + millisUntilFinished / 1000);
		}
	
	}
	
	@Override
    public void onClick(View v) {
    }

	@Override
	protected void onDestroy()
	{
		// Leaving or recreating the screen stops this countdown, so only the live screen opens the result.
		countDownTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// The animation starts on focus gain, not in onCreate, because the drawable is not yet
		// attached to a window during onCreate.
		if(hasFocus)
			frameAnimation.start();
		else
			frameAnimation.stop();
	}
}
