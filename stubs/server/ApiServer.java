/*
 * Stand-in for the app's API server (the remote service behind com.video.cotton.model.Api, which
 * is not available): a small HTTP server on the loopback interface that answers the /api/...
 * endpoints the app calls from the data file stubs/server/data.json, keeping users, sessions,
 * play/collect logs, feedback, comments, points and withdrawals in memory.
 *
 * Two reply envelopes, as the app's converters read them (app.cotton.storage):
 * - account calls (Login, Register, Member*, Playlog, Collectlog, Captcha, ...) are read with
 *   success code "0", the error text under "message" and the payload under "data";
 * - content calls (index, search, topic, ranking, ...) with success code "1" and "msg"; their
 *   "data" is encrypted with the content key of the setting cotton.api.key ("key+iv"), which the
 *   app's key provider stand-in (com.alley.openssl.util.JniManager) answers too.
 * Both envelopes carry "msg" and "message", so either converter shows the server's text.
 */
package server;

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

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class ApiServer {

    private static final Gson PLAIN = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Replies escape HTML characters, so no reply looks like an HTML page to the app's failover check. */
    private static final Gson OUT = new GsonBuilder().serializeNulls().create();
    private static final String ACCOUNT = "0";
    private static final String CONTENT = "1";
    /** The short-drama category: its own home tab (duanju), not on the recommended one. */
    private static final String DUANJU = "3";
    private static final Set<String> ACCOUNT_GROUPS = Set.of("login", "register", "member", "playlog",
            "collectlog", "captcha", "findpassword", "memberwithdraw", "memberaccount", "membersignin",
            "addon", "memberrecommend", "dmku");
    /** Account-group routes that their only callers read with the content converter (code "1"). */
    private static final Set<String> CONTENT_ROUTES = Set.of("register/regemailcode", "user/register");

    private final JsonObject data;
    /** The drama SDK stand-in's data (stubs/com/bytedance/sdk/djx), served at /djx/dramas. */
    private final Path dramas;
    private final List<JsonObject> videos = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final String fixedCaptcha = System.getProperty("server.captcha", "");
    /** The content key shared with the app's key provider stand-in: "key+iv", 16 characters each. */
    private final String contentKey = System.getProperty("cotton.api.key");
    private HttpServer http;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    /** Mail codes by key and by address: {address, code}. */
    private final Map<String, String[]> mailCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> playLogs = new HashMap<>();
    private final Map<String, List<JsonObject>> collectLogs = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** Danmaku by player id ("videoId-seriesIndex"). */
    private final Map<String, List<JsonObject>> danmaku = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextId = 1;

    static final class User {
        int id;
        String username, nickname, email = "", salt, hash, headimg = "", inviteCode;
        User inviter;
        long regTime;
        int point, signSeries, cycleDay;
        String signDate = "";
        BigDecimal balance = BigDecimal.ZERO;
        final List<JsonObject> account = new ArrayList<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
    }

    /** One request: its path after /api/, its parameters (query, form or JSON body) and its owner. */
    final class Req {
        final HttpExchange ex;
        final String route;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement json;
        String body = "";

        Req(HttpExchange ex, String route) throws IOException {
            this.ex = ex;
            this.route = route;
            parseForm(ex.getRequestURI().getRawQuery());
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{") || body.startsWith("[")) {
                try {
                    json = JsonParser.parseString(body);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (RuntimeException ignored) {
                }
            } else if (body.contains("=")) {
                parseForm(body);
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                params.putIfAbsent(k, v);
            }
        }

        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null) return v.trim();
            }
            return "";
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(p("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        int size(int fallback) {
            try {
                int s = Integer.parseInt(p("size", "pagesize", "limit"));
                return s > 0 ? Math.min(s, 100) : fallback;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String token() {
            String t = ex.getRequestHeaders().getFirst("token");
            if (t == null) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null) t = auth.replaceFirst("(?i)^bearer\\s+", "");
            }
            if (t == null || t.isEmpty()) t = p("token");
            if (t.isEmpty()) {
                for (String c : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                    for (String part : c.split(";")) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals("token")) t = kv[1];
                    }
                }
            }
            return t;
        }

        User user() {
            String name = sessions.get(token());
            return name == null ? null : users.get(name);
        }

        /** Logs belong to the signed-in user, or else to the device's uuid. */
        String owner() {
            User u = user();
            if (u != null) return "u" + u.id;
            String uuid = p("uuid");
            if (uuid.isEmpty() && json != null && json.isJsonObject() && json.getAsJsonObject().has("uuid")) {
                uuid = json.getAsJsonObject().get("uuid").getAsString();
            }
            return "d" + uuid;
        }

        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "localhost:" + http.getAddress().getPort());
        }
    }

    /** A refusal with the server's message; code is the envelope code. */
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public ApiServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        dramas = dataFile.resolveSibling("dramas.json");
        for (JsonElement v : data.getAsJsonArray("videos")) videos.add(v.getAsJsonObject());
    }

    /** Starts on the loopback interface; port 0 takes a free port (see {@link #port()}). */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8686"));
        Path file = Paths.get(args.length > 1 ? args[1] : System.getProperty("server.data", "stubs/server/data.json"));
        ApiServer server = new ApiServer(file).start(port);
        System.out.println("API server stand-in on http://localhost:" + server.port() + " (data " + file + ")");
    }

    // ---------------------------------------------------------------- dispatch

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path.substring(5)));
                return;
            }
            if (path.startsWith("/media/")) {
                media(ex, path);
                return;
            }
            if (path.equals("/djx/dramas")) {
                send(ex, 200, "application/json", base(new Req(ex, ""), Files.readString(dramas)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String route = path.replaceFirst("^/memberrecommend/api/", "/api/").replaceFirst("^/api/", "")
                    .replaceAll("/+$", "").toLowerCase(Locale.ROOT);
            if (path.equals("/dmku/index.php")) route = "dmku";
            else if (!path.startsWith("/api/") && !path.startsWith("/memberrecommend/") && !path.equals("/")) {
                reply(ex, 404, envelope(CONTENT, false, "not found", null));
                return;
            }
            Req r = new Req(ex, path.equals("/") ? "domain" : route);
            String family = family(r.route);
            try {
                JsonElement out = route(r);
                boolean hosts = r.route.equals("domain");
                JsonObject env = envelope(family, true, "success", hosts ? null : out);
                // The host list is read as it is (MainViewModel.loadBaseApi), not through a converter.
                if (hosts) env.add("data", out);
                reply(ex, 200, env);
            } catch (Refused e) {
                JsonObject env = envelope(family, false, e.getMessage(), null);
                if (e.code != null) env.addProperty("code", e.code);
                reply(ex, 200, env);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope(CONTENT, false, "server error: " + e, null));
        }
    }

    private static String family(String route) {
        if (CONTENT_ROUTES.contains(route)) return CONTENT;
        for (String g : ACCOUNT_GROUPS) {
            if (route.equals(g) || route.startsWith(g + "/")) return ACCOUNT;
        }
        return CONTENT;
    }

    private JsonElement route(Req r) {
        switch (r.route) {
            case "domain": return domains(r);
            case "config/init": return config(r);
            case "index/index": return r.p("type").isEmpty() && r.p("page").isEmpty() ? home(r) : moreVideos(r);
            case "index/detail": return detail(r);
            case "search/searchvideo": return search(r);
            case "search/searchtitle": return searchTitle(r);
            case "film/library": return library(r);
            case "topic/index": return topics(r);
            case "topic/details": return topicDetails(r);
            case "ranking/classify": return rankClassify();
            case "ranking/index": return ranking(r);
            case "literature/novel": return withBase(r, data.get("novel"));
            case "literature/cartoon": return withBase(r, data.get("comic"));
            case "parsing.livetv/gettvlist": return withBase(r, data.get("live"));
            case "common/article": return article(r);
            case "user/avatarimgs": return withBase(r, data.get("avatars"));
            case "comment/list": return commentList(r);
            case "comment/publish": return commentPublish(r);
            case "feedback/addfeedback": return feedbackAdd(r, 0);
            case "feedback/refeedback": return feedbackAdd(r, intOf(r.p("gbook_gid", "gid")));
            case "feedback/myfeedback": return feedbackList(r);
            case "msg/unread": return unread(r);
            case "captcha/captcha": return captcha(r);
            case "register/username":
            case "user/register": return registerUsername(r);
            case "register/regemailcode": return mailCode(r, false);
            case "register/email": return registerEmail(r);
            case "login/login": return login(r);
            case "login/logout": return logout(r);
            case "member/info": return userinfo(r, need(r), null);
            case "member/modifynickname": return modifyNickname(r);
            case "member/modifyheadimg": return modifyHeadimg(r);
            case "member/modifypassword": return modifyPassword(r);
            case "member/bindemailcode": need(r); return mailCode(r, false);
            case "member/modifyemail": return modifyEmail(r);
            case "findpassword/emailcode": return mailCode(r, true);
            case "findpassword/email": return findPassword(r);
            case "playlog/getlog": return logList(r, playLogs);
            case "playlog/addlog":
            case "playlog/batchadd": return logAdd(r, playLogs, true);
            case "playlog/dellog": return logDel(r, playLogs);
            case "collectlog/getlog": return logList(r, collectLogs);
            case "collectlog/addlog":
            case "collectlog/batchadd": return logAdd(r, collectLogs, false);
            case "collectlog/dellog": return logDel(r, collectLogs);
            case "membersignin/signin": return signin(r);
            case "addon/participation": return r.ex.getRequestMethod().equals("POST") ? participation(r) : welfare(r);
            case "memberaccount/page": return accountPage(r);
            case "memberaccount/pointexchange": return pointExchange(r);
            case "memberwithdraw/apply": return withdrawApply(r);
            case "memberwithdraw/page": return withdrawPage(r);
            case "memberwithdraw/detail": return withdrawDetail(r);
            case "memberrecommend/myteam": return myTeam(r);
            case "memberrecommend/poster":
            case "memberrecommend/video": return poster(r);
            case "memberrecommend/qrcode": return qrcode(r);
            case "memberrecommend/bindcode": return bindCode(r);
            case "memberrecommend/shareconfig": return shareConfig(r);
            case "config/update": return update(r);
            case "dmku": return danmaku(r);
            default: throw new Refused(null, "unknown endpoint /api/" + r.route);
        }
    }

    // ---------------------------------------------------------------- content

    private JsonElement domains(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("domain_up_ver", data.getAsJsonObject("config").get("domain_up_ver").getAsInt());
        o.add("api", strings(List.of(r.base())));
        o.add("dmk", strings(List.of(r.base())));
        o.add("activities", strings(List.of(r.base())));
        return o;
    }

    private JsonElement config(Req r) {
        JsonObject c = withBase(r, data.get("config")).getAsJsonObject();
        // Every ad switch off and no ad codes (the data file's adscofnig, whose ad app lets the drama SDK start): the stand-in has nothing to show.
        c.add("parsing", new JsonArray());
        // distributor.data: the key half of the content key (the app's Api.jKey), "" without the setting.
        c.getAsJsonObject("distributor").addProperty("data", contentKey == null ? "" : contentKey.split("\\+")[0]);
        return c;
    }

    private JsonElement home(Req r) {
        JsonArray sections = new JsonArray();
        sections.add(homeSection(r, "tuijian", "推荐", v -> !str(v, "type_id").equals(DUANJU)));
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            String typeId = cat.get("type_id").getAsString();
            JsonObject section = homeSection(r, cat.get("type").getAsString(), cat.get("name").getAsString(),
                    v -> str(v, "type_id").equals(typeId));
            if (cat.has("is_show")) section.add("is_show", cat.get("is_show"));
            sections.add(section);
        }
        // The novel and comic tabs load their own pages (Literature/Novel, Literature/Cartoon).
        for (String[] t : new String[][]{{"novel", "小说"}, {"comic", "漫画"}}) {
            JsonObject s = new JsonObject();
            s.addProperty("type", t[0]);
            s.addProperty("name", t[1]);
            s.addProperty("is_show", 1);
            sections.add(s);
        }
        return sections;
    }

    private JsonObject homeSection(Req r, String type, String name, Predicate<JsonObject> filter) {
        List<JsonObject> list = videos.stream().filter(filter).collect(Collectors.toList());
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("name", name);
        s.addProperty("is_show", 1);
        JsonArray banners = new JsonArray();
        for (JsonObject v : list) {
            if (v.has("banner") && v.get("banner").getAsBoolean()) {
                JsonObject b = new JsonObject();
                b.addProperty("id", v.get("id").getAsInt());
                b.addProperty("title", str(v, "title"));
                b.addProperty("picUrl", base(r, str(v, "pic")));
                b.addProperty("banner_type", 1);
                b.addProperty("banner_url", "");
                b.addProperty("photoType", "");
                b.addProperty("sort", banners.size());
                b.addProperty("type", 1);
                banners.add(b);
            }
        }
        s.add("banners", banners);
        JsonArray blocks = new JsonArray();
        blocks.add(block(r, "热播", byHits(list)));
        blocks.add(block(r, "最新", list.stream().sorted(Comparator.comparing((JsonObject v) -> str(v, "year")).reversed())
                .collect(Collectors.toList())));
        s.add("list", blocks);
        return s;
    }

    private JsonObject block(Req r, String title, List<JsonObject> list) {
        JsonObject b = new JsonObject();
        b.addProperty("cat_name", title);
        b.addProperty("layout", 2);
        JsonArray vids = new JsonArray();
        for (JsonObject v : list.subList(0, Math.min(6, list.size()))) vids.add(card(r, v, "id", "pic", "title"));
        b.add("vidoes", vids);
        return b;
    }

    /** Load more of a home tab: page 1 is the home page itself, page 2 the first page of the rest. */
    private JsonElement moreVideos(Req r) {
        String type = r.p("type");
        List<JsonObject> list = videos.stream().filter(v -> type.equals("tuijian") ? !str(v, "type_id").equals(DUANJU)
                : any(type) || type.equals(categoryType(str(v, "type_id")))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject v : page(byHits(list), Math.max(1, r.page() - 1), r.size(6))) out.add(card(r, v, "id", "pic", "title"));
        return out;
    }

    private JsonElement detail(Req r) {
        JsonObject v = video(r.p("id", "vod_id"));
        JsonObject d = new JsonObject();
        d.addProperty("id", v.get("id").getAsInt());
        for (String k : new String[]{"title", "score", "year", "blurb"}) d.addProperty(k, str(v, k));
        d.addProperty("pic", base(r, str(v, "pic")));
        d.addProperty("type_name", categoryName(str(v, "type_id")));
        d.addProperty("type_id_1", intOf(str(v, "type_id")));
        d.add("area", v.get("area"));
        d.add("actors", v.get("actors"));
        d.add("director", v.get("director"));
        JsonArray players = new JsonArray();
        for (JsonElement pe : v.getAsJsonArray("players")) {
            JsonObject p = pe.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("key", str(p, "key"));
            out.addProperty("name", str(p, "name"));
            out.addProperty("sort", String.valueOf(players.size()));
            out.addProperty("referer", "");
            out.addProperty("player_kernel", "exo");
            out.add("parseList", new JsonArray());
            JsonArray datas = new JsonArray();
            for (JsonElement se : p.getAsJsonArray("series")) {
                JsonObject s = se.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("text", str(s, "text"));
                o.addProperty("play_url", base(r, str(s, "play_url")));
                if (s.has("m3u8api")) {
                    o.addProperty("m3u8api", base(r, str(s, "m3u8api")));
                    o.addProperty("timestamp", System.currentTimeMillis() / 1000);
                }
                datas.add(o);
            }
            out.add("datas", datas);
            players.add(out);
        }
        d.add("players", players);
        JsonArray guess = new JsonArray();
        for (JsonObject g : byHits(videos)) {
            if (g != v && str(g, "type_id").equals(str(v, "type_id"))) guess.add(card(r, g, "id", "pic", "title"));
        }
        JsonObject bean = new JsonObject();
        bean.add("detail", d);
        bean.add("guess", guess);
        bean.add("barrage", new JsonArray());
        return bean;
    }

    private JsonElement search(Req r) {
        String q = r.p("keyword", "wd").toLowerCase(Locale.ROOT);
        if (q.isEmpty()) throw new Refused(null, "请输入搜索内容");
        List<JsonObject> found = videos.stream().filter(v -> matches(v, q)).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject v : page(byHits(found), r.page(), r.size(10))) {
            JsonObject o = card(r, v, "id", "pic", "title");
            o.addProperty("blurb", str(v, "blurb"));
            o.addProperty("score", str(v, "score"));
            o.addProperty("year", str(v, "year"));
            o.addProperty("type_name", categoryName(str(v, "type_id")));
            o.add("area", v.get("area"));
            o.add("lang", v.get("lang"));
            o.addProperty("v_id", v.get("id").getAsLong());
            out.add(o);
        }
        return out;
    }

    private JsonElement searchTitle(Req r) {
        String q = r.p("keyword", "wd").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (q.isEmpty()) return out;
        for (JsonObject v : byHits(videos)) {
            if (str(v, "title").toLowerCase(Locale.ROOT).contains(q) && out.size() < 10) {
                JsonObject o = new JsonObject();
                o.addProperty("vod_name", str(v, "title"));
                out.add(o);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject v, String q) {
        if (str(v, "title").toLowerCase(Locale.ROOT).contains(q)) return true;
        for (String k : new String[]{"actors", "director"}) {
            for (JsonElement e : v.getAsJsonArray(k)) if (e.getAsString().toLowerCase(Locale.ROOT).contains(q)) return true;
        }
        return false;
    }

    private JsonElement library(Req r) {
        String type = r.p("type"), ext = r.p("ext_type"), area = r.p("area"), year = r.p("year"), by = r.p("by");
        List<JsonObject> list = videos.stream()
                .filter(v -> any(type) || type.equals(str(v, "type_id")))
                .filter(v -> any(ext) || contains(v.getAsJsonArray("tags"), ext))
                .filter(v -> any(area) || contains(v.getAsJsonArray("area"), area))
                .filter(v -> any(year) || year.equals(str(v, "year")))
                .collect(Collectors.toList());
        if (by.equals("score")) list.sort(Comparator.comparing((JsonObject v) -> new BigDecimal(str(v, "score"))).reversed());
        else if (by.equals("time")) list.sort(Comparator.comparing((JsonObject v) -> str(v, "year")).reversed());
        else list = byHits(list);
        JsonArray lib = new JsonArray();
        for (JsonObject v : page(list, r.page(), r.size(18))) {
            JsonObject o = card(r, v, "id", "pic", "title");
            o.addProperty("type", 0);
            lib.add(o);
        }
        JsonObject classify = new JsonObject();
        Map<String, String> types = new LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            types.put(str(e.getAsJsonObject(), "type_id"), str(e.getAsJsonObject(), "name"));
        }
        classify.add("types", options(types));
        classify.add("ext_types", options(distinct("tags")));
        classify.add("areas", options(distinct("area")));
        Map<String, String> years = new LinkedHashMap<>();
        videos.stream().map(v -> str(v, "year")).sorted(Comparator.reverseOrder()).forEach(y -> years.put(y, y));
        classify.add("years", options(years));
        Map<String, String> bys = new LinkedHashMap<>();
        bys.put("hits", "最热");
        bys.put("time", "最新");
        bys.put("score", "评分");
        classify.add("bys", options(bys));
        JsonObject out = new JsonObject();
        out.add("Classify", classify);
        out.add("Library", lib);
        return out;
    }

    private static boolean any(String filter) {
        return filter.isEmpty() || filter.equals("all");
    }

    private Map<String, String> distinct(String key) {
        Map<String, String> m = new LinkedHashMap<>();
        for (JsonObject v : videos) for (JsonElement e : v.getAsJsonArray(key)) m.put(e.getAsString(), e.getAsString());
        return m;
    }

    private static JsonArray options(Map<String, String> m) {
        JsonArray a = new JsonArray();
        a.add(option("all", "全部"));
        m.forEach((k, v) -> a.add(option(k, v)));
        return a;
    }

    private static JsonObject option(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type_id", id);
        o.addProperty("type_name", name);
        return o;
    }

    private JsonElement topics(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("topics")) all.add(e.getAsJsonObject());
        for (JsonObject t : page(all, r.page(), r.size(5))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"topic_id", "topic_name", "topic_sub", "topic_blurb"}) o.addProperty(k, str(t, k));
            JsonArray ids = t.getAsJsonArray("vod_ids");
            String pic = ids.isEmpty() ? "" : base(r, str(video(ids.get(0).getAsString()), "pic"));
            o.addProperty("topic_pic", pic);
            o.addProperty("topic_pic_slide", pic);
            o.addProperty("count", ids.size());
            out.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("topics", out);
        return bean;
    }

    private JsonElement topicDetails(Req r) {
        JsonObject topic = null;
        for (JsonElement e : data.getAsJsonArray("topics")) {
            if (str(e.getAsJsonObject(), "topic_id").equals(r.p("id"))) topic = e.getAsJsonObject();
        }
        if (topic == null) throw new Refused(null, "专题不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : topic.getAsJsonArray("vod_ids")) list.add(video(id.getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject v : page(list, r.page(), r.size(9))) {
            JsonObject o = new JsonObject();
            o.addProperty("vod_id", v.get("id").getAsInt());
            o.addProperty("type_id", intOf(str(v, "type_id")));
            o.addProperty("vod_name", str(v, "title"));
            o.addProperty("vod_pic", base(r, str(v, "pic")));
            o.addProperty("vod_pic_slide", base(r, str(v, "pic")));
            o.addProperty("vod_remarks", str(v, "remarks"));
            o.addProperty("vod_score", str(v, "score"));
            out.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("topic_details", out);
        return bean;
    }

    private JsonElement rankClassify() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("rankings")) {
            JsonObject o = new JsonObject();
            o.addProperty("type", str(e.getAsJsonObject(), "type"));
            o.addProperty("type_name", str(e.getAsJsonObject(), "type_name"));
            out.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("result", out);
        return bean;
    }

    private JsonElement ranking(Req r) {
        JsonObject rank = null;
        for (JsonElement e : data.getAsJsonArray("rankings")) {
            if (str(e.getAsJsonObject(), "type").equals(r.p("type"))) rank = e.getAsJsonObject();
        }
        if (rank == null) throw new Refused(null, "榜单不存在");
        String typeId = str(rank, "type_id");
        List<JsonObject> list = videos.stream().filter(v -> typeId.isEmpty() || typeId.equals(str(v, "type_id")))
                .collect(Collectors.toList());
        if (str(rank, "sort").equals("score")) {
            list.sort(Comparator.comparing((JsonObject v) -> new BigDecimal(str(v, "score"))).reversed());
        } else {
            list = byHits(list);
        }
        JsonArray out = new JsonArray();
        for (JsonObject v : page(list, r.page(), r.size(10))) {
            JsonObject o = card(r, v, "id", "pic", "title");
            o.addProperty("id", str(v, "id"));
            o.addProperty("year", str(v, "year"));
            o.addProperty("remarks", str(v, "remarks"));
            o.add("actors", v.get("actors"));
            o.add("area", v.get("area"));
            out.add(o);
        }
        JsonObject bean = new JsonObject();
        bean.add("result", out);
        return bean;
    }

    private JsonElement article(Req r) {
        JsonElement a = data.getAsJsonObject("articles").get(r.p("id"));
        if (a == null) throw new Refused(null, "文章不存在");
        return a;
    }

    private JsonElement commentList(Req r) {
        String id = video(r.p("id", "vod_id")).get("id").getAsString();
        List<JsonObject> list = new ArrayList<>(comments.getOrDefault(id, List.of()));
        java.util.Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject c : page(list, r.page(), r.size(20))) out.add(c);
        return out;
    }

    private JsonElement commentPublish(Req r) {
        User u = need(r);
        String id = video(r.p("vod_id", "id")).get("id").getAsString();
        String content = r.p("content");
        if (content.isEmpty()) throw new Refused(null, "评论内容不能为空");
        if (content.length() > 500) throw new Refused(null, "评论内容过长");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("user_name", u.nickname);
        c.addProperty("avatar", u.headimg);
        c.addProperty("content", content);
        c.addProperty("createtime", LocalDate.now().toString());
        comments.computeIfAbsent(id, k -> new ArrayList<>()).add(c);
        return null;
    }

    /** A new message (gid 0) starts a thread; a reply joins the user's own thread gid. */
    private JsonElement feedbackAdd(Req r, int gid) {
        String content = r.p("gbook_content", "content");
        if (content.isEmpty()) throw new Refused(null, "留言内容不能为空");
        String owner = r.owner();
        if (gid != 0 && feedback.stream().noneMatch(f -> f.get("gbook_id").getAsInt() == gid && str(f, "owner").equals(owner))) {
            throw new Refused(null, "留言不存在");
        }
        User u = r.user();
        JsonObject f = new JsonObject();
        int id = nextId++;
        f.addProperty("gbook_id", id);
        f.addProperty("gbook_gid", gid == 0 ? id : gid);
        f.addProperty("gbook_name", u != null ? u.nickname : "游客");
        f.addProperty("gbook_content", content);
        f.addProperty("gbook_time", System.currentTimeMillis() / 1000);
        f.addProperty("gbook_type", r.p("gbook_type").isEmpty() ? "t0" : r.p("gbook_type"));
        f.addProperty("msg_from", 0);
        f.addProperty("user_read", "1");
        f.addProperty("owner", owner);
        feedback.add(f);
        return null;
    }

    private JsonElement feedbackList(Req r) {
        String owner = r.owner();
        int gid = intOf(r.p("gid", "gbook_gid"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : feedback) {
            if (!str(f, "owner").equals(owner)) continue;
            boolean head = f.get("gbook_id").getAsInt() == f.get("gbook_gid").getAsInt();
            if (gid == 0 ? head : f.get("gbook_gid").getAsInt() == gid) list.add(f);
        }
        if (gid == 0) java.util.Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject f : page(list, r.page(), r.size(20))) {
            JsonObject o = f.deepCopy();
            o.remove("owner");
            out.add(o);
        }
        return out;
    }

    private JsonElement unread(Req r) {
        String owner = r.owner();
        long n = feedback.stream().filter(f -> str(f, "owner").equals(owner) && str(f, "user_read").equals("0")).count();
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement captcha(Req r) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(chars.charAt(random.nextInt(chars.length())));
        String text = fixedCaptcha.isEmpty() ? code.toString() : fixedCaptcha;
        String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        captchas.put(id, text);
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(String.valueOf(text.charAt(i)), 12 + i * 26, 29 + random.nextInt(6) - 3);
        }
        g.dispose();
        JsonObject o = new JsonObject();
        o.addProperty("captcha_id", id);
        o.addProperty("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(img)));
        return o;
    }

    /** Checks the captcha when the request carries a code for it; a captcha is used once. */
    private void checkCaptcha(Req r) {
        String code = r.p("captcha_code", "captcha");
        if (code.isEmpty()) return;
        String expected = captchas.remove(r.p("captcha_id"));
        if (expected == null || !expected.equalsIgnoreCase(code)) throw new Refused(null, "验证码错误");
    }

    private JsonElement registerUsername(Req r) {
        checkCaptcha(r);
        String username = r.p("username");
        String password = r.p("password");
        if (!username.matches("[A-Za-z0-9_.@-]{3,32}")) throw new Refused(null, "用户名需为3-32位字母、数字或下划线");
        String confirm = r.p("confirm_password", "repassword");
        if (!confirm.isEmpty() && !confirm.equals(password)) throw new Refused(null, "两次输入的密码不一致");
        User u = newUser(r, username, password);
        return session(r, u);
    }

    private User newUser(Req r, String username, String password) {
        if (users.containsKey(username.toLowerCase(Locale.ROOT))) throw new Refused(null, "用户名已存在");
        checkPassword(password);
        User u = new User();
        u.id = nextId++;
        u.username = username;
        u.nickname = r.p("nickname").isEmpty() ? username : r.p("nickname");
        setPassword(u, password);
        u.regTime = System.currentTimeMillis() / 1000;
        u.inviteCode = String.format("%06d", 100000 + u.id);
        String invite = r.p("invite_code", "invitecode");
        if (!invite.isEmpty()) {
            u.inviter = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(invite)).findFirst()
                    .orElseThrow(() -> new Refused(null, "邀请码不存在"));
        }
        users.put(username.toLowerCase(Locale.ROOT), u);
        // Invite rewards as the welfare page states them: L1 to the inviter, L2 and L3 up the chain.
        JsonObject points = data.getAsJsonObject("welfare").getAsJsonObject("memberrecommend").getAsJsonObject("point");
        User up = u.inviter;
        for (int level = 1; level <= 3 && up != null; level++, up = up.inviter) {
            int p = intOf(str(points, "L" + level));
            up.point += p;
            account(up, "point", "memberrecommend", "邀请奖励", "+" + p, "邀请用户 " + u.nickname);
        }
        return u;
    }

    private static void checkPassword(String pwd) {
        int score = 0;
        if (pwd.length() >= 8) score++;
        if (pwd.chars().anyMatch(Character::isLetter)) score++;
        if (pwd.chars().anyMatch(c -> !Character.isLetter(c))) score++;
        if (pwd.length() < 6 || score < 2) throw new Refused(null, "密码强度不足，密码需包含字母和数字或符号，且至少8位");
    }

    private JsonElement registerEmail(Req r) {
        String email = r.p("email").toLowerCase(Locale.ROOT);
        checkMailCode(r, email);
        if (users.values().stream().anyMatch(u -> u.email.equals(email))) throw new Refused(null, "该邮箱已注册");
        User u = newUser(r, email, r.p("password"));
        u.email = email;
        if (r.p("nickname").isEmpty()) u.nickname = email.substring(0, email.indexOf('@'));
        return session(r, u);
    }

    private JsonElement login(Req r) {
        String name = r.p("username", "email").toLowerCase(Locale.ROOT);
        if (name.isEmpty()) throw new Refused(null, "请输入用户名");
        User u = users.get(name);
        if (u == null) u = users.values().stream().filter(x -> !x.email.isEmpty() && x.email.equals(name)).findFirst().orElse(null);
        if (u == null) throw new Refused(null, "账号不存在");
        if (!hash(u.salt, r.p("password")).equals(u.hash)) throw new Refused(null, "密码错误");
        return session(r, u);
    }

    private JsonElement session(Req r, User u) {
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(token, u.username.toLowerCase(Locale.ROOT));
        r.ex.getResponseHeaders().add("Set-Cookie", "token=" + token + "; Path=/; HttpOnly");
        // Play and collect logs kept for this device before signing in join the account.
        String device = "d" + r.p("uuid");
        for (Map<String, List<JsonObject>> logs : List.of(playLogs, collectLogs)) {
            List<JsonObject> mine = logs.computeIfAbsent("u" + u.id, k -> new ArrayList<>());
            for (JsonObject item : logs.getOrDefault(device, List.of())) upsert(mine, item);
            logs.remove(device);
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user_info", userinfo(r, u, token));
        return o;
    }

    private JsonElement logout(Req r) {
        sessions.remove(r.token());
        r.ex.getResponseHeaders().add("Set-Cookie", "token=; Path=/; Max-Age=0");
        return null;
    }

    private User need(Req r) {
        String token = r.token();
        if (token.isEmpty()) throw new Refused(null, "请先登录");
        User u = r.user();
        if (u == null) throw new Refused("40001", "登录失效");
        return u;
    }

    private JsonObject userinfo(Req r, User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("member_id", String.valueOf(u.id));
        o.addProperty("token", token != null ? token : r.token());
        o.addProperty("username", u.username);
        o.addProperty("user_name", u.username);
        o.addProperty("nickname", u.nickname);
        o.addProperty("user_nick_name", u.nickname);
        o.addProperty("email", u.email);
        o.addProperty("headimg", base(r, u.headimg));
        o.addProperty("avatar", base(r, u.headimg));
        o.addProperty("invite_code", u.inviteCode);
        o.addProperty("source_member", u.inviter == null ? "" : String.valueOf(u.inviter.id));
        o.addProperty("status", "1");
        o.addProperty("point", String.valueOf(u.point));
        o.addProperty("balance_money", money(u.balance));
        o.addProperty("exchange_money", money(exchangeable(u)));
        o.addProperty("sign_time", u.signDate);
        o.addProperty("sign_days_series", u.signSeries);
        o.addProperty("cycle_sigin", u.cycleDay);
        o.addProperty("password", 1);
        return o;
    }

    private JsonElement modifyNickname(Req r) {
        User u = need(r);
        String nick = r.p("nickname");
        if (nick.isEmpty() || nick.length() > 20) throw new Refused(null, "昵称需为1-20个字符");
        u.nickname = nick;
        return null;
    }

    private JsonElement modifyHeadimg(Req r) {
        User u = need(r);
        String img = r.p("headimg");
        boolean known = false;
        String plain = img.replaceFirst("#.*", "");
        for (JsonElement a : data.getAsJsonArray("avatars")) known |= base(r, a.getAsString()).equals(plain);
        if (!known) throw new Refused(null, "头像不存在");
        u.headimg = plain.replace(r.base(), "{base}");
        return null;
    }

    private JsonElement modifyPassword(Req r) {
        User u = need(r);
        if (!hash(u.salt, r.p("old_password")).equals(u.hash)) throw new Refused(null, "原密码错误");
        String pwd = r.p("new_password");
        checkPassword(pwd);
        setPassword(u, pwd);
        return null;
    }

    /** Mail codes can't be mailed from here: the server prints them to its console. */
    private JsonElement mailCode(Req r, boolean mustExist) {
        String email = r.p("email").toLowerCase(Locale.ROOT);
        if (email.isEmpty() && !r.body.isEmpty() && !r.body.contains("=") && r.json == null) email = r.body.toLowerCase(Locale.ROOT);
        if (!email.matches("[a-z0-9+_.-]+@[a-z0-9.-]+\\.[a-z]{2,}")) throw new Refused(null, "请输入正确的邮箱格式");
        String mail = email;
        boolean exists = users.values().stream().anyMatch(u -> u.email.equals(mail));
        if (mustExist && !exists) throw new Refused(null, "该邮箱未绑定账号");
        if (!mustExist && exists) throw new Refused(null, "该邮箱已被使用");
        String code = String.format("%06d", random.nextInt(1000000));
        String key = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String[] entry = {email, code};
        mailCodes.put(key, entry);
        mailCodes.put(email, entry);
        System.out.println("mail code for " + email + ": " + code);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        return o;
    }

    private void checkMailCode(Req r, String email) {
        String[] entry = mailCodes.get(r.p("key").isEmpty() ? email : r.p("key"));
        if (entry == null || !entry[0].equals(email) || !entry[1].equals(r.p("code"))) throw new Refused(null, "邮箱验证码错误");
        mailCodes.values().removeIf(e -> e == entry);
    }

    private JsonElement modifyEmail(Req r) {
        User u = need(r);
        String email = r.p("email").toLowerCase(Locale.ROOT);
        checkMailCode(r, email);
        u.email = email;
        return null;
    }

    private JsonElement findPassword(Req r) {
        String email = r.p("email").toLowerCase(Locale.ROOT);
        checkMailCode(r, email);
        User u = users.values().stream().filter(x -> x.email.equals(email)).findFirst()
                .orElseThrow(() -> new Refused(null, "该邮箱未绑定账号"));
        String pwd = r.p("password");
        checkPassword(pwd);
        setPassword(u, pwd);
        sessions.values().removeIf(name -> name.equals(u.username.toLowerCase(Locale.ROOT)));
        return null;
    }

    private void setPassword(User u, String pwd) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        u.salt = Base64.getEncoder().encodeToString(salt);
        u.hash = hash(u.salt, pwd);
    }

    private static String hash(String salt, String pwd) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((salt + ":" + pwd).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- play and collect logs

    private JsonElement logList(Req r, Map<String, List<JsonObject>> logs) {
        List<JsonObject> list = new ArrayList<>(logs.getOrDefault(r.owner(), List.of()));
        list.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
        if (!r.p("page").equals("all")) list = page(list, r.page(), r.size(20));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            JsonObject c = o.deepCopy();
            c.addProperty("create_time", str(o, "create_time"));
            out.add(c);
        }
        return out;
    }

    /** Takes one item or {list: [...]}, in the server's field names or the app's local ones. */
    private JsonElement logAdd(Req r, Map<String, List<JsonObject>> logs, boolean play) {
        List<JsonObject> items = new ArrayList<>();
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("list")) {
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("list")) items.add(e.getAsJsonObject());
        } else if (r.json != null && r.json.isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray()) items.add(e.getAsJsonObject());
        } else {
            JsonObject one = new JsonObject();
            r.params.forEach(one::addProperty);
            items.add(one);
        }
        List<JsonObject> mine = logs.computeIfAbsent(r.owner(), k -> new ArrayList<>());
        for (JsonObject in : items) {
            JsonObject o = new JsonObject();
            o.addProperty("vod_id", pick(in, "vod_id", "videoId"));
            if (o.get("vod_id").getAsString().isEmpty()) throw new Refused(null, "缺少视频id");
            o.addProperty("vod_name", pick(in, "vod_name", "title"));
            o.addProperty("vod_pic", pick(in, "vod_pic", "pic"));
            String time = pick(in, "create_time", "createTime");
            o.addProperty("create_time", time.isEmpty() ? System.currentTimeMillis() : Long.parseLong(time));
            if (play) {
                o.addProperty("plot_name", pick(in, "plot_name", "seriesName"));
                o.addProperty("plot_index", pick(in, "plot_index", "seriesIndex"));
                o.addProperty("play_time", pick(in, "play_time", "playTime"));
                o.addProperty("play_ratio", pick(in, "play_ratio", "duration"));
            } else {
                o.addProperty("vod_blurb", pick(in, "vod_blurb", "blurb"));
            }
            upsert(mine, o);
        }
        return null;
    }

    private static void upsert(List<JsonObject> list, JsonObject item) {
        list.removeIf(o -> str(o, "vod_id").equals(str(item, "vod_id")));
        list.add(item);
    }

    private JsonElement logDel(Req r, Map<String, List<JsonObject>> logs) {
        String ids = r.p("vod_id", "videoId", "ids");
        if (ids.isEmpty()) throw new Refused(null, "缺少视频id");
        Set<String> del = new LinkedHashSet<>(List.of(ids.split(",")));
        logs.getOrDefault(r.owner(), new ArrayList<>()).removeIf(o -> del.contains(str(o, "vod_id")));
        return null;
    }

    // ---------------------------------------------------------------- welfare: sign-in, points, withdrawal

    private JsonObject welfareConfig() {
        return data.getAsJsonObject("welfare");
    }

    private JsonElement welfare(Req r) {
        JsonObject w = welfareConfig();
        JsonObject o = new JsonObject();
        o.add("site_info", w.get("site_info"));
        o.add("PointExchangeConfig", w.get("PointExchangeConfig"));
        o.add("membersignin", w.get("membersignin"));
        o.add("memberwithdraw", w.get("memberwithdraw"));
        JsonObject exists = new JsonObject();
        exists.addProperty("membersignin", 1);
        exists.addProperty("memberrecommend", 1);
        o.add("addonIsExit", exists);
        JsonObject activities = new JsonObject();
        JsonObject recommend = new JsonObject();
        JsonObject content = new JsonObject();
        JsonObject m = w.getAsJsonObject("memberrecommend");
        content.add("point", m.get("point"));
        content.add("keywords", m.get("keywords"));
        recommend.add("content", content);
        recommend.add("title", m.get("title"));
        recommend.addProperty("status", 1);
        recommend.addProperty("point_name", str(w.getAsJsonObject("site_info"), "point_name"));
        activities.add("memberrecommend", recommend);
        // The watch-video and reward-video activities as the data file states them.
        for (Map.Entry<String, JsonElement> a : w.getAsJsonObject("activities").entrySet()) {
            activities.add(a.getKey(), a.getValue());
            exists.addProperty(a.getKey(), 1);
        }
        o.add("watchvideo", w.get("watchvideo"));
        o.add("advertisement", w.get("advertisement"));
        o.add("activities_list", activities);
        User u = r.user();
        o.addProperty("cycles_sigin", u == null ? 0 : u.cycleDay);
        return o;
    }

    /** Activity records are kept; watching ads earns nothing here. */
    private JsonElement participation(Req r) {
        User u = need(r);
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("list")) {
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("list")) {
                if (str(e.getAsJsonObject(), "activity_type").equals("advertisement")) throw new Refused(null, "该活动暂不可用");
            }
        }
        account(u, "point", "participation", "活动", "+0", r.body);
        return null;
    }

    /** Once a day; consecutive days climb the reward table, which starts over after its last day. */
    private JsonElement signin(Req r) {
        User u = need(r);
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        if (u.signDate.equals(today.toString())) throw new Refused(null, "今日已签到");
        boolean consecutive = u.signDate.equals(today.minusDays(1).toString());
        u.signSeries = consecutive ? u.signSeries + 1 : 1;
        JsonArray rewards = welfareConfig().getAsJsonObject("membersignin").getAsJsonArray("reward");
        u.cycleDay = consecutive && u.cycleDay < rewards.size() ? u.cycleDay + 1 : 1;
        int point = 0;
        for (JsonElement e : rewards) {
            if (e.getAsJsonObject().get("day").getAsInt() == u.cycleDay) point = intOf(str(e.getAsJsonObject(), "point"));
        }
        u.signDate = today.toString();
        u.point += point;
        account(u, "point", "membersignin", "签到", "+" + point, "连续签到第" + u.signSeries + "天");
        return null;
    }

    private BigDecimal exchangeable(User u) {
        JsonObject c = welfareConfig().getAsJsonObject("PointExchangeConfig");
        BigDecimal rate = c.get("thousand_rate").getAsBigDecimal();
        return BigDecimal.valueOf(u.point).multiply(rate).divide(c.get("base_rate").getAsBigDecimal(), 2, RoundingMode.DOWN);
    }

    private JsonElement pointExchange(Req r) {
        User u = need(r);
        JsonObject c = welfareConfig().getAsJsonObject("PointExchangeConfig");
        BigDecimal amount = amount(r.p("money"), "请输入正确的兑换金额");
        if (amount.compareTo(c.get("min_quota").getAsBigDecimal()) < 0) throw new Refused(null, "最低兑换" + str(c, "min_quota") + "元");
        if (amount.compareTo(exchangeable(u)) > 0) throw new Refused(null, "您当前最多可兑换" + money(exchangeable(u)) + "元");
        int points = amount.multiply(c.get("base_rate").getAsBigDecimal())
                .divide(c.get("thousand_rate").getAsBigDecimal(), 0, RoundingMode.CEILING).intValue();
        u.point -= points;
        u.balance = u.balance.add(amount);
        account(u, "point", "pointexchange", "兑换", "-" + points, "兑换" + money(amount) + "元");
        JsonObject log = account(u, "money", "pointexchange", "兑换", "+" + money(amount), "积分兑换");
        JsonObject o = new JsonObject();
        o.addProperty("balance_money", money(u.balance));
        o.addProperty("member_account_id", str(log, "id"));
        o.addProperty("member_id", u.id);
        return o;
    }

    private JsonElement withdrawApply(Req r) {
        User u = need(r);
        JsonObject c = welfareConfig().getAsJsonObject("memberwithdraw");
        String type = r.p("transfer_type");
        JsonObject names = welfareConfig().getAsJsonObject("transfer_type_names");
        if (!names.has(type)) throw new Refused(null, "不支持的提现方式");
        if (r.p("realname").isEmpty()) throw new Refused(null, "请输入真实姓名");
        if (r.p("account_number").isEmpty()) throw new Refused(null, "请输入收款账号");
        BigDecimal amount = amount(r.p("apply_money"), "请输入正确的提现金额");
        if (amount.compareTo(new BigDecimal(str(c, "min"))) < 0) throw new Refused(null, "最低提现" + str(c, "min") + "元");
        if (amount.compareTo(new BigDecimal(str(c, "max"))) > 0) throw new Refused(null, "最多提现" + str(c, "max") + "元");
        if (amount.compareTo(u.balance) > 0) throw new Refused(null, "余额不足，最多提现" + money(u.balance) + "元");
        BigDecimal rate = new BigDecimal(str(c, "rate"));
        BigDecimal fee = amount.multiply(rate).divide(BigDecimal.valueOf(100), 2, RoundingMode.UP);
        u.balance = u.balance.subtract(amount);
        JsonObject w = new JsonObject();
        int id = nextId++;
        w.addProperty("id", id);
        w.addProperty("withdraw_no", "W" + System.currentTimeMillis() / 1000 + id);
        w.addProperty("apply_money", money(amount));
        w.addProperty("service_money", money(fee));
        w.addProperty("money", money(amount.subtract(fee)));
        w.addProperty("rate", str(c, "rate"));
        w.addProperty("apply_time", System.currentTimeMillis() / 1000);
        w.addProperty("status", 0);
        w.addProperty("status_name", "待审核");
        w.addProperty("transfer_type", type);
        w.addProperty("transfer_type_name", str(names, type));
        w.addProperty("realname", r.p("realname"));
        w.addProperty("account_name", r.p("realname"));
        w.addProperty("account_number", r.p("account_number"));
        u.withdrawals.add(0, w);
        account(u, "money", "memberwithdraw", "提现", "-" + money(amount), "提现申请 " + str(w, "withdraw_no"));
        return null;
    }

    private JsonElement withdrawPage(Req r) {
        User u = need(r);
        String[] keys = {"id", "withdraw_no", "apply_money", "apply_time", "status", "status_name", "transfer_type_name"};
        JsonArray list = new JsonArray();
        for (JsonObject w : page(u.withdrawals, r.page(), r.size(10))) {
            JsonObject o = new JsonObject();
            for (String k : keys) o.add(k, w.get(k));
            list.add(o);
        }
        return pageBean(list, u.withdrawals.size(), r.size(10));
    }

    private JsonElement withdrawDetail(Req r) {
        User u = need(r);
        int id = intOf(r.p("id"));
        return u.withdrawals.stream().filter(w -> w.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Refused(null, "提现记录不存在"));
    }

    private JsonElement accountPage(Req r) {
        User u = need(r);
        String type = r.p("account_type"), from = r.p("from_type"), date = r.p("date");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : u.account) {
            if (!type.isEmpty() && !str(a, "account_type").equals(type)) continue;
            if (!from.isEmpty() && !str(a, "from_type").equals(from)) continue;
            if (!date.isEmpty() && !LocalDate.ofEpochDay(a.get("create_time").getAsLong() / 86400).toString().startsWith(date)) continue;
            list.add(a);
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : page(list, r.page(), r.size(10))) out.add(a);
        return pageBean(out, list.size(), r.size(10));
    }

    private JsonObject account(User u, String type, String from, String typeName, String amount, String remark) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId++);
        a.addProperty("member_id", u.id);
        a.addProperty("username", u.username);
        a.addProperty("account_type", type);
        a.addProperty("from_type", from);
        a.addProperty("type_name", typeName);
        a.addProperty("account_data", amount);
        a.addProperty("remark", remark);
        a.addProperty("create_time", System.currentTimeMillis() / 1000);
        u.account.add(0, a);
        return a;
    }

    private JsonElement myTeam(Req r) {
        User u = need(r);
        int layer = Math.max(1, intOf(r.p("layer")));
        List<User> team = new ArrayList<>();
        for (User m : users.values()) {
            User up = m.inviter;
            for (int i = 1; i < layer && up != null; i++) up = up.inviter;
            if (up == u) team.add(m);
        }
        JsonArray list = new JsonArray();
        for (User m : page(team, r.page(), r.size(10))) {
            JsonObject o = new JsonObject();
            o.addProperty("member_id", m.id);
            o.addProperty("nickname", m.nickname);
            o.addProperty("headimg", base(r, m.headimg));
            o.addProperty("point", m.point);
            o.addProperty("balance_money", money(m.balance));
            o.addProperty("reg_time", m.regTime);
            o.addProperty("reg_time_text", LocalDate.ofEpochDay(m.regTime / 86400).toString());
            o.addProperty("sign_text", m.signDate.isEmpty() ? "未签到" : "最近签到 " + m.signDate);
            o.addProperty("watch_text", "");
            list.add(o);
        }
        return pageBean(list, team.size(), r.size(10));
    }

    private JsonElement poster(Req r) {
        User u = need(r);
        JsonObject o = new JsonObject();
        o.addProperty("path", r.base() + "/img/poster-" + u.inviteCode + ".png");
        return o;
    }

    private JsonElement qrcode(Req r) {
        User u = need(r);
        JsonObject o = new JsonObject();
        o.addProperty("path", r.base() + "/img/qrcode-" + u.inviteCode + ".png");
        o.addProperty("type", "invite");
        o.addProperty("url", r.base() + "/share/" + u.inviteCode);
        return o;
    }

    /** Binds the signed-in user to the inviter whose code is given, once. */
    private JsonElement bindCode(Req r) {
        User u = need(r);
        String code = r.p("invite_code", "invitecode");
        if (u.inviter != null) throw new Refused(null, "已绑定邀请码");
        User inviter = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
        if (inviter == null || inviter == u) throw new Refused(null, "邀请码无效");
        u.inviter = inviter;
        return new JsonObject();
    }

    /** The signed-in user's invitation state: own code, the inviter's, and how many he brought. */
    private JsonElement shareConfig(Req r) {
        User u = need(r);
        JsonObject o = new JsonObject();
        o.addProperty("user_invite_code", u.inviteCode);
        o.addProperty("parent_invite_code", u.inviter == null ? "" : u.inviter.inviteCode);
        o.addProperty("user_share_count", users.values().stream().filter(m -> m.inviter == u).count());
        o.addProperty("compulsory_share_switch", 0);
        o.addProperty("compulsory_share_count", 0);
        o.addProperty("open_qrcode", 1);
        return o;
    }

    /** The latest version: the data file's "update" object, or none newer than any install. */
    private JsonElement update(Req r) {
        JsonElement u = data.get("update");
        if (u != null) return withBase(r, u);
        JsonObject o = new JsonObject();
        o.addProperty("version_num", "0");
        return o;
    }

    // ---------------------------------------------------------------- media and danmaku

    /** Playlists (/media/NAME.m3u8) of Media.SEGMENTS segments, their init and media segments, and the same as one file (/media/NAME.mp4; see Media). */
    private void media(HttpExchange ex, String path) throws IOException {
        String base = new Req(ex, "media").base();
        if (path.equals("/media/api.m3u8")) {
            // A series' m3u8api: the key is the app's encrypted {time, st}; st is the playlist.
            try {
                String key = new Req(ex, "media").p("key");
                ex.getResponseHeaders().set("Location", JsonParser.parseString(unseal(key)).getAsJsonObject().get("st").getAsString());
                send(ex, 302, "text/plain", new byte[0]);
            } catch (Refused | IllegalStateException | com.google.gson.JsonParseException e) {
                send(ex, 403, "text/plain", "bad key".getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.equals("/media/init.mp4")) {
            send(ex, 200, "video/mp4", Media.init());
        } else if (path.matches("/media/seg/[\\w-]+/\\d+\\.m4s")) {
            String[] p = path.split("/");
            send(ex, 200, "video/iso.segment", Media.segment(p[3], Integer.parseInt(p[4].substring(0, p[4].indexOf('.')))));
        } else if (path.matches("/media/[\\w-]+\\.mp4")) {
            send(ex, 200, "video/mp4", Media.file(path.substring(7, path.length() - 4)));
        } else if (path.matches("/media/[\\w-]+\\.m3u8")) {
            String name = path.substring(7, path.length() - 5);
            send(ex, 200, "application/vnd.apple.mpegurl", Media.playlist(base, name, Media.SEGMENTS).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** /dmku/index.php: ac=get lists a player's danmaku, ac=add (a JSON body) keeps one. */
    private JsonElement danmaku(Req r) {
        if (r.p("ac").equals("add")) {
            String id = r.p("player", "id");
            String text = r.p("text");
            if (id.isEmpty() || text.isEmpty()) throw new Refused(null, "弹幕内容不能为空");
            if (text.length() > 100) throw new Refused(null, "弹幕内容过长");
            JsonObject d = new JsonObject();
            d.addProperty("color", r.p("color").isEmpty() ? "#FFFFFF" : r.p("color"));
            d.addProperty("size", r.p("size"));
            d.addProperty("text", text);
            d.addProperty("type", r.p("type"));
            d.addProperty("videotime", Double.parseDouble(r.p("time").isEmpty() ? "0" : r.p("time")));
            d.addProperty("time", System.currentTimeMillis() / 1000);
            danmaku.computeIfAbsent(id, k -> new ArrayList<>()).add(d);
            return null;
        }
        JsonArray list = new JsonArray();
        danmaku.getOrDefault(r.p("id"), List.of()).forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("danmus", list);
        o.addProperty("danum_count", list.size());
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject envelope(String family, boolean ok, String message, JsonElement payload) {
        JsonObject env = new JsonObject();
        env.addProperty("code", ok ? family : (family.equals(ACCOUNT) ? "1" : "0"));
        env.addProperty("msg", message);
        env.addProperty("message", message);
        env.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        if (payload == null || payload.isJsonNull() || (payload.isJsonArray() && payload.getAsJsonArray().isEmpty())) {
            // Account calls get an empty object or list; content calls null, which their converter
            // reads as an empty list (or, for a bare reply, parses the envelope itself).
            boolean list = payload != null && payload.isJsonArray();
            env.add("data", family.equals(CONTENT) ? JsonNull.INSTANCE : list ? payload : new JsonObject());
        } else {
            env.add("data", family.equals(CONTENT) ? seal(payload) : payload);
        }
        return env;
    }

    /**
     * A content reply's data as the app's decryptAes reads it: the JSON text (a text payload as it
     * is), AES/CBC/PKCS5-encrypted with the shared setting's key and IV and base-64 encoded. Without
     * the setting it goes as it is.
     */
    private JsonElement seal(JsonElement payload) {
        if (contentKey == null) return payload;
        String text = payload.isJsonPrimitive() ? payload.getAsString() : PLAIN.toJson(payload);
        try {
            return new JsonPrimitive(Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE)
                    .doFinal(text.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app sends encrypted the same way (AppUtils.encryptAes), as text. */
    private String unseal(String text) {
        if (contentKey == null) throw new Refused(null, "no content key");
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refused(null, "bad key");
        }
    }

    private Cipher cipher(int mode) throws GeneralSecurityException {
        String[] k = contentKey.split("\\+", 2);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k[0].getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(k[1].getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    private void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", OUT.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private final Map<String, byte[]> images = new HashMap<>();

    /** Plain placeholder pictures, one colour per name. */
    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 240, 320);
            g.dispose();
            return png(img);
        });
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject video(String id) {
        for (JsonObject v : videos) if (str(v, "id").equals(id)) return v;
        for (JsonElement e : data.getAsJsonArray("live")) if (str(e.getAsJsonObject(), "vod_id").equals(id)) return liveVideo(e.getAsJsonObject());
        throw new Refused(null, "视频不存在");
    }

    /** A live group as a video: one line (key livetv) whose series are its channels. */
    private static JsonObject liveVideo(JsonObject group) {
        JsonObject v = new JsonObject();
        v.add("id", group.get("vod_id"));
        v.add("title", group.get("name"));
        v.addProperty("type_id", "0");
        v.add("pic", group.getAsJsonArray("tvlist").get(0).getAsJsonObject().get("tv_logo"));
        for (String k : new String[]{"area", "actors", "director", "tags"}) v.add(k, new JsonArray());
        v.addProperty("hits", 0);
        JsonArray series = new JsonArray();
        for (JsonElement c : group.getAsJsonArray("tvlist")) {
            JsonObject o = new JsonObject();
            o.add("text", c.getAsJsonObject().get("tvname"));
            o.add("play_url", c.getAsJsonObject().get("play_url"));
            series.add(o);
        }
        JsonObject player = new JsonObject();
        player.addProperty("key", "livetv");
        player.addProperty("name", "直播");
        player.add("series", series);
        JsonArray players = new JsonArray();
        players.add(player);
        v.add("players", players);
        return v;
    }

    private String categoryName(String typeId) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "type_id").equals(typeId)) return str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private String categoryType(String typeId) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "type_id").equals(typeId)) return str(e.getAsJsonObject(), "type");
        }
        return "";
    }

    private JsonObject card(Req r, JsonObject v, String id, String pic, String title) {
        JsonObject o = new JsonObject();
        o.addProperty(id, v.get("id").getAsInt());
        o.addProperty(pic, base(r, str(v, "pic")));
        o.addProperty(title, str(v, "title"));
        return o;
    }

    private static List<JsonObject> byHits(List<JsonObject> list) {
        return list.stream().sorted(Comparator.comparingInt((JsonObject v) -> v.get("hits").getAsInt()).reversed())
                .collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = (page - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static JsonObject pageBean(JsonArray list, int count, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("page_count", (count + size - 1) / size);
        o.add("list", list);
        return o;
    }

    private static JsonElement withBase(Req r, JsonElement e) {
        return JsonParser.parseString(PLAIN.toJson(e).replace("{base}", r.base()));
    }

    private static String base(Req r, String s) {
        return s.replace("{base}", r.base());
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static boolean contains(JsonArray a, String s) {
        return a != null && a.contains(new JsonPrimitive(s));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String pick(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal amount(String s, String error) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            if (v.signum() <= 0 || v.scale() > 2) throw new Refused(null, error);
            return v;
        } catch (NumberFormatException e) {
            throw new Refused(null, error);
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
