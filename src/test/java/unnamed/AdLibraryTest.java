/*
 * Robolectric tests of the Belvovik ad library against AdServer. Ads are requested through
 * ZoneRequester, NativeRequester, VideoRequester and AutoRefreshAd, and the test drives the
 * screens that result. load() turns the asynchronous listener into a return value, show() opens
 * BelvovikActivity with the ad and its zone in the intent, and idle()/await() pump the main
 * looper, where callbacks arrive while network work runs on other threads. The parser tests call
 * AdResponse2, VastAd2 and AdRequester directly with hand-written XML and replies.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belvovik.mobileads.AdServer;
import com.belvovik.mobileads.BelvovikActivity;
import com.belvovik.mobileads.BelvovikBrowser;
import com.belvovik.mobileads.VideoAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.xmlpull.v1.XmlPullParserException;

/** The ad library against the ad server stand-in, started as the README's example starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {

    @Before
    public void setUp() throws Exception {
        AdServer.start();
        // SdkState is static and must be initialized with the application before test mode is set.
        // Resetting test mode to true here undoes parserErrorPaths turning it off.
        SdkState.initialize(RuntimeEnvironment.getApplication());
        SdkState.setTestMode(true);
    }

    @Test
    public void textAdIsShownItsLinkBrowsedAndClosed() throws Exception {
        // In test mode, ZoneRequester's reply is a TextAd; any other result, including an AdError,
        // fails the cast.
        final TextAd ad = (TextAd) load(new ZoneRequester());
        final BelvovikActivity activity = show(ad, "TEST_DEFAULT_ZONE_ID").get();

        final WebView view = activity.findViewById(AppResources.id.interstitial_ad);
        // The ad's HTML reaches the web view unchanged through loadDataWithBaseURL.
        assertEquals(ad.value, shadowOf(view).getLastLoadDataWithBaseURL().data);
        assertTrue(ad.value.contains("Stand-in ad"));
        // Robolectric's web view loads nothing, so the page-load callbacks are run by hand before
        // the delayed close-button work is allowed to pass.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        idle(2);

        // a clicked link opens in the in-app browser, whose buttons drive its web view
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/");
        // The link does not load in the ad's web view; it starts BelvovikBrowser with an intent.
        final Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(BelvovikBrowser.class.getName(), link.getComponent().getClassName());
        // The browser is built from the captured intent, so it loads the same URL the ad's client
        // received.
        final BelvovikBrowser browser = Robolectric.buildActivity(BelvovikBrowser.class, link).setup().get();
        final WebView page = browser.findViewById(AppResources.id.browserWebView);
        assertEquals("https://example.com/", shadowOf(page).getLastLoadedUrl());
        browser.findViewById(AppResources.id.browserReload).performClick();
        // canGoBack is set first so the Back click has history to act on. The counts below show
        // each button called its web view method once.
        shadowOf(page).setCanGoBack(true);
        browser.findViewById(AppResources.id.browserBack).performClick();
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertEquals(1, shadowOf(page).getGoBackInvocations());

        activity.findViewById(AppResources.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdIsLoaded() throws Exception {
        // The reply is parsed into a NativeAd; its first image is flagged as the icon.
        final NativeAd ad = (NativeAd) load(new NativeRequester());
        assertEquals("A native stand-in ad", ad.description);
        assertTrue(ad.images[0].icon);
    }

    @Test
    public void videoAdIsCachedAndPlayedToItsPostRoll() throws Exception {
        // The VAST duration 00:00:10.000 becomes 10000 ms, and loading already caches the video
        // under its zone before anything is shown.
        final VastAd2 ad = (VastAd2) load(new VideoRequester());
        assertEquals(10000, ad.linear.duration);
        assertTrue(VideoAdView.hasCachedVast("TEST_VIDEO_ZONE_ID", RuntimeEnvironment.getApplication()));
        final BelvovikActivity activity = show(ad, "TEST_VIDEO_ZONE_ID").get();

        assertEquals("Watch this video to earn 5 coins", label(activity));
        activity.findViewById(AppResources.id.videoStartButton).performClick();
        // The VideoView is the first child of the interstitial_ad container.
        final ShadowVideoView video = shadowOf((VideoView)
                ((ViewGroup) activity.findViewById(AppResources.id.interstitial_ad)).getChildAt(0));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Playback reads the cached file, named from the zone id plus "vd" in belvovikTemp.
        assertTrue(video.getVideoURIString().endsWith("belvovikTemp/TEST_VIDEO_ZONE_IDvd"));
        // onPrepared with null stands for the player being ready; idling lets the delayed close
        // button appear.
        video.getOnPreparedListener().onPrepared(null);
        idle(2);
        // Closing during playback does nothing: the reward label is still absent. label() is not
        // used here because it would throw on a missing view.
        activity.findViewById(AppResources.id.closeButton).performClick();
        assertNull(activity.findViewById(AppResources.id.videoRewardLabel));   // closing waits for the end
        video.getOnCompletionListener().onCompletion(null);
        // After completion, the first close shows the reward screen and the second one finishes
        // the activity.
        activity.findViewById(AppResources.id.closeButton).performClick();
        assertEquals("You earned 5 coins", label(activity));
        activity.findViewById(AppResources.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoAdScreenClosesAfterAFailedLoad() throws Exception {
        final VastAd2 ad = (VastAd2) load(new VideoRequester());
        // With the cached files deleted, the video cannot play. The screen must still close on
        // back.
        VideoAdView.deleteCachedFiles("TEST_VIDEO_ZONE_ID", RuntimeEnvironment.getApplication());
        final BelvovikActivity activity = show(ad, "TEST_VIDEO_ZONE_ID").get();
        idle(2);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoRefreshAdReloadsAtTheReplysRate() throws Exception {
        // A null zone under test mode. The listener collects every load so the refresh can be
        // counted.
        final AutoRefreshAd banner = new AutoRefreshAd(null);
        final List<AdData> loads = new ArrayList<>();
        banner.listener = new AutoRefreshAd.AdLoadListener() {
            @Override
            public void onAdLoaded(AdData ad) {
                loads.add(ad);
            }

            @Override
            public void onAdFailed(AdError error) {
            }
        };
        // resumeRefresh comes before loadAd so the timer is running. The first reply's
        // refreshInterval of 1 lets a second load arrive within await's limit of about 10 s.
        banner.resumeRefresh();
        banner.loadAd();
        await(() -> loads.size() >= 2);
        // The timer is cancelled so reloads do not go on into later tests.
        banner.refreshTimer.cancel();
        assertEquals(1, loads.get(0).refreshInterval);
        assertTrue(loads.get(1).content.contains("Stand-in banner"));
    }

    @Test(timeout = 60000)
    public void parserErrorPaths() throws Exception {
        // A body of only whitespace parses into an error that maps to NO_AD.
        assertEquals(AdError.NO_AD, AdRequester.toError(AdResponse2.parseResponse(new HttpResponse(" \n")).error.cause));
        try {
            // The unclosed Ad element makes the parser fail; the XmlPullParserException arrives
            // wrapped as the cause.
            AdResponse2.parseBody(VastAd2.class, "<VAST version=\"2.0\"><Ad id=\"1\"></VAST>");
            throw new AssertionError("bad XML parsed");
        } catch (Exception e) {
            assertTrue(e.getCause() instanceof XmlPullParserException);
        }
        try {   // a document cut short is an error, not an endless wait
            // The document stops inside Linear; the parser must throw at the end of input instead
            // of waiting.
            AdResponse2.parseBody(VastAd2.class, "<VAST version=\"2.0\"><Ad id=\"1\"><InLine><AdSystem>a</AdSystem>"
                    + "<Creatives><Creative id=\"1\"><Linear><Duration>00:00:10.000</Duration>");
            throw new AssertionError("cut XML parsed");
        } catch (Exception e) {
            assertTrue(e.getCause() instanceof XmlPullParserException);
        }
        // a reply of 400 or above is the server's error, not a lost network
        assertEquals(AdError.REQUEST_FAILED, AdRequester.toError(AdResponse2.parseResponse(
                AdRequester2.request("http://127.0.0.1:" + AdServer.PORT, null, null, true)).error.cause));

        // With test mode off, zone "999" goes to the server as is, and the server answers with
        // INVALID_ZONE.
        SdkState.setTestMode(false);
        final AtomicReference<AdError> error = new AtomicReference<>();
        final AutoRefreshAd unknownZone = new AutoRefreshAd("999");
        unknownZone.listener = new AutoRefreshAd.AdLoadListener() {
            @Override
            public void onAdLoaded(AdData ad) {
            }

            @Override
            public void onAdFailed(AdError e) {
                error.set(e);
            }
        };
        unknownZone.loadAd();
        await(() -> error.get() != null);
        unknownZone.refreshTimer.cancel();
        assertEquals(AdError.INVALID_ZONE, error.get());
    }

    @Test
    public void wrapperFetchesTheDocumentItsTagLinksTo() throws Exception {
        // The wrapper's tag URI points at AdServer's video zone (&amp; decodes to &). Parsing
        // fetches that document and merges it: adSystems lists the wrapper's system first, then
        // the fetched one's, and the fetched Linear supplies the 10000 ms duration.
        final VastAd2 ad = VastAd2.parse("<VAST version=\"2.0\"><Ad id=\"w\"><Wrapper><AdSystem>wrapper</AdSystem>"
                + "<VASTAdTagURI>http://127.0.0.1:" + AdServer.PORT + "/?r=TEST_VIDEO_ZONE_ID&amp;sdk=2.4.0&amp;udid=sha:"
                + "</VASTAdTagURI></Wrapper></Ad></VAST>");
        assertArrayEquals(new String[] {"wrapper", "stand-in"}, ad.adSystems);
        assertEquals(10000, ad.linear.duration);
    }

    @Test
    public void aLinearAndItsCompanionInTwoCreativesWithAPercentSkipOffset() throws Exception {
        final VastAd2 ad = VastAd2.parse("<VAST version=\"2.0\"><Ad id=\"1\"><InLine><AdSystem>a</AdSystem><Creatives>"
                + "<Creative id=\"1\"><Linear skipoffset=\"50%\"><Duration>00:00:10.000</Duration><MediaFiles>"
                + "<MediaFile type=\"video/mp4\" width=\"640\" height=\"360\">http://127.0.0.1/v.mp4</MediaFile>"
                + "</MediaFiles></Linear></Creative><Creative id=\"2\"><CompanionAds><Companion width=\"300\" height=\"250\">"
                + "<StaticResource creativeType=\"image/png\">http://127.0.0.1/c.png</StaticResource></Companion>"
                + "</CompanionAds></Creative></Creatives></InLine></Ad></VAST>");
        // The percent offset is taken of the duration: 50% of 10000 ms gives 5000 ms. The
        // companion is still found although it sits in a separate Creative.
        assertEquals(5000, ad.linear.skipOffset);
        assertEquals("http://127.0.0.1/c.png", ad.companion.companion.resourceUrl);
    }

    /**
     * Returns either the loaded ad or the AdError. An AtomicReference carries the value across
     * threads, and callers' casts fail if an error came back.
     */
    private static Object load(AdRequester requester) throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        requester.requestAd(new AdLoadListener() {
            @Override
            public <T extends AdContent> void onAdLoaded(T ad) {
                result.set(ad);
            }

            @Override
            public void onAdError(AdError adError) {
                result.set(adError);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /**
     * The ad, zone and video flag go in under the keys BelvovikActivity reads. Window focus is
     * given after setup, as a shown screen would have it.
     */
    private static org.robolectric.android.controller.ActivityController<BelvovikActivity> show(AdContent ad, String zone) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelvovikActivity.class)
                .putExtra(AdContent.class.getSimpleName(), ad)
                .putExtra("com.belvovik.mobileads.AbstractAd.AD_ZONE_TAG", zone)
                .putExtra(VideoRequester.class.getSimpleName(), true);
        return Robolectric.buildActivity(BelvovikActivity.class, intent).setup().windowFocusChanged(true);
    }

    /**
     * Throws if the label view is absent, so the tests check absence with findViewById directly.
     */
    private static String label(BelvovikActivity activity) {
        return ((TextView) activity.findViewById(AppResources.id.videoRewardLabel)).getText().toString();
    }

    /** Lets the main looper's delayed work (say the close button's) and the activity's own one-second rule pass. */
    private static void idle(int seconds) throws InterruptedException {
        // idleFor advances only Robolectric's clock. The real sleep covers the activity's
        // one-second check, which this clock does not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Thread.sleep(1100);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 s. Each round idles the main looper so posted
        // callbacks can set the condition; the final assert fails if they never did.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
