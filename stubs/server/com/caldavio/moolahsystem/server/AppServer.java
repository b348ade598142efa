/*
 * Stand-in for the app's server, which the code named http://203.0.113.10 and now reaches through R.string.server_url
 * (http://127.0.0.1:8089). A small in-process HTTP server (the JDK's com.sun.net.httpserver), started by the start
 * command and by the tests that need it. It keeps accounts (password, profile, coins), the PINs it sent, invite and
 * unlock codes, wallet addresses, feedback, ad usage, usage reports and pairings in memory, checks what the app sends,
 * and answers in the JSON shape each caller parses. A parameter that is missing gets HTTP 400.
 */
package com.caldavio.moolahsystem.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class AppServer {
  public static final int PORT = 8089;
  /** Coins a good invite or unlock code earns (the unlock screen tells the user "rewarded 250 M!"). */
  public static final int CODE_REWARD = 250;

  /** One user. Tests may read and set the fields (coins, boost, walletUrl ...). */
  public static final class Account {
    public final String userId;
    public final String inviteCode;
    public String email, username, phone, password, firstName = "", lastName = "", gender = "", dob = "";
    public String deviceId = "", sim = "", imei = "", peanutLabsId, walletUrl, invitedBy;
    /** When the account's Auto-Pay enrolment ends, as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC), or null; login2 sends it. */
    public String autopayEnd;
    public double coins;
    public int boost;
    /** When the boost ends, as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' (UTC), or null. */
    public String boostExpiry;

    Account(String userId, String inviteCode) {
      this.userId = userId;
      this.inviteCode = inviteCode;
    }
  }

  /** What the app reported, one map of its parameters per call. */
  public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
  public static final List<Map<String, String>> adUsage = Collections.synchronizedList(new ArrayList<>());
  public static final List<Map<String, String>> usageReports = Collections.synchronizedList(new ArrayList<>());
  public static final List<Map<String, String>> waitingList = Collections.synchronizedList(new ArrayList<>());
  /** user_id -> the imei, phone and sim it paired. */
  public static final Map<String, Map<String, String>> pairings = Collections.synchronizedMap(new HashMap<>());
  /** The gift brands the brands call lists. */
  public static final List<String> brands = Collections.synchronizedList(new ArrayList<>());

  private static final Object LOCK = new Object();
  private static final Gson GSON = new Gson();
  private static final SecureRandom RANDOM = new SecureRandom();
  private static final Map<String, Account> accounts = new LinkedHashMap<>();
  private static final Map<String, String> pinsSent = new HashMap<>();        // mobile -> PIN
  private static final Map<String, String> unlockCodes = new HashMap<>();     // code -> device that used it, "" if unused
  private static final Map<String, Integer> unlockRewards = new HashMap<>();  // device -> coins for its coming account
  private static final List<Map<String, Object>> payouts = new ArrayList<>();
  private static final List<Map<String, Object>> versions = new ArrayList<>();
  private static HttpServer server;

  private AppServer() {}

  /** Starts the server on 127.0.0.1:PORT with nothing in it (a running one is started afresh). */
  public static synchronized void start() throws IOException {
    stop();
    synchronized (LOCK) {
      accounts.clear();
      pinsSent.clear();
      unlockCodes.clear();
      unlockRewards.clear();
      payouts.clear();
      versions.clear();
      feedback.clear();
      adUsage.clear();
      usageReports.clear();
      waitingList.clear();
      pairings.clear();
      brands.clear();
    }
    server = bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
    server.createContext("/", AppServer::handle);
    server.start();
  }

  /** Binds the port, waiting while another test run on this machine holds it. */
  public static HttpServer bind(InetSocketAddress address) throws IOException {
    for (int attempt = 0; ; attempt++) {
      try {
        return HttpServer.create(address, 0);
      } catch (java.net.BindException e) {
        if (attempt == 600) {
          throw e;
        }
        try {
          Thread.sleep(200);
        } catch (InterruptedException interrupted) {
          throw e;
        }
      }
    }
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  /** Opens an account, as mulaah_register does. */
  public static Account addAccount(String email, String username, String phone, String password) {
    synchronized (LOCK) {
      Account account = new Account(String.valueOf(accounts.size() + 1), newCode());
      account.email = email;
      account.username = username;
      account.phone = phone;
      account.password = password;
      accounts.put(account.userId, account);
      return account;
    }
  }

  public static Account account(String userId) {
    synchronized (LOCK) {
      return accounts.get(userId);
    }
  }

  /** An invite access code that unlocks one device (postUnlockCode). */
  public static void addUnlockCode(String code) {
    synchronized (LOCK) {
      unlockCodes.put(code, "");
    }
  }

  /** The PIN last sent to this mobile number and not used yet, as the user would read it. */
  public static String pinSentTo(String mobile) {
    synchronized (LOCK) {
      return pinsSent.get(mobile);
    }
  }

  /** Posts a new payout rate (getPayoutIndex lists the newest first); returns its id. */
  public static int postPayoutRate(double cpm) {
    synchronized (LOCK) {
      int id = payouts.size() + 1;
      payouts.add(0, map("id", id, "aerserv_cpm", cpm, "time_of_post", Instant.now().toString()));
      return id;
    }
  }

  /** Publishes a version of the app (getMulaahUpdates lists the newest first). */
  public static void publishVersion(String version) {
    synchronized (LOCK) {
      versions.add(0, map("version", version, "time_of_post", Instant.now().toString()));
    }
  }

  private static void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        int eq = pair.indexOf('=');
        String name = eq < 0 ? pair : pair.substring(0, eq);
        query.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    int status = 200;
    Object reply;
    try {
      synchronized (LOCK) {
        reply = answer(exchange.getRequestURI().getPath().substring(1), query);
      }
      if (reply == null) {
        status = 404;
        reply = result(false, "No such call: " + exchange.getRequestURI().getPath());
      }
    } catch (IllegalArgumentException missing) {
      status = 400;
      reply = result(false, missing.getMessage());
    }
    byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** The reply to one call, or null for a path the server doesn't have. */
  private static Object answer(String path, Map<String, String> q) {
    Account user;
    switch (path) {
      case "login2":
        user = find(a -> a.email, need(q, "email"));
        String password = need(q, "password");
        if (user == null || !password.equals(user.password)) {
          return map("success", false, "errorMsg", "Wrong email or password.");
        }
        return map("success", true, "user_id", user.userId, "email", user.email, "username", user.username,
            "firstName", user.firstName, "lastName", user.lastName, "phone", user.phone, "gender", user.gender,
            "autopayEnd", user.autopayEnd);

      case "mulaah_register":
        if (find(a -> a.email, need(q, "email")) != null) {
          return map("success", false, "message", "An account with this email already exists.");
        }
        if (find(a -> a.username, need(q, "username")) != null) {
          return map("success", false, "message", "This username is taken.");
        }
        user = addAccount(q.get("email"), q.get("username"), need(q, "phone"), need(q, "password"));
        user.firstName = q.getOrDefault("firstName", "");
        user.lastName = q.getOrDefault("lastName", "");
        user.gender = q.getOrDefault("gender", "");
        user.dob = q.getOrDefault("dob", "");
        user.deviceId = q.getOrDefault("device_id", "");
        user.sim = q.getOrDefault("sim", "");
        user.imei = q.getOrDefault("imei", "");
        Integer reward = unlockRewards.remove(user.deviceId);
        user.coins += reward == null ? 0 : reward;
        return map("success", true, "user_id", user.userId, "message", "Welcome, " + user.username + "!");

      case "sendMobilePin":
        String mobile = need(q, "mobile");
        if (find(a -> a.phone, mobile) == null) {
          return result(false, "No account has this phone number.");
        }
        pinsSent.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return result(true, "A PIN was sent to " + mobile + ".");

      case "updatePassword":
        mobile = need(q, "mobile");
        String pin = pinsSent.get(mobile);
        if (pin == null || !pin.equals(need(q, "verifyPin"))) {
          return result(false, "Wrong PIN.");
        }
        if (need(q, "password").isEmpty()) {
          return result(false, "Enter a new password.");
        }
        pinsSent.remove(mobile);
        find(a -> a.phone, mobile).password = q.get("password");
        return result(true, "Your password was changed.");

      case "brands":
        return new ArrayList<>(brands);

      case "getMulaahScore":
        user = user(q);
        if (user == null) {
          return result(false, "Unknown user.");
        }
        return map("0", map("mulaah_score", user.coins, "boost", user.boost, "boost_exp", user.boostExpiry));

      case "getPayoutIndex":
        return indexed(payouts);

      case "getMulaahUpdates":
        return indexed(versions);

      case "peanutLabsId":
        user = user(q);
        if (user == null) {
          return result(false, "Unknown user.");
        }
        user.peanutLabsId = need(q, "peanutLabsId");
        return result(true, "Survey id saved.");

      case "postInviteCode":
        user = user(q);
        Account friend = find(a -> a.inviteCode, need(q, "inviteCode"));
        if (user == null) {
          return result(false, "Unknown user.");
        }
        if (friend == null) {
          return result(false, "This invite code is not valid.");
        }
        if (friend == user) {
          return result(false, "You can't use your own invite code.");
        }
        if (user.invitedBy != null) {
          return result(false, "You have already used an invite code.");
        }
        user.invitedBy = friend.userId;
        friend.coins += CODE_REWARD;
        return result(true, friend.username + " earned " + CODE_REWARD + " M!");

      case "postUnlockCode":
        String device = need(q, "device_id");
        String usedBy = unlockCodes.get(need(q, "inviteCode"));
        if (usedBy == null) {
          return result(false, "This invite access code is not valid.");
        }
        if (!usedBy.isEmpty()) {
          return result(false, "This invite access code has already been used.");
        }
        unlockCodes.put(q.get("inviteCode"), device);
        user = find(a -> a.deviceId, device);
        if (user != null) {
          user.coins += CODE_REWARD;
        } else {
          unlockRewards.merge(device, CODE_REWARD, Integer::sum);
        }
        return result(true, "This device is unlocked.");

      case "postWallet_address":
        user = user(q);
        boolean hasWallet = user != null && user.walletUrl != null;
        return map("success", hasWallet, "url", hasWallet ? user.walletUrl : "");

      case "post_adUsage":
        user = user(q);
        if (user == null) {
          return result(false, "Unknown user.");
        }
        adUsage.add(q);
        String successful = q.getOrDefault("successful", "");
        if (successful.equals("1") || successful.equals("true")) {
          for (Map<String, Object> payout : payouts) {
            if (String.valueOf(payout.get("id")).equals(q.get("payoutIndex"))) {
              user.coins += (Double) payout.get("aerserv_cpm");
            }
          }
        }
        return result(true, "Ad usage recorded.");

      case "monitorService":
        if (user(q) == null) {
          return result(false, "Unknown user.");
        }
        usageReports.add(q);
        return result(true, "Usage recorded.");

      case "pairsurgesim":
        user = user(q);
        if (user == null) {
          return result(false, "Unknown user.");
        }
        String phone = need(q, "phone");
        String sim = need(q, "sim");
        if (phone.isEmpty() && sim.isEmpty()) {
          return result(false, "Enter your phone number.");
        }
        synchronized (pairings) {
          for (Map.Entry<String, Map<String, String>> pairing : pairings.entrySet()) {
            if (!pairing.getKey().equals(user.userId) && (!phone.isEmpty() && phone.equals(pairing.getValue().get("phone"))
                || !sim.isEmpty() && sim.equals(pairing.getValue().get("sim")))) {
              return result(false, "This phone is already paired with another account.");
            }
          }
        }
        pairings.put(user.userId, map("imei", q.getOrDefault("imei", ""), "phone", phone, "sim", sim));
        return result(true, "Your phone " + phone + " is paired with your account.");

      case "post_feedback":
        user = user(q);
        if (user == null) {
          return result(false, "Unknown user.");
        }
        if (need(q, "feedback").trim().isEmpty()) {
          return result(false, "Write your feedback first.");
        }
        feedback.add(q);
        return result(true, "Thank you for your feedback.");

      case "requestAccess":
        String email = need(q, "email");
        need(q, "android_id");
        if (need(q, "full_name").trim().isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
          return result(false, "Enter your full name and a valid email.");
        }
        synchronized (waitingList) {
          for (Map<String, String> request : waitingList) {
            if (request.get("email").equalsIgnoreCase(email)) {
              return result(false, email + " is already on the waiting list.");
            }
          }
        }
        waitingList.add(q);
        return result(true, "We will write to " + email + " when your place is ready.");

      case "update_profile":
        user = user(q);
        if (user == null) {
          return result(false, "Unknown user.");
        }
        Account other = find(a -> a.email, need(q, "email"));
        if (other != null && other != user) {
          return result(false, "Another account uses this email.");
        }
        other = find(a -> a.username, need(q, "username"));
        if (other != null && other != user) {
          return result(false, "This username is taken.");
        }
        user.email = q.get("email");
        user.username = q.get("username");
        user.firstName = need(q, "firstName");
        user.lastName = need(q, "lastName");
        user.gender = need(q, "gender");
        user.phone = need(q, "phone");
        return result(true, "Your profile was updated.");

      default:
        return null;
    }
  }

  private static String need(Map<String, String> query, String name) {
    String value = query.get(name);
    if (value == null) {
      throw new IllegalArgumentException("Missing parameter: " + name);
    }
    return value;
  }

  private static Account user(Map<String, String> query) {
    return accounts.get(need(query, "user_id"));
  }

  /** The account whose field has this value (case aside), or null. */
  private static Account find(Function<Account, String> field, String value) {
    for (Account account : accounts.values()) {
      if (!value.isEmpty() && value.equalsIgnoreCase(field.apply(account))) {
        return account;
      }
    }
    return null;
  }

  /** {"0": newest, "1": ...}: the shape getPayoutIndex and getMulaahUpdates answer in. */
  private static Map<String, Object> indexed(List<Map<String, Object>> entries) {
    Map<String, Object> reply = new LinkedHashMap<>();
    for (int i = 0; i < entries.size(); i++) {
      reply.put(String.valueOf(i), entries.get(i));
    }
    return reply;
  }

  private static Map<String, Object> result(boolean success, String message) {
    return map("success", success, "message", message);
  }

  @SuppressWarnings("unchecked")
  private static <V> Map<String, V> map(Object... keysAndValues) {
    Map<String, V> map = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
    }
    return map;
  }

  private static String newCode() {
    String code;
    do {
      code = String.format("%06X", RANDOM.nextInt(0x1000000));
    } while (find(a -> a.inviteCode, code) != null);
    return code;
  }
}
