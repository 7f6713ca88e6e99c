package com.talvitor.server.walkcts.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server (not to be had here): a small HTTP server on loopback that keeps
 * each user's state (token, coins, withdraws, anti-cheat state, activation), the cloud audit status,
 * the app's cloud config and the feedback texts in memory and computes
 * every reply from the request and that state. Replies use the envelope {status, msg, data}.
 * Content that comes signed and encrypted (RequestSigner) is decrypted and its sign checked.
 */
public class StandInServer {
    /** Coins per yuan of withdraw (the app's pages count 100000 coins to the yuan). */
    public static final int COINS_PER_YUAN = 100000;
    static final String APP_KEY = "YOUR_APP_KEY_0001";
    static final double[] TIERS = {0.3, 1, 5, 20};
    /** Videos each stage of the wonderful withdraw asks for before its tier can be drawn. */
    static final int[] STAGE_VIDEOS = {5, 10, 15};

    public static class User {
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public final long userId;
        public long coins;
        public int signInDays;
        public final List<Double> withdraws = new ArrayList<>();
        public boolean tdLegal;
        public int videos;
        /** Reward videos since the last paid withdraw: the wonderful stage's watched count. */
        public int stageVideos;
        public long lastVisit;
        public String lastState;
        /** The WeChat account bound by the first sign-in code. */
        public String wxOpenId;

        User(long userId) {
            this.userId = userId;
        }
    }

    private final Map<String, User> byDevice = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, Long> activated = new HashMap<>();
    private final Map<String, String> channels = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    /** The cloud audit status the trade config answers: 1 passes (cash mode may follow), 0 does not. */
    private int auditStatus = 1;
    /** The app's cloud config (key to value), which the cloud SDK asks for at its start. */
    private final Map<String, String> appConfig = new LinkedHashMap<>();
    /** The texts sent through the feedback page's form. */
    private final List<String> feedback = new ArrayList<>();

    /** Starts on 127.0.0.1 on a free port. */
    public synchronized StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Stops outside the lock, so a request being answered can finish. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public synchronized void setAuditStatus(int status) {
        auditStatus = status;
    }

