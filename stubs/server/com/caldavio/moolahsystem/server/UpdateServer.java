/*
 * Stand-in for the two outside hosts of the update check: the app store's details page (which
 * unnamed.UpdateChecker and unnamed.AppUpdateTask read with jsoup, once https://play.google.com, now
 * R.string.store_url) and the raw-file host of the partner build (versioncheck.GitHubApi's version.txt and
 * partner.apk, once https://raw.githubusercontent.com, now R.string.update_host_url). Both are this
 * in-process HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1:8091, started by the start command
 * and by the tests that need it. The store lists the versions published for each app id and serves its
 * details page in the markup the two checkers select; the file host serves the files put on it.
 */
package com.caldavio.moolahsystem.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class UpdateServer {
  public static final int PORT = 8091;

  private static final Map<String, String[]> listings = new HashMap<>();  // app id -> {version, updated}
  private static final Map<String, byte[]> files = new HashMap<>();       // path -> content
  private static HttpServer server;

  private UpdateServer() {}

  /** Starts the server on 127.0.0.1:PORT with nothing in it (a running one is started afresh). */
  public static synchronized void start() throws IOException {
    stop();
    listings.clear();
    files.clear();
    server = AppServer.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
    server.createContext("/", UpdateServer::handle);
    server.start();
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  /** Publishes a version of an app in the store, today. */
  public static synchronized void publishApp(String appId, String version) {
    listings.put(appId, new String[] {version, LocalDate.now().toString()});
  }

  /** Puts a file on the raw-file host, e.g. "caldavio/moolahsystem/master/version.txt". */
  public static synchronized void putFile(String path, byte[] content) {
    files.put(path, content);
  }

  private static void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().substring(1);
    String query = exchange.getRequestURI().getQuery();
    byte[] body;
    String type = "application/octet-stream";
    synchronized (UpdateServer.class) {
      if (path.equals("store/apps/details")) {
        String[] listing = query != null && query.startsWith("id=") ? listings.get(query.substring(3)) : null;
        body = listing == null ? null : detailsPage(query.substring(3), listing[0], listing[1]);
        type = "text/html; charset=utf-8";
      } else {
        body = files.get(path);
      }
    }
    int status = 200;
    if (body == null) {
      status = 404;
      body = ("Not found: " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8);
      type = "text/plain; charset=utf-8";
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /**
   * The app's details page: a summary, then the "xyOfqd" block of "hAyfc" rows (label, then the value in
   * a span.htlgb two levels down). The current version is the fourth row and the seventh span.htlgb.
   */
  private static byte[] detailsPage(String appId, String version, String updated) {
    StringBuilder page = new StringBuilder("<html><head><title>").append(appId).append("</title></head><body>")
        .append("<div class=\"summary\"><span class=\"htlgb\">").append(appId).append("</span>")
        .append("<span class=\"htlgb\">Version ").append(version).append("</span>")
        .append("<span class=\"htlgb\">Updated ").append(updated).append("</span></div>")
        .append("<div class=\"xyOfqd\">");
    String[][] rows = {{"Updated", updated}, {"App id", appId}, {"Store", "Stand-in store"},
        {"Current Version", version}, {"Requires Android", "6.0 and up"}};
    for (String[] row : rows) {
      page.append("<div class=\"hAyfc\"><div>").append(row[0]).append("</div><span><div><span class=\"htlgb\">")
          .append(row[1]).append("</span></div></span></div>");
    }
    return page.append("</div></body></html>").toString().getBytes(StandardCharsets.UTF_8);
  }
}
