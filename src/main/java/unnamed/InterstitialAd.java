/*
 * Models one interstitial ad: layout and mask, close-button behaviour, optional video settings,
 * HTML fragments and many lists of tracking URLs, plus a builder that reads them from JSON.
 * fromJson reads the top-level keys, then an optional nested "video" object, and holds every value
 * in locals. Only then does it create the instance and fill it through its setters, so a parse
 * error never leaves a half-filled object. parseStringList turns each tracking array into an
 * ArrayList and never returns null, which toString relies on. htmlResources is transient, so
 * serialization drops it. decodeString XORs a string's characters by position.
 */
package unnamed;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a Serializable type, every field except the transient htmlResources is written with the
 * object. Each getter below hands back the stored reference rather than a copy, so callers share
 * the lists with this ad.
 */
public class InterstitialAd implements Serializable {

    /**
     * Read from the video object's "cache" key; fromJson leaves it at 2 when that key or the whole
     * video object is missing.
     */
    private int cacheLevel;
    /**
     * fromJson sets this to true only when the video object has a "mediaUrl"; a video object
     * without one still fills the other media fields but leaves this false.
     */
    private boolean hasVideo;
    private int width;
    private int padding;
    /**
     * Copied as a raw integer from the "allowRewardNotifier" key, 0 when absent; unlike the on/off
     * flags it is not compared with 1.
     */
    private int allowRewardNotifier;

    /**
     * Comes from the required "fullScreen" key; only the integer 1 yields true, so 0 or 2 both
     * give false.
     */
    private boolean fullScreen;
    /**
     * Both coordinates come from required keys, so a JSON object lacking either makes fromJson
     * return null.
     */
    private int positionX;
    private int positionY;
    /**
     * Defaults to 0.5 in fromJson and is only replaced when "maskAlpha" holds a string that parses
     * as a float.
     */
    private float maskAlpha;
    private String html;

    private String clickUrl;
    private ArrayList<String> closeUrls;
    private ArrayList<String> clickUrls;

    private String backgroundUrl;
    private String backgroundHtml;
    private String overlayHtml;
    private String endingHtml;

    /**
     * The initializer gives 60*60*24*3 = 259200, the number of seconds in three days; fromJson
     * uses the same value as its fallback.
     */
    private long expiry = 60 * 60 * 24 * 3;
    /**
     * fromJson always sets this to 0; no JSON key feeds it.
     */
    private long cacheDuration;

    /**
     * Raw integer from the video object's "allowSkip" key, 0 by default.
     */
    private int allowSkip;
    private boolean displayOnComplete = false;
    private int orientation;
    private String marketplaceAppId;

    /**
     * Single URL from the top-level "resourceUrl" key, null when absent; separate from the
     * resourceUrls list, which fromJson does not fill.
     */
    private String resourceUrl;
    private boolean clickOpenNative = false;
    /**
     * fromJson defaults closeDelay and closePosition to 0 and closeSize to 30 when their keys are
     * missing.
     */
    private int closeDelay;
    private int closeSize;
    private int closePosition;

    private boolean appDetectedOpen;
    /**
     * Defaults in fromJson to 60*60*24*30 = 2592000, the number of seconds in thirty days, when
     * "appDetectedTime" is absent.
     */
    private int appDetectedTime;
    private String appDetectedUrl;

    /**
     * Unlike the other tracking lists, this one is null rather than empty when the JSON has no
     * "impressionUrls" key.
     */
    private List<String> impressionUrls;
    private boolean keepAspectRatio;
    private boolean autoPlay;
    private String startingHtml;
    private String invitationHtml;
    private ArrayList<String> acceptInvitationUrls;
    private ArrayList<String> startUrls;
    private ArrayList<String> skipUrls;
    private ArrayList<String> endUrls;
    private ArrayList<String> progress25Urls;
    private ArrayList<String> progress50Urls;
    private ArrayList<String> progress75Urls;
    private ArrayList<String> resourceUrls;
    private ArrayList<String> pauseUrls;
    private ArrayList<String> resumeUrls;
    private ArrayList<String> fullscreenUrls;
    private ArrayList<String> exitFullscreenUrls;
    private ArrayList<String> muteUrls;
    private ArrayList<String> unmuteUrls;
    private ArrayList<String> replayUrls;

