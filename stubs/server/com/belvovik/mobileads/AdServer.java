package com.belvovik.mobileads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad server (https://sdk.example in AdRequester2), an ad service that is not
 * rebuilt. It listens on 127.0.0.1:8090, where R.string.ad_server_url points, and answers a zone
 * request (GET /?r=zone&... with the device parameters of AdParams) in the shapes AdResponse2
 * parses:
 * TEST_DEFAULT_ZONE_ID a text (HTML) ad, TEST_VIDEO_ZONE_ID a VAST video ad with a rewarded-video
 * extension, TEST_NATIVE_ZONE_ID a native ad (JSON array), TEST_AUTO_REFRESH_ZONE_ID a banner
 * with its refresh rate in seconds (header HTTP-X-ADS-REFRESH-RATE); any other zone gets the
 * library's invalid-zone reply "// legacy", and a request without the device's sdk and udid
 * parameters 400. GET /media/... serves the video ad's media file, placeholder bytes that are no
 * playable video. It also takes what the library sends back and keeps it, in order, in received
 * ("GET /track/impression", "POST /report {...}"): any GET under /track/ (an interstitial's
 * impression, click and close URLs), and the JSON the library POSTs to /report (reports and
 * crashes, NetworkUtil) and /dmp (DataWorkerThread's reporting round, ServerClient); a POST that
 * is no JSON object gets 400.
 */
public final class AdServer {

    public static final int PORT = 8090;
    /** Seconds between the banner's reloads. */
    static final String REFRESH_RATE = "1";
    private static HttpServer server;
    /** What the library sent back, oldest first. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private AdServer() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = com.caldavio.moolahsystem.server.AppServer.bind(new InetSocketAddress("127.0.0.1", PORT));
            server.createContext("/", AdServer::handle);
            server.start();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        final String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        final String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/track/")) {
            received.add("GET " + path);
            send(exchange, 200, "text/plain", "");
            return;
        }
        if (path.equals("/report") || path.equals("/dmp")) {
            final String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equals(exchange.getRequestMethod()) || !body.trim().startsWith("{")) {
                send(exchange, 400, "text/plain", "a JSON object is expected");
                return;
            }
            received.add("POST " + path + " " + body);
            send(exchange, 200, "application/json", "{}");
            return;
        }
        if (path.startsWith("/media/")) {
            send(exchange, 200, "video/mp4", "placeholder media file");
            return;
        }
        final Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (query.get("sdk") == null || query.get("udid") == null) {
            send(exchange, 400, "text/plain", "missing device parameters");
            return;
        }
        final String zone = String.valueOf(query.get("r"));
        switch (zone) {
            case "TEST_DEFAULT_ZONE_ID":
                send(exchange, 200, "text/html", "<html><body><h1>Stand-in ad</h1><p>For " + query.get("dn")
                        + "</p><a href=\"https://example.com/\">Visit</a></body></html>");
                break;
            case "TEST_VIDEO_ZONE_ID":
                send(exchange, 200, "application/xml", vast(base));
                break;
            case "TEST_NATIVE_ZONE_ID":
                send(exchange, 200, "application/json", "[{\"button\":\"Install\",\"click_url\":\"https://example.com/\","
                        + "\"description\":\"A <b>native</b> stand-in ad\",\"impression_urls\":[],\"name\":\"Stand-in app\","
                        + "\"rating\":4.5,\"rating_pc\":90,\"show_rating\":1,"
                        + "\"images\":[{\"file\":\"" + base + "/media/icon.png\",\"is_icon\":1}]}]");
                break;
            case "TEST_AUTO_REFRESH_ZONE_ID":
                exchange.getResponseHeaders().add("HTTP-X-ADS-REFRESH-RATE", REFRESH_RATE);
                send(exchange, 200, "text/html", "<html><body><p>Stand-in banner</p></body></html>");
                break;
            default:
                send(exchange, 200, "text/plain", "// legacy");
        }
    }

    /** A VAST 2.0 inline ad: a ten-second linear video, rewarded with 5 coins. */
    private static String vast(String base) {
        return "<VAST version=\"2.0\"><Ad id=\"1\"><InLine><AdSystem>stand-in</AdSystem><AdTitle>Video ad</AdTitle>"
                + "<Creatives><Creative id=\"1\"><Linear><Duration>00:00:10.000</Duration><MediaFiles>"
                + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">" + base
                + "/media/video.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives>"
                + "<Extensions><Extension name=\"RewardedVideo\"><RewardedVideoOn>1</RewardedVideoOn>"
                + "<VirtualCurrency>coins</VirtualCurrency><RewardPerView>5</RewardPerView>"
                + "<PreRollMessageOn>1</PreRollMessageOn><PostRollMessageOn>1</PostRollMessageOn></Extension>"
                + "</Extensions></InLine></Ad></VAST>";
    }

    private static Map<String, String> query(String rawQuery) {
        final Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                final int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
