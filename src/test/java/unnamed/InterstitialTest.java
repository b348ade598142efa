/*
 * Robolectric tests of the web interstitial shown on AppModuleActivity, with its tracking URLs
 * pointed at AdServer. setUp builds an InterstitialAd from JSON, starts it through WebAdController
 * with callbacks that log to events, builds the activity from the intent AppModuleActivity.a
 * started, then fires page-finished and a link click on its AppWebView. The tests then check the
 * tracking requests in AdServer.received and their order, the callback log, and whether the link
 * intent fires once the click's timeout passes. find() and await() are static helpers;
 * ReportingTest reuses await().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.apptracker.android.advert.AppWebView;
import com.apptracker.android.module.AppModuleActivity;
import com.belvovik.mobileads.AdServer;
import com.caldavio.moolahsystem.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The web interstitial as the README's example shows it, its tracking URLs on the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * An ordered log of controller and listener callbacks, compared whole against the expected
     * sequence.
     */
    private final List<String> events = new ArrayList<>();
    private ActivityController<AppModuleActivity> screen;

    @Before
    public void setUp() throws Exception {
        AdServer.start();
        // received is a static list shared across tests, cleared so earlier requests cannot
        // satisfy await().
        AdServer.received.clear();
        final String server = app.getString(R.string.ad_server_url);
        // fromJson returns null for a config lacking its tracking URLs, as checked below; this one
        // has all three kinds.
        final InterstitialAd ad = InterstitialAd.fromJson(new JSONObject()
                .put("html", "<html><body><a href=\"https://example.com/\">Visit</a></body></html>")
                .put("positionX", 0).put("positionY", 0).put("fullScreen", 1)
                .put("impressionUrls", new JSONArray().put(server + "/track/impression"))
                .put("clickTrackingUrls", new JSONArray().put(server + "/track/click"))
                .put("closeTrackingUrls", new JSONArray().put(server + "/track/close")));
        ad.setWidth(300);
        ad.setPadding(250);
        final WebAdController controller = new WebAdController(app, new AdController() {
            @Override
            public void setShowing(boolean showing) {
                events.add("showing " + showing);
            }

            @Override
            public void onAdLoaded(String id, boolean retry, boolean cached) {
                events.add("loaded");
            }
        });
        controller.setListener(new AdEventListener() {
            @Override
            public void onLoadStarted(String id) {
            }

            @Override
            public void onLoadFinished(String id) {
                events.add("finished " + id);
            }

            @Override
            public void onAdClicked(String id) {
                events.add("clicked " + id);
            }

            @Override
            public void onAdClosed(String id, boolean wasShown) {
                events.add("closed " + id);
            }
        });
        // startAd goes through AppModuleActivity.a, which keeps the controller in a static field
        // and starts the screen from the application context, so the intent is found on the
        // application's shadow.
        controller.startAd(app, "ad1", ad);
        // setup() runs onCreate, which hands this screen to the controller to lay the ad out.
        screen = Robolectric.buildActivity(AppModuleActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        final WebView page = find(screen.get().getWindow().getDecorView(), AppWebView.class);
        // the page loads (Robolectric's web view loads nothing: its client is told), and its link is clicked
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        await("GET /track/impression");
        // The click is reported to the controller, which opens the link only after a timeout;
        // returning true keeps the web view from loading it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/");
    }

    @Test
    public void impressionClickAndCloseReachTheServer() throws Exception {
        // The click tracking request is sent asynchronously, so it is awaited before the close.
        await("GET /track/click");
        // find() returns the first ImageButton in depth-first order, taken here as the close
        // button.
        find(screen.get().getWindow().getDecorView(), ImageButton.class).performClick();
        await("GET /track/close");
        assertEquals(List.of("GET /track/impression", "GET /track/click", "GET /track/close"), AdServer.received);
        assertTrue(screen.get().isFinishing());
        // The lifecycle is run to destroy before the log is checked, so the expected list also
        // shows that ending the screen adds no second close.
        screen.pause().stop().destroy();
        assertEquals(List.of("showing true", "loaded", "finished ad1", "clicked ad1", "showing false", "closed ad1"), events);
        // closed before the click's timeout: the link does not open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Even after 20 s the link intent never started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void clickedLinkOpensAfterItsTimeoutUnlessClosed() throws Exception {
        // Fifteen seconds on the main looper clock passes the click's timeout, so the application
        // opens the link with ACTION_VIEW.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        final Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/", link.getDataString());
        // the ad closed itself without the user: no close URL
        await("GET /track/click");
        // Only two requests arrived: the close URL is not sent when the ad closes itself.
        assertEquals(List.of("GET /track/impression", "GET /track/click"), AdServer.received);
        assertTrue(screen.get().isFinishing());
        // a config without its tracking URLs is no ad
        assertNull(InterstitialAd.fromJson(new JSONObject().put("html", "x").put("positionX", 0).put("positionY", 0)));
        // a video part with neither a media URL nor a media id: an ad without video
        final InterstitialAd noMedia = InterstitialAd.fromJson(new JSONObject().put("html", "x").put("positionX", 0).put("positionY", 0)
                .put("fullScreen", 0).put("closeTrackingUrls", new JSONArray()).put("clickTrackingUrls", new JSONArray())
                .put("video", new JSONObject().put("backgroundHtml", "<p>y</p>")));
        // A video part without media still gives its background HTML, but isHasVideo is false.
        assertEquals("<p>y</p>", noMedia.getBackgroundHtml());
        assertFalse(noMedia.isHasVideo());
    }

    /**
     * Depth-first search that returns the view itself if it matches, otherwise the first match
     * among children in order, or null. The loop condition is false at once for a view that is not
     * a ViewGroup.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the ad server stand-in to have received the request. */
    static String await(String request) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, idling the main looper each round. The list is
        // read under its own lock while the server thread may add to it. The whole matching entry
        // is returned, so callers can read the body after the prefix.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (AdServer.received) {
                for (String received : AdServer.received) {
                    if (received.startsWith(request)) {
                        return received;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("never received: " + request + " in " + AdServer.received);
    }
}