    private String mediaId;
    private String mediaUrl;
    /**
     * Read with getInt and widened to long; 0 when the video object has no "mediaExpiry".
     */
    private long mediaExpiry;
    /**
     * 100 unless the video object sets "rewardNotifierPercent"; the same value applies when there
     * is no video object at all.
     */
    private int rewardNotifierPercent;
    /**
     * Each entry holds a URL and two strings read from one accepted element of "htmlResourceUrls".
     * Being transient, it is null again after deserialization.
     */
    private transient List<Triple<URL, String, String>> htmlResources;
    
    public int getRewardNotifierPercent(){
    	return rewardNotifierPercent;
    }
    
    public void setRewardNotifierPercent (int rewardNotifierPercent){
        this.rewardNotifierPercent = rewardNotifierPercent;
    }
    
    public long getMediaExpiry(){
    	return mediaExpiry;
    }
    
    public void setMediaExpiry(long mediaExpiry){
        this.mediaExpiry = mediaExpiry;
    }
    
    public int getAllowSkip(){
    	return allowSkip;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getCacheLevel(){
    	return cacheLevel;
    }
    
    public boolean isKeepAspectRatio() {
        return keepAspectRatio;
    }

    public void setAllowSkip(int allowSkip){
        this.allowSkip = allowSkip;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCacheLevel(int cacheLevel){
        this.cacheLevel = cacheLevel;
    }

    public void setKeepAspectRatio(boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;
    }
    
    public String getStartingHtml() {
        return startingHtml;
    }

    public String getEndingHtml() {
        return endingHtml;
    }

    public String getBackgroundHtml() {
        return backgroundHtml;
    }

    public String getOverlayHtml() {
        return overlayHtml;
    }

    public String getInvitationHtml() {
        return invitationHtml;
    }
    
    public void setBackgroundHtml(String s) {
        this.backgroundHtml = s;
    }

    public void setStartingHtml(String s) {
        this.startingHtml = s;
    }

    public void setOverlayHtml(String s) {
        this.overlayHtml = s;
    }

    public void setEndingHtml(String s) { this.endingHtml = s; }

    public void setInvitationHtml(String s) {
        this.invitationHtml = s;
    }
    
    /**
     * Filled from the video object's "mediaAcceptInvitationUrls"; empty, not null, after fromJson
     * when that key or the video object is absent.
     */
    public ArrayList<String> getAcceptInvitationUrls(){
    	return acceptInvitationUrls;
    }
    
    public void setAcceptInvitationUrls(ArrayList<String> list){
        this.acceptInvitationUrls = list;
    }

    public ArrayList<String> getStartUrls(){
    	return startUrls;
    }

    public void setStartUrls(ArrayList<String> list){
        this.startUrls = list;
    }
    
    public ArrayList<String> getEndUrls(){
    	return endUrls;
    }
    
    public void setEndUrls(ArrayList<String> list){
        this.endUrls = list;
    }
    
    public ArrayList<String> getSkipUrls(){
    	return skipUrls;
    }
    
    public void setSkipUrls(ArrayList<String> list){
        this.skipUrls = list;
    }
    
    public ArrayList<String> getProgress25Urls(){
    	return progress25Urls;
    }
    
    public void setProgress25Urls(ArrayList<String> list){
        this.progress25Urls = list;
    }
    
    public ArrayList<String> getProgress50Urls(){
    	return progress50Urls;
    }
    
    public void setProgress50Urls(ArrayList<String> list){
        this.progress50Urls = list;
    }
    
    public void setProgress75Urls(ArrayList<String> list){
        this.progress75Urls = list;
    }

    public ArrayList<String> getResourceUrls(){
    	return this.resourceUrls;
    }
    
    public void setResourceUrls(ArrayList<String> list){
        this.resourceUrls = list;
    }
    
    public ArrayList<String> getPauseUrls(){
    	return this.pauseUrls;
    }
    
    public void setPauseUrls(ArrayList<String> list){
        this.pauseUrls = list;
    }
    
    public ArrayList<String> getResumeUrls(){
    	return this.resumeUrls;
    }
    
    public void setResumeUrls(ArrayList<String> list){
        this.resumeUrls = list;
    }
    
    public ArrayList<String> getFullscreenUrls(){
    	return this.fullscreenUrls;
    }
    
    public void setFullscreenUrls(ArrayList<String> list){
        this.fullscreenUrls = list;
    }
    
    public ArrayList<String> getExitFullscreenUrls(){
    	return this.exitFullscreenUrls;
    }
    
    public void setExitFullscreenUrls(ArrayList<String> list){
        this.exitFullscreenUrls = list;
    }
    
    public ArrayList<String> getMuteUrls(){
    	return this.muteUrls;
    }
    
    public void setMuteUrls(ArrayList<String> list){
        this.muteUrls = list;
    }
    
    public ArrayList<String> getUnmuteUrls(){
    	return this.unmuteUrls;
    }
    
    public void setUnmuteUrls(ArrayList<String> list){
        this.unmuteUrls = list;
    }
    
    public ArrayList<String> getReplayUrls(){
    	return this.replayUrls;
    }
    
    public void setReplayUrls(ArrayList<String> list){
        this.replayUrls = list;
    }
    
    public String getMediaId(){
    	return mediaId;
    }
    
    public void setMediaId(String mediaId){
        this.mediaId = mediaId;
    }
    
    public String getBackgroundUrl(){
		return backgroundUrl;
	}
    
    public void setBackgroundUrl(String url){
        this.backgroundUrl = url;
    }
    
	public int getOrientation(){
		return orientation;
	}
	
	public void setOrientation(int orientation){
		this.orientation = orientation;
	}
	
	public int getAllowRewardNotifier(){
		return allowRewardNotifier;
	}

    public void setAllowRewardNotifier(int allowRewardNotifier) {
		this.allowRewardNotifier = allowRewardNotifier;
	}
	
	public String getMarketplaceAppId() {
		return marketplaceAppId;
	}

    public void setMarketplaceAppId (String marketplaceAppId){
        this.marketplaceAppId = marketplaceAppId;
    }
	
	public boolean isClickOpenNative() {
		return clickOpenNative;
	}

    public void setClickOpenNative (boolean clickOpenNative){
		this.clickOpenNative = clickOpenNative;
	}
	
	public String getResourceUrl(){
		return this.resourceUrl;
	}
	
	public void setResourceUrl(String url){
        this.resourceUrl = url;
    }
	
	public int getCloseDelay() {
		return closeDelay;
	}

    public void setCloseDelay (int closeDelay){
		this.closeDelay = closeDelay;
	}
	
	public int getClosePosition() {
		return closePosition;
	}

    public void setClosePosition (int closePosition){
		this.closePosition = closePosition;
	}
	
	public int getCloseSize() {
		return closeSize;
	}

    public void setCloseSize (int closeSize){
		this.closeSize = closeSize;
	}
	
	public boolean isAppDetectedOpen() {
		return appDetectedOpen;
	}

    public void setAppDetectedOpen (boolean appDetectedOpen){
		this.appDetectedOpen = appDetectedOpen;
	}
	
	public int getAppDetectedTime() {
		return appDetectedTime;
	}
	
	public void setAppDetectedTime (int appDetectedTime){
        this.appDetectedTime = appDetectedTime;
    }
	
	public String getAppDetectedUrl() {
		return appDetectedUrl;
	} 
	
	public void setAppDetectedUrl (String appDetectedUrl){
        this.appDetectedUrl = appDetectedUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public void setImpressionUrls (List<String> impressionUrls){
        this.impressionUrls = impressionUrls;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String url) { this.clickUrl = url; }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }
    
    public String getMediaUrl(){
    	return mediaUrl;
    }
    
    public void setMediaUrl(String mediaUrl){
        this.mediaUrl = mediaUrl;
    }
    
    /**
     * Returns null when the JSON had no "htmlResourceUrls" key or after deserialization, and an
     * empty list when the key was present but no element was accepted.
     */
    public List<Triple<URL, String, String>> getHtmlResources() {
        return this.htmlResources;
    }
    
    public void setHtmlResources(List<Triple<URL, String, String>> resources){
        this.htmlResources = resources;
    }

    public boolean isHasVideo() {
      return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }
	    
    public boolean isDisplayOnComplete() {
        return displayOnComplete;
    }
    
    public void setDisplayOnComplete(boolean displayOnComplete) {
		this.displayOnComplete = displayOnComplete;
	}
    
    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    /**
     * After fromJson this holds the string elements of the required "closeTrackingUrls" array.
     */
    public ArrayList<String> getCloseUrls() {
        return closeUrls;
    }

    public void setCloseUrls(ArrayList<String> closeUrls) {
        this.closeUrls = closeUrls;
    }

    public ArrayList<String> getClickUrls() {
        return clickUrls;
    }

    public void setClickUrls(ArrayList<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public float getMaskAlpha() {
        return maskAlpha;
    }

    public void setMaskAlpha(float maskAlpha) {
        this.maskAlpha = maskAlpha;
    }

    /**
     * Converts a JSON array into a fresh ArrayList of strings in array order. An element for which
     * getString throws is dropped, so an array of three with one bad entry yields a list of two.
     */
    public static ArrayList<String> parseStringList(JSONArray array) {
		ArrayList<String> list = new ArrayList<>();

		// Returning a new empty list here, rather than null, is what lets toString call toString()
		// on every list fromJson fills.
		if (array == null || array.length() == 0) return list;

    	for (int i = 0; i < array.length(); ++i) {
    		try { list.add(array.getString(i)); }
			catch (Exception ex) { }
    	}
    	
    	return list;
    }
    
    /**
     * Returns a populated ad, or null after logging when the input is null or a JSONException
     * occurs. Required keys are positionX, positionY, fullScreen, closeTrackingUrls and
     * clickTrackingUrls; every other key is optional. Exceptions other than JSONException are not
     * caught here and reach the caller.
     */
    public static InterstitialAd fromJson(JSONObject jObject) {
		// Fallback of 259200 used when "expiry" is missing or cannot be read as a long.
		long expiry = 60 * 60 * 24 * 3;
		String errorMessage = "";
    	
		// A null object is logged and rejected before any key is read.
		if (jObject == null) {
    		AppLog.logErrorTagged("", XorStringDecoder.decode(""));
    		return null;
    	}

        try {
			// Kept in its own try, so a bad or missing expiry only falls back to the default
			// instead of aborting the whole parse.
			expiry = jObject.getLong("expiry");
        } catch (Exception ex) {
        	// Do nothing
        }

        try {
        	String html = "";
        	
        	// The value is cast directly, so a non-string "html" throws ClassCastException, which
        	// the JSONException handler below does not catch.
        	if (jObject.has("html")) {
        		html = (String)jObject.get("html");
        	}
        	
        	float maskAlpha;
        	// Padding and width default to 0 when their key is absent.
        	int padding = jObject.has("") ? jObject.getInt("") : 0;

            int width = jObject.has("") ? jObject.getInt("") : 0;
            
        	// Like the other on/off flags, this is true only when the key exists and its integer
        	// value is exactly 1.
        	boolean displayOnComplete = jObject.has("displayOnComplete") && jObject.getInt("displayOnComplete") == 1;
        	
        	int orientation = 0;
        	
        	if (jObject.has("orientation")) {
        		orientation = jObject.getInt("orientation");
        	}
        	
        	// No has() check here: a missing positionX or positionY makes getInt throw
        	// JSONException, and fromJson then returns null.
        	int positionX = jObject.getInt("positionX");
        	int positionY = jObject.getInt("positionY");
        	
        	// These two arrays are also required; a missing key or a non-array value ends the
        	// parse with null.
        	JSONArray closeUrls = jObject.getJSONArray("closeTrackingUrls");
        	JSONArray clickUrls = jObject.getJSONArray("clickTrackingUrls");
        	
        	boolean fullScreen = jObject.getInt("fullScreen") == 1;

        	maskAlpha = 0.5F;
        	try {
        		// The cast means only a string value is parsed: "0.8" gives 0.8f, while a numeric
        		// 0.8 or an unparsable string throws inside this try and leaves 0.5.
        		maskAlpha = Float.parseFloat((String) jObject.get("maskAlpha"));
        	} catch (Exception ex) {
        		// Do nothing
        	}

            String resourceUrl = null;
            if (jObject.has("resourceUrl")) {
                resourceUrl = jObject.getString("resourceUrl");
            }
            
            // Follows the same exactly-1 rule as displayOnComplete.
            boolean clickOpenNative = jObject.has("clickOpenNative") && jObject.getInt("clickOpenNative") == 1;
            
            int closeDelay = jObject.has("closeDelay") ? jObject.getInt("closeDelay") : 0;

            int closePosition = jObject.has("closePosition") ? jObject.getInt("closePosition") : 0;

            int closeSize = jObject.has("closeSize") ? jObject.getInt("closeSize") : 30;
            
            String marketplaceAppId = null;
            if (jObject.has("marketplaceAppId")) {
                marketplaceAppId = jObject.getString("marketplaceAppId");
            }

            // Defaults to an empty string, not null, when the key is missing, unlike resourceUrl
            // and marketplaceAppId.
            String appDetectedTrackingUrl = "";
            if (jObject.has("appDetectedTrackingUrl")) {
                appDetectedTrackingUrl = jObject.getString("appDetectedTrackingUrl");
            }

            boolean appDetectedOpen = jObject.has("appDetectedOpen") 
            		&& jObject.getInt("appDetectedOpen") == 1;
 
            int appDetectedTime = jObject.has("appDetectedTime") 
                    ? jObject.getInt("appDetectedTime") : 60 * 60 * 24 * 30;
            
            List<Triple<URL, String, String>> htmlResourceUrls;
        	// An absent key leaves htmlResources null; a present key builds a list that keeps only
        	// the elements accepted below.
        	if (jObject.has("htmlResourceUrls")){
        		JSONArray resourceArray = jObject.getJSONArray("htmlResourceUrls");
        		htmlResourceUrls = new ArrayList<>();
        		for (int i = 0; i < resourceArray.length(); i++){
        			// This call sits outside the inner try, so an element that is not a JSON
        			// object throws JSONException to the outer handler and the whole ad is
        			// rejected.
        			JSONObject resourceObject = resourceArray.getJSONObject(i);
        				try {
				        	// Each element's type value is compared with two accepted values. Both
				        	// branches read the same three fields into a Triple, and an element
				        	// matching neither is skipped without error.
				        	if (XorStringDecoder.decode("").equals(resourceObject.getString(XorStringDecoder.decode("")))) {
    				        	java.lang.String intervalUrl = resourceObject.getString(XorStringDecoder.decode(""));
    				        	// A malformed URL throws MalformedURLException here, which the
    				        	// inner catch swallows, so only that element is dropped.
    				        	URL interval = new URL(intervalUrl);
    				        	java.lang.String resourceType = resourceObject.getString(XorStringDecoder.decode(""));
    				        	java.lang.String oldHashKey = resourceObject.getString(XorStringDecoder.decode(""));
    				        	htmlResourceUrls.add(new Triple<URL, java.lang.String, java.lang.String>(interval, resourceType, oldHashKey));
    				        } else if (XorStringDecoder.decode("").equals(resourceObject.getString(XorStringDecoder.decode("")))) {
    				        	java.lang.String intervalUrl = resourceObject.getString(XorStringDecoder.decode(""));
    				        	URL interval = new URL(intervalUrl);
    				        	java.lang.String resourceType = resourceObject.getString(XorStringDecoder.decode(""));
    				        	java.lang.String oldHashKey = resourceObject.getString(XorStringDecoder.decode(""));
    				        	htmlResourceUrls.add(new Triple<URL, java.lang.String, java.lang.String>(interval, resourceType, oldHashKey));
				        	}
        				} catch (Exception ex) { } // Skip
        		}
        	} else {
        		htmlResourceUrls = null;
        	}

            List<String> impressionUrls = null;
            if (jObject.has("impressionUrls")) {
                impressionUrls = parseStringList(jObject.getJSONArray("impressionUrls"));
            }

        	// Read as a plain integer like closeDelay, not through the exactly-1 rule.
        	int allowRewardNotifier = jObject.has("allowRewardNotifier") ? jObject.getInt("allowRewardNotifier") : 0;

        	// Media Info
        	int cacheLevel = 2;

        	// These locals hold the media defaults. When there is no "video" object they go
        	// straight to the setters, so autoPlay and keepAspectRatio end up true, hasVideo
        	// false, and every media tracking list empty.
        	boolean hasVideo = false;
			boolean autoPlay = true;
            boolean keepAspectRatio = true;
        	int allowSkip = 0;
        	String mediaUrl = null;
        	String backgroundHtml = null;
            String overlayHtml = null;
            String startingHtml = null;
            String endingHtml = null;
            String invitationHtml = null;

            long mediaExpiry = 0;
        	String mediaId = null;
        	int rewardNotifierPercent = 100;

            JSONArray mediaStartUrls = null;
            JSONArray mediaEndUrls = null;
            JSONArray mediaSkipUrls = null;
            JSONArray mediaReplayUrls = null;

            JSONArray mediaProgress25Urls = null;
            JSONArray mediaProgress50Urls = null;
            JSONArray mediaProgress75Urls = null;

            JSONArray mediaPauseUrls = null;
            JSONArray mediaResumeUrls = null;

            JSONArray mediaFullscreenUrls = null;
            JSONArray mediaExitFullscreenUrls = null;

            JSONArray mediaMuteUrls = null;
            JSONArray mediaUnmuteUrls = null;

            JSONArray mediaAcceptInvitationUrls = null;

                // All media settings come from this nested object; a "video" value that is not a
                // JSON object makes getJSONObject throw, and fromJson returns null.
                if (jObject.has("video")) {
                	JSONObject mediaObject = jObject.getJSONObject("video");
                	
                	if (mediaObject.has("cache")) {
                		cacheLevel = mediaObject.getInt("cache");
                	}
                	
                	if (mediaObject.has("allowSkip")) {
                		allowSkip = mediaObject.getInt("allowSkip");
                	}

                	if (mediaObject.has("autoPlay")) {
                		// 1 keeps autoPlay on; any other integer turns the default true into
                		// false.
                		autoPlay = mediaObject.getInt("autoPlay") == 1;
                	}

                    if (mediaObject.has("keepAspectRatio")) {
                        keepAspectRatio = mediaObject.getInt("keepAspectRatio") == 1;
                    }
                    
                    // Each media URL array is optional; an absent key stores null here, which
                    // parseStringList later turns into an empty list.
                    mediaStartUrls = mediaObject.has("mediaStartUrls") ? mediaObject.getJSONArray("mediaStartUrls") : null;
                	mediaEndUrls = mediaObject.has("mediaEndUrls") ? mediaObject.getJSONArray("mediaEndUrls") : null;
                	mediaSkipUrls = mediaObject.has("mediaSkipUrls") ? mediaObject.getJSONArray("mediaSkipUrls") : null;
                	mediaReplayUrls = mediaObject.has("mediaReplayUrls") ? mediaObject.getJSONArray("mediaReplayUrls") : null;

                    if (mediaObject.has("mediaUrl")){
                    	mediaUrl = mediaObject.getString("mediaUrl");
                    	hasVideo = true;
                    }
                    // The HTML fragments stay null when their keys are absent; unlike the URL
                    // lists they are not replaced with empty values.
                    backgroundHtml = mediaObject.has("backgroundHtml") ? mediaObject.getString("backgroundHtml") : null;
                    startingHtml = mediaObject.has("startingHtml") ? mediaObject.getString("startingHtml") : null;
                    overlayHtml = mediaObject.has("overlayHtml") ? mediaObject.getString("overlayHtml") : null;
                    endingHtml = mediaObject.has("endingHtml") ? mediaObject.getString("endingHtml") : null;
                    invitationHtml = mediaObject.has("invitationHtml") ? mediaObject.getString("invitationHtml") : null;
                    mediaProgress25Urls = mediaObject.has("mediaProgress25Urls") ? mediaObject.getJSONArray("mediaProgress25Urls") : null;
                    mediaProgress50Urls = mediaObject.has("mediaProgress50Urls") ? mediaObject.getJSONArray("mediaProgress50Urls") : null;
                    mediaProgress75Urls = mediaObject.has("mediaProgress75Urls") ? mediaObject.getJSONArray("mediaProgress75Urls") : null;
                    rewardNotifierPercent = mediaObject.has("rewardNotifierPercent") ? mediaObject.getInt("rewardNotifierPercent") : 100;
                    mediaPauseUrls = mediaObject.has("mediaPauseUrls") ? mediaObject.getJSONArray("mediaPauseUrls") : null;
                    mediaResumeUrls = mediaObject.has("mediaResumeUrls") ? mediaObject.getJSONArray("mediaResumeUrls") : null;
                    mediaFullscreenUrls = mediaObject.has("mediaFullscreenUrls") ? mediaObject.getJSONArray("mediaFullscreenUrls") : null;
                    mediaExitFullscreenUrls = mediaObject.has("mediaExitFullscreenUrls") ? mediaObject.getJSONArray("mediaExitFullscreenUrls") : null;
                    mediaMuteUrls = mediaObject.has("mediaMuteUrls") ? mediaObject.getJSONArray("mediaMuteUrls") : null;
                    mediaUnmuteUrls = mediaObject.has("mediaUnmuteUrls") ? mediaObject.getJSONArray("mediaUnmuteUrls") : null;
                    mediaAcceptInvitationUrls = mediaObject.has("mediaAcceptInvitationUrls") ? mediaObject.getJSONArray("mediaAcceptInvitationUrls") : null;
                    // mediaId falls back in two steps. An explicit "mediaId" wins; otherwise, if
                    // mediaUrl was found, CryptoUtils.digestHex of its bytes in the platform
                    // default charset is used; with neither it stays null.
                    mediaId = mediaObject.has("mediaId") ? mediaObject.getString("mediaId") : mediaUrl != null ? CryptoUtils.digestHex(mediaUrl.getBytes()) : null;

                    if(mediaObject.has("mediaExpiry")){
                    	mediaExpiry = mediaObject.getInt("mediaExpiry");
                    }
                    
                    // Logs the three progress arrays as read; an array missing from the JSON
                    // appears as null here, even though the setters later store an empty list.
                    AppLog.logDebugTagged("", new StringBuilder().insert(0, XorStringDecoder.decode("")).append(mediaProgress25Urls).append(XorStringDecoder.decode("")).append(mediaProgress50Urls).append(XorStringDecoder.decode("")).append(mediaProgress75Urls).toString());
                }

            // The instance is created only after every read has succeeded, so any JSONException
            // above leaves nothing to clean up.
            InterstitialAd interstitialAd = new InterstitialAd();
            interstitialAd.setWidth(width);
		    interstitialAd.setPadding(padding);
		    interstitialAd.setFullScreen(fullScreen);
		    interstitialAd.setPositionX(positionX);
		    interstitialAd.setPositionY(positionY);
		    interstitialAd.setMaskAlpha(maskAlpha);
		    interstitialAd.setCloseUrls(parseStringList(closeUrls));
		    interstitialAd.setClickUrls(parseStringList(clickUrls));
		    interstitialAd.setHtml(html);

		    interstitialAd.setHasVideo(hasVideo);
                        
            interstitialAd.setCacheLevel(cacheLevel);
            interstitialAd.setExpiry(expiry);
            interstitialAd.setAllowSkip(allowSkip);
            interstitialAd.setAutoPlay(autoPlay);
            interstitialAd.setKeepAspectRatio(keepAspectRatio);
            interstitialAd.setOrientation(orientation); 

            interstitialAd.setMediaUrl(mediaUrl);
        	// backgroundUrl and, two lines down, cacheDuration are fixed values here rather than
        	// JSON keys.
        	interstitialAd.setBackgroundUrl(null);
        	interstitialAd.setBackgroundHtml(backgroundHtml);
        	interstitialAd.setStartingHtml(startingHtml);
            interstitialAd.setOverlayHtml(overlayHtml);
            interstitialAd.setEndingHtml(endingHtml);
            interstitialAd.setInvitationHtml(invitationHtml);
        	interstitialAd.setCacheDuration(0);
        	// Passing each possibly-null array through parseStringList means all these lists are
        	// non-null afterwards, which toString depends on.
        	interstitialAd.setStartUrls(parseStringList(mediaStartUrls));
        	interstitialAd.setEndUrls(parseStringList(mediaEndUrls));
        	interstitialAd.setSkipUrls(parseStringList(mediaSkipUrls));
        	interstitialAd.setReplayUrls(parseStringList(mediaReplayUrls));
        	interstitialAd.setMuteUrls(parseStringList(mediaMuteUrls));
        	interstitialAd.setUnmuteUrls(parseStringList(mediaUnmuteUrls));
        	interstitialAd.setPauseUrls(parseStringList(mediaPauseUrls));
        	interstitialAd.setResumeUrls(parseStringList(mediaResumeUrls));
        	interstitialAd.setFullscreenUrls(parseStringList(mediaFullscreenUrls));
        	interstitialAd.setExitFullscreenUrls(parseStringList(mediaExitFullscreenUrls));
        	interstitialAd.setAcceptInvitationUrls(parseStringList(mediaAcceptInvitationUrls));
        	interstitialAd.setProgress25Urls(parseStringList(mediaProgress25Urls));
        	interstitialAd.setProgress50Urls(parseStringList(mediaProgress50Urls));
        	interstitialAd.setProgress75Urls(parseStringList(mediaProgress75Urls));

        	interstitialAd.setRewardNotifierPercent(rewardNotifierPercent);
        	interstitialAd.setMediaId(mediaId);
        	interstitialAd.setMediaExpiry(mediaExpiry);
                        
            interstitialAd.setDisplayOnComplete(displayOnComplete);

            interstitialAd.setMarketplaceAppId(marketplaceAppId);

            interstitialAd.setClickOpenNative(clickOpenNative);
            interstitialAd.setResourceUrl(resourceUrl);
            interstitialAd.setCloseDelay(closeDelay);
            interstitialAd.setClosePosition(closePosition);
            interstitialAd.setCloseSize(closeSize);

            interstitialAd.setAppDetectedOpen(appDetectedOpen);
            interstitialAd.setAppDetectedTime(appDetectedTime);
            interstitialAd.setAppDetectedUrl(appDetectedTrackingUrl);

            // Null when "htmlResourceUrls" was absent; see getHtmlResources for the empty-list
            // case.
            interstitialAd.setHtmlResources(htmlResourceUrls);

            interstitialAd.setImpressionUrls(impressionUrls);

            // clickUrl is not read from JSON; it takes whatever StringConstants.getDefaultLabel()
            // returns.
            interstitialAd.setClickUrl(StringConstants.getDefaultLabel());
                    
            interstitialAd.setAllowRewardNotifier(allowRewardNotifier);



      return interstitialAd;
        } catch (JSONException jx) {
  			// Only JSONException lands here: the exception is logged with a prefix and null is
  			// returned. A ClassCastException, such as one from the html cast, propagates instead.
  			errorMessage = new StringBuilder().insert(0, XorStringDecoder.decode("")).append(jx).toString();
  			AppLog.logErrorTagged("", errorMessage);     	
    	}

        // Reached only after the JSONException handler; the result matches the null returned for a
        // null input.
        return null;
    }

    @Override
    public String toString() {
    	// Appends labelled fields, the html and ten tracking lists in a fixed order. The ten lists
    	// are dereferenced with toString(), so they must be non-null, as fromJson leaves them;
    	// closeUrls and clickUrls are appended directly and print "null" when unset.
    	return new StringBuilder(XorStringDecoder.decode("")).append(width)
    			.append(XorStringDecoder.decode("")).append(padding)
    			.append(XorStringDecoder.decode("")).append(positionX)
    			.append(XorStringDecoder.decode("")).append(positionY)
    			.append(XorStringDecoder.decode("")).append(fullScreen)
    			.append(XorStringDecoder.decode("")).append(maskAlpha)
    			.append(XorStringDecoder.decode("")).append(expiry)
    			.append(XorStringDecoder.decode("")).append(this.closeUrls)
    			.append(XorStringDecoder.decode("")).append(this.clickUrls)
    			.append(XorStringDecoder.decode("")).append(expiry)
    			.append(XorStringDecoder.decode("")).append(cacheDuration)
    			.append(XorStringDecoder.decode(""))
    			.append(this.html)
    			.append(XorStringDecoder.decode(""))
    			.append(this.progress25Urls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.progress50Urls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.progress75Urls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.muteUrls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.unmuteUrls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.fullscreenUrls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.exitFullscreenUrls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.acceptInvitationUrls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.pauseUrls.toString())
    			.append(XorStringDecoder.decode(""))
    			.append(this.resumeUrls.toString())
    			.toString();
    }

    /**
     * Builds a same-length string whose characters are XORed with 88 or 45 according to their
     * distance from the end. For a length of 3, indices 2 and 0 use 88 and index 1 uses 45. The
     * key at each position depends only on the length, so calling it twice on a result gives back
     * the input. A null argument throws NullPointerException at length().
     */
    public static java.lang.String decodeString(java.lang.String encoded){
    	int length = encoded.length();
    	// Results go into a char array sized to the input, so the output length always equals the
    	// input length.
    	char[] chars = new char[length];
    	int index = length - 1;
    	// Walks backwards, XOR-ing characters alternately with two keys
    	while (index >= 0){
    		char current = encoded.charAt(index);
    		// The last character, and every second one before it, takes 88; index is decremented
    		// as part of the store.
    		chars[index--] = (char)(current ^ 88);
    		// Stops once an odd-length string has used up its characters after an 88 step, so
    		// charAt is never called with -1; for length 3 this break ends the loop after index 0.
    		if (index < 0) break;
    		// The character just before each 88 position takes 45; for an even length such as 2,
    		// this step at index 0 is the last one, and the while condition ends the loop.
    		chars[index] = (char)(encoded.charAt(index) ^ 45);
    		index--;
    	}
    	java.lang.String decoded = new java.lang.String(chars);
    	return decoded;
    }
}
