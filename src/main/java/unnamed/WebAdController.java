/*
 * Shows an HTML interstitial in an AppWebView placed inside a RelativeLayout over the host
 * activity, optionally behind a translucent black full-screen overlay. startAd launches
 * AppModuleActivity, and attachActivity, given that activity, copies size, position and url lists
 * from the config into static fields, builds the web view and calls loadContent, which loads the
 * HTML and runs layoutViews. AppWebView callbacks drive the rest: onPageLoaded fires the
 * impression urls, onPageShown reveals the views and close button, onUrlClicked starts the click
 * timeout, and onAdClose or closeAd tears the views down. The web view and most layout state are
 * static and shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.apptracker.android.advert.AppWebView;
import com.apptracker.android.module.AppModuleActivity;

import java.io.File;
import java.util.ArrayList;

public class WebAdController extends AdControllerBase {

	private static String startUrl = "";
    private static int adHeight;
    private static int marginLeft;
    private static int marginTop;
	private static int adWidth;
	private static boolean pageReady;
	private static int screenWidth;
	private static int screenHeight;
	/**
	 * Starts true and is overwritten with isFullScreen in attachActivity.
	 */
	private static boolean showOverlay = true;
	private RelativeLayout container;
	private static ViewGroup parentView;
	private static ArrayList<String> pendingUrls;
	private View overlayView = null;
	private static float overlayAlpha = 0.5f;
	private static ArrayList<String> openUrls;
	private static boolean closing;
	private static AppWebView webView;
	private boolean launched; 
	private AdController listener2;
	private static boolean finished2;  
	private static int orientationMode;


	/**
	 * Expects a non-null webView; the container is detached from its parent last, and a missing
	 * parent only logs.
	 */
	private void dismissView(View view) {

		view.setVisibility(View.GONE);
		container.removeView(webView);
		webView.destroy();
		webView = null;
		removeOverlay();

		try {
			((ViewGroup)container.getParent()).removeView(container);
		}
		catch(Exception ex){
			AppLog.logErrorTagged("", TextUtilA.transformText("") + ex.getMessage());
		}
	}

	private void loadContent(String html) {

		// Combines the cache path and adId into the base URL against which the page's relative
		// references resolve.
		String baseURL = TextUtilA.transformText("") + AdCacheFiles.getCachePath() + CrashReporter2.decodeXorString("") + adId + TextUtilA.transformText("");
 
		if (html == null){
			AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));
			return;
		}

		// The controller is marked as showing before the HTML loads; null HTML returns without
		// layout.
		listener2.setShowing(true);
		AppLog.logDebugTagged("", TextUtilA.transformText("") + html);
		webView.setLoadingURL(null);
		webView.loadDataWithBaseURL(baseURL, html, CrashReporter2.decodeXorString(""), TextUtilA.transformText(""), null);
		layoutViews();
    }

	/**
	 * Creates the container if needed and adds the overlay, which stays invisible until
	 * onPageShown. It then moves the web view into the container and attaches the container to the
	 * activity content, detaching it and retrying once if the first add throws.
	 */
	private void layoutViews() {

		AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));

		if (container == null){
			AppLog.logDebugTagged("", TextUtilA.transformText(""));
			container = new RelativeLayout(activity);
		}

		AppLog.logDebugTagged("", CrashReporter2.decodeXorString("") + screenWidth + TextUtilA.transformText("") + screenHeight);

		try {
			if(showOverlay)
			{
				AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));

				overlayView = new View(activity);
				overlayView.setMinimumHeight(-1);
				overlayView.setMinimumWidth(-1);
				overlayView.setBackgroundColor(Color.BLACK); 

				// A 0.5 alpha gives (int) 127.5 = 127.
				int alpha = (int)(overlayAlpha*255.0f); 
				overlayView.getBackground().setAlpha(alpha);

				overlayView.setVisibility(View.INVISIBLE);
				// The empty listener swallows taps on the overlay so that the content beneath does
				// not receive them.
				overlayView.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						
					}});

				MarginLayoutParams params = new MarginLayoutParams(screenWidth , screenHeight);
				params.setMargins(0, 0, 0, 0);
				RelativeLayout.LayoutParams layoutImpressionParamsOverlay = new RelativeLayout.LayoutParams(params);
				container.addView(overlayView, layoutImpressionParamsOverlay);
				AppLog.logDebugTagged("", TextUtilA.transformText(""));
			}

		}
		catch(Exception e)
		{
			AppLog.logErrorTagged("",e.getMessage());
		}

		if (webView != null){
			AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));
			// A view may have only one parent, so the web view is removed from any previous parent
			// before addView.
			parentView = (ViewGroup)webView.getParent();
			if (parentView  == null)
			{
				AppLog.logDebugTagged("", TextUtilA.transformText(""));
			}
			else
				parentView.removeView(webView);
			MarginLayoutParams params = new MarginLayoutParams(adWidth, adHeight);
			params.setMargins(marginLeft, marginTop, 0, 0);
			RelativeLayout.LayoutParams layoutImpressionParamsImpression = new RelativeLayout.LayoutParams(params);
			container.addView(webView, layoutImpressionParamsImpression);
			AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));
			webView.setBackgroundColor(0); 
			webView.requestFocus();
		}

		// This replaces the margins just set from positionX and positionY with centred ones.
		adjustLayout(activity.getResources().getConfiguration().orientation); 
		RelativeLayout.LayoutParams layoutParamsContainer = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParamsContainer.addRule(RelativeLayout.CENTER_IN_PARENT);
		try{
			activity.addContentView(container, layoutParamsContainer);
		}
		catch (Exception e) {
			AppLog.logDebugTagged("", TextUtilA.transformText(""));
			try{
				((ViewGroup)container.getParent()).removeView(container);
			}
			catch(Exception ex){
				AppLog.logException("", ex);
				AppLog.logErrorTagged("",CrashReporter2.decodeXorString("")+ ex.getMessage());
			}
			activity.addContentView(container, layoutParamsContainer);
		}

		AppLog.logDebugTagged("", TextUtilA.transformText(""));
	}

	private void removeOverlay() {
		AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));
		try{
			container.removeView(overlayView);
			overlayView = null;
		}
		catch(Exception ex){
			AppLog.logErrorTagged("",TextUtilA.transformText("") + ex.getMessage());
		}

	}

	/**
	 * Exceptions from stopLoading are ignored, and the view removal is posted through
	 * runOnUiThread, which does nothing if webView is null by then.
	 */
	private void closeAd() {
		try {
			webView.setLoadingURL(null);
			webView.stopLoading();
		}
		catch (Exception e) {}
		AppLog.logInfoTagged("", TextUtilA.transformText(""));
		closing = true;
		pageReady = false;
		finished2 = false;
		
		try{
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (webView != null)
						dismissView((View)webView);
				}
			});
		}catch(Exception e) {AppLog.logErrorTagged("", CrashReporter2.decodeXorString("") + e.getMessage());}      

	}	      

	/**
	 * Centres the web view with margins (h - width) / 2 and (w - height) / 2, swapping width and
	 * height for a wider ad in orientation 1 with mode 0, or a taller ad in orientation 2. For
	 * example, a 300x500 ad in orientation 2 is swapped to 500x300, and with h 1000 and w 800 both
	 * margins are 250.
	 */
	public void adjustLayout(int orientation) {

		AppLog.logDebugTagged("", TextUtilA.transformText(""));
		int[] hw = AdTracker2.getScreenSize(activity);
		int h = hw[0];
		int w = hw[1];
		if (webView != null)
		{
			RelativeLayout.LayoutParams layout;

			//inversion
			if(	((orientationMode == 0 &&  orientation == 1 && adWidth > adHeight) || 
					(orientation ==2  && adWidth < adHeight) )  ) { 

				MarginLayoutParams params = new MarginLayoutParams(adHeight, adWidth);
				params.setMargins((h -  adHeight)/2, (w - adWidth)/2, 0, 0);
				layout = new RelativeLayout.LayoutParams(params);

			}
			else
			{
				MarginLayoutParams params = new MarginLayoutParams(adWidth, adHeight);
				params.setMargins((h -  adWidth)/2, (w - adHeight)/2, 0, 0);
				layout = new RelativeLayout.LayoutParams(params);
			}

			container.updateViewLayout(webView, layout);
		}

		// The overlay is resized only when showOverlay is set, since only then was it added in
		// layoutViews.
		if (showOverlay)
		{
			MarginLayoutParams params = new MarginLayoutParams(h , w );
			params.setMargins(0, 0, 0, 0);
			RelativeLayout.LayoutParams layoutImpressionParamsOverlay = new RelativeLayout.LayoutParams(params);
			container.updateViewLayout(overlayView, layoutImpressionParamsOverlay);
		}
	}

	public WebAdController(Context context, AdController listener) { 
		this.listener2 = listener; 

	}

	/**
	 * Resets the flags and stores the config and the static id; launched becomes true only if
	 * starting AppModuleActivity does not throw ActivityNotFoundException.
	 */
	@Override
	public void startAd(Context context, String id, InterstitialAd ad) {	
		started = false;
		finished = false;
		adLoaded = false;
		if (overlayActive){
			AppLog.logDebugTagged("", TextUtilA.transformText(""));
		}
		this.adConfig = ad;

		launched = false;
		adId = id;

		boolean overlayEnabled = showOverlay;

		try
		{ 
			AppModuleActivity.a(context, this, ad);
			launched = true;
		}
		catch (ActivityNotFoundException exception)
		{
			AppLog.logError(CrashReporter2.decodeXorString(""));
		}  
	}

	/**
	 * The activity's a() is called only if the launch succeeded, and onLoadFailed, which sends
	 * onAdClosed, runs only if the page had loaded.
	 */
	@Override
	public void onCloseRequested(WebView webView) {
		AppLog.logInfoTagged("", CrashReporter2.decodeXorString(""));
		closing = true;
		closeAd();
		flushCache();
		listener2.setShowing(false);
		if (launched){
			if (this.activity != null){
				this.activity.a();
			}
		}
		if (adLoaded){
			this.onLoadFailed(listener, adId);
		} 

	}

	/**
	 * Every exception is swallowed, so a missing container or config leaves the ad hidden without
	 * any report.
	 */
	@Override
	public void onPageShown(WebView view) {

		try {
			if (showOverlay){
				if (overlayView != null)
					overlayView.setVisibility(View.VISIBLE);
			}

			(webView).setVisibility(View.VISIBLE);
			webView.requestFocus();
			container.setVisibility(View.VISIBLE);
			addCloseButton(adConfig.getClosePosition(), webView, container);
		}
		catch (Exception e) {}
	}

	@Override
	public void onHide(WebView v) {
		try{
			webView.setVisibility(View.GONE);
			container.setVisibility(View.GONE);
		}
		catch(Exception e){}
	}

	@Override
	public void onLoadError(WebView v, String description) {

	}

	/**
	 * requested is true from the close button and false from forceClose; only a requested close
	 * fires the close urls, and each url's failure is ignored on its own.
	 */
	@Override
	public void onAdClose(WebView v, boolean requested) {
		AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));
		if (requested){
			ArrayList<String> url = adConfig.getCloseUrls();
			AppLog.logDebugTagged("",TextUtilA.transformText("") + url);
			if (url != null && url.size() > 0)
				for(int i=0;i<url.size();i++){
					try
					{
						AppLog.logDebugTagged("", CrashReporter2.decodeXorString("") + url.get(i));
						AdControllerBase.runTask(url.get(i));
					}
					catch(Exception ex){}
				}

		}
		dismissView(webView);
	}

	@Override
	public void setListener(AdEventListener listener) {
		// Writes the static listener shared by every controller.
		WebAdController.listener = listener;
	}

	/**
	 * A null activity keeps the previous one. The Handler binds to the calling thread's Looper,
	 * adConfig must already be set, and the method always returns true.
	 */
	public boolean attachActivity(Activity activity) {
		AppLog.logDebugTagged("", CrashReporter2.decodeXorString(""));
		if (activity != null){
			this.activity = (AppModuleActivity) activity;
		}
		handler = new Handler();

		webView = new AppWebView(this.activity, this);
		webView.setOpenNative(adConfig.isClickOpenNative());
		AppLog.logDebugTagged("", TextUtilA.transformText(""));
		DisplayMetrics metrics = this.activity.getApplicationContext().getResources().getDisplayMetrics();

		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		adHeight = adConfig.getPadding();
		adWidth = adConfig.getWidth();
		orientationMode = adConfig.getOrientation();
		marginLeft = adConfig.getPositionX();
		marginTop = adConfig.getPositionY();
		pendingUrls = adConfig.getCloseUrls();
		openUrls = adConfig.getClickUrls();
		showOverlay = adConfig.isFullScreen();
		overlayAlpha = adConfig.getMaskAlpha(); 
		startUrl = adConfig.getHtml();
		loadContent(startUrl);
		return true;


	}

	@Override
	public boolean shouldDisplayOnComplete() {
		return adConfig.isDisplayOnComplete();
	}

	@Override
	public void onUrlClicked(WebView v, String url) {  
		AppLog.logDebugTagged("", CrashReporter2.decodeXorString("")+ url);
		// The timeout and tracker start only for clicks from the current shared web view, but the
		// click urls fire for any view.
		if (v == webView){
			scheduleTimeout(listener, adId, url);

			startTrackerService();
		}

		AppLog.logDebugTagged("", TextUtilA.transformText("") + openUrls); 
		if (openUrls != null && openUrls.size() > 0){
			for (int i=0; i<openUrls.size();i++){
				try{ 
					AppLog.logDebugTagged("", CrashReporter2.decodeXorString("")+ openUrls.get(i));
					AdControllerBase.runTask(openUrls.get(i));
				}
				catch(Exception e){  }
			}
		} 
	}

	@Override
	public void onUrlOverridden(WebView v, boolean overrideResult) {

	} 

	@Override
	public boolean isAdLoaded() {
		return adLoaded;
	}             

	/**
	 * Fires the impression urls, records the load end, then deletes the ad's cache folder once the
	 * page is in the web view.
	 */
	@Override
	public void onPageLoaded(WebView v) {
		adLoaded = true; 
		pageReady = true;
		listener2.onAdLoaded("", retryOnLoad, false);
		if (adConfig.getImpressionUrls() != null && adConfig.getImpressionUrls().size() > 0)
			for(String imp : adConfig.getImpressionUrls()){
				AdControllerBase.runTask(imp);
			}
		reportLoadEnd(listener, adId);
		flushCache();
	}


	public boolean isPageReady() {
		return pageReady; 
	}   

	/**
	 * overlayActive makes repeated calls do nothing and also stops onLoadFailed from sending
	 * onAdClosed.
	 */
	@Override
	public void forceClose() {
		if (!overlayActive){
			overlayActive = true;
			onAdClose(webView, false);
		}
	}

	/**
	 * Any exception, including a null adConfig or folder, is logged and yields false.
	 */
	@Override
	public boolean flushCache() {
		try{
			AppLog.logVerboseTagged("",CrashReporter2.decodeXorString("") + adId);
			File folder = AdCacheFiles.getAdFolder(adId, adConfig, "");
			AppLog.logVerboseTagged("",TextUtilA.transformText("") + folder.getAbsolutePath());
			return AdCacheFiles.deleteFolder(folder);
		}
		catch (Exception e){
			AppLog.logException("", e);
			return false;
		}
	}




}