    public synchronized void putCloudConfig(String key, String value) {
        appConfig.put(key, value);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized User user(String deviceId) {
        return byDevice.get(deviceId);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        JsonObject json = null;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            json = JsonParser.parseString(body).getAsJsonObject();
        } else {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null) token = ex.getRequestHeaders().getFirst("mToken");
        Object reply;
        int code = 200;
        try {
            JsonObject content = form.containsKey("content") ? readContent(form.get("content")) : json;
            synchronized (this) {
                reply = route(ex.getRequestURI().getPath(), form, content, token);
            }
        } catch (IllegalArgumentException e) {
            reply = envelope(400, e.getMessage(), null);
            code = 400;
        }
        // A page (the feedback form) goes out as HTML, every other reply as JSON.
        byte[] out = (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (reply instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> form, JsonObject content, String token) {
        if (form.containsKey("c_id") && form.containsKey("pkg")) {
            // The cloud trade requests name no path of their own; their form says what they are.
            return cloudConfig(form);
        }
        switch (path) {
            case "/walk/user/info":
                return login(content);
            case "/walk/home":
                return home(auth(token));
            case "/walk/coin/reward":
                return coinReward(auth(token), content);
            case "/walk/withdraw/index":
                return withdrawIndex(auth(token));
            case "/walk/withdraw":
            case "/walk/withdraw/gold":
            case "/walk/withdraw/wonderful":
                return withdraw(auth(token), content);
            case "/walk/anti/state":
                return antiState(auth(token), content);
            case "/tz-server/activation/event":
                return activationEvent(content);
            case "/tz-server/activation/v2/qs":
                return promote(content);
            case "/tz-server/activation/upright":
                return upright(content);
            case "/tz-server/activation/odin":
                return odin(content);
            case "/tz-server/activation/ktit":
            case "/tz-server/activation/remain":
                return report(content);
            case "/walk/user/wx":
                return wxUser(auth(token), content);
            case "/feedback":
                return feedbackPage(form.get("text"));
            case "/cloud/config":
                return form.get("app_key") == null ? envelope(400, "app_key needed", null) : envelope(200, "ok", new LinkedHashMap<>(appConfig));
            default:
                return envelope(404, "no endpoint " + path, null);
        }
    }

    /** The feedback page: a form with one text field; a sent text is kept and thanked for. */
    private String feedbackPage(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "<html><body><h3>意见反馈</h3><form method=\"post\" action=\"/feedback\">"
                    + "<textarea name=\"text\"></textarea><button type=\"submit\">发送</button></form></body></html>";
        }
        feedback.add(text.trim());
        return "<html><body><h3>感谢您的反馈</h3></body></html>";
    }

    /** Cloud trade thresholds per channel: a 7-digit promote channel gets stricter limits. */
    private Object cloudConfig(Map<String, String> form) {
        String channel = form.get("c_id");
        if (channel == null || form.get("pkg") == null) {
            return envelope(400, "pkg and c_id needed", null);
        }
        boolean promote = channel.matches("\\d{7}");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("arpu", promote ? 2000 : 1600);
        data.put("cpm_key", promote ? 150 : 100);
        data.put("d_act", 4);
        data.put("cpm", promote ? 60 : 40);
        data.put("interval", 7);
        data.put("expire", 30);
        data.put("type_ac", 1);
        data.put("ipu_ac", 2);
        data.put("first_audit_time", System.currentTimeMillis());
        data.put("second_audit_time", System.currentTimeMillis() + 86_400_000L);
        data.put("status", auditStatus);
        return envelope(200, "ok", data);
    }

    private Object login(JsonObject content) {
        String device = str(content, "did", str(content, "oaid", str(content, "imei", null)));
        if (device == null) {
            return envelope(400, "no device id", null);
        }
        User user = byDevice.get(device);
        if (user == null) {
            user = new User(100000 + byDevice.size());
            byDevice.put(device, user);
            byToken.put(user.token, user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.token);
        data.put("userId", user.userId);
        data.put("coin", user.coins);
        return envelope(200, "ok", data);
    }

    /** WeChat's sign-in code for the WeChat user: the account stays bound; each code gets new tokens. */
    private Object wxUser(User user, JsonObject content) {
        if (user == null) return envelope(401, "token invalid", null);
        String code = str(content, "code", null);
        if (code == null || code.isEmpty()) return envelope(400, "no code", null);
        if (user.wxOpenId == null) user.wxOpenId = "o" + Long.toHexString(user.userId * 2654435761L);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("openId", user.wxOpenId);
        data.put("accessToken", Integer.toHexString(code.hashCode()) + user.token.substring(0, 8));
        data.put("refreshToken", Integer.toHexString((code + user.wxOpenId).hashCode()));
        data.put("nickname", "user" + user.userId);
        data.put("headImgUrl", "");
        data.put("sex", 0);
        data.put("province", "");
        data.put("city", "");
        data.put("country", "CN");
        data.put("scope", "snsapi_userinfo");
        return envelope(200, "ok", data);
    }

    private Object home(User user) {
        if (user == null) return envelope(401, "token invalid", null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", user.coins);
        data.put("balance", user.coins * 100 / COINS_PER_YUAN);
        data.put("newUserGoldCoin", user.coins);
        data.put("signInDays", Math.max(1, user.signInDays));
        List<Map<String, Object>> states = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            states.add(Map.of("day", day, "status", day <= user.signInDays ? 1 : 0));
        }
        data.put("coinStates", states);
        data.put("withdrawCount", user.withdraws.size());
        data.put("withdrawRecord", user.withdraws.stream().mapToDouble(Double::doubleValue).sum());
        data.put("withdrawCountToday", user.withdraws.size());
        data.put("clientDetails", user.tdLegal ? 1 : 0);
        data.put("userLevel", 1 + user.withdraws.size());
        data.put("rewardStep", Math.min(5, 1 + user.withdraws.size()));
        data.put("watchAdNum", user.videos);
        data.put("rewardGoldCoin", user.coins);
        data.put("visitTime", user.lastVisit);
        user.lastVisit = System.currentTimeMillis();
        data.put("withdrawConfig", withdrawConfig(user));
        return envelope(200, "ok", data);
    }

    private Map<String, Object> withdrawConfig(User user) {
        List<Map<String, Object>> money = new ArrayList<>();
        for (double tier : TIERS) {
            // "on": the tier is still offered to this user; the app checks the coins itself.
            money.add(Map.of("money", tier, "coin", (long) (tier * COINS_PER_YUAN), "on", !user.withdraws.contains(tier)));
        }
        // The wonderful stage: 1 before the first withdraw, then 2, 3; the home reads currentLoopTimes,
        // the coin reward's reply progress.
        int stage = Math.min(3, user.withdraws.size() + 1);
        return Map.of("withdrawMoney", money, "adNum", user.stageVideos, "progress", stage, "currentLoopTimes", stage,
                "currentTimesInLoop", user.stageVideos, "firstTimes", STAGE_VIDEOS[0], "secondTimes", STAGE_VIDEOS[1], "thirdTimes", STAGE_VIDEOS[2]);
    }

    private static int intOf(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Grants coins for a reward: more for a video (source 1) than for other sources. */
    private Object coinReward(User user, JsonObject content) {
        if (user == null) return envelope(401, "token invalid", null);
        int source = content == null ? -1 : content.has("source") ? content.get("source").getAsInt() : -1;
        int coin = source == 1 ? 300 : 100;
        if (source == 51) {
            // The through-train claim: 30000 coins (0.3 yuan) for each video its extra says was watched.
            coin = 30000 * Math.max(0, Math.min(5, intOf(str(content, "extra", "0"))));
        }
        if (source == 1) user.videos++;
        // A claim for a reward-video ad (the ad kind 3) or a video task counts toward the stage.
        if (source == 1 || source == 3) user.stageVideos++;
        user.coins += coin;
        if (source == 2) user.signInDays++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", coin);
        data.put("requestId", UUID.randomUUID().toString());
        data.put("timestamp", System.currentTimeMillis());
        data.put("coinBlance", user.coins);
        data.put("cindex", user.signInDays);
        data.put("withdrawConfig", withdrawConfig(user));
        return envelope(200, "ok", data);
    }

    private Object withdrawIndex(User user) {
        if (user == null) return envelope(401, "token invalid", null);
        return envelope(200, "ok", Map.of("coin", user.coins, "strategyList", tiers(user), "thresholdList", tiers(user),
                "total", user.withdraws.size(), "level", 2 + user.withdraws.size()));
    }

    /**
     * The withdraw tiers: each can be withdrawn once ("available"); "enable" says the coins cover
     * it. Each also serves as the threshold of one user level: after the first withdraw one reward
     * video is needed before each withdraw, and three withdraws are allowed per visit.
     */
    private List<Map<String, Object>> tiers(User user) {
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (int i = 0; i < TIERS.length; i++) {
            Map<String, Object> tier = new LinkedHashMap<>(Map.of("index", i, "amount", TIERS[i], "coin", (long) (TIERS[i] * COINS_PER_YUAN),
                    "enable", user.coins >= TIERS[i] * COINS_PER_YUAN));
            tier.put("title", TIERS[i] + "元");
            tier.put("available", !user.withdraws.contains(TIERS[i]));
            tier.put("level", i + 2);
            tier.put("needRewardCount", user.withdraws.isEmpty() ? 0 : 1);
            tier.put("withdrawTimes", user.withdraws.size());
            tier.put("withdrawCountLimit", 3);
            tiers.add(tier);
        }
        return tiers;
    }

    /**
     * A withdraw of "amount" yuan takes its coins off the balance. The envelope is 200 once the
     * request is read; data.status (also data.code) is 200 when paid, 50001 when coins are short.
     */
    private Object withdraw(User user, JsonObject content) {
        if (user == null) return envelope(401, "token invalid", null);
        double amount = content == null || !content.has("amount") ? 0 : content.get("amount").getAsDouble();
        if (amount <= 0) return envelope(400, "amount needed", null);
        long cost = Math.round(amount * COINS_PER_YUAN);
        boolean paid = user.coins >= cost;
        if (paid) {
            user.coins -= cost;
            user.withdraws.add(amount);
            user.stageVideos = 0;
        }
        int status = paid ? 200 : 50001;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status);
        data.put("code", status);
        data.put("message", paid ? "withdrawn " + amount : "coins not enough: " + user.coins + " of " + cost);
        data.put("amount", amount);
        data.put("coin", user.coins);
        data.put("withdrawCount", user.withdraws.size());
        data.put("todayWithdrawCount", user.withdraws.size());
        data.put("wit_msg", data.get("message"));
        data.put("strategyList", tiers(user));
        return envelope(200, "ok", data);
    }

    /** The device state is legal unless it reports root, an emulator or a hook. */
    private Object antiState(User user, JsonObject content) {
        if (user == null) return envelope(401, "token invalid", null);
        user.tdLegal = content != null && !flag(content, "root") && !flag(content, "emulator") && !flag(content, "hook");
        user.lastState = String.valueOf(content);
        return envelope(200, "ok", user.tdLegal);
    }

    private Object activationEvent(JsonObject content) {
        String device = device(content);
        if (device == null) return envelope(400, "no device id", null);
        int eventType = content.has("event_type") ? content.get("event_type").getAsInt() : 1;
        boolean first = !activated.containsKey(device);
        if (eventType == 1 && first) activated.put(device, System.currentTimeMillis());
        channels.putIfAbsent(device, str(content, "channelId", str(content, "channel", "")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("serverTime", System.currentTimeMillis());
        data.put("activationChannel", channels.get(device));
        data.put("state", activated.containsKey(device) ? 1 : 0);
        data.put("code", eventType == 1 && !first ? 201 : 200);
        return envelope(200, "ok", data);
    }

    private Object promote(JsonObject content) {
        String device = device(content);
        if (device == null) return envelope(400, "no device id", null);
        channels.putIfAbsent(device, str(content, "channelId", ""));
        Long created = activated.get(device);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("serverTime", System.currentTimeMillis());
        data.put("activationChannel", channels.get(device));
        data.put("cTime", created == null ? 0 : created);
        return envelope(200, "ok", data);
    }

    /** The own activation requests: 1 agree, 2 main activation, 3 timing. */
    private Object upright(JsonObject content) {
        String device = str(content, "deviceId", null);
        if (device == null) return envelope(400, "no device id", null);
        int type = content.has("type") ? content.get("type").getAsInt() : 0;
        channels.putIfAbsent(device, str(content, "channel", ""));
        if (type == 2) activated.putIfAbsent(device, System.currentTimeMillis());
        Map<String, Object> data = strategy(device);
        data.put("agreeId", type == 1 ? channels.size() : 0);
        data.put("state", activated.containsKey(device) ? 1 : 0);
        data.put("channel", channels.get(device));
        return envelope(200, "ok", data);
    }

    /** The strategy request: {key "odin", value Base64 of the device info JSON}. */
    private Object odin(JsonObject content) {
        if (content == null || !"odin".equals(str(content, "key", ""))) return envelope(400, "no odin value", null);
        JsonObject info = JsonParser.parseString(new String(Base64.getDecoder().decode(str(content, "value", "")), StandardCharsets.UTF_8)).getAsJsonObject();
        String device = device(info);
        if (device == null) return envelope(400, "no device id", null);
        channels.putIfAbsent(device, str(info, "channelId", ""));
        Map<String, Object> reply = envelope(200, "ok", strategy(device));
        reply.put("message", "ok");
        return reply;
    }

    /** A device's strategy: its activation channel and whether it is activated. */
    private Map<String, Object> strategy(String device) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("homeScenes", channels.get(device));
        data.put("stepText", activated.containsKey(device) ? "1" : "0");
        return data;
    }

    private Object report(JsonObject content) {
        String device = device(content);
        if (device == null) return envelope(400, "no device id", null);
        Long created = activated.get(device);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("report_result", created == null ? "not activated" : "ok");
        data.put("reportTime", created == null ? 0 : (int) ((System.currentTimeMillis() - created) / 1000));
        return envelope(created == null ? 404 : 200, "ok", data);
    }

    private User auth(String token) {
        return token == null ? null : byToken.get(token);
    }

    private static Map<String, Object> envelope(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static String device(JsonObject content) {
        return content == null ? null : str(content, "oaid", str(content, "imei", str(content, "ud", str(content, "did", null))));
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String str(JsonObject o, String key, String fallback) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return fallback;
        String s = o.get(key).getAsString();
        return s.isEmpty() ? fallback : s;
    }

    /** Content is JSON, or AES/Base64 JSON as RequestSigner writes it; a present sign must match. */
    static JsonObject readContent(String content) {
        JsonObject json;
        try {
            json = JsonParser.parseString(content).getAsJsonObject();
        } catch (RuntimeException plain) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(APP_KEY.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
                json = JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalArgumentException("content unreadable");
            }
        }
        if (json.has("sign")) {
            TreeMap<String, String> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (!e.getKey().equals("sign") && !e.getValue().isJsonNull()) sorted.put(e.getKey(), e.getValue().getAsString());
            }
            StringBuilder text = new StringBuilder();
            sorted.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
            text.append("key=").append(APP_KEY);
            if (!md5(text.toString()).equals(json.get("sign").getAsString())) {
                throw new IllegalArgumentException("sign mismatch");
            }
        }
        return json;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
