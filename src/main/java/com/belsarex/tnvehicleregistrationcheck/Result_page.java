/*
 * Shows the owner details for a registration number. It displays the full number and runs
 * JSONParse, which requests JSON for the number's four-character prefix. It then fills the name
 * and two buttons: the email button opens an email chooser, and the id button opens the dialer.
 * The request URL is built from the url field through Network_info.gs3, plus rid and pid
 * parameters. The ad setup matches the other screens: on a fresh start it starts a session and
 * queues an "inapp" load that onDestroy removes when finishing.
 */
package com.belsarex.tnvehicleregistrationcheck;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Result_page extends BaseActivity implements View.OnClickListener 
{
	/**
	 * Holds the "user" array from the latest response.
	 */
	JSONArray user = null;
	String reg_num,ful_Reg_num;
	String pack_name;
	String id,email;
	Button email_btn;
	Button call_no;
	TextView name1,uid,email1,full_reg_no;
	private static final String APP_API_KEY = "YOUR_APP_API_KEY";
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
    /**
     * 5000 ms between caching and loading the "inapp" module, shared across instances because it
     * is static.
     */
    private static int DIRECT_DEAL_DELAY = 5000;
    private final Handler handler = new Handler();
	/**
	 * Must be in the form gs3 accepts; gs3's output becomes the base of the request URL before the
	 * query parameters.
	 */
	private static String url = "MzU1MkQ1MjQ4NUI3NjM0M0U1RDQ0NkY1RjY0M0U0QTM1NkY0MjZENTY2NTcyNEEzNTU5MkU2OTYwNTgzMTcwNzQ1OTQzNzE1RTY0NzI1QjcwNTEyQzMzNDg2NjcwNzAzNTQ5MkUzMzU1NjQ3MTVBNzMzQzUzNzg1RDVCNzAzMzQyNTE0MzcyNjA1RDZDNUE2NDUxMkU3NTVGNEYyRDM1NzA1NTJFNkI0ODY3NzI0QTZCNDg0MDc4NUY2NjJDNEE0RTZCNDQ3QTVENA==";
	// JSON Node names
	private static final String TAG_NAME = "name";
	private static final String TAG_ID = "id";
	private static final String TAG_EMAIL = "email";
	private static final String TAG_USER = "user";
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_page);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
		admob_ad_code();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only a fresh start sets up ads, so recreation doesn't queue a second load.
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
        Intent in = getIntent();
        // Both keys match the extras Loading_page puts in its intent. Reg_num holds the
        // four-character prefix used in the request.
        reg_num = in.getStringExtra("Reg_num");
        ful_Reg_num = in.getStringExtra("Ful_Reg_num");
        full_reg_no = (TextView)findViewById(R.id.dis_full_reg_no);
        full_reg_no.setText(ful_Reg_num);
        pack_name = getPackageName();
        // The task does its network work off the UI thread, and its pre and post steps run on the
        // UI thread.
        new JSONParse().execute();
        try {
			getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} 
	}
	
	private class JSONParse extends AsyncTask<String, String, JSONObject> 
	{
		private ProgressDialog pDialog;
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Looked up on the UI thread before the request, so onPostExecute can fill it.
			name1=(TextView)findViewById(R.id.name);
			
			pDialog = new ProgressDialog(Result_page.this);
			pDialog.setTitle("Data Loading");
			pDialog.setMessage("Please wait few seconds...waiting time based on internet connection");
			pDialog.setIndeterminate(false);
			// Cancelling only closes the dialog; the task keeps running, and its result still
			// fills the views.
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args) 
		{
			JSONParser jParser = new JSONParser();
		
			// Getting JSON from URL
			return jParser.getJSONFromUrl(Network_info.gs3(url) + "?rid=" + Uri.encode(reg_num) + "&pid=" + pack_name);
		}

		@Override
		protected void onPostExecute(JSONObject json) 
		{
			// The dialog is dismissed before parsing, so it closes even when parsing fails.
			pDialog.dismiss();
			try 
			{
				user = json.getJSONArray(TAG_USER);
				// Only the first element is used. An empty array or a missing key throws
				// JSONException, which is caught below.
				JSONObject c = user.getJSONObject(0);
				id = c.getString(TAG_ID);
				String name = c.getString(TAG_NAME);
				email = c.getString(TAG_EMAIL);
				name1.setText(name);
				email_btn=(Button)findViewById(R.id.email);
				email_btn.setText(email);
				// The click handler reads the email field when clicked, not when the handler was
				// set.
				email_btn.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						Intent email_id = new Intent(Intent.ACTION_SEND);
						email_id.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
						email_id.setType("message/rfc822");
						startActivity(Intent.createChooser(email_id, "Choose an Email any apps:"));
					}		        	
		        });
				call_no=(Button)findViewById(R.id.uid);
				call_no.setText(id);
				call_no.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// ACTION_DIAL only opens the dialer with the number filled in. It places
						// no call, so it needs no call permission.
						startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + id)));
					}		        	
		        });
				
			} 
			catch (JSONException e) 
			{
				// On a parse error, the views keep whatever the layout gave them.
				e.printStackTrace();
			}
		}
	}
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
	 * Registered on a fresh start. Cached and closed events are moved to the UI thread; no
	 * callback acts on either location.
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
        // Clears any current module before caching "inapp", so the delayed load uses the newly
        // cached one.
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
        // Runs on the UI thread after the delay, and only if the screen hasn't finished.
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }
}
