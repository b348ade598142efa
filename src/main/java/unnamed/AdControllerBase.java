/*
 * Shared base for ad controllers: it holds per-ad flags, static load timing maps keyed by ad id,
 * and helpers that fire request tasks, add a delayed close button, schedule a click timeout and
 * report a load failure or close to an AdEventListener. Subclasses supply startAd, setListener,
 * forceClose and flushCache, and init stores the id and config before calling flushCache. adId and
 * listener are static, so the most recent init, startAd or setListener applies to every
 * controller. reportLoadStart and reportLoadEnd record timestamps that getLoadDuration turns into
 * whole seconds.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.apptracker.android.module.AppModuleActivity;
import com.apptracker.android.track.AppTrackerService;

import java.util.HashMap;

public abstract class AdControllerBase implements AdLifecycleListener{


	/**
	 * Supplies close size, delay and position and the tracker fields; it must be set before
	 * addCloseButton or startTrackerService runs.
	 */
	protected InterstitialAd adConfig;
	protected static String adId;
	protected AppModuleActivity activity = null;
	protected static AdEventListener listener; 
	protected  Handler handler;
	/**
	 * Static and shared by all controllers, so a later load of the same id overwrites the earlier
	 * timestamp.
	 */
	protected static HashMap<String, Long> loadStartTimes = new HashMap<String, Long>();
	protected static HashMap<String, Long> loadEndTimes = new HashMap<String, Long>();

	/*** flags ***/
	protected boolean retryOnLoad = false;
	protected boolean adLoaded = false;
	protected boolean started = false;
	protected boolean finished = false;
	public boolean shown=false;
	protected boolean overlayActive = false;
	protected boolean wasShown = false;

	public abstract void startAd(Context c, String id, InterstitialAd ad);
 
	/**
	 * Wraps the url in a one-element array and passes it with a fresh AdRequest to
	 * AdRequester3.executeTask; nothing is returned to the caller.
	 */
	public static void runTask(String url) {
		AdRequester3.executeTask(new AdRequester3.AdRequest(), new String[]{url});
	}

	public static void reportLoadEnd(AdEventListener listener, String id){

		// The end time is stored before the listener runs, so getLoadDuration called from
		// onLoadFinished already sees it.
		loadEndTimes.put(id, System.currentTimeMillis());
		AppLog.logInfo(TextUtilC.transformText("") + id + XorStringDecoder.decode(""));

		if (listener != null)
			listener.onLoadFinished(id);

	}

	public static void reportLoadStart(AdEventListener listener, String id, boolean factoryLoad){
		loadStartTimes.put(id, System.currentTimeMillis());
		AppLog.logInfo(TextUtilC.transformText("") + id + XorStringDecoder.decode(""));

		// Factory loads still record a start time but skip the onLoadStarted callback.
		if (listener != null && !factoryLoad)
			listener.onLoadStarted(id);

	}

	/**
	 * Truncates to whole seconds and returns 0 when either timestamp is missing or end is not
	 * after start; for example, start 1000 ms and end 3500 ms give 2500 / 1000 = 2.
	 */
	public static long getLoadDuration(String id){
		Long start = loadStartTimes.get(id);
		Long end = loadEndTimes.get(id);

		if (start == null || end == null || end <= start)
			return 0;
		else 
			return (end - start)/1000;
	}

	public void setRetryOnLoad(boolean retry){
		this.retryOnLoad = retry;
	}

	/**
	 * The button is a square of getCloseSize pixels with a 10% top margin and a 10% left or right
	 * margin, chosen by whether position equals StringConstants.versionCode or errorCount; for
	 * size 50 each margin is 5. Any other position gets no margins and only the ALIGN_TOP rule.
	 */
	protected void addCloseButton( final int position, final WebView webView, final RelativeLayout container) {

		int width = adConfig.getCloseSize();
		int height = adConfig.getCloseSize();
		MarginLayoutParams params = new MarginLayoutParams(width, height);
		if (position == StringConstants.versionCode){
			params.setMargins(10*width/100, 10*height/100, 0, 0);
		}
		else if (position == StringConstants.errorCount){
			params.setMargins(0, 10*height/100, 10*width/100, 0);
		}

		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params);
		// RelativeLayout rules refer to siblings by id, so the web view is given a fixed id before
		// the rules use it.
		webView.setId(88888888);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, webView.getId());
		if (position == StringConstants.versionCode)
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, webView.getId());
		else if (position == StringConstants.errorCount )
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, webView.getId());
		
		final ImageButton closeButton = new ImageButton(activity);
		
		closeButton.setScaleType(ScaleType.FIT_CENTER);
		closeButton.setPadding(0,0,0,0);
		closeButton.setBackgroundColor(0);
		closeButton.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				onAdClose(webView, true);
			}
			
		});
		
		// If the cached file is absent, decodeFile returns null and the button shows no image.
		Bitmap bits = BitmapFactory.decodeFile(AdCacheFiles.getImageDir()+ TextUtilC.transformText("")+ AdCacheFiles.closeButtonFile);
		closeButton.setImageBitmap(bits);
		
		// A zero delay shows the button at once; otherwise a spinner holds the same spot until the
		// delay has passed.
		if (adConfig.getCloseDelay() == 0){
			shown = true;
			container.addView(closeButton, layoutParams);
		}
		else { 

			Drawable closeImage123 = Drawable.createFromPath(AdCacheFiles.getImageDir()+ XorStringDecoder.decode("") +  AdCacheFiles.spinnerFile);
			final ImageView spinner = new ImageView(activity);
			spinner.setScaleType(ScaleType.FIT_CENTER);
			spinner.setPadding(0,0,0,0);
			spinner.setBackgroundDrawable(closeImage123);

			// The spinner turns about its own centre once every 2000 ms and restarts indefinitely.
			RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(2000);
			anim.setInterpolator(new LinearInterpolator());
			anim.setRepeatCount(Animation.INFINITE); 
			anim.setRepeatMode(Animation.RESTART);
			spinner.startAnimation(anim);
			// The empty listener consumes taps on the spinner so that they do not reach the views
			// beneath it.
			spinner.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					
				}
				
			});
			container.addView(spinner, layoutParams);

			// Requires handler, which attachActivity creates; the delay is in seconds, so 5
			// becomes 5000 ms.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {  
					 
					spinner.clearAnimation();
					container.removeView(spinner);
					container.addView(closeButton, layoutParams);
					shown = true;
				}
			}, 1000*adConfig.getCloseDelay());
		}
	}



	public abstract void setListener(AdEventListener listener);
	public abstract void forceClose() ;
	public abstract boolean flushCache();

	@Override
	public void flushPending(Context context) {

		// Sends the report only while NetworkUtil is enabled, using the static adId.
		if (NetworkUtil.isEnabled()){
			NetworkUtil.sendReport(context, adId, null, NetworkUtil.isEnabled());
		}

	}

	/**
	 * If finished is still false after 15000 ms, the ad is force-closed and the url is opened
	 * through AdManager. onAdClicked is reported at once, whether or not the timer was posted.
	 */
	public void scheduleTimeout(final AdEventListener listener, final String id, final String url)
	{
		AppLog.logInfo(TextUtilC.transformText("") + id + XorStringDecoder.decode(""));
		// No timer is posted when the activity, handler or url is null.
		if (activity != null && handler != null && url != null)
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					AppLog.logInfoTagged("", CrashReporter2.decodeXorString("")+ finished);
					if (!finished)
					{
						forceClose();
						AdManager.openUri(activity, url);  
					}
				}

			}, 15000);

		if (listener != null)
			listener.onAdClicked(id);
	}

	@Override
	public void onLinkClicked(Context context, String link) {
		started = true;
		AdManager.notifyListener(listener, adId, link, false, false);
	} 

	/**
	 * Setting finished stops a pending click timeout from acting. The ad is also reported, the
	 * activity reference is dropped, and onAdClosed is sent unless forceClose has set
	 * overlayActive.
	 */
	public void onLoadFailed(AdEventListener listener, String id) {
		finished = true;
		if (activity != null && handler != null)
		{
			// A null token removes every pending runnable on this handler, including a delayed
			// close-button reveal.
			handler.removeCallbacksAndMessages(null);
		} 
		AppLog.logInfo(TextUtilC.transformText("") + id + XorStringDecoder.decode(""));
		
		if (activity != null && NetworkUtil.isEnabled()){
			NetworkUtil.sendReport(activity.getApplicationContext(), id, null, NetworkUtil.isEnabled());
		}

		if (activity != null)
			activity = null;
		if (listener != null && !overlayActive	)
		{  
			listener.onAdClosed(id, wasShown);
			if (wasShown)
				AppLog.logInfo(TextUtilC.transformText(""));
		}
		
	}

	
	
	@Override
	public void checkShown() {
		if (adConfig == null)
			return;
		// wasShown becomes true at most once here, only when the reward notifier flag is 1;
		// nothing in this class resets it.
		if (adConfig.getAllowRewardNotifier() == 1 && !wasShown){
			wasShown = true;
		}
	}

	public void onResume() {
		
		
		
	}

	public void onDestroy() {
		
		
		
	}
	 
	public boolean isStarted(){
		return started;
	}

	/**
	 * adId is static, so this changes the id for every controller before flushCache deletes that
	 * ad's cached folder.
	 */
	public void init(Context context, String id, InterstitialAd ad) {
		adId = id;
		this.adConfig = ad;
		flushCache();
	}
	
	/**
	 * Returns without starting anything unless both the marketplace app id and the detected url
	 * are non-empty; activity must be non-null when the service starts.
	 */
	protected void startTrackerService() {
	      if (adConfig.getMarketplaceAppId() == null ||  "".equals(adConfig.getMarketplaceAppId()))
	         return;

	      if (adConfig.getAppDetectedUrl() == null || "".equals(adConfig.getAppDetectedUrl()))
	         return;

	      
	      Intent intent = new Intent(activity, AppTrackerService.class);
	      intent.putExtra(XorStringDecoder.decode(""), adConfig.getMarketplaceAppId());
	      intent.putExtra(TextUtilC.transformText(""), System.currentTimeMillis());
	      intent.putExtra(XorStringDecoder.decode(""), adConfig.getAppDetectedTime());
	      intent.putExtra(TextUtilC.transformText(""), adConfig.getAppDetectedUrl());
	      intent.putExtra(XorStringDecoder.decode(""), adConfig.isAppDetectedOpen());

	      activity.startService(intent);
	   }
	

}
