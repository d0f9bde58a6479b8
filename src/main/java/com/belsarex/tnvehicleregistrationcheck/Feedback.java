/*
 * Shows a feedback form: a spinner of feedback types, a message box and a submit button.
 * Submitting builds an email to the address in R.string.email_id. Its subject is the app name and
 * the version name, and its body is the typed message. It then opens an app chooser and closes the
 * form. The spinner's selection is not put into the email. The ad setup matches the other screens:
 * on a fresh start it registers the listener, starts a session and queues a delayed "inapp" load
 * that onDestroy removes when finishing.
 */
package com.belsarex.tnvehicleregistrationcheck;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

public class Feedback extends BaseActivity implements View.OnClickListener
{
	private Spinner spinner1;
	EditText textTo;
	private Button btnSubmit;
	EditText textSubject;
	EditText textMessage;
	Button buttonSend, buttonShare;
	private static final String APP_API_KEY = "YOUR_APP_API_KEY";
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
    /**
     * 5000 ms between caching the "inapp" module and loading it. It is static and non-final, so
     * one value is shared by all instances.
     */
    private static int DIRECT_DEAL_DELAY = 5000;
    /**
     * Posts to the main looper because it is created with the activity. As a field, it lets
     * onDestroy drop the queued load.
     */
    private final Handler handler = new Handler();
	protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        admob_ad_code();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs the ad setup only on a fresh start, so recreation doesn't queue a second delayed
        // load.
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
        	cacheDirectDeal();
		}
        spinner1 = (Spinner) findViewById(R.id.spinner1);
		// The closed spinner shows each feedback_list string with spinner_item. The open list uses
		// the dropdown layout set on the next line.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.feedback_list,R.layout.spinner_item);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinner1.setAdapter(adapter);
		btnSubmit=(Button)findViewById(R.id.btnSubmit);
		PackageInfo pInfo = null;

		try {
			// Reads this app's own package info to get the version name shown in the email
			// subject.
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		// Read once at creation and captured as final, so the submit listener always uses this
		// value.
		final String version = pInfo.versionName;
		textMessage=(EditText)findViewById(R.id.editTextMessage);
		btnSubmit.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				String to = getString(R.string.email_id);
				// With version name 2.3, the subject is the app name followed by " - 2.3".
				String subject = getString(R.string.app_name)+" - "+version;
				String message = textMessage.getText().toString();
				Intent email = new Intent(Intent.ACTION_SEND);
				// EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
				// one-element array.
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{ to});

				email.putExtra(Intent.EXTRA_SUBJECT, subject);
				email.putExtra(Intent.EXTRA_TEXT, message);
				// The message/rfc822 type makes the chooser offer apps that handle email messages.
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email, "Choose an Email client :"));
				// The form closes as soon as the chooser opens, whether or not an email is
				// actually sent.
				finish();
			}
		});
    }

	
	
	
	
	
	
	/**
	 * Not registered as a listener here; the submit button uses its own anonymous listener.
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
	 * Created at construction and registered in onCreate. Cached and closed events are moved to
	 * the UI thread; none of the callbacks act on either location.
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
    
    /**
     * Clears any existing module, caches "inapp", then loads it after DIRECT_DEAL_DELAY.
     */
    private void cacheDirectDeal() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(getApplicationContext(), LOCATION_CODE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDirectDeal();
            }
        }, DIRECT_DEAL_DELAY);
    }

    private void showDirectDeal() {
        // Called only by the runnable from cacheDirectDeal, on the UI thread.
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }
}
