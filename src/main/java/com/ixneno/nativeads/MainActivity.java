package com.ixneno.nativeads;

import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSFullscreenAd;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.unity3d.player.UnityPlayer;

/**
 * Plain object reached from Unity through instance(). It uses UnityPlayer.currentActivity for the
 * UI thread and context.
 */
public class MainActivity implements RequestListener {

	private static MainActivity sInstance;

	private class MyFullscreenListener implements GSAdListener
	{
		public void	onAdClickthrough(GSAd ad) 
		{
		}
		
		/**
		 * Fetching again on dismissal keeps the next Greystripe ad loading.
		 */
		public void onAdDismissal(GSAd ad)
		{
			//The ad has just been dismissed; fetch the next one.
			
			GetGreystripeInterstitial();
		}
		
		public void onAdExpansion(GSAd ad) 
		{
			//Ad wants to expand the screen.
		}
		
		public void onAdCollapse(GSAd ad)  
		{
			//Fired when an ad that has expanded collapses back to its previous size.
		}
		
		public void onFailedToFetchAd(GSAd ad, GSAdErrorCode errorCode) 
		{
			//An error has occured; fall back to Millennial Media.
			
			ShowMillenialInterstitial();
		}
		
		/**
		 * A fetched ad is shown at once, so every fetch ends in a display attempt.
		 */
		public void onFetchedAd(GSAd ad) 
		{	
			//The fullscreen ad has been fetched from the server and is ready to be shown.
			
			ShowGreystripeInterstitial();
		}
	}
	
	int m_interstitialCount = 0;
	
	GSFullscreenAd myFullscreenAd;
	MMInterstitial mMediaInterstitial;
	MMRequest mMediaRequest;
	
	
	/**
	 * Created on the first call and reused after that.
	 */
	public static MainActivity instance() {
		if (sInstance == null) {
			sInstance = new MainActivity();
		}
		
		return sInstance;
	}
	
	public void Initialize() {
		
		
		// Creates the SDK objects on the UI thread. Later fetch and show calls are also posted to
		// the UI thread, so any made after this call run after these objects exist.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
            	MMSDK.initialize( UnityPlayer.currentActivity );
        		mMediaInterstitial = new MMInterstitial(UnityPlayer.currentActivity);
        		mMediaRequest = new MMRequest(); 
        		mMediaInterstitial.setMMRequest(mMediaRequest);
        		mMediaInterstitial.setApid("YOUR_MM_APID");
            	
        		//Instantiate a GreyStripe fullscreen ad
                myFullscreenAd = new GSFullscreenAd( UnityPlayer.currentActivity, "YOUR_GREYSTRIPE_APP_ID");
                
                myFullscreenAd.addListener( new MyFullscreenListener());
            }
        });
	}
	
	public void FetchAds() {
			
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
            	
        		GetGreystripeInterstitial();
            }
        });
	}
	
	/**
	 * Only fetches. The ad is shown from onFetchedAd, or Millennial Media is tried if fetching
	 * fails.
	 */
	public void PlayInterstitial() {
			GetGreystripeInterstitial();
	}
	
	void GetGreystripeInterstitial() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
	            //Fetch the ad from the server. The onFetchedAd method will be called once the ad is ready.
	            myFullscreenAd.fetch();
            }
        });
	}
	
	void ShowGreystripeInterstitial() {		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
					// When no Greystripe ad is ready, this falls back to Millennial Media.
					if (myFullscreenAd.isAdReady() == true) {
						// The count covers ads displayed by both networks.
						++m_interstitialCount;
						
						//Display the ad. Make sure to pause any OGL activity and the Activity before
						//	calling display();
						myFullscreenAd.display();
					} else {
						//No ad on GS
						ShowMillenialInterstitial();
					}
            }
        });
	}
	
	
	void GetMillenialInterstitial() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
	}
	
	void ShowMillenialInterstitial() {		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
            	mMediaInterstitial.fetch();
            	mMediaInterstitial.setListener( new RequestListenerImpl() {
	        		   @Override
	        		    public void requestCompleted(MMAd adInstance) {
	        		        ++m_interstitialCount;
	        		    	mMediaInterstitial.display();
	        		    }
	        		   @Override
	        		   public void requestFailed(MMAd adInstance, MMException e) {
	        			   // Unity hears only when the Millennial Media request fails, the last
	        			   // fallback. The empty string is the message body.
	        			   UnitySendMessage("NativeAdsAndroidManager", "onInterstitialFailed", "");
	        		   }
	            	});
            }
        });
	}

	private void UnitySendMessage(String gameObject, String methodName, String message) {
		UnityPlayer.UnitySendMessage(gameObject, methodName, message);
	}

	@Override
	public void MMAdOverlayLaunched(MMAd mmAd) {
        //Determine here whether your app needs to pause threads or animations that should not run behind the overlay.
        // e.g. pause your opengl thread 
	}

	@Override
	public void MMAdRequestIsCaching(MMAd mmAd) {
        //Some ad configurations require additional assets to be downloaded to the device before the 
        //ad can be shown. 
	}
	
	
	/**
	 * These callbacks do nothing. Display and failure for Millennial Media are handled by the
	 * listener set in ShowMillenialInterstitial.
	 */
	@Override
	public void requestCompleted(MMAd mmAd) {
	}

	@Override
	public void requestFailed(MMAd mmAd, MMException exception) {
	}
	
	
}
