/*
 * Stand-in for the app's backend (not reachable here): an in-memory HTTP server for the account
 * endpoints of AppApiService (login, SMS codes, registration, password reset, account deletion,
 * my page, VIP prices), the balance, diamond packages, gifts and orders (created unpaid; nothing
 * here marks them paid), task red packs, the VIP privacy switches and the greeting, the
 * chat's quick replies, the version check and the files it points to (the update APK), and
 * dynamics (posts, comments and replies, likes, votes, coins, comment messages), and the profile
 * side (other users' pages, profile and card edits, albums and videos, follows, blacklist,
 * visitors, contact and album unlocks with their diamond records, feedback, refunds, complaints,
 * customer service), and the home tab's user lists (recommended, liked, newcomers). The app
 * reaches it as an HTTP proxy
 * (http.proxyHost/http.proxyPort), so requests arrive in proxy form
 * ("POST http://api.example/appUser/passwordLogin") and are routed by path. Answers are
 * {"status": int, "msg": text, "data": object|null}.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class BackendServer {

    /** The last SMS code issued, for tests. */
    public static volatile String lastCode;

    private static final long CODE_LIFETIME = 10 * 60 * 1000L;
    private static final String[] NICK_FIRST = {"快乐的", "安静的", "阳光的", "可爱的", "温柔的", "勇敢的", "调皮的", "聪明的"};
    private static final String[] NICK_SECOND = {"小猫", "小狗", "月亮", "星星", "海豚", "柠檬", "松鼠", "白云"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    /** Outstanding SMS codes (not yet tied to a phone) and their expiry times. */
    private final Map<String, Long> codes = new HashMap<>();
    /** Codes already checked for a phone by /appUser/checkPhone, usable once more by that phone. */
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final Map<String, Long> phoneCodeExpiry = new HashMap<>();
    private final JsonObject prices = new JsonObject();
    /** The chat's quick replies ({"content": text} each); none until set. */
    private final JsonArray quickMessages = new JsonArray();
    /** The latest version (version, url, content) for /appVersion/getLastVersion; none until set. */
    private JsonObject latestVersion;
    /** The global config (/globalConfig/get): switches by name; a missing one keeps the app's default. */
    private final JsonObject globalConfig = new JsonObject();
    /** Files served by path whatever the host, e.g. the update APK. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    /** Diamond packages (id, price in fen, diamondNum, giveNum) and gifts (id, name, image, price in diamonds, state 1 = VIP). */
    private final JsonArray diamondPackages = new JsonArray();
    private final JsonArray gifts = new JsonArray();
    /** Orders by indentId (state 0 unpaid, 1 paid), oldest first. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Task red packs by id (userId, giftId, playType, content), as lv2/redPackets/addRedPackets made them. */
    private final Map<String, JsonObject> redPackets = new LinkedHashMap<>();
    private long tokenLifetime = 7 * 24 * 3600 * 1000L;
    private boolean registrationFee;
    private int nextId = 100001;

    /** Dynamics (posts) by id, oldest first, with the fields of DynamicBean. */
    private final Map<String, JsonObject> trends = new LinkedHashMap<>();
    /** Comments and replies by id, oldest first; a comment's parentId is "0", a reply's its comment's id. */
    private final Map<String, JsonObject> comments = new LinkedHashMap<>();
    /** "userId|trendsId" of each like of a post. */
    private final java.util.Set<String> trendLikes = new java.util.HashSet<>();
    /** "userId|commentId" to the user's vote on it: 1 like, 2 dislike. */
    private final Map<String, Integer> commentVotes = new HashMap<>();
    /** Coins given to posts, oldest first. */
    private final java.util.List<JsonObject> coins = new java.util.ArrayList<>();
    /** Diary suggestions ({"content", "label"}) for /trends/getDiaryContent; none until added. */
    private final JsonArray diaryTips = new JsonArray();
    private int nextTrendsId = 1;
    private int nextCommentId = 1;

    private static class User {
        JsonObject appUser = new JsonObject();
        JsonObject userDesc = new JsonObject();
        String password;
        long tokenExpiry;
        String money = "0.00";
    }

    private BackendServer(int port) throws IOException {
        prices.addProperty("day2Vip", 600);
        prices.addProperty("halfMonthVip", 1800);
        prices.addProperty("monthVip", 3000);
        prices.addProperty("quarterVip", 6800);
        prices.addProperty("halfYearVip", 12800);
        prices.addProperty("yearVip", 19800);
        prices.addProperty("svip", 9800);
        endpoints.put("/appUser/passwordLogin", this::passwordLogin);
        endpoints.put("/lv2/appUser/getRegisterCode", this::sendCode);
        endpoints.put("/lv2/appUser/getModifyCode", this::sendCode);
        endpoints.put("/lv2/appUser/getLoginCode", this::sendCode);
        endpoints.put("/appUser/checkPhone", this::checkPhone);
        endpoints.put("/trends/getRandNick", p -> randNick());
        endpoints.put("/appUser/checkNick", this::checkNick);
        endpoints.put("/lv2/appUser/regVerificationPhone", this::register);
        endpoints.put("/lv2/appUser/register", this::register);
        endpoints.put("/lv2/androidPrice/get", p -> result(200, "成功", prices.deepCopy()));
        endpoints.put("/lv2/appUser/xingBarMyPage", this::myPage);
        endpoints.put("/xj/appUser/forgetPassword", this::forgetPassword);
        endpoints.put("/appUser/forgetPassword", this::forgetPassword);
        endpoints.put("/appUser/logOff", this::logOff);
        endpoints.put("/appUser/checkCodeLogin", this::checkCodeLogin);
        endpoints.put("/sayHello/getAutoSayHelloInfo", p -> result(200, "成功", quickMessages.deepCopy()));
        endpoints.put("/appVersion/getLastVersion",
                p -> result(200, "成功", latestVersion == null ? null : latestVersion.deepCopy()));
        endpoints.put("/globalConfig/get", p -> result(200, "成功", globalConfig.deepCopy()));
        endpoints.put("/appUserOnline/refresh", this::refreshOnline);
        endpoints.put("/appUser/getImage", this::userImage);
        addPackage("1", 600, 60, 0);
        addPackage("2", 3000, 300, 30);
        addPackage("3", 6800, 680, 80);
        addPackage("4", 9800, 980, 150);
        addPackage("5", 19800, 1980, 400);
        addPackage("17", 64800, 6480, 1600);
        addGift("1", "玫瑰", 10, 0);
        addGift("2", "棒棒糖", 20, 0);
        addGift("3", "香水", 188, 0);
        addGift("4", "跑车", 1314, 0);
        addGift("5", "皇冠", 520, 1);
        endpoints.put("/drawCash/getBalance", this::balance);
        endpoints.put("/androidDiamondPackage/newSelectAll", p -> result(200, "成功", diamondPackages.deepCopy()));
        endpoints.put("/gift/selectAll", p -> giftPage(p, false));
        endpoints.put("/gift/selectVip", p -> giftPage(p, true));
        endpoints.put("/indent/add", p -> addOrder(p, false));
        endpoints.put("/indent/addFourthPay", p -> addOrder(p, true));
        endpoints.put("/lv2/appUser/updateVipInfo", this::updateVipInfo);
        endpoints.put("/appUser/setSayHello", this::setSayHello);
        endpoints.put("/lv2/redPackets/addRedPackets", this::addRedPacket);
        endpoints.put("/lv2/trends/addTrends2", this::addTrends);
        endpoints.put("/lv2/trends/accompanyTrends", this::addTrends);
        endpoints.put("/lv2/trends/xingGetTrendsById", this::trendById);
        endpoints.put("/lv2/trends/xingGetTaTrends", p -> trendList(p, true));
        endpoints.put("/trends/deleteTrends", this::deleteTrends);
        endpoints.put("/lv2/trends/getCommentByTrendsId", p -> commentList(p, false));
        endpoints.put("/lv2/trends/getReplyForTrendsComment", p -> commentList(p, true));
        endpoints.put("/lv2/trends/addComment", this::addComment);
        endpoints.put("/lv2/trends/deleteComment", this::deleteComment);
        endpoints.put("/lv2/trends/laudTrendsComment", p -> voteComment(p, false));
        endpoints.put("/lv2/trends/unLaudTrendsComment", p -> voteComment(p, true));
        endpoints.put("/trendsUserAction/addAction", p -> likeTrends(p, true));
        endpoints.put("/trendsUserAction/deleteAction", p -> likeTrends(p, false));
        endpoints.put("/lv2/trends/trendsCoin", this::coinTrends);
        endpoints.put("/lv2/trends/getTrendsCoinList", this::coinList);
        endpoints.put("/userMassageList/getCommentList", this::commentMessages);
        endpoints.put("/trends/updateComplaint", this::reportTrends);
        endpoints.put("/trends/getDiaryContent", p -> diaryContent());
        addProfileEndpoints();
        addHomeJobEndpoints();
        addDynamicsEndpoints();
        addMoneyEndpoints();
        addChatEndpoints();
        addChatEntriesEndpoints();
        addRedPackEndpoints();
        endpoints.put("/lv2/appUser/miFriends2", p -> homeList(p, intOf(p.get("sortType"))));
        endpoints.put("/lv2/appUser/miFriends3", p -> homeList(p, intOf(p.get("sortType"))));
        endpoints.put("/lv2/appUser/getOverHead", p -> homeList(p, 0));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void setTokenLifetimeMillis(long millis) {
        tokenLifetime = millis;
    }

    /** Whether new men must pay a registration fee (registerPay 0 until paid, as the login gates men); default false. */
    public synchronized void setRegistrationFee(boolean required) {
        registrationFee = required;
    }

    /** Sets a price in fen, e.g. setPrice("monthVip", 3000). */
    public synchronized void setPrice(String name, int fen) {
        prices.addProperty(name, fen);
    }

    /** Sets the chat's quick replies (sayHello/getAutoSayHelloInfo). */
    public synchronized void setQuickMessages(String... contents) {
        while (quickMessages.size() > 0) {
            quickMessages.remove(0);
        }
        for (String content : contents) {
            JsonObject message = new JsonObject();
            message.addProperty("content", content);
            quickMessages.add(message);
        }
    }

    /** Sets the version the version check answers: its code, the APK's URL and the release notes. */
    public synchronized void setLatestVersion(int versionCode, String url, String content) {
        latestVersion = new JsonObject();
        latestVersion.addProperty("version", String.valueOf(versionCode));
        latestVersion.addProperty("url", url);
        latestVersion.addProperty("content", content);
    }

    /** Adds a diary suggestion that /trends/getDiaryContent may answer. */
    public synchronized void addDiaryTip(String content, String label) {
        JsonObject tip = new JsonObject();
        tip.addProperty("content", content);
        tip.addProperty("label", label);
        diaryTips.add(tip);
    }

    /** Sets a switch of the global config, e.g. setGlobalConfig("isPopup", 1). */
    public synchronized void setGlobalConfig(String name, int value) {
        globalConfig.addProperty(name, value);
    }

    /** Serves body at path (any host), e.g. putFile("/apk/app-2.apk", bytes) for the update download. */
    public synchronized void putFile(String path, byte[] body) {
        files.put(path, body);
    }

    /** Adds a user and returns its id. */
    public synchronized String addUser(String phone, String password, String nick, int sex) {
        return createUser(phone, password, nick, sex, new HashMap<String, String>()).appUser.get("id").getAsString();
    }

    /** Arguments: port (0 = any free port), then users as phone:password:nick:sex. */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            String[] u = args[i].split(":");
            s.addUser(u[0], u[1], u[2], Integer.parseInt(u[3]));
        }
        System.out.println("[backend] listening on port " + s.getPort());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = files.get(path);
        if (file != null) {
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> file " + file.length + " bytes");
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, String> p = params(ex);
        Function<Map<String, String>, JsonObject> endpoint = endpoints.get(path);
        JsonObject answer = null;
        if (endpoint != null) {
            // A token that is sent must be valid, whatever the endpoint.
            String token = p.get("token");
            answer = token != null && !token.isEmpty() && byToken(token) == null
                    ? result(402, "token失效", null) : endpoint.apply(p);
        }
        int httpCode = 200;
        if (answer == null) {
            httpCode = 404;
            answer = result(404, "not found", null);
            System.out.println("[backend] no endpoint for " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + p);
        } else {
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + answer.get("status") + " " + answer.get("msg").getAsString());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(httpCode, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters plus the form fields or the top-level JSON fields of the body. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject result(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static String first(Map<String, String> p, String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    // ---- users and tokens

    private User createUser(String phone, String password, String nick, int sex, Map<String, String> p) {
        User u = new User();
        String id = String.valueOf(nextId++);
        u.password = password;
        JsonObject a = u.appUser;
        a.addProperty("id", id);
        a.addProperty("phoneNum", phone);
        a.addProperty("nick", nick);
        a.addProperty("sex", sex);
        a.addProperty("age", intOf(p.get("age")));
        a.addProperty("city", p.getOrDefault("city", ""));
        a.addProperty("province", p.getOrDefault("province", ""));
        a.addProperty("userheads", p.getOrDefault("userHeads", ""));
        a.addProperty("wechatNum", p.getOrDefault("wechatNum", ""));
        a.addProperty("qq", p.getOrDefault("qq", ""));
        a.addProperty("equipmentId", p.getOrDefault("equipmentId", ""));
        a.addProperty("registerPay", registrationFee && sex == 1 ? 0 : 1);
        a.addProperty("vipState", 0);
        a.addProperty("diamondNum", 0);
        a.addProperty("joinDate", System.currentTimeMillis());
        a.addProperty("token", "");
        u.userDesc.addProperty("id", id);
        u.userDesc.addProperty("pushOn", 1);
        u.userDesc.addProperty("hide", 1);
        usersByPhone.put(phone, u);
        return u;
    }

    private static int intOf(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject login(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        u.appUser.addProperty("token", token.toString());
        u.tokenExpiry = System.currentTimeMillis() + tokenLifetime;
        u.appUser.addProperty("loginCont", u.appUser.has("loginCont") ? u.appUser.get("loginCont").getAsInt() + 1 : 1);
        // the login's gate reads the unpaid fee as oneSend "0"
        u.appUser.addProperty("oneSend", u.appUser.get("registerPay").getAsInt() == 1 ? "1" : "0");
        return result(200, "登录成功", loginBean(u));
    }

    private JsonObject loginBean(User u) {
        JsonObject o = new JsonObject();
        o.add("appUser", u.appUser.deepCopy());
        JsonObject desc = u.userDesc.deepCopy();
        // how many dynamics the user has posted, as Mine's "我的动态" shows
        desc.addProperty("newsCount", String.valueOf(trends.values().stream()
                .filter(t -> str(t, "userId").equals(idOf(u))).count()));
        o.add("userDesc", desc);
        o.add("userVideos", videosOf(idOf(u)).deepCopy());
        o.add("albums", albumsOf(idOf(u)).deepCopy());
        o.add("userQrCode", cardOf(u).deepCopy());
        return o;
    }

    /** The user holding this token, or null when the token is unknown or expired. */
    private User byToken(String token) {
        if (token == null) return null;
        for (User u : usersByPhone.values()) {
            if (token.equals(u.appUser.get("token").getAsString())) {
                return u.tokenExpiry > System.currentTimeMillis() ? u : null;
            }
        }
        return null;
    }

    // ---- SMS codes

    /**
     * Checks a code. The phone in code requests is encrypted, so issued codes are kept unbound; a
     * code checked with keep=true (checkPhone) is bound to the plain phone and may be used once
     * more by that phone.
     */
    private boolean useCode(String phone, String code, boolean keep) {
        if (code == null) return false;
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = codes.values().iterator(); it.hasNext(); ) {
            if (it.next() < now) it.remove();
        }
        if (phone != null && code.equals(phoneCodes.get(phone)) && phoneCodeExpiry.get(phone) >= now) {
            if (!keep) phoneCodes.remove(phone);
            return true;
        }
        Long expiry = codes.remove(code);
        if (expiry == null) return false;
        if (keep && phone != null) {
            phoneCodes.put(phone, code);
            phoneCodeExpiry.put(phone, expiry);
        }
        return true;
    }

    private JsonObject sendCode(Map<String, String> p) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (codes.containsKey(code));
        codes.put(code, System.currentTimeMillis() + CODE_LIFETIME);
        lastCode = code;
        // The code is only printed and kept in lastCode; no SMS is delivered, though the answer
        // still says it was sent.
        System.out.println("[backend] SMS code " + code + " for " + p.get("phone"));
        return result(200, "验证码已发送", null);
    }

    // ---- endpoints

    private JsonObject passwordLogin(Map<String, String> p) {
        User u = usersByPhone.get(p.get("phone"));
        if (u == null || !u.password.equals(p.get("password"))) return result(400, "账号或密码错误", null);
        return login(u);
    }

    private JsonObject checkPhone(Map<String, String> p) {
        String phone = p.get("phone");
        if (usersByPhone.containsKey(phone)) return result(400, "该手机号已注册", null);
        if (!useCode(phone, p.get("checkCode"), true)) return result(400, "验证码错误", null);
        return result(200, "验证成功", null);
    }

    private boolean nickTaken(String nick) {
        for (User u : usersByPhone.values()) {
            if (nick.equals(u.appUser.get("nick").getAsString())) return true;
        }
        return false;
    }

    /** The nick is in msg and in data.appUser.nick (the app reads data as a LoginBean). */
    private JsonObject randNick() {
        String nick;
        do {
            nick = NICK_FIRST[random.nextInt(NICK_FIRST.length)] + NICK_SECOND[random.nextInt(NICK_SECOND.length)]
                    + (random.nextInt(9000) + 1000);
        } while (nickTaken(nick));
        JsonObject appUser = new JsonObject();
        appUser.addProperty("nick", nick);
        JsonObject data = new JsonObject();
        data.add("appUser", appUser);
        return result(200, nick, data);
    }

    private JsonObject checkNick(Map<String, String> p) {
        String nick = p.get("nick");
        if (nick == null || nick.isEmpty()) return result(400, "昵称不能为空", null);
        if (nickTaken(nick)) return result(400, "昵称已存在", null);
        return result(200, "昵称可用", null);
    }

    /** RegisterBean (register) or BaseModel (regVerificationPhone) as JSON. */
    private JsonObject register(Map<String, String> p) {
        String phone = first(p, "phoneNum", "phone");
        String password = first(p, "password", "pwd");
        if (phone == null || password == null) return result(400, "手机号和密码不能为空", null);
        if (usersByPhone.containsKey(phone)) return result(400, "该手机号已注册", null);
        String nick = first(p, "nick", "name");
        if (nick == null) return result(400, "昵称不能为空", null);
        if (nickTaken(nick)) return result(400, "昵称已存在", null);
        if (!useCode(phone, first(p, "checkCode", "code"), false)) return result(400, "验证码错误", null);
        User u = createUser(phone, password, nick, intOf(p.get("sex")), p);
        JsonObject r = login(u);
        r.addProperty("msg", "注册成功");
        return r;
    }

    private JsonObject myPage(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        return result(200, "成功", loginBean(u));
    }

    private JsonObject forgetPassword(Map<String, String> p) {
        String phone = p.get("phone");
        String password = first(p, "password", "password1");
        if (password == null || !password.equals(p.get("password2"))) return result(400, "两次密码不一致", null);
        User u = usersByPhone.get(phone);
        if (u == null) return result(400, "该手机号未注册", null);
        if (!useCode(phone, p.get("checkCode"), false)) return result(400, "验证码错误", null);
        u.password = password;
        u.appUser.addProperty("token", "");
        return result(200, "密码修改成功", null);
    }

    private JsonObject logOff(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (!u.password.equals(p.get("password"))) return result(400, "密码错误", null);
        usersByPhone.remove(u.appUser.get("phoneNum").getAsString());
        return result(200, "账号已注销", null);
    }

    /** A user's name and avatar for the IM (id, nick, headImage). */
    private JsonObject userImage(Map<String, String> p) {
        User u = byId(p.get("userId"));
        if (u == null) return result(404, "用户不存在", null);
        JsonObject o = new JsonObject();
        o.add("id", u.appUser.get("id"));
        o.add("nick", u.appUser.get("nick"));
        o.add("headImage", u.appUser.get("userheads"));
        return result(200, "成功", o);
    }

    /** The online heartbeat: the user's onlineTime becomes now (ms). */
    private JsonObject refreshOnline(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        u.appUser.addProperty("onlineTime", System.currentTimeMillis());
        return result(200, "成功", null);
    }

    private JsonObject checkCodeLogin(Map<String, String> p) {
        String phone = p.get("phone");
        User u = usersByPhone.get(phone);
        if (u == null) return result(400, "该手机号未注册", null);
        if (!useCode(phone, p.get("checkCode"), false)) return result(400, "验证码错误", null);
        return login(u);
    }

    // ---- balance, diamond packages, gifts and orders

    private void addPackage(String id, int priceFen, int diamondNum, int giveNum) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("price", priceFen);
        o.addProperty("diamondNum", diamondNum);
        o.addProperty("giveNum", giveNum);
        diamondPackages.add(o);
    }

    private void addGift(String id, String name, int price, int state) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("image", "");
        o.addProperty("price", price);
        o.addProperty("state", state);
        gifts.add(o);
    }

    private static JsonObject byKey(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** drawCash/getBalance: the cash balance (money), the diamonds (dia) and the session (sid). */
    private JsonObject balance(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.appUser.get("id").getAsString());
        o.addProperty("money", u.money);
        o.addProperty("dia", u.appUser.get("diamondNum").getAsInt());
        // The chat offers its wish icon to a user with a session id (sid): the token's session.
        o.addProperty("sid", str(u.appUser, "token"));
        return result(200, "成功", o);
    }

    /** One page (page from 1, rows a page; all without rows) of the gifts, or of the VIP gifts: {list, total}. */
    private JsonObject giftPage(Map<String, String> p, boolean vipOnly) {
        int rows = intOf(p.get("rows"));
        int from = rows > 0 ? (Math.max(intOf(p.get("page")), 1) - 1) * rows : 0;
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonElement g : gifts) {
            if (vipOnly && g.getAsJsonObject().get("state").getAsInt() != 1) continue;
            if (total >= from && (rows <= 0 || list.size() < rows)) list.add(g.deepCopy());
            total++;
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", total);
        return result(200, "成功", o);
    }

    /** gift/buy: the gift's price is taken from the sender's diamonds. */
    /** indent/add and indent/addFourthPay: a new unpaid order, answered with where to pay it. */
    private JsonObject addOrder(Map<String, String> p, boolean fourthPay) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String id = "D" + System.currentTimeMillis() + orders.size();
        JsonObject order = new JsonObject();
        order.addProperty("indentId", id);
        order.addProperty("userId", u.appUser.get("id").getAsString());
        for (String k : new String[]{"type", "kind", "price", "transactionType", "detail", "depict"}) {
            order.addProperty(k, p.getOrDefault(k, ""));
        }
        order.addProperty("state", 0);
        orders.put(id, order);
        String payPage = "http://pay.example/h5?indentId=" + id;
        if (fourthPay) return result(200, "下单成功", new JsonPrimitive(payPage));
        JsonObject o = new JsonObject();
        o.addProperty("indentId", id);
        o.addProperty("orderString", "out_trade_no=" + id);
        o.addProperty("mwebUrl", payPage);
        return result(200, "下单成功", o);
    }

    /** lv2/appUser/updateVipInfo: the VIP privacy switches that are sent. */
    private JsonObject updateVipInfo(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        for (String k : new String[]{"wealthHide", "positionHide", "vipHide", "matchingOff"}) {
            if (p.containsKey(k)) u.userDesc.addProperty(k, intOf(p.get(k)));
        }
        return result(200, "设置成功", null);
    }

    /** appUser/setSayHello: the greeting text (content) or voice (voice) that is sent. */
    private JsonObject setSayHello(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (p.containsKey("content")) u.userDesc.addProperty("sayHelloTxt", p.get("content"));
        if (p.containsKey("voice")) u.userDesc.addProperty("sayHelloVoice", p.get("voice"));
        return result(200, "设置成功", null);
    }

    /** lv2/redPackets/addRedPackets: a task red pack with the gift it pays out; data is its id. */
    private JsonObject addRedPacket(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (byKey(gifts, p.get("giftId")) == null) return result(400, "礼物不存在", null);
        String id = String.valueOf(redPackets.size() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", u.appUser.get("id").getAsString());
        for (String k : new String[]{"giftId", "playType", "content"}) {
            o.addProperty(k, p.getOrDefault(k, ""));
        }
        redPackets.put(id, o);
        return result(200, "成功", new JsonPrimitive(id));
    }

    // ---- dynamics: posts, comments and replies, likes, comment votes, coins

    private static JsonObject page(java.util.List<JsonObject> all, Map<String, String> p, int defaultSize) {
        int page = Math.max(1, intOf(p.get("page")));
        int size = intOf(p.get("pageSize"));
        if (size <= 0) size = defaultSize;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) a.add(all.get(i));
        return result(200, "成功", a);
    }

    private User byId(String id) {
        for (User u : usersByPhone.values()) {
            if (u.appUser.get("id").getAsString().equals(id)) return u;
        }
        return null;
    }

    /** A post as the caller sees it: action 1 when the caller likes it, isMe 1 when it is the caller's. */
    private JsonObject trendFor(JsonObject t, User u) {
        JsonObject o = t.deepCopy();
        String me = u.appUser.get("id").getAsString();
        o.addProperty("action", trendLikes.contains(me + "|" + t.get("id").getAsString()) ? 1 : 0);
        o.addProperty("isMe", me.equals(t.get("userId").getAsString()) ? 1 : 0);
        return o;
    }

    /** A comment as the caller sees it: action 1 or 2 for the caller's vote, else 0. */
    private JsonObject commentFor(JsonObject c, User u) {
        JsonObject o = c.deepCopy();
        Integer vote = commentVotes.get(u.appUser.get("id").getAsString() + "|" + c.get("id").getAsString());
        o.addProperty("action", vote == null ? 0 : vote);
        return o;
    }

    /** DynamicModel as JSON: the post's fields are in "trends". */
    private JsonObject addTrends(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (p.get("trends") == null) return result(400, "动态内容不能为空", null);
        JsonObject in = JsonParser.parseString(p.get("trends")).getAsJsonObject();
        JsonObject a = u.appUser;
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(nextTrendsId++));
        t.addProperty("userId", a.get("id").getAsString());
        t.addProperty("nick", a.get("nick").getAsString());
        t.addProperty("headImage", a.get("userheads").getAsString());
        t.addProperty("age", a.get("age").getAsInt());
        t.addProperty("sex", a.get("sex").getAsInt());
        t.addProperty("vipState", a.get("vipState").getAsInt());
        for (String k : new String[]{"content", "image1", "image2", "image3", "image4", "video", "voice", "city", "province", "site"}) {
            t.addProperty(k, in.has(k) && !in.get(k).isJsonNull() ? in.get(k).getAsString() : "");
        }
        t.addProperty("trendsType", in.has("trendsType") ? intOf(in.get("trendsType").getAsString()) : 1);
        t.addProperty("multimediaType", in.has("multimediaType") ? in.get("multimediaType").getAsInt() : 3);
        t.addProperty("multimediaTime", in.has("multimediaTime") && !in.get("multimediaTime").isJsonNull()
                ? intOf(in.get("multimediaTime").getAsString()) : 0);
        t.addProperty("createTime", System.currentTimeMillis());
        t.addProperty("laudCount", 0);
        t.addProperty("commentNum", 0);
        t.addProperty("coinNum", 0);
        t.addProperty("browseCount", 0);
        t.addProperty("isEnroll", 0);
        t.addProperty("complaint", 0);
        trends.put(t.get("id").getAsString(), t);
        return result(200, "发布成功", trendFor(t, u));
    }

    private JsonObject trendById(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject t = trends.get(first(p, "trendId", "trendsId", "id"));
        if (t == null) return result(400, "动态不存在", null);
        t.addProperty("browseCount", t.get("browseCount").getAsInt() + 1);
        return result(200, "成功", trendFor(t, u));
    }

    /** Posts newest first: all of them, or those of otherId (else userId) when byUser. */
    private JsonObject trendList(Map<String, String> p, boolean byUser) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String owner = byUser ? first(p, "otherId", "userId") : null;
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject t : trends.values()) {
            if (owner == null || owner.equals(t.get("userId").getAsString())) all.add(0, trendFor(t, u));
        }
        return page(all, p, 10);
    }

    private JsonObject deleteTrends(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject t = trends.get(first(p, "id", "trendsId"));
        if (t == null) return result(400, "动态不存在", null);
        if (!t.get("userId").getAsString().equals(u.appUser.get("id").getAsString())) return result(403, "只能删除自己的动态", null);
        trends.remove(t.get("id").getAsString());
        comments.values().removeIf(c -> c.get("trendsId").getAsString().equals(t.get("id").getAsString()));
        return result(200, "删除成功", null);
    }

    /** Top-level comments of trendsId (parent "0"), or the replies to commentId, newest first. */
    private JsonObject commentList(Map<String, String> p, boolean replies) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String trendsId = first(p, "trendsId", "trendId");
        String parent = replies ? first(p, "commentId", "commontId") : "0";
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (c.get("parentId").getAsString().equals(parent)
                    && (replies || c.get("trendsId").getAsString().equals(trendsId))) all.add(0, commentFor(c, u));
        }
        return page(all, p, 20);
    }

    /** A comment (parentId "0") on trendsId, or a reply to the comment parentId. */
    private JsonObject addComment(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String content = p.get("content");
        if (content == null || content.isEmpty()) return result(400, "评论不能为空", null);
        String parentId = p.getOrDefault("parentId", "0");
        JsonObject parent = "0".equals(parentId) ? null : comments.get(parentId);
        if (!"0".equals(parentId) && parent == null) return result(400, "评论不存在", null);
        JsonObject t = trends.get(parent != null ? parent.get("trendsId").getAsString() : first(p, "trendsId", "trendId"));
        if (t == null) return result(400, "动态不存在", null);
        JsonObject a = u.appUser;
        JsonObject c = new JsonObject();
        c.addProperty("id", "c" + nextCommentId++);
        c.addProperty("trendsId", t.get("id").getAsString());
        c.addProperty("trendId", t.get("id").getAsString());
        c.addProperty("cardId", t.get("userId").getAsString());
        c.addProperty("parentId", parentId);
        c.addProperty("superId", p.getOrDefault("superId", "0"));
        c.addProperty("userId", a.get("id").getAsString());
        c.addProperty("nick", a.get("nick").getAsString());
        c.addProperty("userheads", a.get("userheads").getAsString());
        c.addProperty("headImage", a.get("userheads").getAsString());
        c.addProperty("age", a.get("age").getAsInt());
        c.addProperty("sex", a.get("sex").getAsInt());
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        c.addProperty("laudCount", 0);
        c.addProperty("stampCount", 0);
        c.addProperty("replyNum", 0);
        comments.put(c.get("id").getAsString(), c);
        if (parent != null) {
            parent.addProperty("replyNum", parent.get("replyNum").getAsInt() + 1);
        } else {
            t.addProperty("commentNum", t.get("commentNum").getAsInt() + 1);
        }
        return result(200, "评论成功", commentFor(c, u));
    }

    private JsonObject deleteComment(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject c = comments.get(first(p, "commontId", "commentId"));
        if (c == null) return result(400, "评论不存在", null);
        if (!c.get("userId").getAsString().equals(u.appUser.get("id").getAsString())) return result(403, "只能删除自己的评论", null);
        comments.remove(c.get("id").getAsString());
        comments.values().removeIf(r -> r.get("parentId").getAsString().equals(c.get("id").getAsString()));
        JsonObject parent = comments.get(c.get("parentId").getAsString());
        JsonObject t = trends.get(c.get("trendsId").getAsString());
        if (parent != null) {
            parent.addProperty("replyNum", Math.max(0, parent.get("replyNum").getAsInt() - 1));
        } else if (t != null) {
            t.addProperty("commentNum", Math.max(0, t.get("commentNum").getAsInt() - 1));
        }
        return result(200, "删除成功", null);
    }

    /** action 1 likes, 2 dislikes a comment; one vote per user, taken back with the same action. */
    private JsonObject voteComment(Map<String, String> p, boolean cancel) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject c = comments.get(first(p, "commentId", "commontId"));
        if (c == null) return result(400, "评论不存在", null);
        int action = intOf(p.get("action"));
        if (action != 1 && action != 2) return result(400, "参数错误", null);
        String key = u.appUser.get("id").getAsString() + "|" + c.get("id").getAsString();
        String count = action == 1 ? "laudCount" : "stampCount";
        Integer vote = commentVotes.get(key);
        if (cancel) {
            if (vote == null || vote != action) return result(400, "还没有操作过哦", null);
            commentVotes.remove(key);
            c.addProperty(count, Math.max(0, c.get(count).getAsInt() - 1));
        } else {
            if (vote != null) return result(400, "已经操作过了", null);
            commentVotes.put(key, action);
            c.addProperty(count, c.get(count).getAsInt() + 1);
        }
        return result(200, "操作成功", commentFor(c, u));
    }

    /** Likes a post (405 when already liked) or takes the like back (403 when not liked). */
    private JsonObject likeTrends(Map<String, String> p, boolean like) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject t = trends.get(p.get("trendsId"));
        if (t == null) return result(400, "动态不存在", null);
        String key = u.appUser.get("id").getAsString() + "|" + t.get("id").getAsString();
        if (like) {
            if (t.get("userId").getAsString().equals(u.appUser.get("id").getAsString())) return result(400, "自己不能给自己点赞哦！", null);
            if (!trendLikes.add(key)) return result(405, "已经点过赞了", null);
            t.addProperty("laudCount", t.get("laudCount").getAsInt() + 1);
            return result(200, "点赞成功", null);
        }
        if (!trendLikes.remove(key)) return result(403, "已取消", null);
        t.addProperty("laudCount", Math.max(0, t.get("laudCount").getAsInt() - 1));
        return result(200, "取消成功", null);
    }

    /** Gives price diamonds from the caller to the post's owner; 405 when the caller has too few. */
    private JsonObject coinTrends(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject t = trends.get(p.get("trendsId"));
        if (t == null) return result(400, "动态不存在", null);
        int price = intOf(p.get("price"));
        if (price <= 0) return result(400, "参数错误", null);
        if (t.get("userId").getAsString().equals(u.appUser.get("id").getAsString())) return result(400, "自己不能给自己投币哦", null);
        int diamonds = u.appUser.get("diamondNum").getAsInt();
        if (diamonds < price) return result(405, "钻石余额不足", null);
        u.appUser.addProperty("diamondNum", diamonds - price);
        User owner = byId(t.get("userId").getAsString());
        if (owner != null) owner.appUser.addProperty("diamondNum", owner.appUser.get("diamondNum").getAsInt() + price);
        t.addProperty("coinNum", t.get("coinNum").getAsInt() + price);
        JsonObject coin = new JsonObject();
        coin.addProperty("trendsId", t.get("id").getAsString());
        coin.addProperty("userId", u.appUser.get("id").getAsString());
        coin.addProperty("nick", u.appUser.get("nick").getAsString());
        coin.addProperty("headImage", u.appUser.get("userheads").getAsString());
        coin.addProperty("sex", u.appUser.get("sex").getAsInt());
        coin.addProperty("age", u.appUser.get("age").getAsInt());
        coin.addProperty("price", price);
        coin.addProperty("createTime", System.currentTimeMillis());
        coins.add(coin);
        return result(200, "投币成功", trendFor(t, u));
    }

    /** The coins given to trendsId, newest first; each row's count is the post's total. */
    private JsonObject coinList(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject t = trends.get(p.get("trendsId"));
        if (t == null) return result(400, "动态不存在", null);
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject c : coins) {
            if (c.get("trendsId").getAsString().equals(t.get("id").getAsString())) {
                JsonObject o = c.deepCopy();
                o.addProperty("count", t.get("coinNum").getAsInt());
                all.add(0, o);
            }
        }
        return page(all, p, 20);
    }

    /** Others' comments on the caller's posts, newest first, as comment messages. */
    private JsonObject commentMessages(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String me = u.appUser.get("id").getAsString();
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject c : comments.values()) {
            JsonObject t = trends.get(c.get("trendsId").getAsString());
            if (t == null || !t.get("userId").getAsString().equals(me) || c.get("userId").getAsString().equals(me)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", c.get("id").getAsString());
            m.addProperty("trendId", t.get("id").getAsString());
            m.addProperty("otherId", c.get("userId").getAsString());
            m.addProperty("otherNick", c.get("nick").getAsString());
            m.addProperty("otherHead", c.get("userheads").getAsString());
            m.addProperty("otherSex", c.get("sex").getAsInt());
            m.addProperty("otherAge", String.valueOf(c.get("age").getAsInt()));
            m.addProperty("msgContent", c.get("content").getAsString());
            m.addProperty("createTime", c.get("createTime").getAsLong());
            all.add(0, m);
        }
        return page(all, p, 20);
    }

    private JsonObject reportTrends(Map<String, String> p) {
        if (byToken(p.get("token")) == null) return result(402, "token失效", null);
        JsonObject t = trends.get(p.get("trendsId"));
        if (t == null) return result(400, "动态不存在", null);
        t.addProperty("complaint", 1);
        return result(200, "投诉成功", null);
    }

    /** A random diary suggestion ({"content", "label"}) from those set. */
    private JsonObject diaryContent() {
        if (diaryTips.size() == 0) return result(400, "暂无日记内容", null);
        return result(200, "成功", diaryTips.get(random.nextInt(diaryTips.size())).deepCopy());
    }

    // ---- profile pages, albums, videos, user cards, follows, blacklist, visitors, contacts,
    // ---- feedback, refunds, complaints, customer service

    /** Albums ({id, userId, photo, photoAddr, photoBucket, photoKey, type 1 public / 3 private}) and videos by user id. */
    private final Map<String, JsonArray> albums = new HashMap<>();
    private final Map<String, JsonArray> videos = new HashMap<>();
    /** User cards (the fields of UserCardBean, plus activityTime and otherInfo) by user id. */
    private final Map<String, JsonObject> cards = new HashMap<>();
    /** "a|b" when a follows b, blocked b, unlocked b's private album, unlocked b's contact. */
    private final java.util.Set<String> follows = new java.util.LinkedHashSet<>();
    private final java.util.Set<String> blacks = new java.util.LinkedHashSet<>();
    private final java.util.Set<String> unlockedAlbums = new java.util.HashSet<>();
    private final java.util.Set<String> unlockedContacts = new java.util.HashSet<>();
    /** "a|b|day" of each greeting; one a day per pair. */
    private final java.util.Set<String> hellos = new java.util.HashSet<>();
    /** "userId|kind|day" to the free views used that day (kind album or contact). */
    private final Map<String, Integer> freeViewsUsed = new HashMap<>();
    /** Profile views, oldest first: {userId (viewer), otherId (viewed), time}. */
    private final java.util.List<JsonObject> visits = new java.util.ArrayList<>();
    /** Diamond records, oldest first: {id, userId, content, diaNum (+ income, - spending), createTime, userheads}. */
    private final java.util.List<JsonObject> diaRecords = new java.util.ArrayList<>();
    /** What users sent: feedback, refund requests, complaints (the request fields plus userId and createTime). */
    public final java.util.List<JsonObject> feedbacks = new java.util.ArrayList<>();
    public final java.util.List<JsonObject> refunds = new java.util.ArrayList<>();
    public final java.util.List<JsonObject> complaints = new java.util.ArrayList<>();
    /** Customer-service staff for sysUser/getCus ({id, sysUserName, headImage}). */
    private final JsonArray services = new JsonArray();
    /** Skill and liked-type choices ({typeStr}) by sex, 1 man, 2 woman. */
    private final Map<Integer, JsonArray> skillTypes = new HashMap<>();
    private final Map<Integer, JsonArray> likeTypes = new HashMap<>();
    /** Free private-album and contact views a VIP gets a day. */
    private int freeAlbumViews;
    private int freeContactViews;
    private int nextMediaId = 1;

    private void addProfileEndpoints() {
        prices.addProperty("lookWomenPhotoDia", 20);
        prices.addProperty("lookWomenPhotoVipDia", 10);
        prices.addProperty("lookWechatDia", 50);
        prices.addProperty("lookWechatVipDia", 30);
        JsonObject service = new JsonObject();
        service.addProperty("id", "1590980843885510081");
        service.addProperty("sysUserName", "在线客服");
        service.addProperty("headImage", "");
        services.add(service);
        skillTypes.put(1, typeList("健身", "摄影", "做饭", "唱歌", "开车", "旅行规划", "按摩", "讲故事"));
        skillTypes.put(2, typeList("化妆", "烘焙", "跳舞", "插花", "弹琴", "画画", "瑜伽", "做饭"));
        likeTypes.put(1, typeList("阳光型", "成熟型", "幽默型", "文艺型", "运动型", "居家型"));
        likeTypes.put(2, typeList("可爱型", "知性型", "活泼型", "温柔型", "御姐型", "文艺型"));
        endpoints.put("/lv2/appUser/xingBarOtherPage", this::otherPage);
        endpoints.put("/lv2/appUser/updateUserInfo", this::updateUserInfo);
        endpoints.put("/authHeadImage/addImage", this::setHeadImage);
        endpoints.put("/lv2/appUser/updateBgImage", this::setBgImage);
        endpoints.put("/appUserDesc/setHide", this::setHide);
        endpoints.put("/appUser/viptime", this::vipTime);
        endpoints.put("/lv2/makeFriendCard/userSetCard", this::setCard);
        endpoints.put("/lv2/makeFriendCard/getACard", this::getCard);
        endpoints.put("/lv2/makeFriendCard/sendMyCard", this::sendCard);
        endpoints.put("/lv2/makeFriendCard/getSkillTypeList2", p -> result(200, "成功", typesFor(skillTypes, p)));
        endpoints.put("/lv2/makeFriendCard/getLikeTypeList2", p -> result(200, "成功", typesFor(likeTypes, p)));
        endpoints.put("/album/getTaAlbum", this::otherAlbum);
        endpoints.put("/lv2/album/xingBarGetTaAlbum", this::unlockAlbum);
        endpoints.put("/album/addAlbum", this::addAlbum);
        endpoints.put("/album/deleteAlbum", this::deleteAlbum);
        endpoints.put("/userVideo/addUserVideo", this::addVideo);
        endpoints.put("/userVideo/deleteUserVideo", this::deleteVideo);
        endpoints.put("/sayHelloTime/userGetSayHelloTime", this::freeViews);
        endpoints.put("/sayHello/jingLiaoToUser", this::sayHello);
        endpoints.put("/sayHello/queryCanChat", this::canChat);
        endpoints.put("/attentionList/add", this::follow);
        endpoints.put("/attentionList/remove", this::unfollow);
        endpoints.put("/attentionList/selectMyA", p -> personList(p, 1));
        endpoints.put("/attentionList/selectAMy", p -> personList(p, 2));
        endpoints.put("/appUser/getMyFriend", p -> personList(p, 3));
        endpoints.put("/blackList/selectAll", p -> personList(p, 4));
        endpoints.put("/blackList/add", this::addBlack);
        endpoints.put("/blackList/delete", this::deleteBlack);
        endpoints.put("/visitor/record", p -> visitorList(p, true));
        endpoints.put("/lv2/visitor/myVisitorOtherRecord", p -> visitorList(p, false));
        endpoints.put("/lv2/appUser/seeTaContact", this::seeContact);
        endpoints.put("/lv2/diaConsRecord/seeTaWechat", this::unlockContact);
        endpoints.put("/lv2/diaConsRecord/appUserDiaConsRecord2", this::diamondRecords);
        endpoints.put("/lv2/diaConsRecord/getToDayDia", this::todayDiamonds);
        endpoints.put("/feedback/addFeedback", p -> keep(feedbacks, p, "感谢您的反馈"));
        endpoints.put("/backMoney/add", p -> keep(refunds, p, "提交成功"));
        endpoints.put("/complaint/addComplaint", p -> keep(complaints, p, "举报成功"));
        endpoints.put("/sysUser/getCus", p -> result(200, "成功", services.deepCopy()));
        endpoints.put("/lv2/authIdCard/addAuthIdCard", this::idCard);
    }

    /** The free private-album and contact views a VIP gets a day; default 0. */
    public synchronized void setFreeViews(int albumViews, int contactViews) {
        freeAlbumViews = albumViews;
        freeContactViews = contactViews;
    }

    /** Sets a user's diamonds, e.g. to let a test pay for an unlock. */
    public synchronized void setDiamonds(String userId, int diamonds) {
        byId(userId).appUser.addProperty("diamondNum", diamonds);
    }

    /** Sets a user's VIP state (above 1 is VIP) and the expiry shown by appUser/viptime. */
    public synchronized void setVip(String userId, int vipState, String vipEndTime) {
        User u = byId(userId);
        u.appUser.addProperty("vipState", vipState);
        u.appUser.addProperty("vipEndTime", vipEndTime);
    }

    private static JsonArray typeList(String... names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty("typeStr", n);
            a.add(o);
        }
        return a;
    }

    private static JsonArray typesFor(Map<Integer, JsonArray> types, Map<String, String> p) {
        JsonArray a = types.get(intOf(p.get("sex")) == 2 ? 2 : 1);
        return a.deepCopy();
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
    }

    private static String idOf(User u) {
        return u.appUser.get("id").getAsString();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static boolean isVip(User u) {
        return u.appUser.get("vipState").getAsInt() > 1;
    }

    private JsonArray albumsOf(String userId) {
        return albums.computeIfAbsent(userId, k -> new JsonArray());
    }

    private JsonArray videosOf(String userId) {
        return videos.computeIfAbsent(userId, k -> new JsonArray());
    }

    private JsonObject cardOf(User u) {
        return cards.computeIfAbsent(idOf(u), k -> {
            JsonObject c = new JsonObject();
            c.addProperty("id", k);
            c.addProperty("cardId", k);
            return c;
        });
    }

    /** The user's public fields: no token, password or phone. */
    private static JsonObject publicUser(User u) {
        JsonObject a = u.appUser.deepCopy();
        a.remove("token");
        a.remove("phoneNum");
        return a;
    }

    /** A user as a list row (BaseBean): id and userId, nick, headImage, sex, age, city, vipState, vipLv. */
    private JsonObject userRow(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", idOf(u));
        o.addProperty("userId", idOf(u));
        o.addProperty("nick", str(u.appUser, "nick"));
        o.addProperty("headImage", str(u.appUser, "userheads"));
        o.addProperty("sex", u.appUser.get("sex").getAsInt());
        o.addProperty("age", u.appUser.get("age").getAsInt());
        o.addProperty("city", str(u.appUser, "city"));
        o.addProperty("vipState", u.appUser.get("vipState").getAsInt());
        o.addProperty("vipLv", u.appUser.has("vipLv") ? u.appUser.get("vipLv").getAsInt() : 0);
        o.addProperty("authRealPhoto", u.userDesc.has("authRealPhoto") ? u.userDesc.get("authRealPhoto").getAsInt() : 0);
        return o;
    }

    /** One page of rows (page from 1, rows or pageSize a page, 20 without). */
    private static JsonObject rowsPage(java.util.List<JsonObject> all, Map<String, String> p) {
        int size = Math.max(intOf(p.get("rows")), intOf(p.get("pageSize")));
        if (size <= 0) size = 20;
        int page = Math.max(1, intOf(p.get("page")));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) a.add(all.get(i));
        return result(200, "成功", a);
    }

    private void addDiaRecord(User u, String content, int diaNum, User other) {
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(diaRecords.size() + 1));
        r.addProperty("userId", idOf(u));
        r.addProperty("content", content);
        r.addProperty("diaNum", diaNum);
        r.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        r.addProperty("userheads", other == null ? "" : str(other.appUser, "userheads"));
        diaRecords.add(r);
    }

    /** Uses one of today's free views of this kind when the user is VIP and has one left. */
    private boolean useFreeView(User u, String kind, int perDay) {
        String key = idOf(u) + "|" + kind + "|" + today();
        int used = freeViewsUsed.getOrDefault(key, 0);
        if (!isVip(u) || used >= perDay) return false;
        freeViewsUsed.put(key, used + 1);
        return true;
    }

    private int freeViewsLeft(User u, String kind, int perDay) {
        return isVip(u) ? Math.max(0, perDay - freeViewsUsed.getOrDefault(idOf(u) + "|" + kind + "|" + today(), 0)) : 0;
    }

    /** Pays price diamonds from u to other (both recorded); false when u has too few. */
    private boolean payDiamonds(User u, User other, int price, String what) {
        int dia = u.appUser.get("diamondNum").getAsInt();
        if (dia < price) return false;
        u.appUser.addProperty("diamondNum", dia - price);
        other.appUser.addProperty("diamondNum", other.appUser.get("diamondNum").getAsInt() + price);
        addDiaRecord(u, what + "：" + str(other.appUser, "nick"), -price, other);
        addDiaRecord(other, str(u.appUser, "nick") + what, price, u);
        return true;
    }

    /** lv2/appUser/xingBarOtherPage: otherId's page as userId sees it; the visit is recorded. */
    private JsonObject otherPage(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("otherId"));
        if (other == null) return result(400, "用户不存在", null);
        String me = idOf(u), ta = idOf(other);
        if (!me.equals(ta)) {
            JsonObject visit = new JsonObject();
            visit.addProperty("userId", me);
            visit.addProperty("otherId", ta);
            visit.addProperty("time", System.currentTimeMillis());
            visits.add(visit);
        }
        JsonObject o = loginBean(other);
        o.add("appUser", publicUser(other));
        o.addProperty("isAttention", follows.contains(me + "|" + ta) ? 1 : 0);
        o.addProperty("isPay", unlockedAlbums.contains(me + "|" + ta) ? 1 : 0);
        return result(200, "成功", o);
    }

    /** lv2/appUser/updateUserInfo: the profile fields that are sent; answers the whole user. */
    private JsonObject updateUserInfo(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String nick = p.get("nick");
        if (nick != null && !nick.equals(str(u.appUser, "nick")) && nickTaken(nick)) return result(400, "昵称已存在", null);
        for (String k : new String[]{"nick", "province", "city", "constellation", "job"}) {
            if (p.containsKey(k)) u.appUser.addProperty(k, p.get(k));
        }
        if (p.containsKey("age")) u.appUser.addProperty("age", intOf(p.get("age")));
        if (p.containsKey("bodyHeight")) u.userDesc.addProperty("bodyHeight", intOf(p.get("bodyHeight")));
        if (p.containsKey("bodyWeight")) u.userDesc.addProperty("bodyWeight", intOf(p.get("bodyWeight")));
        if (p.containsKey("education")) u.userDesc.addProperty("education", p.get("education"));
        if (p.containsKey("label")) u.userDesc.addProperty("label", p.get("label"));
        if (p.containsKey("hobby")) cardOf(u).addProperty("hobby", p.get("hobby"));
        return result(200, "保存成功", loginBean(u));
    }

    /** authHeadImage/addImage: the avatar becomes imageAddr. */
    private JsonObject setHeadImage(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (p.get("imageAddr") == null) return result(400, "请上传头像", null);
        u.appUser.addProperty("userheads", p.get("imageAddr"));
        return result(200, "头像已更新", loginBean(u));
    }

    private JsonObject setBgImage(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        u.appUser.addProperty("bgImg", first(p, "img", "imageAddr", "image"));
        return result(200, "设置成功", loginBean(u));
    }

    /** appUserDesc/setHide: hide 2 makes the user invisible, 1 visible. */
    private JsonObject setHide(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        u.userDesc.addProperty("hide", intOf(p.get("hide")));
        return result(200, "设置成功", null);
    }

    /** appUser/viptime: data is the VIP expiry, or null when the user is not VIP. */
    private JsonObject vipTime(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        return result(200, "成功", isVip(u) && u.appUser.has("vipEndTime") ? u.appUser.get("vipEndTime") : null);
    }

    /** lv2/makeFriendCard/userSetCard: the card fields that are sent (cardImg is the card photo). */
    private JsonObject setCard(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject c = cardOf(u);
        if (p.containsKey("cardImg")) c.addProperty("img", p.get("cardImg"));
        for (String k : new String[]{"hobby", "myType", "likeType", "makeFiendSkill", "signature", "voice", "voiceKey",
                "voiceBucket", "voiceTime", "activityTime", "otherInfo"}) {
            if (p.containsKey(k)) c.addProperty(k, p.get(k));
        }
        c.addProperty("updateTime", System.currentTimeMillis());
        return result(200, "保存成功", loginBean(u));
    }

    /** lv2/makeFriendCard/getACard: otherId's card with its owner's profile fields, flat. */
    private JsonObject getCard(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User owner = byId(first(p, "otherId", "userId"));
        if (owner == null) return result(400, "用户不存在", null);
        JsonObject c = cardOf(owner).deepCopy();
        c.addProperty("nick", str(owner.appUser, "nick"));
        c.addProperty("userheads", str(owner.appUser, "userheads"));
        c.addProperty("sex", owner.appUser.get("sex").getAsInt());
        c.addProperty("age", owner.appUser.get("age").getAsInt());
        c.addProperty("isAuth2", owner.userDesc.has("authRealPhoto") ? owner.userDesc.get("authRealPhoto").getAsInt() : 0);
        c.addProperty("bodyHeight", owner.userDesc.has("bodyHeight") ? owner.userDesc.get("bodyHeight").getAsString() : "");
        c.addProperty("bodyWeight", owner.userDesc.has("bodyWeight") ? owner.userDesc.get("bodyWeight").getAsString() : "");
        c.addProperty("addr", str(owner.appUser, "city"));
        c.addProperty("voiceTime", intOf(str(c, "voiceTime")));
        return result(200, "成功", c);
    }

    /** lv2/makeFriendCard/sendMyCard: the card is posted to the dynamics as a type 3 post (photo, signature and the card's fields). */
    private JsonObject sendCard(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject c = cardOf(u);
        if (str(c, "img").isEmpty() && str(c, "signature").isEmpty()) return result(400, "请先完善名片", null);
        JsonObject in = new JsonObject();
        in.addProperty("content", str(c, "signature"));
        in.addProperty("image1", str(c, "img"));
        in.addProperty("voice", str(c, "voice"));
        Map<String, String> post = new HashMap<>();
        post.put("token", p.get("token"));
        post.put("trends", in.toString());
        JsonObject r = addTrends(post);
        if (r.get("status").getAsInt() != 200) return r;
        JsonObject t = trends.get(r.getAsJsonObject("data").get("id").getAsString());
        t.addProperty("cardId", idOf(u));
        // a user card sent to the feed is a type 3 post carrying the card's fields
        t.addProperty("trendsType", 3);
        for (String[] k : new String[][]{{"myType", "myType"}, {"likeType", "likeType"}, {"makeFiendSkill", "makeFiendSkill"},
                {"activityTime", "activityTime"}, {"otherInfo", "otherInfo"}, {"cardImg", "img"}, {"cardVoice", "voice"},
                {"cardVoiceTime", "voiceTime"}}) {
            t.addProperty(k[0], str(c, k[1]));
        }
        return result(200, "发布成功", null);
    }

    /** album/getTaAlbum: otherId's photos, and isPay 1 when userId unlocked the private ones. */
    private JsonObject otherAlbum(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("otherId"));
        if (other == null) return result(400, "用户不存在", null);
        JsonObject o = new JsonObject();
        o.add("albums", albumsOf(idOf(other)).deepCopy());
        o.addProperty("isPay", unlockedAlbums.contains(idOf(u) + "|" + idOf(other)) ? 1 : 0);
        return result(200, "成功", o);
    }

    /** lv2/album/xingBarGetTaAlbum: unlocks otherId's private photos, free for a VIP with views left, else for diamonds (403 too few). */
    private JsonObject unlockAlbum(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("otherId"));
        if (other == null) return result(400, "用户不存在", null);
        String key = idOf(u) + "|" + idOf(other);
        if (!unlockedAlbums.contains(key) && !useFreeView(u, "album", freeAlbumViews)) {
            int price = prices.get(isVip(u) ? "lookWomenPhotoVipDia" : "lookWomenPhotoDia").getAsInt();
            if (!payDiamonds(u, other, price, "解锁私密相册")) return result(403, "钻石余额不足", null);
        }
        unlockedAlbums.add(key);
        return result(200, "解锁成功", null);
    }

    /** album/addAlbum: the albums sent (photo, photoAddr, photoBucket, photoKey, type; type 1 by default). */
    private JsonObject addAlbum(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (p.get("albums") == null) return result(400, "请选择照片", null);
        for (JsonElement e : JsonParser.parseString(p.get("albums")).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(nextMediaId++));
            a.addProperty("userId", idOf(u));
            String photo = str(in, "photo").isEmpty() ? str(in, "photoAddr") : str(in, "photo");
            a.addProperty("photo", photo);
            a.addProperty("photoAddr", photo);
            a.addProperty("photoBucket", str(in, "photoBucket"));
            a.addProperty("photoKey", str(in, "photoKey"));
            a.addProperty("type", in.has("type") && in.get("type").getAsInt() != 0 ? in.get("type").getAsInt() : 1);
            a.addProperty("photoState", 1);
            a.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            albumsOf(idOf(u)).add(a);
        }
        return result(200, "上传成功", loginBean(u));
    }

    private static boolean removeById(JsonArray list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private JsonObject deleteAlbum(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (!removeById(albumsOf(idOf(u)), p.get("id"))) return result(400, "照片不存在", null);
        return result(200, "删除成功", loginBean(u));
    }

    /** userVideo/addUserVideo: at most 3 videos a user. */
    private JsonObject addVideo(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonArray list = videosOf(idOf(u));
        if (list.size() >= 3) return result(400, "目前最多只能上传3个视频哦", null);
        if (p.get("video") == null) return result(400, "请上传视频", null);
        JsonObject v = new JsonObject();
        v.addProperty("id", String.valueOf(nextMediaId++));
        v.addProperty("userId", idOf(u));
        v.addProperty("video", p.get("video"));
        v.addProperty("videoBucket", p.getOrDefault("videoBucket", ""));
        v.addProperty("videoKey", p.getOrDefault("videoKey", ""));
        v.addProperty("videoState", 1);
        v.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        list.add(v);
        return result(200, "上传成功", loginBean(u));
    }

    private JsonObject deleteVideo(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (!removeById(videosOf(idOf(u)), p.get("videoId"))) return result(400, "视频不存在", null);
        return result(200, "删除成功", loginBean(u));
    }

    /** sayHelloTime/userGetSayHelloTime: the free private-album and contact views left today. */
    private JsonObject freeViews(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject o = new JsonObject();
        o.addProperty("freeWatchAlbum", freeViewsLeft(u, "album", freeAlbumViews));
        o.addProperty("freeWatchWechat", freeViewsLeft(u, "contact", freeContactViews));
        return result(200, "成功", o);
    }

    /** sayHello/jingLiaoToUser: one greeting a day from userId to otherId. */
    private JsonObject sayHello(Map<String, String> p) {
        User u = byId(p.get("userId"));
        User other = byId(p.get("otherId"));
        if (u == null || other == null) return result(400, "用户不存在", null);
        if (blacks.contains(idOf(other) + "|" + idOf(u))) return result(403, "对方已将你拉黑", null);
        if (!hellos.add(idOf(u) + "|" + idOf(other) + "|" + today())) return result(400, "今天已经和TA打过招呼了", null);
        return result(200, "打招呼成功", null);
    }

    /** sayHello/queryCanChat: 200 unless otherId blocked userId (403). */
    private JsonObject canChat(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("otherId"));
        if (other == null) return result(400, "用户不存在", null);
        if (blacks.contains(idOf(other) + "|" + idOf(u))) return result(403, "对方已将你拉黑，无法聊天", null);
        return result(200, "可以聊天", null);
    }

    /** attentionList/add: id follows attentionId; a second follow cancels it (403 "已取消"). */
    private JsonObject follow(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("attentionId"));
        if (other == null) return result(400, "用户不存在", null);
        if (other == u) return result(400, "不能关注自己", null);
        String key = idOf(u) + "|" + idOf(other);
        if (follows.remove(key)) return result(403, "已取消", null);
        follows.add(key);
        return result(200, "关注成功", null);
    }

    private JsonObject unfollow(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (!follows.remove(idOf(u) + "|" + p.get("attentionId"))) return result(400, "未关注", null);
        return result(200, "已取消关注", null);
    }

    /** Users I follow (1), my fans (2), mutual follows (3), my blacklist (4); isMutual 1 on mutual follows. */
    private JsonObject personList(Map<String, String> p, int kind) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String me = idOf(u);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (User other : usersByPhone.values()) {
            String ta = idOf(other);
            boolean iFollow = follows.contains(me + "|" + ta), followsMe = follows.contains(ta + "|" + me);
            boolean in = kind == 1 ? iFollow : kind == 2 ? followsMe : kind == 3 ? iFollow && followsMe : blacks.contains(me + "|" + ta);
            if (!in) continue;
            JsonObject row = userRow(other);
            row.addProperty("isMutual", iFollow && followsMe ? 1 : 0);
            rows.add(row);
        }
        return rowsPage(rows, p);
    }

    /** blackList/add: id blocks blackId. */
    private JsonObject addBlack(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("blackId"));
        if (other == null) return result(400, "用户不存在", null);
        if (!blacks.add(idOf(u) + "|" + idOf(other))) return result(400, "已在黑名单中", null);
        return result(200, "已拉黑", null);
    }

    private JsonObject deleteBlack(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (!blacks.remove(idOf(u) + "|" + p.get("blackId"))) return result(400, "不在黑名单中", null);
        return result(200, "已移除", null);
    }

    /**
     * Who viewed me (visitor/record) or whom I viewed (myVisitorOtherRecord), newest first, one row
     * a user with the latest visitorTime; the first row carries count (all visits) and todayCount.
     */
    private JsonObject visitorList(Map<String, String> p, boolean viewedMe) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String me = idOf(u);
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        int count = 0, todayCount = 0;
        String day = today();
        for (int i = visits.size() - 1; i >= 0; i--) {
            JsonObject v = visits.get(i);
            String mine = viewedMe ? str(v, "otherId") : str(v, "userId");
            if (!mine.equals(me)) continue;
            long time = v.get("time").getAsLong();
            count++;
            if (new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(time)).equals(day)) todayCount++;
            String ta = viewedMe ? str(v, "userId") : str(v, "otherId");
            User other = byId(ta);
            if (other == null || byUser.containsKey(ta)) continue;
            JsonObject row = userRow(other);
            row.addProperty("visitorTime", time);
            byUser.put(ta, row);
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>(byUser.values());
        if (!rows.isEmpty()) {
            rows.get(0).addProperty("count", count);
            rows.get(0).addProperty("todayCount", todayCount);
        }
        return rowsPage(rows, p);
    }

    /** lv2/appUser/seeTaContact: 200 with the contact once unlocked, 403 none set, 406 not shown, 407 to unlock. */
    private JsonObject seeContact(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("otherId"));
        if (other == null) return result(400, "用户不存在", null);
        if (str(other.appUser, "wechatNum").isEmpty() && str(other.appUser, "qq").isEmpty()) return result(403, "对方还未设置联系方式", null);
        if ("0".equals(str(other.appUser, "wechatState"))) return result(406, "对方不允许查看联系方式", null);
        if (!unlockedContacts.contains(idOf(u) + "|" + idOf(other))) return result(407, "需要解锁", null);
        JsonObject o = new JsonObject();
        o.addProperty("wechatNum", str(other.appUser, "wechatNum"));
        o.addProperty("qqnum", str(other.appUser, "qq"));
        return result(200, "成功", o);
    }

    /** lv2/diaConsRecord/seeTaWechat: unlocks otherId's contact (free view or diamonds, 405 too few); data "wechat,qq". */
    private JsonObject unlockContact(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User other = byId(p.get("otherId"));
        if (other == null) return result(400, "用户不存在", null);
        String key = idOf(u) + "|" + idOf(other);
        if (!unlockedContacts.contains(key) && !useFreeView(u, "contact", freeContactViews)) {
            int price = prices.get(isVip(u) ? "lookWechatVipDia" : "lookWechatDia").getAsInt();
            if (!payDiamonds(u, other, price, "查看联系方式")) return result(405, "钻石余额不足", null);
        }
        unlockedContacts.add(key);
        // "wx,qq", an unset one as "null" (the app splits on the comma and reads both parts)
        return result(200, "解锁成功", new JsonPrimitive(orNull(str(other.appUser, "wechatNum")) + "," + orNull(str(other.appUser, "qq"))));
    }

    /** lv2/diaConsRecord/appUserDiaConsRecord2: the user's diamond records, newest first. */
    private JsonObject diamondRecords(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject r : diaRecords) {
            if (str(r, "userId").equals(idOf(u))) rows.add(0, r.deepCopy());
        }
        return rowsPage(rows, p);
    }

    /** lv2/diaConsRecord/getToDayDia: the diamonds userId received today. */
    private JsonObject todayDiamonds(Map<String, String> p) {
        User u = byId(p.get("userId"));
        if (u == null) return result(400, "用户不存在", null);
        int sum = 0;
        String day = today();
        for (JsonObject r : diaRecords) {
            int n = r.get("diaNum").getAsInt();
            String d = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(Long.parseLong(str(r, "createTime"))));
            if (n > 0 && str(r, "userId").equals(idOf(u)) && d.equals(day)) sum += n;
        }
        return result(200, "成功", new JsonPrimitive(sum));
    }

    /** Keeps what a user sent (feedback, refund, complaint) with userId and createTime. */
    private JsonObject keep(java.util.List<JsonObject> list, Map<String, String> p, String msg) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("sign")) o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("userId", idOf(u));
        o.addProperty("createTime", System.currentTimeMillis());
        list.add(o);
        return result(200, msg, null);
    }

    // ---- home tab: user lists

    /**
     * The other users as home rows, paged: not hidden (hide 2), not blocked either way, of sex when
     * it is sent. Order by kind: 1 most followed first, 2 newest registered first, else
     * (recommended) VIPs first, then the latest online.
     */
    private JsonObject homeList(Map<String, String> p, int kind) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String me = idOf(u);
        int sex = intOf(p.get("sex"));
        java.util.List<User> others = new java.util.ArrayList<>();
        for (User other : usersByPhone.values()) {
            String ta = idOf(other);
            if (ta.equals(me) || intOf(str(other.userDesc, "hide")) == 2) continue;
            if (blacks.contains(me + "|" + ta) || blacks.contains(ta + "|" + me)) continue;
            if (sex > 0 && other.appUser.get("sex").getAsInt() != sex) continue;
            others.add(other);
        }
        java.util.Comparator<User> online = java.util.Comparator.comparingLong(o -> -longOf(o.appUser, "onlineTime"));
        if (kind == 1) {
            others.sort(java.util.Comparator.<User>comparingInt(o -> -fansOf(o)).thenComparing(online));
        } else if (kind == 2) {
            others.sort(java.util.Comparator.<User>comparingLong(o -> -longOf(o.appUser, "joinDate"))
                    .thenComparingLong(o -> -Long.parseLong(idOf(o))));
        } else {
            others.sort(java.util.Comparator.<User>comparingInt(o -> isVip(o) ? 0 : 1).thenComparing(online));
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (User other : others) rows.add(homeRow(other));
        return rowsPage(rows, p);
    }

    private static long longOf(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    private int fansOf(User u) {
        int n = 0;
        for (String f : follows) {
            if (f.endsWith("|" + idOf(u))) n++;
        }
        return n;
    }

    /** A home row (BaseBean as HomeUserAdapter reads it): userRow plus avatar, place, card signature, online time, up to 3 images of the newest posts. */
    private JsonObject homeRow(User u) {
        JsonObject o = userRow(u);
        o.addProperty("userheads", str(u.appUser, "userheads"));
        o.addProperty("province", str(u.appUser, "province"));
        o.addProperty("job", str(u.appUser, "job"));
        o.addProperty("signature", str(cardOf(u), "signature"));
        o.addProperty("onlineTime", longOf(u.appUser, "onlineTime"));
        o.addProperty("vipHide", intOf(str(u.userDesc, "vipHide")));
        JsonArray images = new JsonArray();
        java.util.List<JsonObject> posts = new java.util.ArrayList<>(trends.values());
        for (int i = posts.size() - 1; i >= 0 && images.size() < 3; i--) {
            if (!str(posts.get(i), "userId").equals(idOf(u))) continue;
            for (String k : new String[]{"image1", "image2", "image3", "image4"}) {
                if (images.size() < 3 && !str(posts.get(i), k).isEmpty()) images.add(str(posts.get(i), k));
            }
        }
        o.add("trendImages", images);
        return o;
    }

    /** lv2/authIdCard/addAuthIdCard: the ID check is kept as submitted (authIdCard 1). */
    private JsonObject idCard(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (first(p, "cardNum") == null || first(p, "name") == null) return result(400, "请填写姓名和身份证号", null);
        u.userDesc.addProperty("authIdCard", 1);
        return result(200, "提交成功", null);
    }

    // ---- home jobs: search, same city, position reports

    /** When each user (by id) last reported a position (lv2/appUser/addPosition). */
    private final Map<String, Long> positionReports = new HashMap<>();

    private void addHomeJobEndpoints() {
        endpoints.put("/lv2/makeFriendCard/getCardById", this::searchUsers);
        endpoints.put("/userMassageList/getTongCity", this::sameCity);
        endpoints.put("/lv2/appUser/addPosition", this::addPosition);
    }

    /** The time of userId's last position report, or null. */
    public synchronized Long lastPositionReport(String userId) {
        return positionReports.get(userId);
    }

    /** The other users that the searcher may see (not hidden, not blocked either way) and that pass the test, as home rows. */
    private java.util.List<JsonObject> visibleRows(User u, java.util.function.Predicate<User> test) {
        String me = idOf(u);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (User other : usersByPhone.values()) {
            String ta = idOf(other);
            if (ta.equals(me) || intOf(str(other.userDesc, "hide")) == 2) continue;
            if (blacks.contains(me + "|" + ta) || blacks.contains(ta + "|" + me)) continue;
            if (test.test(other)) rows.add(homeRow(other));
        }
        return rows;
    }

    /** lv2/makeFriendCard/getCardById: users whose card id (their id) is condi or whose nickname holds it, paged. */
    private JsonObject searchUsers(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String condi = p.get("condi") == null ? "" : p.get("condi").trim();
        if (condi.isEmpty()) return result(400, "搜索内容不能为空哦", null);
        java.util.List<JsonObject> rows = visibleRows(u, o -> idOf(o).equals(condi) || str(o.appUser, "nick").contains(condi));
        if (rows.isEmpty()) return result(200, "没有找到相关用户", new JsonArray());
        return rowsPage(rows, p);
    }

    /** userMassageList/getTongCity: the users of my city (none while my city is unset), the latest online first, paged. */
    private JsonObject sameCity(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String city = str(u.appUser, "city");
        java.util.List<JsonObject> rows = visibleRows(u, o -> !city.isEmpty() && city.equals(str(o.appUser, "city")));
        rows.sort(java.util.Comparator.comparingLong(o -> -longOf(o, "onlineTime")));
        return rowsPage(rows, p);
    }

    /** lv2/appUser/addPosition: keeps when the user reported a position. */
    private JsonObject addPosition(Map<String, String> p) {
        User u = byId(p.get("userId"));
        if (u == null) return result(400, "用户不存在", null);
        positionReports.put(idOf(u), System.currentTimeMillis());
        return result(200, "成功", null);
    }

    // ---- user-card posts (type 3): comments, votes, enrolls; diary suggestions; articles

    /** "userId|cardOwnerId" of each enroll on a user card. */
    private final java.util.Set<String> enrolls = new java.util.LinkedHashSet<>();
    /** Articles by id (the fields of DynamicBean plus headline, describe, articleType), oldest first. */
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** Comments and replies on articles by id; a comment's parentId is "0". */
    private final Map<String, JsonObject> articleComments = new LinkedHashMap<>();
    /** "userId|articleId" of each like; "userId|commentId" of each comment like. */
    private final java.util.Set<String> articleLikes = new java.util.HashSet<>();
    private final java.util.Set<String> articleCommentLikes = new java.util.HashSet<>();
    /** The article types the publish sheet offers (catalogue data). */
    private final JsonArray articleTypes = new JsonArray();
    private int nextArticleId = 1;

    private void addDynamicsEndpoints() {
        // the diary suggestions the quick diary offers (catalogue data)
        addDiaryTip("今天天气很好，想找个人一起散散步", "散步");
        addDiaryTip("周末想去看一场电影，有人一起吗", "看电影");
        addDiaryTip("新学了一道菜，味道还不错", "美食");
        String[] types = {"情感", "生活", "旅行"};
        for (int i = 0; i < types.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("articleType", types[i]);
            t.addProperty("img", "");
            articleTypes.add(t);
        }
        endpoints.put("/lv2/trends/smGetTrends", this::diaryList);
        // a post as the caller sees it also tells whether the caller enrolled on its card, and how many did
        for (String path : new String[]{"/lv2/trends/xingGetTrendsById", "/lv2/trends/smGetTrends", "/lv2/trends/xingGetTaTrends"}) {
            Function<Map<String, String>, JsonObject> list = endpoints.get(path);
            endpoints.put(path, p -> withEnrolls(list.apply(p), p));
        }
        endpoints.put("/lv2/makeFriendCard/getCommentByCardId", p -> commentList(p, false));
        endpoints.put("/lv2/makeFriendCard/getReplyForCardComment", p -> commentList(p, true));
        endpoints.put("/lv2/makeFriendCard/addFriendCardComment", this::addComment);
        endpoints.put("/lv2/makeFriendCard/deleteCardComment", this::deleteComment);
        endpoints.put("/lv2/makeFriendCard/laudCardComment", p -> voteComment(p, false));
        endpoints.put("/lv2/makeFriendCard/unLaudCardComment", p -> voteComment(p, true));
        endpoints.put("/lv2/makeFriendCard/addCardEnroll", this::enrollCard);
        endpoints.put("/article/getArticleLabelList", p -> result(200, "成功", articleTypes.deepCopy()));
        endpoints.put("/article/addArticle", this::addArticle);
        endpoints.put("/article/smGetArticle", this::articleList);
        endpoints.put("/article/addAction", p -> likeArticle(p, true));
        endpoints.put("/article/deleteAction", p -> likeArticle(p, false));
        endpoints.put("/article/addBrowse", this::browseArticle);
        endpoints.put("/article/getCommentByArticleId", this::articleCommentList);
        endpoints.put("/article/addComment", this::addArticleComment);
        endpoints.put("/article/laudArticleComment", p -> likeArticleComment(p, true));
        endpoints.put("/article/unLaudArticleComment", p -> likeArticleComment(p, false));
    }

    private JsonObject withEnrolls(JsonObject r, Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null || r.get("status").getAsInt() != 200) return r;
        JsonElement data = r.get("data");
        JsonArray rows = new JsonArray();
        if (data.isJsonArray()) rows = data.getAsJsonArray(); else rows.add(data);
        for (JsonElement e : rows) {
            JsonObject t = e.getAsJsonObject();
            String owner = str(t, "userId");
            t.addProperty("isEnroll", enrolls.contains(idOf(u) + "|" + owner) ? 1 : 0);
            t.addProperty("enrollTimes", enrolls.stream().filter(k -> k.endsWith("|" + owner)).count());
        }
        return r;
    }

    /**
     * The diary list: posts newest first of one sex (type 1 men, 2 women), or all without a type. Its
     * caller sends no token and is named by userId (under its sign).
     */
    private JsonObject diaryList(Map<String, String> p) {
        User u = p.get("token") == null ? byId(p.get("userId")) : byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        int sex = intOf(p.get("type"));
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject t : trends.values()) {
            if (sex == 0 || t.get("sex").getAsInt() == sex) all.add(0, trendFor(t, u));
        }
        return page(all, p, 10);
    }

    /** Enrolls the caller on careId's user card, once. */
    private JsonObject enrollCard(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        User owner = byId(p.get("careId"));
        if (owner == null) return result(400, "名片不存在", null);
        if (owner == u) return result(400, "不能报名自己的名片", null);
        if (!enrolls.add(idOf(u) + "|" + idOf(owner))) return result(400, "已经报名过了", null);
        return result(200, "报名成功", null);
    }

    /** ArticleModel as JSON: the article's fields are in "article". */
    private JsonObject addArticle(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject in = p.get("article") == null ? new JsonObject() : JsonParser.parseString(p.get("article")).getAsJsonObject();
        if (str(in, "headline").isEmpty() || str(in, "content").isEmpty()) return result(400, "请填写标题和内容", null);
        JsonObject a = new JsonObject();
        a.addProperty("id", "a" + nextArticleId++);
        a.addProperty("userId", idOf(u));
        a.addProperty("nick", str(u.appUser, "nick"));
        a.addProperty("headImage", str(u.appUser, "userheads"));
        a.addProperty("sex", u.appUser.get("sex").getAsInt());
        a.addProperty("age", u.appUser.get("age").getAsInt());
        for (String k : new String[]{"headline", "content", "describe", "image1", "articleType"}) a.addProperty(k, str(in, k));
        a.addProperty("createTime", System.currentTimeMillis());
        a.addProperty("laudCount", 0);
        a.addProperty("commentNum", 0);
        a.addProperty("browseCount", 0);
        articles.put(a.get("id").getAsString(), a);
        return result(200, "发布成功", null);
    }

    private JsonObject articleFor(JsonObject a, User u) {
        JsonObject o = a.deepCopy();
        o.addProperty("action", articleLikes.contains(idOf(u) + "|" + str(a, "id")) ? 1 : 0);
        return o;
    }

    /** Articles newest first, of one type when articleType is given. */
    private JsonObject articleList(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        String type = first(p, "articleType");
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (type == null || type.equals(str(a, "articleType"))) all.add(0, articleFor(a, u));
        }
        return page(all, p, 10);
    }

    /** Likes an article (not one's own) or takes the like back. */
    private JsonObject likeArticle(Map<String, String> p, boolean like) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject a = articles.get(p.get("articleId"));
        if (a == null) return result(400, "文章不存在", null);
        String key = idOf(u) + "|" + str(a, "id");
        if (like) {
            if (str(a, "userId").equals(idOf(u))) return result(400, "自己不能给自己点赞哦！", null);
            if (!articleLikes.add(key)) return result(405, "已经点过赞了", null);
        } else if (!articleLikes.remove(key)) {
            return result(403, "已取消", null);
        }
        a.addProperty("laudCount", Math.max(0, a.get("laudCount").getAsInt() + (like ? 1 : -1)));
        return result(200, like ? "点赞成功" : "取消成功", articleFor(a, u));
    }

    private JsonObject browseArticle(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject a = articles.get(p.get("articleId"));
        if (a == null) return result(400, "文章不存在", null);
        a.addProperty("browseCount", a.get("browseCount").getAsInt() + 1);
        return result(200, "成功", articleFor(a, u));
    }

    /** The comments and replies of an article, oldest first. */
    private JsonObject articleCommentList(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject c : articleComments.values()) {
            if (!str(c, "articleId").equals(p.get("articleId"))) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("action", articleCommentLikes.contains(idOf(u) + "|" + str(c, "id")) ? 1 : 0);
            all.add(o);
        }
        return page(all, p, 20);
    }

    private JsonObject addArticleComment(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject a = articles.get(p.get("articleId"));
        if (a == null) return result(400, "文章不存在", null);
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) return result(400, "评论不能为空", null);
        String parentId = p.getOrDefault("parentId", "0");
        JsonObject parent = articleComments.get(parentId);
        if (!"0".equals(parentId) && parent == null) return result(400, "评论不存在", null);
        JsonObject c = new JsonObject();
        c.addProperty("id", "ac" + nextCommentId++);
        c.addProperty("articleId", str(a, "id"));
        c.addProperty("parentId", parentId);
        c.addProperty("superId", p.getOrDefault("superId", "0"));
        c.addProperty("replyNick", parent == null ? "" : str(parent, "nick"));
        c.addProperty("userId", idOf(u));
        c.addProperty("nick", str(u.appUser, "nick"));
        c.addProperty("userheads", str(u.appUser, "userheads"));
        c.addProperty("sex", u.appUser.get("sex").getAsInt());
        c.addProperty("age", u.appUser.get("age").getAsInt());
        c.addProperty("vipState", u.appUser.get("vipState").getAsInt());
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        c.addProperty("laudCount", 0);
        articleComments.put(c.get("id").getAsString(), c);
        a.addProperty("commentNum", a.get("commentNum").getAsInt() + 1);
        return result(200, "评论成功", null);
    }

    private JsonObject likeArticleComment(Map<String, String> p, boolean like) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject c = articleComments.get(p.get("commentId"));
        if (c == null) return result(400, "评论不存在", null);
        String key = idOf(u) + "|" + str(c, "id");
        if (like ? !articleCommentLikes.add(key) : !articleCommentLikes.remove(key)) {
            return result(400, like ? "已经点过赞了" : "还没有点赞哦", null);
        }
        c.addProperty("laudCount", Math.max(0, c.get("laudCount").getAsInt() + (like ? 1 : -1)));
        return result(200, like ? "点赞成功" : "取消成功", null);
    }

    // ---- profiles, relations and media ----

    private static String orNull(String s) {
        return s.isEmpty() ? "null" : s;
    }

    // ---- gifts received and sent, diamonds to cash, cash requests

    /** Gifts bought for someone: {id, giftId, name, image, price, userId (receiver), fromId, createTime, state 0 kept / 1 exchanged}. */
    private final java.util.List<JsonObject> giftDepot = new java.util.ArrayList<>();
    /** Cash requests (drawCash/add): {userId, money, name, contentNum, kind, createTime, state 0 waiting}. */
    public final java.util.List<JsonObject> cashRequests = new java.util.ArrayList<>();

    private void addMoneyEndpoints() {
        // The pay methods the app offers (PayModelRepository, the pay dialog): 1 on, 0 off.
        globalConfig.addProperty("aliPayState", 1);
        globalConfig.addProperty("wechatPayState", 1);
        // Diamonds for one yuan, when diamonds or gifts become cash; and the fees the fee page shows.
        prices.addProperty("globalScale", 10);
        prices.addProperty("userVideoDia", 30);
        prices.addProperty("userVideoVipDia", 15);
        prices.addProperty("sayHelloPrice", 10);
        prices.addProperty("unlockChatPirice", 50);
        prices.addProperty("voiceCallPrice", 20);
        prices.addProperty("videoCallPrice", 40);
        endpoints.put("/gift/buy", this::sendGift);
        endpoints.put("/manGiftDepot/myGift", this::myGifts);
        endpoints.put("/manGiftDepot/sended", this::sentGifts);
        endpoints.put("/manGiftDepot/getPrice", this::giftValue);
        endpoints.put("/manGiftDepot/exchange", this::exchangeGift);
        endpoints.put("/lv2/diaConsRecord/diaToMoney", this::diamondsToCash);
        endpoints.put("/drawCash/add", this::addCash);
    }

    private int globalScale() {
        return Math.max(1, prices.get("globalScale").getAsInt());
    }

    private static void addMoney(User u, java.math.BigDecimal amount) {
        u.money = new java.math.BigDecimal(u.money).add(amount).setScale(2, java.math.RoundingMode.DOWN).toPlainString();
    }

    /** gift/buy: the gift's price is taken from the sender's diamonds and the gift goes to targetId's gifts. */
    private JsonObject sendGift(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject gift = byKey(gifts, p.get("giftId"));
        if (gift == null) return result(400, "礼物不存在", null);
        User target = byId(p.get("targetId"));
        if (target == null) return result(400, "用户不存在", null);
        int price = gift.get("price").getAsInt();
        int dia = u.appUser.get("diamondNum").getAsInt();
        if (dia < price) return result(400, "钻石不足", null);
        u.appUser.addProperty("diamondNum", dia - price);
        addDiaRecord(u, "赠送" + str(gift, "name") + "：" + str(target.appUser, "nick"), -price, target);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(giftDepot.size() + 1));
        o.addProperty("giftId", str(gift, "id"));
        o.addProperty("name", str(gift, "name"));
        o.addProperty("image", str(gift, "image"));
        o.addProperty("price", price);
        o.addProperty("userId", idOf(target));
        o.addProperty("fromId", idOf(u));
        o.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        o.addProperty("state", 0);
        giftDepot.add(o);
        // The chat reads the answer's data as a JSON object (its "money", none here); a null data breaks the gift message.
        return result(200, "赠送成功", new JsonObject());
    }

    /** manGiftDepot/myGift: the gifts the user received and kept, newest first. */
    private JsonObject myGifts(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject g : giftDepot) {
            if (str(g, "userId").equals(idOf(u)) && g.get("state").getAsInt() == 0) {
                JsonObject r = g.deepCopy();
                User from = byId(str(g, "fromId"));
                r.addProperty("nick", from == null ? "" : str(from.appUser, "nick"));
                rows.add(0, r);
            }
        }
        return rowsPage(rows, p);
    }

    /** manGiftDepot/sended: the gifts the user sent, newest first, with the receiver's nick. */
    private JsonObject sentGifts(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject g : giftDepot) {
            if (!str(g, "fromId").equals(idOf(u))) continue;
            JsonObject r = g.deepCopy();
            User to = byId(str(g, "userId"));
            r.addProperty("nick", to == null ? "" : str(to.appUser, "nick"));
            r.addProperty("giftName", str(g, "name"));
            r.addProperty("giftImage", str(g, "image"));
            rows.add(0, r);
        }
        return rowsPage(rows, p);
    }

    private JsonObject keptGift(User u, String id) {
        for (JsonObject g : giftDepot) {
            if (str(g, "id").equals(id) && str(g, "userId").equals(idOf(u)) && g.get("state").getAsInt() == 0) return g;
        }
        return null;
    }

    /** manGiftDepot/getPrice: what a kept gift is worth, in diamonds. */
    private JsonObject giftValue(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject g = keptGift(u, p.get("giftId"));
        if (g == null) return result(400, "礼物不存在", null);
        return result(200, "成功", new JsonPrimitive(g.get("price").getAsString()));
    }

    /** manGiftDepot/exchange: a kept gift becomes diamonds (sex 1) or cash at globalScale diamonds a yuan. */
    private JsonObject exchangeGift(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject g = keptGift(u, p.get("giftId"));
        if (g == null) return result(400, "礼物不存在", null);
        int price = g.get("price").getAsInt();
        if (u.appUser.get("sex").getAsInt() == 1) {
            u.appUser.addProperty("diamondNum", u.appUser.get("diamondNum").getAsInt() + price);
            addDiaRecord(u, "礼物兑换：" + str(g, "name"), price, null);
        } else {
            addMoney(u, new java.math.BigDecimal(price).divide(new java.math.BigDecimal(globalScale()), 2, java.math.RoundingMode.DOWN));
        }
        g.addProperty("state", 1);
        return result(200, "兑换成功", null);
    }

    /** lv2/diaConsRecord/diaToMoney: dia diamonds become cash at globalScale diamonds a yuan. */
    private JsonObject diamondsToCash(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        int dia = intOf(p.get("dia"));
        if (dia <= 0) return result(400, "兑换数量错误", null);
        int have = u.appUser.get("diamondNum").getAsInt();
        if (dia > have) return result(400, "钻石不足", null);
        u.appUser.addProperty("diamondNum", have - dia);
        addMoney(u, new java.math.BigDecimal(dia).divide(new java.math.BigDecimal(globalScale()), 2, java.math.RoundingMode.DOWN));
        addDiaRecord(u, "钻石兑换现金", -dia, null);
        return result(200, "兑换成功", null);
    }

    /** drawCash/add: a cash request for money yuan of the cash balance, waiting to be paid out. */
    private JsonObject addCash(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        java.math.BigDecimal money;
        try {
            money = new java.math.BigDecimal(p.getOrDefault("money", ""));
        } catch (NumberFormatException e) {
            return result(400, "提现金额错误", null);
        }
        if (money.signum() <= 0) return result(400, "提现金额错误", null);
        if (money.compareTo(new java.math.BigDecimal(u.money)) > 0) return result(400, "余额不足", null);
        addMoney(u, money.negate());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"money", "name", "contentNum", "kind"}) {
            o.addProperty(k, p.getOrDefault(k, ""));
        }
        o.addProperty("userId", idOf(u));
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("state", 0);
        cashRequests.add(o);
        return result(200, "提交成功", null);
    }

    // ---- chat

    /** The chat's quick replies: the fixed texts the chat offers until setQuickMessages changes them. */
    private void addChatEndpoints() {
        setQuickMessages("你好呀，很高兴认识你", "在干嘛呢？", "可以交个朋友吗？");
    }

    /** A woman's first greeting from a home row (sayHello/firstSayHello): one a day, as sayHello/jingLiaoToUser. */
    private void addChatEntriesEndpoints() {
        endpoints.put("/sayHello/firstSayHello", this::sayHello);
    }

    // ---- task red packs (F8): the receiver's media for a red pack, and the sender's verdict on it

    /** Media sent for red packs: {id, packetsId, userId (who did the task), sendUserId (the pack's owner), mediaType, img/video/voice, voiceTime, state 0 new / 1 agreed / 2 rejected}. */
    private final java.util.List<JsonObject> redPacketMedia = new java.util.ArrayList<>();

    private void addRedPackEndpoints() {
        endpoints.put("/lv2/redPackets/getRedPacketInfo", this::redPacketInfo);
        endpoints.put("/lv2/redPackets/addRedPacketMedia", this::addRedPacketMedia);
        endpoints.put("/lv2/redPackets/grabMediaRedEnvelope", this::grabMediaRedEnvelope);
        endpoints.put("/lv2/redPackets/addWishList", this::addWishList);
        endpoints.put("/lv2/redPackets/untieWishList", this::untieWishList);
    }

    /** The red pack as the user sees it: its gift's price, redState 1 once paid out, isGet 1 once the user sent media that wasn't rejected. */
    private JsonObject redPacketView(JsonObject pack, User u) {
        JsonObject o = pack.deepCopy();
        User owner = byId(str(pack, "userId"));
        o.addProperty("nick", owner == null ? "" : str(owner.appUser, "nick"));
        JsonObject gift = byKey(gifts, str(pack, "giftId"));
        o.addProperty("price", gift == null ? 0 : gift.get("price").getAsInt());
        o.addProperty("redState", pack.has("redState") ? pack.get("redState").getAsInt() : 0);
        int isGet = 0;
        JsonArray media = new JsonArray();
        for (JsonObject m : redPacketMedia) {
            if (!str(m, "packetsId").equals(str(pack, "id"))) continue;
            media.add(m.deepCopy());
            if (str(m, "userId").equals(idOf(u)) && m.get("state").getAsInt() != 2) isGet = 1;
        }
        o.addProperty("isGet", isGet);
        o.add("redPacketsMediaList", media);
        return o;
    }

    /** lv2/redPackets/getRedPacketInfo: the red pack id. */
    private JsonObject redPacketInfo(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject pack = redPackets.get(p.getOrDefault("id", ""));
        if (pack == null) return result(400, "红包不存在", null);
        return result(200, "成功", redPacketView(pack, u));
    }

    /** lv2/redPackets/addRedPacketMedia: the task done for red pack packetsId; answers the red pack with this media last. */
    private JsonObject addRedPacketMedia(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject pack = redPackets.get(p.getOrDefault("packetsId", ""));
        if (pack == null) return result(400, "红包不存在", null);
        if (str(pack, "userId").equals(idOf(u))) return result(400, "不能领取自己的红包", null);
        if (redPacketView(pack, u).get("isGet").getAsInt() == 1) return result(400, "已提交过任务", null);
        String url = p.getOrDefault("img", p.getOrDefault("video", p.getOrDefault("voice", "")));
        if (url.isEmpty()) return result(400, "请上传任务内容", null);
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(redPacketMedia.size() + 1));
        m.addProperty("packetsId", str(pack, "id"));
        m.addProperty("userId", idOf(u));
        m.addProperty("sendUserId", str(pack, "userId"));
        m.addProperty("mediaType", intOf(p.get("mediaType")));
        for (String k : new String[]{"img", "video", "voice"}) m.addProperty(k, p.getOrDefault(k, ""));
        m.addProperty("voiceTime", intOf(p.get("voiceTime")));
        m.addProperty("state", 0);
        m.addProperty("updateTime", System.currentTimeMillis());
        redPacketMedia.add(m);
        JsonObject o = redPacketView(pack, u);
        JsonArray only = new JsonArray();
        only.add(m.deepCopy());
        o.add("redPacketsMediaList", only);
        return result(200, "提交成功", o);
    }

    /** lv2/redPackets/grabMediaRedEnvelope: the owner agrees (state 1: the gift's price in diamonds goes to the task's doer) or rejects (2) media id. */
    private JsonObject grabMediaRedEnvelope(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject m = null;
        for (JsonObject x : redPacketMedia) if (str(x, "id").equals(p.getOrDefault("id", ""))) m = x;
        if (m == null) return result(400, "任务不存在", null);
        if (!str(m, "sendUserId").equals(idOf(u))) return result(400, "无权操作", null);
        if (m.get("state").getAsInt() != 0) return result(400, "已处理过", null);
        JsonObject pack = redPackets.get(str(m, "packetsId"));
        int state = intOf(p.get("state"));
        JsonObject o = redPacketView(pack, u);
        if (state == 1) {
            if (pack.has("redState") && pack.get("redState").getAsInt() == 1) return result(400, "红包已被领取", null);
            int price = o.get("price").getAsInt();
            if (!payDiamonds(u, byId(str(m, "userId")), price, "红包")) return result(400, "钻石不足", null);
            pack.addProperty("redState", 1);
            o.addProperty("money", String.valueOf(price));
        } else {
            o.addProperty("money", "");
        }
        m.addProperty("state", state == 1 ? 1 : 2);
        return result(200, state == 1 ? "已同意" : "已拒绝", o);
    }

    // ---- wishes (F5): a wish's media is unlocked by the other user with its gift

    /** Wishes: {id, userId (who wished), otherId (who may fulfil it), giftId, content, contentUrl, type, time, state 0 open / 1 fulfilled}. */
    private final java.util.List<JsonObject> wishes = new java.util.ArrayList<>();

    /** lv2/redPackets/addWishList: a wish for otherId; data is its id. */
    private JsonObject addWishList(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        if (byId(p.get("otherId")) == null) return result(400, "用户不存在", null);
        if (byKey(gifts, p.get("giftId")) == null) return result(400, "礼物不存在", null);
        JsonObject w = new JsonObject();
        w.addProperty("id", String.valueOf(wishes.size() + 1));
        w.addProperty("userId", idOf(u));
        for (String k : new String[]{"otherId", "giftId", "content", "contentUrl", "type", "time"}) {
            w.addProperty(k, p.getOrDefault(k, ""));
        }
        w.addProperty("state", 0);
        wishes.add(w);
        return result(200, "成功", new JsonPrimitive(str(w, "id")));
    }

    /** lv2/redPackets/untieWishList: the user pays the wish's gift (its price in diamonds) to the wisher; data {money}. */
    private JsonObject untieWishList(Map<String, String> p) {
        User u = byToken(p.get("token"));
        if (u == null) return result(402, "token失效", null);
        JsonObject w = null;
        for (JsonObject x : wishes) if (str(x, "id").equals(p.getOrDefault("wishListId", ""))) w = x;
        if (w == null || !str(w, "otherId").equals(idOf(u))) return result(400, "心愿不存在", null);
        if (w.get("state").getAsInt() == 1) return result(400, "心愿已完成", null);
        int price = byKey(gifts, str(w, "giftId")).get("price").getAsInt();
        if (!payDiamonds(u, byId(str(w, "userId")), price, "心愿")) return result(400, "钻石不足", null);
        w.addProperty("state", 1);
        JsonObject o = new JsonObject();
        o.addProperty("money", String.valueOf(price));
        return result(200, "成功", o);
    }
}
