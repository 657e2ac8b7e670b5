/*
 * Shows an about screen whose button opens the easytaskkiller activity and, while in the
 * foreground, refreshes an InMobi banner in parentView. The activity is its own InMobiAdDelegate.
 * onResume starts a refresher thread that loads an ad every 20 s. The volatile execute flag is set
 * in onResume and cleared in onPause and onDestroy. It tells that thread whether to keep looping
 * and whether to add a loaded view.
 */
package org.belnelin.easytaskkiller;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdView;
import com.inmobi.androidsdk.EducationType;
import com.inmobi.androidsdk.EthnicityType;
import com.inmobi.androidsdk.GenderType;
import com.inmobi.androidsdk.InMobiAdDelegate;
import com.inmobi.androidsdk.InMobiAdRenderer;
import com.inmobi.androidsdk.InMobiRuntime;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class aboutshakeandkill extends Activity implements InMobiAdDelegate{
	
	/**
	 * Tag put on the ad view area so addInMobiAdView can find an already-added view and skip
	 * adding it again.
	 */
	private static final String INMOBI_ADVIEW_TAG = "InMobiAdViewArea";
	private InMobiAdRenderer adRenderer;
	Button goback;
	/**
	 * Written on the UI thread and read by the refresher loop, hence volatile; the loop exits once
	 * this no longer points at its own thread.
	 */
	private volatile Thread adRefresher;
	private volatile boolean execute;
	private RelativeLayout parentView;
	InMobiAdDelegate listener;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutshakeandkill);
        parentView = findViewById(R.id.parentView);
        
        AdView androidAdView = findViewById(R.id.ad);
        
        goback = findViewById(R.id.goback);
        // Returns to the main screen by starting easytaskkiller as a new activity; this activity
        // is not finished here.
        goback.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent startmain = new Intent( aboutshakeandkill.this, easytaskkiller.class);
	        	aboutshakeandkill.this.startActivity(startmain);
				
			}
		});
        
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onPause() {
        Log.i("InMobiSampleApp", "on Pause");
        // Clearing the flag ends the refresher loop at its next check and stops a load in progress
        // from adding its view.
        execute = false;
        super.onPause();
    }
    
    @Override
    protected void onResume() {    	
        super.onResume();
        // On the first resume only the renderer is created, and the view appears after the first
        // successful load; on later resumes the existing view area is posted for adding right
        // away.
        if (adRenderer == null)
        {
            adRenderer = InMobiRuntime.initializeAdRenderer(this, this);            
        }         
        else
        {
            
            Log.i("InMobiSampleApp","App resumed");
            addInMobiAdView();
                    }
        execute = true;
        // A new thread is started on every resume; an old one ends at its next loop check, as it
        // is no longer the current refresher.
        adRefresher = new Thread(){
            public void run(){
                while(execute && adRefresher == this){
                try {
                    loadNewInMobiAd();
                    Thread.sleep(20000);            //Sleep for 20s
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                }
            }};
            adRefresher.start();
        
    }
    
    @Override
    protected void onDestroy() {
        Log.i("InMobiSampleApp", "on destroy");
        execute = false;
        if(parentView != null){
            parentView.removeAllViewsInLayout();
        }
        adRenderer = null;
        super.onDestroy();
    }

    /**
     * Starts an ad load and polls its Future every 500 ms, at most 60 times, so it waits up to
     * about 30 s (60 × 0.5 s) before reading the result.
     */
    private void loadNewInMobiAd() {
        Future<Boolean> adLoadResult = adRenderer.loadNewAd();
        for (int i=0 ; i<60 && !adLoadResult.isDone(); i++){
            try {
                Thread.sleep(500);
            }catch (InterruptedException e) {
                Log.e("InMobiSampleApp", "interrupted exception, waiting for ad to load");
            }
        }

        boolean isRequestSuccessful = retrieveAdLoadResult(adLoadResult);
        // execute is checked again because the activity may have paused during the wait.
        if (isRequestSuccessful && execute) {
            addInMobiAdView();
        }
    }
  
    private void addInMobiAdView(){
    	final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	params.setMargins(0, 0, 0, 0);        
        // Views must be added on the UI thread, hence runOnUiThread; the tag lookup runs there
        // too, so two posted adds cannot both pass it and add the ad view twice.
        runOnUiThread(new Runnable() {
                public void run() {
                    if(parentView.findViewWithTag(INMOBI_ADVIEW_TAG) == null){
                    View adViewArea = adRenderer.getViewArea();
                    adViewArea.setTag(INMOBI_ADVIEW_TAG);
                    parentView.addView(adViewArea, params);
                    }
                }
            });
    }

    private static boolean retrieveAdLoadResult(Future<Boolean> adLoadResult) {
        boolean isRequestSuccessful = false;
        try {
            // get() is called only when the Future is done, so it does not wait here; an
            // unfinished, interrupted or failed load yields false.
            if (adLoadResult.isDone())
            	isRequestSuccessful = adLoadResult.get(); 
        } catch (InterruptedException e){
            Log.e("InMobiSampleApp", "error loading ad", e);
        } catch (ExecutionException e) {
            Log.e("InMobiSampleApp", "error loading ad", e);
        }

        return isRequestSuccessful;
    }
    
	/**
	 * InMobiAdDelegate callbacks: each returns a fixed value, with null, -1 or a None enum for the
	 * fields left unfilled.
	 */
	@Override
	public String interests() {
		return null;
	}
	public int age() {
		return -1;
	}
	public EthnicityType ethnicity() {
		return EthnicityType.Eth_None;
	}
	public EducationType education() {
		return EducationType.Edu_None;
	}
	public int income() {
		return -1;
	}
	public String searchString() {
		return null;
	}
	public String keywords() {
		return null;
	}
	public GenderType gender() {
		return GenderType.G_M;
	}
	public Date dateOfBirth() {
		// Creates a new Date on each call, so the value is the current time.
		return new Date();
	}
	public String areaCode() {
		return null;
	}
	public String postalCode() {
		return null;
	}
	public boolean testMode() {
		return false;
	}
	public String siteId() {
		return "YOUR_INMOBI_SITE_ID";
	}
	public boolean isLocationInquiryAllowed() {
		return true;
	}

	public Location currentLocation() {
		return null;
	}

	public boolean isPublisherProvidingLocation() {
		return false;
	}
	
}
