/*
 * Shows a disclaimer screen with two choices: accepting closes it, and declining closes it and
 * sends the user to the device home screen. On a fresh start only, onCreate registers the ad
 * listener, starts an AppTracker session and calls cacheDirectDeal. cacheDirectDeal caches the
 * "inapp" location and queues its load on the shared handler. onDestroy removes that queued load
 * only when the screen is finishing. The listener receives ad events but takes no action for
 * either location.
 */
package com.belsarex.tnvehicleregistrationcheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

public class Disclaimer extends BaseActivity implements View.OnClickListener 
{
	/**
	 * Key passed to AppTracker.startSession on a fresh start.
	 */
	private static final String APP_API_KEY = "YOUR_APP_API_KEY";
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
    /**
     * The delay is 5000 ms, five seconds. It is static and not final, so one value is shared by
     * every instance of this class.
     */
    private static int DIRECT_DEAL_DELAY = 5000;
    /**
     * Created with the activity on the main thread, so it posts to the main looper. Keeping it in
     * a field lets onDestroy remove the queued load.
     */
    private final Handler handler = new Handler();
    Button Okbtn,Notokbtn,backpanel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        admob_ad_code();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // savedInstanceState is null only on a fresh start, so a rotation doesn't start a second
        // session or queue a second load.
        if (savedInstanceState == null) {
        	AppTracker.setModuleListener(leadboltListener);
        	AppTracker.startSession(getApplicationContext(), APP_API_KEY);
        	if (AppTracker.isAdReady(LOCATION_CODE)) {
        	} else {
        	}
        	if (AppTracker.isAdReady(LOCATION_CODE_VIDEO)) {
        	} 
        	else {
        	}
        	// Empties the module and caches the "inapp" location, then loads it after
        	// DIRECT_DEAL_DELAY.
        	cacheDirectDeal();
        }
        
        Okbtn = (Button)findViewById(R.id.help_ok);
        // Accepting only finishes this screen, which returns to whatever activity lies beneath it
        // on the back stack.
        Okbtn.setOnClickListener(new View.OnClickListener() 
        {
	        @Override
	        public void onClick(View v) {
	            finish();
	            
	        }
        });
        Notokbtn = (Button)findViewById(R.id.not_ok);
        Notokbtn.setOnClickListener(new View.OnClickListener() 
        {
	        @Override
	        public void onClick(View v) {
	            // Declining finishes this screen and then starts the launcher's home intent. The
	            // user lands on the home screen instead of the previous screen.
	            finish();
	            Intent myIntent = new Intent( Intent.ACTION_MAIN );
	            myIntent.addCategory( Intent.CATEGORY_HOME );
	            myIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
	            startActivity(myIntent);
	        }
        });
    }
    
    /**
     * Required by View.OnClickListener, but this activity is never registered as a listener,
     * because each button has its own anonymous listener.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // A screen that is closed drops its pending ad load; a recreated one keeps it, as it isn't queued again.
        if (isFinishing())
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

	/**
	 * Built when the activity is constructed, before onCreate registers it. The cached and closed
	 * callbacks move to the UI thread through runOnUiThread. onModuleLoaded compares the location
	 * on whatever thread calls it.
	 */
	private final AppModuleListener leadboltListener = new AppModuleListener() 
    {
        @Override
        public void onModuleCached(final String location) 
        {
            runOnUiThread(new Runnable() 
            {
                public void run() 
                {
                	if (location.equals(LOCATION_CODE)) 
                	{

                    } 
                    else if (location.equals(LOCATION_CODE_VIDEO)) 
                    {
                    }
                }
            });
        }

        @Override
        public void onModuleClicked(String location) 
        {
        }

        @Override
        public void onModuleClosed(final String location) 
        {
            runOnUiThread(new Runnable() 
            {
                public void run() 
                {
                	if (location.equals(LOCATION_CODE)) 
                	{
                    } 
                    else if (location.equals(LOCATION_CODE_VIDEO)) 
                    {
                    }
                }
            });
        }

        @Override
        public void onModuleFailed(String location, final String message, final boolean isCache) 
        {
        }

        @Override
        public void onModuleLoaded(final String location) 
        {
        	if (location.equals(LOCATION_CODE)) 
        	{
            } 
            else if (location.equals(LOCATION_CODE_VIDEO)) 
            {
            }
        }

        @Override
        public void onMediaFinished(boolean viewCompleted) {
        }
    };
    
    private void cacheDirectDeal() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);
        // The Handler is bound to the main looper, so showDirectDeal runs on the UI thread after
        // 5000 ms, unless this activity has finished by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDirectDeal();
            }
        }, DIRECT_DEAL_DELAY);
    }

    private void showDirectDeal() {
        // Runs on the UI thread, and only from the runnable queued in cacheDirectDeal.
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }
}
