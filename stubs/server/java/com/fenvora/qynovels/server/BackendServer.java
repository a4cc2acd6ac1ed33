/*
 * Stand-in for the app's backend (a.reader-api.example, ads.example, account.example and the WeChat
 * web API api.weixin.qq.com): a small working server on the loopback address. Requests are served by
 * path whatever host they name. Its catalogue, tasks and pages come from the JSON files in
 * stubs/server/data (class-path folder server/); accounts, shelves, records, coins and the like live
 * in memory while it runs. Verification codes are printed to stdout instead of being sent by SMS.
 */
package com.fenvora.qynovels.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The backend replacement: start(port) on the loopback address, port(), stop(); main(port) runs it alone. */
public class BackendServer {

    /**
     * Each route maps one parsed request to the object that serve writes back. An Html result is
     * sent as text/html; any other result, a bare map or list included, is encoded as JSON by
     * Gson.
     */
    interface Handler { Object handle(Req r); }

    /**
     * Handlers throw this for a refusal the app should show. serve catches it before other runtime
     * errors and answers status 200 with code 0 and this message, while any other RuntimeException
     * gives status 500.
     */
    static final class Fail extends RuntimeException {
        Fail(String m) { super(m); }
    }

    /**
     * Marks a handler result that serve sends as an HTML page, as it stands, instead of encoding
     * it as JSON.
     */
    static final class Html {
        final String text;
        Html(String t) { text = t; }
    }

    /** One request: query and form fields merged (a repeated field's values joined by commas), plus the device id header and the host. */
    static final class Req {
        /**
         * Filled by parse from the query first and then from the body, so a field sent in both
         * reads "queryValue,bodyValue".
         */
        Map<String, String> p = new HashMap<>();
        String device, host;
        /**
         * A missing field reads as an empty string, never null, and values are trimmed. Handlers
         * therefore test isEmpty rather than null; for example, " 138 " reads as "138".
         */
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        /**
         * Gives d when the field is absent, empty or not an integer. For example "", "1.5" and a
         * repeated field such as "3,4" all give the default.
         */
        int i(String k, int d) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; }
        }
    }

    /**
     * One catalogue entry as Gson reads it from books.json. Each chapters row is [title, text],
     * used as chapters[n][0] and chapters[n][1]. readers, reads and searched are raised at run
     * time by the reading and search routes, and the sort orders use them.
     */
    static final class Book {
        String bookId, name, author, finish, coverImg, keywords, icon, intro, retention, updated;
        int channel, categoryId, readers, reads, searched;
        long wordNum;
        double score;
        String[][] chapters;
        /**
         * Midnight of the ISO date in updated, in the system zone, plus 20 hours. A book updated
         * on some day reports 20:00 local time that day, the same time the source-site listing
         * appends as " 20:00:00". A string that is not an ISO date makes LocalDate.parse throw.
         */
        long updatedMs() { return ms(LocalDate.parse(updated)) + 20 * 3600_000L; }
    }

    /**
     * The top-level shape of books.json: a single books array.
     */
    static final class Catalogue { List<Book> books; }
    /**
     * A category. number is the id that Book.categoryId refers to, and flag is compared with the
     * "1"/"2" channel or gender filter of the category routes.
     */
    static final class Cat { int number; String title, flag, content; }
    static final class Rank { int id; String name, comment, sort; }
    /**
     * A book list from app.json. books holds book ids that ids() resolves, so one unknown id makes
     * the whole route fail with the book-not-found message.
     */
    static final class BList { int id, channel; String title, name, url; String[] books; }
    /**
     * awardType 1 means award is a coin count that getTaskAward pays. A daily task keeps its
     * progress under a key that includes the date; h5 is a path on the server.
     */
    static final class Task { int id, awardType, targetCount; String name, comment, award, h5; boolean daily; }
    static final class FreeAdOption { int id; String taskName, taskContent, taskPoints, reward, url; }

    /**
     * Read once from app.json. Of its fields, only adsEnabled and the "version" entry change after
     * start, through the operator methods.
     */
    static final class Conf {
        boolean adsEnabled;
        Map<String, String> adSettings, version, notice, pages;
        List<Map<String, Object>> caseAds;
        List<Map<String, String>> linkBanners;
        List<Cat> categories;
        List<Rank> rankings;
        List<BList> readingLists, classLists;
        List<List<String>> hotWords;
        /**
         * Indexed by the length of the current sign-in streak, wrapping round (see dailySign).
         */
        int[] signAwards;
        /**
         * Plain amounts in coins, except readTargetCount (paid reports per day), videoDailyMax
         * (videos per day) and videoWaitSeconds (the gap between videos).
         */
        int firstSignAward, videoAward, videoDailyMax, videoWaitSeconds, readAward, readTargetCount, loginAward;
        /**
         * Yuan amounts kept as text, for example "1.50", and turned into fen with fen() when paid.
         */
        String inviteAward, inviteeAward;
        List<String> exchangeCoin, exchangeRmb, freeAdBanners;
        List<FreeAdOption> freeAdOptions;
        Map<String, String> share;
        List<Task> tasks;
    }

    /**
     * Serves both guests (token null, kept in guests by device) and members (token set, kept in
     * byToken and users). Guests can shelve books and keep records, but member() refuses them.
     */
    static final class User {
        int id;
        String token, mobile, pwd, openid, wxName, name, iconurl, gender = "0", birthTime = "", categories;
        String device;
        String inviteCode, invitedBy;
        /**
         * Created at construction. coins are whole coins; cash and cashTotal are fen (hundredths
         * of a yuan). lastVideo is the epoch millis of the last paid video, 0 before any.
         */
        long createTime = System.currentTimeMillis(), coins, coinsTotal, cash, cashTotal, inviteEarned, lastVideo;
        int invited;
        /**
         * log is newest first, and each entry is built by award. marks, accounts and bonus are
         * also newest first, except accounts, which appends.
         */
        final List<Map<String, Object>> log = new ArrayList<>(), marks = new ArrayList<>(),
                accounts = new ArrayList<>(), bonus = new ArrayList<>();
        final LinkedHashSet<String> shelf = new LinkedHashSet<>();
        final Map<String, Map<String, Object>> records = new LinkedHashMap<>();
        /**
         * Ordered dates, so streaks can walk them newest first; a date is stored once however
         * often it is added.
         */
        final TreeSet<LocalDate> signs = new TreeSet<>(), readDays = new TreeSet<>();
        /**
         * Counters keyed by name, often with the local date inside, for example "min"+date,
         * "video"+date, taskKey(t) and "done"+taskKey(t). A new day simply uses new keys; old keys
         * stay.
         */
        final Map<String, Integer> counts = new HashMap<>();
        long lastRead;
        int count(String k) { Integer v = counts.get(k); return v == null ? 0 : v; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Exact path to handler. It is filled once in the constructor before the server starts; after
     * that serve only reads it.
     */
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Book> books;
    private final Conf conf;
    /**
     * byToken holds only each member's current token. guests is keyed by the device header value.
     * users holds members only, since newUser(null) never calls login, so find() never returns a
     * guest.
     */
    private final Map<String, User> byToken = new HashMap<>(), guests = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    /**
     * The last code sent to each mobile. A new request replaces it, and checkCode removes it on
     * success, so each code works once.
     */
    private final Map<String, String> codes = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>(), adRecords = new ArrayList<>();
    private final Random random = new Random();
    /**
     * nextId is one counter shared by user ids, bookmark ids and payout-account ids. rotation
     * moves on with every getListRecommend call from any client.
     */
    private int nextId = 1, rotation;
    private final HttpServer http;

    /**
     * Loads the data, registers the routes and starts listening before it returns. Port 0 lets the
     * system choose a free port, which port() then reports.
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /**
     * The port actually bound, which differs from the argument when start was given 0.
     */
    public int port() { return http.getAddress().getPort(); }

    /** The verification code last sent to a mobile number (also printed to stdout), or null. */
    public synchronized String code(String mobile) { return codes.get(mobile); }

    /** The device a signed-in user registered with its token (initDeviceData), or null. */
    public synchronized String device(String token) { User u = byToken.get(token); return u == null ? null : u.device; }

    /** Operator settings: every ad position on or off; the newest published app version. */
    public synchronized void adsEnabled(boolean on) { conf.adsEnabled = on; }

    /** The ad events reported to /wszs/ad/record so far, oldest first. */
    public synchronized List<Map<String, Object>> adRecords() { return new ArrayList<>(adRecords); }

    /**
     * Changes only the "version" entry; getVersion compares it with the version the app sends.
     */
    public synchronized void release(String version) { conf.version.put("version", version); }

    /**
     * A delay of 0 stops at once without waiting for exchanges in progress.
     */
    public void stop() { http.stop(0); }

    /**
     * Uses port 8080 without an argument. The final join blocks main forever, because the request
     * threads are daemons and would not keep the JVM alive by themselves.
     */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[server] listening on http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    /**
     * The data is loaded and routes() runs before the context is created and the server started.
     * routes() reads books and conf (page routes, per-book source routes), and serve reads routes
     * on its first request. A missing or malformed data file throws here, and no server starts.
     */
    private BackendServer(int port) throws IOException {
        books = gson.fromJson(read("books.json"), Catalogue.class).books;
        conf = gson.fromJson(read("app.json"), Conf.class);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Daemon threads named "backend", one per concurrent request as needed. Handlers still run
        // one at a time because serve locks this.
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        // A single context at "/" receives every path, and serve dispatches by exact path itself.
        // An unknown path therefore gets a JSON 404 in the usual envelope.
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Looks for the resource /server/<name> on the class path first. Otherwise it opens the file
     * in the folder named by the system property qynovels.server.data (default stubs/server/data,
     * relative to the working directory), and FileInputStream throws if it is absent.
     */
    private static InputStreamReader read(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/server/" + name);
        if (in == null) in = new FileInputStream(new File(System.getProperty("qynovels.server.data", "stubs/server/data"), name));
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        // String.valueOf turns a missing header into the text "null". All requests without
        // X-Device-Id therefore share one guest, one daily-coin offer and one WeChat openid.
        r.device = String.valueOf(ex.getRequestHeaders().getFirst("X-Device-Id"));
        r.host = ex.getRequestHeaders().getFirst("Host");
        // The raw query is parsed first and the form body second, into the same map, so p merges
        // the two.
        parse(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        InputStream in = ex.getRequestBody();
        // Reads the whole body into memory; the loop ends when read returns -1 at the end of the
        // stream.
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), r.p);
        // Lookup by the exact decoded path. A trailing slash counts, so "/rauth/book/parser/"
        // matches only with its slash.
        Handler h = routes.get(ex.getRequestURI().getPath());
        int status = 200;
        Object out;
        if (h == null) {
            status = 404;
            out = msg(0, "not found");
        } else {
            try {
                // Every handler runs holding this object's monitor, the same lock the public
                // synchronized methods take. Requests are therefore handled one at a time, and the
                // plain HashMaps and lists need no other guard.
                synchronized (this) { out = h.handle(r); }
            } catch (Fail f) {
                // A refusal keeps status 200, so the app reads code 0 and shows the message.
                out = msg(0, f.getMessage());
            } catch (RuntimeException e) {
                // Unexpected errors are logged and reported as status 500 with the exception's
                // text as the message.
                e.printStackTrace();
                status = 500;
                out = msg(0, String.valueOf(e));
            }
        }
        // The Content-Type follows the result: an Html result is sent as its text, and anything
        // else goes through Gson.
        boolean html = out instanceof Html;
        byte[] bytes = (html ? ((Html) out).text : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + ";charset=utf-8");
        // The exact byte length is sent as the Content-Length before the body is written.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /**
     * Splits on '&'. Pairs with no '=' or with an empty name ('=' at index 0) are skipped.
     * URLDecoder also turns '+' into a space. For example "a=1&a=2&b&=x" gives only a -> "1,2".
     */
    private static void parse(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.merge(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"), (x, y) -> x + "," + y);
        }
    }

    // ---------- JSON helpers ----------

    static Map<String, Object> m(Object... kv) {
        // Takes alternating keys and values and keeps their order in the JSON. Keys must be
        // Strings, and an odd count fails with an index error.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * The envelope the app reads: code 1 for success, 0 for a refusal, and -1 for a refused invite
     * code (bandingInvitationCode).
     */
    static Map<String, Object> msg(int code, String message) { return m("code", code, "message", message); }

    static Map<String, Object> ok(Object data) { return ok(data, ""); }

    /**
     * Success envelope with data after code and message, for example
     * {"code":1,"message":"","data":[...]}.
     */
    static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> m = msg(1, message);
        m.put("data", data);
        return m;
    }

    static Fail fail(String m) { return new Fail(m); }

    /**
     * Epoch millis of local midnight in the system zone.
     */
    static long ms(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    /**
     * Formats fen as yuan with two decimals, for example 1234 gives "12.34" and 5 gives "0.05".
     */
    static String yuan(long fen) { return String.format("%d.%02d", fen / 100, fen % 100); }

    /**
     * Rounds to the nearest fen, so "0.3" gives 30 even though the double is not exact. Text that
     * is not a number throws NumberFormatException.
     */
    static long fen(String yuan) { return Math.round(Double.parseDouble(yuan) * 100); }

    /**
     * Local date in ISO form. Because the counter keys include it, every daily limit starts again
     * at local midnight.
     */
    static String today() { return LocalDate.now().toString(); }

    /**
     * Lower-case hex of the MD5 digest, always 32 characters; used for tokens and the WeChat
     * values.
     */
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---------- catalogue ----------

    /** A catalogue book by id; a "<source>-<number>" id names a book read from the source sites. */
    Book book(String id) {
        // Linear search by exact id. An unknown id throws Fail, which the app sees as code 0 with
        // the book-not-found message; several routes call it only to validate an id.
        for (Book b : books) if (b.bookId.equals(id)) return b;
        throw fail("书籍不存在");
    }

    Cat cat(int number) {
        // Returns null when no category has the number; item then gives an empty categoryName.
        for (Cat c : conf.categories) if (c.number == number) return c;
        return null;
    }

    /** Books of a channel ("1" male, "2" female, anything else all) that pass the filter, sorted. */
    List<Book> list(String channel, Predicate<Book> f, Comparator<Book> order) {
        // Any channel other than "1" or "2", null and "" included, means all books. The sort works
        // on a new list, so books keeps its order. List.sort is stable, so ties keep the order of
        // books.json.
        List<Book> l = books.stream().filter(b -> !("1".equals(channel) || "2".equals(channel)) || channel.equals("" + b.channel))
                .filter(f).collect(Collectors.toList());
        if (order != null) l.sort(order);
        return l;
    }

    /**
     * Every comparator here puts the highest first. BY_UPDATED compares ISO date strings, which
     * sorts them by date. BY_RETENTION parses retention on each comparison, so it needs numeric
     * text.
     */
    static final Comparator<Book> BY_SCORE = (a, b) -> Double.compare(b.score, a.score);
    static final Comparator<Book> BY_READERS = (a, b) -> (b.readers + b.reads) - (a.readers + a.reads);
    static final Comparator<Book> BY_UPDATED = (a, b) -> b.updated.compareTo(a.updated);
    static final Comparator<Book> BY_RETENTION = (a, b) -> Double.compare(Double.parseDouble(b.retention), Double.parseDouble(a.retention));
    static final Comparator<Book> BY_SEARCH = (a, b) -> b.searched - a.searched != 0 ? b.searched - a.searched : BY_READERS.compare(a, b);

    /** A page that starts at offset; empty past the end (for load-more lists). */
    static <T> List<T> page(List<T> l, int offset, int size) {
        // Returns a copy, so callers cannot change the underlying list. For example, with 25
        // items, offset 20 and size 10 give items 20 to 24, and offset 30 gives an empty list.
        return offset < 0 || offset >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(offset, Math.min(l.size(), offset + size)));
    }

    /** "换一批": size items from a rotating start, wrapping round. */
    static <T> List<T> rot(List<T> l, int index, int size) {
        List<T> out = new ArrayList<>();
        // Takes min(size, list length) items, where size 0 or less means 6. It starts at
        // index*max(size,1) and wraps with floorMod. For example, with 10 books, index 2 and size
        // 6 pick positions 12 to 17 mod 10, that is 2 to 7. With size 0 the step is 1, so index 2
        // also starts at 2.
        for (int k = 0; k < Math.min(size > 0 ? size : 6, l.size()); k++) out.add(l.get(Math.floorMod(index * Math.max(size, 1) + k, l.size())));
        return out;
    }

    Map<String, Object> item(Book b) {
        Cat c = cat(b.categoryId);
        // id is the number after a leading word-and-hyphen prefix: "src-12" gives 12, and a plain
        // "12" gives 12. A remainder that is not numeric throws and gives a 500. partPeopleNum is
        // a third of readers plus reads, rounded down; for example 100 gives 33.
        return m("id", Integer.parseInt(b.bookId.replaceFirst("^\\w+-", "")), "bookId", b.bookId, "name", b.name, "author", b.author, "intro", b.intro,
                "icon", b.icon, "coverImg", b.coverImg, "keywords", b.keywords, "categoryId", b.categoryId,
                "categoryName", c == null ? "" : c.title, "number", "" + b.categoryId, "finish", b.finish, "wordNum", b.wordNum,
                "lastUpdateTime", "" + b.updatedMs(),
                "evaluate", m("totalPeopleNum", b.readers + b.reads, "partPeopleNum", (b.readers + b.reads) / 3, "score", b.score,
                        "searchCount", b.searched, "retentionRatio", b.retention));
    }

    List<Map<String, Object>> items(List<Book> l) { return l.stream().map(this::item).collect(Collectors.toList()); }

    List<Book> ids(String[] ids) { return Arrays.stream(ids).map(this::book).collect(Collectors.toList()); }

    /**
     * Chapter ids are bookId + "_" + the 1-based order, which getBookChapter splits again at the
     * last underscore. wordNum is the chapter text's character count. Every chapter carries the
     * book's update time in seconds.
     */
    List<Map<String, Object>> toc(Book b) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int n = 0; n < b.chapters.length; n++)
            l.add(m("bookId", b.bookId, "chapterId", b.bookId + "_" + (n + 1), "chapterOrder", b.bookId + "_" + (n + 1),
                    "chapterTitle", b.chapters[n][0], "wordNum", b.chapters[n][1].length(), "chapterType", 0,
                    "dateTime", (int) (b.updatedMs() / 1000)));
        return l;
    }

    /**
     * The cover of the category's highest-scored book serves as its picture; a category with no
     * books gets "".
     */
    Map<String, Object> category(Cat c) {
        List<Book> l = list(null, b -> b.categoryId == c.number, BY_SCORE);
        return m("number", c.number, "title", c.title, "flag", c.flag, "content", c.content,
                "url", l.isEmpty() ? "" : l.get(0).coverImg);
    }

    // ---------- users ----------

    /** The user of the token; with no token, the guest user of the calling device. */
    User user(Req r) {
        // Without a token, the caller is the guest of its device, created on first use. A guest
        // does not enter byToken or users. A non-empty token that is unknown, for example an old
        // one replaced by a later login or a cancelled account, is refused rather than treated as
        // a guest.
        String t = r.s("token");
        if (t.isEmpty()) return guests.computeIfAbsent(r.device, d -> newUser(null));
        User u = byToken.get(t);
        if (u == null) throw fail("登录已失效，请重新登录");
        return u;
    }

    /** A signed-in user (guests are refused). */
    User member(Req r) {
        User u = user(r);
        // A guest is the only kind of user with a null token.
        if (u.token == null) throw fail("请先登录");
        return u;
    }

    /**
     * Only whether token is null matters. "" makes a member with a fresh token, and null makes a
     * guest. For example, id 5 gets invite code "QY1005" and the matching numbered default name.
     */
    User newUser(String token) {
        User u = new User();
        u.id = nextId++;
        u.inviteCode = "QY" + (1000 + u.id);
        u.name = "书友" + (1000 + u.id);
        u.iconurl = "http://img.reader-api.example/avatar/default.png";
        if (token != null) login(u);
        return u;
    }

    User login(User u) {
        // Drops the previous token, so only the newest login's token keeps working.
        if (u.token != null) byToken.remove(u.token);
        u.token = md5(u.id + ":" + System.nanoTime() + ":" + random.nextLong());
        byToken.put(u.token, u);
        // Adds the user only on first login, so users keeps creation order.
        if (!users.contains(u)) users.add(u);
        return u;
    }

    User find(Predicate<User> f) {
        // First match in creation order, members only.
        for (User u : users) if (f.test(u)) return u;
        return null;
    }

    Map<String, Object> info(User u) {
        return m("token", u.token, "name", u.name, "gender", u.gender, "birthTime", u.birthTime, "iconurl", u.iconurl,
                "mobile", u.mobile == null ? "" : u.mobile, "createTime", u.createTime);
    }

    void checkCode(String mobile, String code) {
        // An empty code is always refused, even for a mobile with no code stored. A wrong code
        // leaves the stored one in place for a retry.
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw fail("验证码错误");
        codes.remove(mobile);
    }

    /** Adds coins (type 1) or cash in fen (type 2) and writes the record. */
    void award(User u, int type, long amount, String title) {
        // amount is negative when spending. The totals grow only with positive amounts, so
        // coinsTotal and cashTotal are lifetime earnings.
        if (type == 1) { u.coins += amount; if (amount > 0) u.coinsTotal += amount; }
        else { u.cash += amount; if (amount > 0) u.cashTotal += amount; }
        // Newest first. The comment text is, for example, "+50金币" for 50 coins, "-100金币" for spent
        // coins (the sign comes from the number), and "+1.50元" for 150 fen.
        u.log.add(0, m("type", type, "title", title, "amount", amount, "day", today(), "createTime", System.currentTimeMillis(),
                "comment", (amount > 0 ? "+" : "") + (type == 1 ? "" + amount + "金币" : yuan(amount) + "元")));
    }

    /**
     * Sums today's positive entries of one type. e.get("type") is an Integer compared with a boxed
     * int, and amounts are Longs because award takes a long.
     */
    long todayEarned(User u, int type) {
        long s = 0;
        for (Map<String, Object> e : u.log)
            if (e.get("type").equals(type) && today().equals(e.get("day")) && (Long) e.get("amount") > 0) s += (Long) e.get("amount");
        return s;
    }

    Task task(int id) {
        for (Task t : conf.tasks) if (t.id == id) return t;
        throw fail("任务不存在");
    }

    /**
     * A daily task's key is "<date>#<id>", so its progress starts again each day; a one-off task's
     * key is "#<id>".
     */
    String taskKey(Task t) { return (t.daily ? today() : "") + "#" + t.id; }

    /** Moves a task's progress on by one, up to its target. */
    void progress(User u, int id) {
        // Progress stops at targetCount. An unknown id throws Fail, so the routes that move fixed
        // tasks (9, 10, 11, 13, 99, 100) depend on those ids being in app.json.
        Task t = task(id);
        String k = taskKey(t);
        u.counts.put(k, Math.min(t.targetCount, u.count(k) + 1));
    }

    /** Runs of consecutive days, newest first: the sign-in and reading streaks. */
    static List<Map<String, Object>> streaks(TreeSet<LocalDate> days) {
        // Walks dates newest to oldest. A date exactly one day before the current run's start
        // extends the run; any other date closes the run and opens a new one. For example, days 1,
        // 2, 3, 5 and 6 give [5–6 (2 days), 1–3 (3 days)]; an empty set gives an empty list.
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate end = null, start = null;
        for (LocalDate d : days.descendingSet()) {
            if (start != null && d.plusDays(1).equals(start)) { start = d; continue; }
            if (start != null) out.add(streak(start, end));
            start = end = d;
        }
        if (start != null) out.add(streak(start, end));
        return out;
    }

    static Map<String, Object> streak(LocalDate start, LocalDate end) {
        // days counts both ends, so a run from the 3rd to the 5th has 3 days.
        return m("createTime", ms(start), "startDate", ms(start), "endDate", ms(end), "days", (int) (end.toEpochDay() - start.toEpochDay() + 1));
    }

    /** A shelf book with the user's record; readNum is the progress the app last reported (hundredths of a percent), 0 before any. */
    Map<String, Object> shelfItem(User u, Book b) {
        // isUpdate is true for an unfinished book (finish "0") that has no record or whose last
        // recorded read time is before the book's update time. A record from modifyReadingRecord
        // alone has time 0, so it still counts as unread.
        Map<String, Object> rec = u.records.get(b.bookId);
        Map<String, Object> m = m("bookId", b.bookId, "name", b.name, "author", b.author, "coverImg", b.coverImg, "intro", b.intro,
                "chapterCount", b.chapters.length, "onShelf", true, "readNum", "0",
                "isUpdate", "0".equals(b.finish) && (rec == null || (Long) rec.get("time") < b.updatedMs()));
        // Record values override the defaults, readNum included; "time" is removed afterwards, so
        // it never reaches the app.
        if (rec != null) m.putAll(rec);
        m.remove("time");
        return m;
    }

    // ---------- routes ----------

    void on(String path, Handler h) { routes.put(path, h); }

    private void routes() {
        // app switches, ads and other hosts
        on("/BookAd/getAdsOperation", r -> {
            // Keys "1" to "14" are overwritten with "true" or "false", so the single operator
            // switch decides every ad position, whatever adSettings held for them.
            Map<String, Object> s = new LinkedHashMap<>(conf.adSettings);
            for (int k = 1; k <= 14; k++) s.put("" + k, "" + conf.adsEnabled);
            return ok(s);
        });
        // Keeps a copy of the request fields, so adRecords() can show what the app reported.
        on("/wszs/ad/record", r -> { adRecords.add(new LinkedHashMap<>(r.p)); return ok(null); });
        on("/wszs/ad/getBookCaseAds", r -> ok(conf.adsEnabled ? conf.caseAds : new ArrayList<>()));
        // The three highest-scored books, followed by every link banner, all inside one outer
        // list.
        on("/book_ad/getQualityBanners", r -> {
            List<Map<String, Object>> l = list(null, b -> true, BY_SCORE).stream().limit(3)
                    .map(b -> m("img", b.coverImg, "bookId", b.bookId, "url", "")).collect(Collectors.toList());
            // banners that link out of the app carry bookId "0" and their address
            for (Map<String, String> x : conf.linkBanners) l.add(m("img", x.get("img"), "bookId", "0", "url", x.get("url")));
            return ok(Collections.singletonList(l));
        });
        // The version map is sent only when the configured version is newer than the app's.
        // Otherwise data is null, which tells the app there is no update.
        on("/wszs/version/getVersion", r -> {
            String v = conf.version.get("version");
            return ok(compare(v, r.s("version")) > 0 ? conf.version : null);
        });
        on("/wszs/version/getAgreement", r -> {
            // The page link is built from the Host header, so the app fetches it from the same
            // host it asked. type defaults to 3, and all five keys get the same link.
            String url = "http://" + r.host + "/wszs/page/" + r.i("type", 3) + ".html";
            return ok(m("qynovels", url, "juzi", url, "pinpin", url, "quanben", url, "jinri", url));
        });
        // One route per key of pages; each lambda captures its own k.
        for (String k : conf.pages.keySet()) on("/wszs/page/" + k + ".html", r -> page(k));
        on("/wszs/FAQ.html", r -> page("4"));
        on("/wszs/task_rule.html", r -> page("5"));
        on("/wszs/version/loadAppMessages", r -> ok(conf.notice));

        // catalogue
        on("/wszs/book/getPointsClass", r -> ok(conf.categories.stream().map(this::category).collect(Collectors.toList())));
        // The type filter works as in list(). Categories with no books are dropped, since their
        // photos list is empty. The key "catagoryId" is the one the app reads.
        on("/wszs/book/loadHotCategories", r -> ok(conf.categories.stream()
                .filter(c -> !("1".equals(r.s("type")) || "2".equals(r.s("type"))) || c.flag.equals(r.s("type")))
                .map(c -> m("name", c.title, "catagoryId", c.number, "photos",
                        list(null, b -> b.categoryId == c.number, BY_SCORE).stream().limit(3).map(b -> b.coverImg).collect(Collectors.toList())))
                .filter(c -> !((List<?>) c.get("photos")).isEmpty()).collect(Collectors.toList())));
        on("/wszs/book/getPointsBookList", r -> {
            // number 0 means every category, finish -1 means any state, and max_word 0 or less
            // means no upper limit. sorted 1 orders by readers, 5 by retention, and anything else
            // by score. index is an item offset, with pages of 50.
            int number = r.i("number", 0), finish = r.i("finish", -1), min = r.i("min_word", 0), max = r.i("max_word", 0), sort = r.i("sorted", 7);
            List<Book> l = list(null, b -> (number == 0 || b.categoryId == number) && (finish < 0 || b.finish.equals("" + finish))
                    && b.wordNum >= min && (max <= 0 || b.wordNum <= max), sort == 1 ? BY_READERS : sort == 5 ? BY_RETENTION : BY_SCORE);
            return ok(items(page(l, r.i("index", 0), 50)));
        });
        on("/wszs/book/getBookList", r -> ok(conf.rankings.stream()
                .map(k -> m("id", k.id, "name", k.name, "comment", k.comment, "checked", false)).collect(Collectors.toList())));
        on("/wszs/book/getRanking", r -> {
            // An unknown rankingId falls back to the first ranking. The "finish" sort keeps
            // finished books only and orders them by score. page is 1-based with 10 per page, and
            // 0 or less is treated as 1.
            Rank k = conf.rankings.stream().filter(x -> ("" + x.id).equals(r.s("rankingId"))).findFirst().orElse(conf.rankings.get(0));
            int c = r.i("category_id", 0);
            Comparator<Book> o = "readers".equals(k.sort) ? BY_READERS : "updated".equals(k.sort) ? BY_UPDATED
                    : "retention".equals(k.sort) ? BY_RETENTION : BY_SCORE;
            List<Book> l = list(r.s("type"), b -> (c == 0 || b.categoryId == c) && (!"finish".equals(k.sort) || "1".equals(b.finish)), o);
            return ok(items(page(l, (Math.max(1, r.i("page", 1)) - 1) * 10, 10)));
        });
        on("/wszs/book/getFinishBookList", r -> ok(m("books", items(list(r.s("gender"), b -> "1".equals(b.finish), BY_SCORE)),
                "categories", conf.categories.stream().filter(c -> !("1".equals(r.s("gender")) || "2".equals(r.s("gender"))) || c.flag.equals(r.s("gender")))
                        .map(this::category).collect(Collectors.toList()))));
        // Always the six most recently updated books; no index is read.
        on("/wszs/book/getDailyList", r -> ok(items(rot(list(r.s("type"), b -> true, BY_UPDATED), 0, 6))));
        // rotation is shared by all clients and moves on with each call, so repeated calls step
        // through the list six (or size) books at a time.
        on("/wszs/book/getListRecommend", r -> ok(items(rot(list(r.s("gender"), b -> true, BY_SCORE), rotation++, r.i("size", 6)))));
        on("/wszs/book/getHighOpinionList", r -> ok(items(rot(list(r.s("type"), b -> true, BY_SCORE), r.i("index", 0), r.i("size", 6)))));
        on("/wszs/book/getSynBookList", r -> ok(items(rot(list(r.s("type"), b -> true, BY_READERS), r.i("index", 0), 6))));
        on("/wszs/book/getGroupBooks", r -> ok(items(rot(list(null, b -> true, BY_READERS), r.i("index", 0), r.i("size", 6)))));
        on("/wszs/book/getSearchBooks", r -> ok(items(rot(list(null, b -> true, BY_SEARCH), r.i("index", 0), r.i("size", 6)))));
        on("/wszs/book/getBookSearch", r -> ok(items(rot(list(r.s("gender"), b -> true, BY_SEARCH), 0, 6))));
        on("/wszs/book/getLatestBookGroup", r -> ok(items(rot(list(r.s("type"), b -> true, BY_UPDATED), r.i("index", 0), r.i("size", 6)))));
        // Unlike getLatestBookGroup, index here is an item offset, with pages of 10.
        on("/wszs/book/getLatestBookList", r -> ok(items(page(list(r.s("type"), b -> true, BY_UPDATED), r.i("index", 0), 10))));
        on("/wszs/book/getClassBookLists", r -> ok(conf.classLists.stream()
                .filter(c -> !("1".equals(r.s("type")) || "2".equals(r.s("type"))) || r.s("type").equals("" + c.channel))
                .map(c -> m("id", c.id, "name", c.name, "books", items(ids(c.books)))).collect(Collectors.toList())));
        on("/wszs/book/getClassListBooks", r -> {
            // The id is compared as text; an unknown list gives Fail.
            for (BList c : conf.classLists) if (("" + c.id).equals(r.s("id"))) return ok(items(ids(c.books)));
            throw fail("书单不存在");
        });
        on("/wszs/book/loadQualityRecommend", r -> {
            // page is 0-based with 4 books per page. Past the end the result is an empty list;
            // otherwise it is a single group whose id is page+1.
            List<Map<String, Object>> l = items(page(list(null, b -> true, BY_SCORE), r.i("page", 0) * 4, 4));
            return ok(l.isEmpty() ? l : Collections.singletonList(m("id", r.i("page", 0) + 1, "name", "猜你喜欢", "books", l)));
        });
        on("/wszs/book/getReadingLists", r -> ok(conf.readingLists.stream()
                .map(x -> m("id", x.id, "title", x.title, "url", x.url)).collect(Collectors.toList())));
        on("/wszs/book/getBooksByReadingList", r -> {
            for (BList x : conf.readingLists) if (x.id == r.i("id", -1)) return ok(items(ids(x.books)));
            throw fail("书单不存在");
        });
        on("/wszs/book/getReadingBooks", r -> {
            Book me = book(r.s("book_id"));
            // All other books, with those in the same channel first; within each group the order
            // of books.json is kept. Pages then rotate 8 books at a time by default.
            List<Book> l = list(null, b -> b != me, (a, b) -> (b.channel == me.channel ? 1 : 0) - (a.channel == me.channel ? 1 : 0));
            return ok(items(rot(l, r.i("page", 0), r.i("size", 8))));
        });
        // Only an exact author match counts, ordered by score.
        on("/wszs/book/getAuthorBook", r -> ok(items(list(null, b -> b.author.equals(r.s("author")), BY_SCORE))));
        on("/wszs/book/searchBooks", r -> {
            String k = r.s("keyword");
            if (k.isEmpty()) throw fail("请输入关键词");
            // Substring match on name or author, most read first. page is 0-based with 10 per
            // page, and a negative page counts as 0.
            List<Book> l = list(null, b -> b.name.contains(k) || b.author.contains(k), BY_READERS);
            return ok(items(page(l, Math.max(0, r.i("page", 0)) * 10, 10)));
        });
        on("/wszs/book/getSearchWords", r -> {
            String k = r.s("keyword");
            // Suggestions keep catalogue order without duplicates; an empty keyword gives an empty
            // list.
            LinkedHashSet<String> s = new LinkedHashSet<>();
            for (Book b : books) {
                if (!k.isEmpty() && b.name.contains(k)) s.add(b.name);
                if (!k.isEmpty() && b.author.contains(k)) s.add(b.author);
            }
            return ok(new ArrayList<>(s));
        });
        on("/wszs/book/getHotWordLists", r -> ok(conf.hotWords));
        // categoryId is a comma list, and each entry is compared as text with the book's category
        // number.
        on("/wszs/book/getTasteRecommend", r -> ok(items(list(null, b -> Arrays.asList(r.s("categoryId").split(",")).contains("" + b.categoryId), BY_SCORE))));
        on("/wszs/book/joinBookCase", r -> {
            User u = user(r);
            // Each id is checked with book(); an unknown id fails the call, but ids before it stay
            // shelved. The set ignores duplicates and keeps the order books were added.
            for (String id : r.s("bookIds").split(",")) if (!id.isEmpty()) u.shelf.add(book(id).bookId);
            return ok(null, "已加入书架");
        });
        on("/wszs/user/setSearchRecord", r -> {
            // Only an exact title or author match raises searched, which BY_SEARCH ranks by.
            for (Book b : books) if (b.name.equals(r.s("content")) || b.author.equals(r.s("content"))) b.searched++;
            return ok(null);
        });
        on("/wszs/book/getBookInfo", r -> {
            // a "<source>-<number>" book is read from the source sites, not the server source
            String id = r.s("bookId");
            // An id with any hyphen counts as sourced, and serviceSource false tells the app to
            // fetch chapters from the source sites. The requested id is echoed as bookId, and the
            // book needs at least one chapter for the "最新" title.
            boolean sourced = id.contains("-");
            Book b = book(id);
            // Opening a book from search raises its search count the same way setSearchRecord
            // does.
            if ("true".equals(r.s("use_search"))) b.searched++;
            Map<String, Object> d = item(b);
            d.remove("evaluate");
            d.putAll(m("bookId", id, "evalute", item(b).get("evaluate"), "title", "最新：" + b.chapters[b.chapters.length - 1][0],
                    "updateTime", "" + b.updatedMs(), "serviceSource", !sourced, "bookChapterList", toc(b)));
            return ok(d);
        });
        on("/wszs/book/getBookDirectory", r -> ok(toc(book(r.s("bookId")))));
        on("/wszs/book/getBookChapter", r -> {
            String id = r.s("id");
            // The id is split at the last underscore, so a book id may itself contain underscores.
            // For example "12_3" is chapter 3 of book "12". No underscore means book(""), which
            // fails, and a non-numeric order gives a 500.
            int cut = id.lastIndexOf('_');
            Book b = book(cut < 0 ? "" : id.substring(0, cut));
            int n = cut < 0 ? 0 : Integer.parseInt(id.substring(cut + 1));
            if (n < 1 || n > b.chapters.length) throw fail("章节不存在");
            return ok(m("chapterId", id, "bookId", b.bookId, "content", b.chapters[n - 1][1]));
        });
        // book sources (source.example, asked by the number of a "<source>-<number>" book): two mirror sites
        // per such book, their tables of contents, and the parser (api.parser.example) giving a chapter page as plain text
        for (Book b : books) {
            // Source routes are registered once, here, for every book whose id has a hyphen.
            if (!b.bookId.contains("-")) continue;
            String num = b.bookId.substring(b.bookId.indexOf('-') + 1);
            List<Map<String, Object>> sites = new ArrayList<>();
            for (int k = 1; k <= 2; k++) {
                // A mirror's id is the book number with the mirror digit appended. For example
                // "src-12" gets sites 121 and 122, and chapter ids "121_1", "122_1" and so on.
                String host = "www.mirror" + k + ".example", id = num + k;
                sites.add(m("id", Integer.parseInt(id), "bid", Integer.parseInt(num), "name", b.name, "author", b.author, "site", host,
                        "link", "http://" + host + "/" + b.bookId + "/", "chapter_count", b.chapters.length,
                        "update_time", b.updated + " 20:00:00", "last_chapter_name", b.chapters[b.chapters.length - 1][0]));
                List<Map<String, Object>> toc = new ArrayList<>();
                for (int n = 1; n <= b.chapters.length; n++)
                    toc.add(m("id", id + "_" + n, "title", b.chapters[n - 1][0], "link", "http://" + host + "/" + b.bookId + "/" + n + ".html"));
                // Answered bare, without the ok envelope; the sites route below wraps its list
                // only in a data field.
                on("/rauth/book/chapters/" + id, r -> toc);
            }
            on("/rauth/book/sites/" + num, r -> m("data", sites));
        }
        // link must end in "/<bookId>/<n>.html", the shape the chapter lists above produce. The
        // chapter text goes back as plain text under text/html, and an order out of range gives a
        // 500.
        on("/rauth/book/parser/", r -> {
            java.util.regex.Matcher k = java.util.regex.Pattern.compile("/([\\w-]+)/(\\d+)\\.html$").matcher(r.s("link"));
            Book b = k.find() ? book(k.group(1)) : null;
            int n = b == null ? 0 : Integer.parseInt(k.group(2));
            if (n < 1 || n > b.chapters.length) throw new IllegalArgumentException("no chapter at " + r.s("link"));
            return new Html(b.chapters[n - 1][1]);
        });
        on("/wszs/banner/getBookBanners", r -> {
            // Books not on the caller's shelf, best score first, inside one outer list; guests get
            // banners too.
            User u = user(r);
            return ok(Collections.singletonList(list(null, b -> !u.shelf.contains(b.bookId), BY_SCORE).stream()
                    .map(b -> m("bookId", b.bookId, "img", b.coverImg, "bookName", b.name, "introduce", b.intro, "author", b.author,
                            "className", item(b).get("categoryName"), "wordsCount", "" + b.wordNum))
                    .collect(Collectors.toList())));
        });

        // device, account and profile
        on("/wszs/user/initDeviceData", r -> { user(r).device = r.device; return ok(null); });
        // Stores the text as sent. Guests are allowed, so a device can set categories before
        // signing in.
        on("/wszs/user/setUserCategories", r -> { user(r).categories = r.s("categories"); return ok(null, "设置成功"); });
        // The mobile must be 11 digits starting with 1. The code is six digits with leading zeros,
        // for example 42 becomes "000042", and it replaces any earlier code for that number.
        on("/wszs/user/getSignVeCode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[server] 验证码 " + mobile + " (" + r.s("type") + "): " + code);
            return ok(null, "验证码已发送");
        });
        // Creates a member for an unknown mobile. Such a member has no password, so loginByPwd
        // refuses them until updatePwd sets one.
        on("/wszs/user/loginByVeCode", r -> {
            checkCode(r.s("mobile"), r.s("veCode"));
            User u = find(x -> r.s("mobile").equals(x.mobile));
            if (u == null) { u = newUser(""); u.mobile = r.s("mobile"); }
            return ok(info(login(u)), "登录成功");
        });
        // The duplicate and password checks come before checkCode, so a refused request does not
        // use up the code. The new member is already signed in, and the returned info carries the
        // token.
        on("/wszs/user/v1/register", r -> {
            if (find(x -> r.s("mobile").equals(x.mobile)) != null) throw fail("该手机号已注册");
            if (r.s("pwd").isEmpty()) throw fail("请输入密码");
            checkCode(r.s("mobile"), r.s("veCode"));
            User u = newUser("");
            u.mobile = r.s("mobile");
            u.pwd = r.s("pwd");
            return ok(info(u), "注册成功");
        });
        on("/wszs/user/v1/loginByPwd", r -> {
            User u = find(x -> r.s("mobile").equals(x.mobile));
            if (u == null || u.pwd == null || !u.pwd.equals(r.s("pwd"))) throw fail("手机号或密码错误");
            return ok(info(login(u)), "登录成功");
        });
        // Needs a fresh code for the mobile; the old password is not asked for.
        on("/wszs/user/v1/updatePwd", r -> {
            User u = find(x -> r.s("mobile").equals(x.mobile));
            if (u == null) throw fail("该手机号未注册");
            if (r.s("pwd").isEmpty()) throw fail("请输入密码");
            checkCode(r.s("mobile"), r.s("veCode"));
            u.pwd = r.s("pwd");
            return ok(null, "密码修改成功");
        });
        // Only an openid already stored by registerByWeChat or by binding signs in.
        on("/wszs/user/v1/loginByWeChat", r -> {
            User u = find(x -> r.s("openid").equals(x.openid));
            if (u == null) throw fail("该微信未注册");
            return ok(info(login(u)), "登录成功");
        });
        // A known openid just signs in again, and its profile stays unchanged. A new one takes
        // name, picture and gender from the request, falling back to the generated name, the
        // default picture and "0".
        on("/wszs/user/v1/registerByWeChat", r -> {
            if (r.s("openid").isEmpty()) throw fail("微信授权失败");
            User u = find(x -> r.s("openid").equals(x.openid));
            if (u == null) {
                u = newUser("");
                u.openid = r.s("openid");
                u.wxName = u.name = r.s("name").isEmpty() ? u.name : r.s("name");
                if (!r.s("headimgurl").isEmpty()) u.iconurl = r.s("headimgurl");
                u.gender = r.s("gender").isEmpty() ? "0" : r.s("gender");
            }
            return ok(info(login(u)), "登录成功");
        });
        on("/wszs/user/getUserInfo", r -> ok(info(member(r))));
        // Only non-empty fields change; see profile().
        on("/wszs/user/updateUserInfo", r -> {
            User u = member(r);
            profile(u, r);
            return ok(info(u), "修改成功");
        });
        // Finds the user by mobile alone, so no token is needed; it is used for profile details
        // right after registration.
        on("/wszs/user/registerUpdateUserInfo", r -> {
            User u = find(x -> r.s("mobile").equals(x.mobile));
            if (u == null) throw fail("用户不存在");
            profile(u, r);
            return ok(info(u), "保存成功");
        });
        on("/wszs/user/changeUserGender", r -> {
            // Only "0", "1" or "2" are accepted, and guests may set it.
            if (!r.s("gender").matches("[012]")) throw fail("性别参数错误");
            user(r).gender = r.s("gender");
            return ok(null, "设置成功");
        });
        on("/wszs/user/getBindingState", r -> {
            User u = member(r);
            // wxName is reported only while an openid is bound.
            return ok(m("mobile", u.mobile == null ? "" : u.mobile, "wxName", u.openid == null ? "" : u.wxName));
        });
        // type "1" binds WeChat, and any other value binds a mobile. Each refuses an identity that
        // another account holds. The one-off tasks 10 (WeChat) and 11 (mobile) move on once bound.
        on("/wszs/user/bindingMobileOrWX", r -> {
            User u = member(r);
            if ("1".equals(r.s("type"))) {
                if (r.s("openid").isEmpty()) throw fail("微信授权失败");
                if (find(x -> x != u && r.s("openid").equals(x.openid)) != null) throw fail("该微信已绑定其他账号");
                u.openid = r.s("openid");
                u.wxName = r.s("wxName");
                progress(u, 10);
            } else {
                if (find(x -> x != u && r.s("mobile").equals(x.mobile)) != null) throw fail("该手机号已绑定其他账号");
                checkCode(r.s("mobile"), r.s("veCode"));
                u.mobile = r.s("mobile");
                progress(u, 11);
            }
            return ok(null, "绑定成功");
        });
        // Goes by the token field directly, not user(), so a guest cannot be cancelled. The
        // account leaves users and byToken, and its token stops working.
        on("/v2/cancel", r -> {
            User u = byToken.remove(r.s("token"));
            if (u == null) throw fail("用户不存在");
            users.remove(u);
            return ok(null, "账号已注销");
        });
        // flag "1" marks cooperation and anything else feedback. Entries are kept in memory and
        // printed.
        on("/wszs/user/feedbackAndCooperation", r -> {
            if (r.s("content").isEmpty()) throw fail("请输入内容");
            feedback.add(new LinkedHashMap<>(r.p));
            System.out.println("[server] " + ("1".equals(r.s("flag")) ? "合作" : "反馈") + ": " + r.s("content") + " / " + r.s("mobile"));
            return ok(null, "提交成功，感谢您的反馈");
        });

        // WeChat web API stand-in: one WeChat identity per device
        on("/sns/oauth2/access_token", r -> r.s("code").isEmpty() ? m("errcode", 40029, "errmsg", "invalid code")
                : m("access_token", "AT" + md5(r.s("code")), "expires_in", 7200, "refresh_token", "RT" + md5(r.s("code")),
                "openid", "o" + md5(r.device + r.s("appid")).substring(0, 20), "scope", "snsapi_userinfo"));
        // Errors use the WeChat shape (errcode/errmsg) with no envelope. The access_token route
        // above makes the openid from the device header and appid, so the same device and app
        // always get the same openid whatever the code. The nickname ends with the openid's last
        // four characters.
        on("/sns/userinfo", r -> r.s("openid").isEmpty() ? m("errcode", 40003, "errmsg", "invalid openid")
                : m("openid", r.s("openid"), "nickname", "微信用户" + r.s("openid").substring(r.s("openid").length() - 4), "sex", 1,
                "headimgurl", "http://img.reader-api.example/avatar/wx.png"));

        // shelf, reading records, bookmarks
        on("/wszs/record/getShelfBooks", r -> {
            // Shelf order is the order of adding, and each id is looked up again for current book
            // data.
            User u = user(r);
            return ok(u.shelf.stream().map(id -> shelfItem(u, book(id))).collect(Collectors.toList()));
        });
        // is_join "true" adds, checking each id; any other value removes, without checking.
        on("/wszs/record/modifyBooksShelf", r -> {
            User u = user(r);
            for (String id : r.s("book_ids").split(",")) {
                if (id.trim().isEmpty()) continue;
                if ("true".equals(r.s("is_join"))) u.shelf.add(book(id.trim()).bookId); else u.shelf.remove(id.trim());
            }
            return ok(null, "true".equals(r.s("is_join")) ? "已加入书架" : "已移出书架");
        });
        // start_reading "true" adds a read that BY_READERS counts and marks the book as being
        // read. A new record starts with time 0 until recordReading gives it a real time.
        on("/wszs/record/modifyReadingRecord", r -> {
            User u = user(r);
            Book b = book(r.s("book_id"));
            Map<String, Object> rec = u.records.computeIfAbsent(b.bookId, k -> m("time", 0L));
            if ("true".equals(r.s("start_reading"))) b.reads++;
            rec.put("reading", "true".equals(r.s("start_reading")));
            if (!r.s("source_site").isEmpty()) rec.putAll(m("sourceSite", r.s("source_site"), "sourceId", r.s("source_id")));
            return ok(null);
        });
        // times is minutes, and negative values count as 0. Today's minutes build up under
        // "min"+date. When they reach 10, a member's task 4 count is set to 1; for example, two
        // reports of 6 minutes make 12. Only a report with minutes adds today to readDays.
        on("/wszs/record/recordReading", r -> {
            User u = user(r);
            Book b = book(r.s("book_id"));
            int minutes = Math.max(0, r.i("times", 0));
            String k = "min" + today();
            u.counts.put(k, u.count(k) + minutes);
            if (minutes > 0) u.readDays.add(LocalDate.now());
            u.lastRead = System.currentTimeMillis();
            if (u.count(k) >= 10 && u.token != null) u.counts.put(taskKey(task(4)), 1);
            // chapter_key is stored under four names, and readNum keeps the text as sent; these
            // entries override the shelf defaults in shelfItem.
            u.records.computeIfAbsent(b.bookId, x -> new LinkedHashMap<>()).putAll(m("time", u.lastRead, "chapterName", r.s("chapter_name"),
                    "chapterKey", r.s("chapter_key"), "chapterOrder", r.s("chapter_key"), "chapterId", r.s("chapter_key"),
                    "chapterCount", r.i("chapter_count", 0), "page", r.i("page", 0), "readNum", r.s("read_num"), "readTime", "" + u.lastRead));
            return ok(null);
        });
        // A mark with the same book, start and end as an existing one is refused. New marks go
        // first and get a text id from nextId.
        on("/wszs/marks/setMarks", r -> {
            User u = member(r);
            Book b = book(r.s("bookId"));
            for (Map<String, Object> k : u.marks)
                if (k.get("bookId").equals(b.bookId) && k.get("start").equals(r.i("start", 0)) && k.get("end").equals(r.i("end", 0)))
                    throw fail("该书签已存在");
            u.marks.add(0, m("id", "" + nextId++, "bookId", b.bookId, "name", b.name, "url", b.coverImg, "chapter", r.s("chapter_name"),
                    "chapterId", r.s("chapterId"), "content", r.s("content"), "start", r.i("start", 0), "end", r.i("end", 0)));
            return ok(null, "书签添加成功");
        });
        // getMoreMarks filters one book's marks. getAllMarks groups them by book, with groups in
        // the order of each book's newest mark, since the list is newest first.
        on("/wszs/marks/getMoreMarks", r -> ok(member(r).marks.stream().filter(k -> k.get("bookId").equals(r.s("bookId"))).collect(Collectors.toList())));
        on("/wszs/marks/getAllMarks", r -> ok(new ArrayList<>(member(r).marks.stream()
                .collect(Collectors.groupingBy(k -> k.get("bookId"), LinkedHashMap::new, Collectors.toList())).values())));
        on("/wszs/marks/delMarks", r -> {
            // Ids are a comma list matched as text. The call fails only when none of them was
            // found.
            List<String> ids = Arrays.asList(r.s("id").split(","));
            if (!member(r).marks.removeIf(k -> ids.contains(k.get("id")))) throw fail("书签不存在");
            return ok(null, "删除成功");
        });

        // welfare: tasks, sign-in, reading rewards, videos, coins and cash
        // an H5 task's page (awardType 3) is served here, at the host the app asked
        on("/wszs/task/getTaskInfos", r -> ok(conf.tasks.stream().map(t -> m("id", t.id, "name", t.name, "comment", t.comment,
                "icon", "", "award", t.award, "awardType", t.awardType, "daily", t.daily, "count", 0, "targetCount", t.targetCount,
                "complete", false, "h5", t.h5 == null ? "" : "http://" + r.host + t.h5)).collect(Collectors.toList())));
        // for_daily "true" lists daily tasks and anything else the one-off ones. isComplete means
        // the reward was claimed. getTaskInfos above always sends count 0 and complete false and
        // builds each h5 link on the request's host.
        on("/wszs/task/getUserTasks", r -> {
            User u = member(r);
            return ok(conf.tasks.stream().filter(t -> t.daily == "true".equals(r.s("for_daily")))
                    .map(t -> m("taskId", t.id, "count", u.count(taskKey(t)), "targetCount", t.targetCount, "isComplete", u.count("done" + taskKey(t)) > 0))
                    .collect(Collectors.toList()));
        });
        // One step per call, up to the target; an unknown task id fails.
        on("/wszs/task/reportTask", r -> {
            User u = member(r);
            progress(u, r.i("task_id", 0));
            return ok(null, "任务已完成");
        });
        // A reward is claimed once per key, so once a day for a daily task. Only awardType 1 pays
        // coins here; other types are only marked claimed, and their award text shows in the
        // message.
        on("/wszs/task/getTaskAward", r -> {
            User u = member(r);
            Task t = task(r.i("task_id", 0));
            String k = taskKey(t);
            if (u.count("done" + k) > 0) throw fail("奖励已领取");
            if (u.count(k) < t.targetCount) throw fail("任务未完成");
            u.counts.put("done" + k, 1);
            if (t.awardType == 1) award(u, 1, Long.parseLong(t.award), t.name);
            return ok(null, "领取成功，获得" + t.award + (t.awardType == 1 ? "金币" : ""));
        });
        // Once per member, kept in the counter "loginAward".
        on("/wszs/task/getLoginAwawrd", r -> {
            User u = member(r);
            if (u.count("loginAward") > 0) throw fail("新人奖励已领取");
            u.counts.put("loginAward", 1);
            award(u, 1, conf.loginAward, "新人登录奖励");
            return ok(null, "新用户登录奖励" + conf.loginAward + "金币");
        });
        // Answered without the ok envelope: records sits at the top level next to code and
        // message. Guests get their own, empty, sign list.
        on("/wszs/task/getSignState", r -> {
            User u = user(r);
            return m("code", 1, "message", "", "register_day", u.createTime, "records", streaks(u.signs));
        });
        // The set refuses a second sign-in for today. Since today is the newest date, the first
        // streak is the one that includes today.
        on("/wszs/task/dailySign", r -> {
            User u = member(r);
            if (!u.signs.add(LocalDate.now())) throw fail("今日已签到");
            int days = (Integer) streaks(u.signs).get(0).get("days");
            // the first sign-in ever pays firstSignAward, as the welfare card promises
            int coins = u.count("firstSign") == 0 ? conf.firstSignAward : conf.signAwards[(days - 1) % conf.signAwards.length];
            // Stores today's payout for getSignExternalAwawrd. Later sign-ins take
            // signAwards[(days-1) % length]; for example, with 7 entries, day 9 of a streak takes
            // index 1.
            u.counts.put("firstSign", 1);
            u.counts.put("sign" + today(), coins);
            award(u, 1, coins, "签到奖励");
            return ok(null, "签到成功，获得" + coins + "金币");
        });
        // Needs today's sign-in and pays once a day.
        on("/wszs/task/getSignExternalAwawrd", r -> {
            User u = member(r);
            if (!u.signs.contains(LocalDate.now())) throw fail("请先签到");
            if (u.count("signExtra" + today()) > 0) throw fail("今日已领取");
            u.counts.put("signExtra" + today(), 1);
            // the video pays today's sign-in award once more ("看视频再领一次", double the reward)
            int coins = u.count("sign" + today());
            // Pays exactly what today's sign-in paid, read from "sign"+date.
            award(u, 1, coins, "签到额外奖励");
            return ok(null, "额外获得" + coins + "金币");
        });
        // repair_day is either epoch millis (9 or more digits) or an ISO date, possibly with a
        // time after its first 10 characters. The day must be before today, no more than 10 days
        // back, and not before the registration date. For example, if today is the 20th, the 10th
        // is allowed and the 9th is not. A repaired day joins the streaks but pays nothing.
        on("/wszs/task/repairSign", r -> {
            User u = member(r);
            String s = r.s("repair_day");
            LocalDate d = s.matches("\\d{9,}") ? java.time.Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate()
                    : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
            LocalDate reg = java.time.Instant.ofEpochMilli(u.createTime).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!d.isBefore(LocalDate.now()) || d.isBefore(LocalDate.now().minusDays(10)) || d.isBefore(reg)) throw fail("该日期不能补签");
            if (!u.signs.add(d)) throw fail("该日期已签到");
            return ok(null, "补签成功");
        });
        // Each reading streak gets its end as updateTime and 0 minutes; if the user read today,
        // the newest streak shows the last read time and today's minutes instead. Guests are
        // allowed.
        on("/wszs/task/getReadingState", r -> {
            User u = user(r);
            List<Map<String, Object>> l = streaks(u.readDays);
            for (Map<String, Object> s : l) s.putAll(m("updateTime", s.get("endDate"), "todayTimes", 0));
            if (!l.isEmpty() && u.readDays.contains(LocalDate.now())) l.get(0).putAll(m("updateTime", u.lastRead, "todayTimes", u.count("min" + today())));
            return m("code", 1, "message", "", "records", l);
        });
        // book() only checks the id. Reports are counted per day, and each one pays readAward
        // while the count is at most readTargetCount. For example, with a target of 5, reports 1
        // to 5 pay, and the 6th pays "0" with count still shown as 5.
        on("/wszs/task/reportReading", r -> {
            User u = member(r);
            book(r.s("book_id"));
            String k = "read" + today();
            u.counts.put(k, u.count(k) + 1);
            u.readDays.add(LocalDate.now());
            u.lastRead = System.currentTimeMillis();
            boolean paid = u.count(k) <= conf.readTargetCount;
            if (paid) award(u, 1, conf.readAward, "阅读奖励");
            return ok(m("award", paid ? "" + conf.readAward : "0", "count", Math.min(u.count(k), conf.readTargetCount), "target_count", conf.readTargetCount),
                    paid ? "阅读奖励" + conf.readAward + "金币" : "今日奖励已到上限");
        });
        // data is a text, not a map; guests may ask.
        on("/wszs/task/getVideoAwardInfos", r -> m("code", 1, "data", videoText(user(r), "可得")));
        // The daily cap is checked before the wait. The wait is shown rounded up by one second:
        // 4200 ms left gives "请5秒后再来". A paid video also moves task 13 on.
        on("/wszs/task/addVideoAwards", r -> {
            User u = member(r);
            long wait = u.lastVideo + conf.videoWaitSeconds * 1000L - System.currentTimeMillis();
            if (u.count("video" + today()) >= conf.videoDailyMax) return m("code", 0, "data", "今日次数已用完");
            if (wait > 0) return m("code", 0, "data", "请" + (wait / 1000 + 1) + "秒后再来");
            u.counts.put("video" + today(), u.count("video" + today()) + 1);
            u.lastVideo = System.currentTimeMillis();
            award(u, 1, conf.videoAward, "看视频奖励");
            progress(u, 13);
            return m("code", 1, "data", videoText(u, "获得"));
        });
        // The offer depends only on the device header, not on the account.
        on("/wszs/task/getDailyCoinAward", r -> ok(m("num", dailyCoin(r.device), "level", 1)));
        on("/wszs/task/addDailyCoinAward", r -> {
            User u = member(r);
            // num must equal the offer or twice the offer, and level 2 marks the doubled amount.
            // Each member claims once a day.
            int num = r.i("num", 0), offer = dailyCoin(r.device);
            if (u.count("coin" + today()) > 0) throw fail("今日已领取");
            if (num != offer && num != offer * 2) throw fail("金币数量不正确");
            u.counts.put("coin" + today(), 1);
            award(u, 1, num, "每日红包");
            return ok(m("num", num, "level", num == offer ? 1 : 2), "领取成功");
        });
        on("/wszs/task/getUserAward", r -> {
            User u = user(r);
            // type 1 reports coins, and any other type cash as yuan text. lastNum is today's
            // positive earnings of that type.
            return ok(r.i("type", 1) == 1 ? m("num", "" + u.coins, "maxNum", "" + u.coinsTotal, "lastNum", "" + todayEarned(u, 1))
                    : m("num", yuan(u.cash), "maxNum", yuan(u.cashTotal), "lastNum", yuan(todayEarned(u, 2))));
        });
        on("/wszs/task/getAwardRecords", r -> {
            User u = member(r);
            // Newest first, only the given type, 20 per 1-based page.
            List<Map<String, Object>> l = u.log.stream().filter(e -> e.get("type").equals(r.i("type", 1)))
                    .map(e -> m("title", e.get("title"), "comment", e.get("comment"), "createTime", e.get("createTime"))).collect(Collectors.toList());
            return ok(page(l, (Math.max(1, r.i("page", 1)) - 1) * 20, 20));
        });
        // first_exchange stays true until the member's first withdrawal.
        on("/wszs/task/getExchangeBonusInfo", r -> ok(m("first_exchange", member(r).bonus.isEmpty(),
                "exchange_cold", conf.exchangeCoin, "exchange_rmb", conf.exchangeRmb)));
        on("/wszs/task/submitExchangeBonus", r -> {
            User u = member(r);
            int type = r.i("type", 1);
            String n = r.s("bonus_num");
            // bonus_num must be one of the configured strings exactly; type 1 is coins and type 2
            // yuan. The member must have a payout account.
            if (!(type == 1 ? conf.exchangeCoin : conf.exchangeRmb).contains(n)) throw fail("提现金额不正确");
            if (u.accounts.isEmpty()) throw fail("请先绑定支付宝账户");
            // The "10000" coin option is the new-user offer. It is allowed once, and only while at
            // most 7 whole days have passed since registration, so day 7 still passes.
            if (type == 1 && "10000".equals(n) && !u.bonus.isEmpty()) throw fail("新人提现仅限一次");
            // the app counts the new-user offer down over the first 7 days after registration (WithDrawValueHolder)
            if (type == 1 && "10000".equals(n) && java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.Instant.ofEpochMilli(u.createTime).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()) > 7) throw fail("新人提现已过期");
            // The amount is taken off at once and logged as negative, and the request is kept with
            // state 0. Task 9 then moves on.
            long amount = type == 1 ? Long.parseLong(n) : fen(n);
            if ((type == 1 ? u.coins : u.cash) < amount) throw fail(type == 1 ? "金币不足" : "余额不足");
            award(u, type, -amount, "提现");
            u.bonus.add(0, m("awardType", type, "reduceAward", n, "updateTime", System.currentTimeMillis(), "bonusStateType", 0));
            progress(u, 9);
            return ok(null, "提现申请已提交，预计1-3个工作日到账");
        });
        on("/wszs/task/getBonusState", r -> ok(member(r).bonus));
        on("/wszs/user/saveUserBinding", r -> {
            User u = member(r);
            if (r.s("name").isEmpty() || r.s("phone").isEmpty()) throw fail("请填写完整的账户信息");
            // Without an id, a new account gets an id from nextId. With an id, the account of that
            // id is replaced, or Fail if there is none. An id that is not numeric reads as 0.
            Map<String, Object> a = m("id", r.s("id").isEmpty() ? nextId++ : r.i("id", 0), "name", r.s("name"), "phone", r.s("phone"), "idIdentity", r.s("id_card"));
            if (!u.accounts.removeIf(x -> x.get("id").equals(a.get("id"))) && !r.s("id").isEmpty()) throw fail("账户不存在");
            u.accounts.add(a);
            return ok(null, "保存成功");
        });
        on("/wszs/user/showUserBinding", r -> ok(member(r).accounts));

        // coins spent on ad-free time (元宝 screens), their records, banners and share texts
        on("/wszs/integral/getUserIntegral", r -> ok(member(r).coins));
        // countWing is lifetime coins earned, currentWingCount the balance, and today today's
        // earnings.
        on("/wszs/integral/getUserIntegralAndToday", r -> {
            User u = member(r);
            return ok(m("countWing", u.coinsTotal, "currentWingCount", u.coins, "today", todayEarned(u, 1)));
        });
        on("/wszs/integral/getIntegralTitle", r -> ok(conf.freeAdOptions));
        // classInfo "0" lists spending (negative coin entries), and anything else lists earnings;
        // integralNumber is always positive.
        on("/wszs/integral/getIntegralInfo", r -> ok(member(r).log.stream()
                .filter(e -> e.get("type").equals(1) && "0".equals(r.s("classInfo")) == (Long) e.get("amount") < 0)
                .map(e -> m("title", e.get("title"), "content", e.get("comment"), "classInfo", (Long) e.get("amount") < 0 ? "0" : "1",
                        "integralNumber", Math.abs((Long) e.get("amount")), "createTime", e.get("createTime"))).collect(Collectors.toList())));
        // The option id is matched as text. Its reward is the coin cost, taken from the balance
        // and logged under the option's taskName.
        on("/wszs/integral/setIntegralInfo", r -> {
            User u = member(r);
            FreeAdOption o = conf.freeAdOptions.stream().filter(x -> r.s("integralDatailId").equals("" + x.id)).findFirst().orElseThrow(() -> fail("兑换项不存在"));
            if (u.coins < Long.parseLong(o.reward)) throw fail("金币不足");
            award(u, 1, -Long.parseLong(o.reward), o.taskName);
            return ok(null, "兑换成功");
        });
        on("/wszs/banner/getBanner", r -> ok(conf.freeAdBanners.stream().map(b -> m("bannerPath", b)).collect(Collectors.toList())));
        // The daily share links to the configured url with nothing added; the invitation share
        // appends the member's code.
        on("/wszs/share/getDailyShare", r -> ok(share("")));
        on("/wszs/invitation/getInvitationUrl", r -> ok(share(member(r).inviteCode)));

        // invitations
        on("/wszs/invitation/getInvitationInfo", r -> {
            // award_total is the member's invite earnings in yuan, and invitation_count the number
            // of members who used the code.
            User u = member(r);
            return ok(m("award_num", conf.inviteAward, "award_total", yuan(u.inviteEarned), "invitation_count", "" + u.invited, "invitation_code", u.inviteCode));
        });
        // A member-only HTML page, so the token must come in the query. It shows the code, the
        // count and the earnings.
        on("/wszs/invite.html", r -> {
            User u = member(r);
            return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>邀请好友</h3><p>我的邀请码：" + u.inviteCode
                    + "</p><p>已邀请" + u.invited + "位好友，累计获得" + yuan(u.inviteEarned) + "元；好友填写邀请码得" + conf.inviteeAward + "元。</p></body></html>");
        });
        on("/wszs/invitation/verifyInvitationState", r -> ok(member(r).invitedBy != null));
        // The code is matched without regard to case. Refusals come back as code -1 through msg
        // rather than Fail. The checks run in this order: already invited, unknown code, own code.
        on("/wszs/invitation/bandingInvitationCode", r -> {
            User u = member(r);
            // the app reads code -1 as a refused code (InviteFriendActivity.bindingCodeBack)
            User from = find(x -> x.inviteCode.equalsIgnoreCase(r.s("invitation_code")));
            String refused = u.invitedBy != null ? "您已填写过邀请码" : from == null ? "邀请码不存在" : from == u ? "不能填写自己的邀请码" : null;
            if (refused != null) return msg(-1, refused);
            // The invitee gets inviteeAward in cash and task 100. The inviter gets inviteAward in
            // cash, one more invited friend, and task 99.
            u.invitedBy = from.inviteCode;
            award(u, 2, fen(conf.inviteeAward), "填写邀请码红包");
            progress(u, 100);
            from.invited++;
            from.inviteEarned += fen(conf.inviteAward);
            award(from, 2, fen(conf.inviteAward), "邀请好友奖励");
            progress(from, 99);
            return ok(m("binding_user_name", from.name, "bingding_award", conf.inviteeAward + "元", "invitation_time", System.currentTimeMillis()), "绑定成功");
        });
    }

    /** The share card: title, text and icon from the data, the link carrying the invite code. */
    private Map<String, Object> share(String code) {
        // code is appended to the configured url as it is; an empty code leaves the url unchanged.
        return m("title", conf.share.get("title"), "info", conf.share.get("info"), "icon", conf.share.get("icon"), "url", conf.share.get("url") + code);
    }

    private Html page(String k) {
        // Wraps the page's HTML fragment from app.json in a minimal UTF-8 document.
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + conf.pages.get(k) + "</body></html>");
    }

    private static void profile(User u, Req r) {
        // Only non-empty fields replace values, and gender changes only for "0", "1" or "2"; other
        // gender values are ignored.
        if (!r.s("name").isEmpty()) u.name = r.s("name");
        if (!r.s("url").isEmpty()) u.iconurl = r.s("url");
        if (r.s("gender").matches("[012]")) u.gender = r.s("gender");
        if (!r.s("birthTime").isEmpty()) u.birthTime = r.s("birthTime");
    }

    /** The reward-video text the app reads by its markers: " N金币", "剩余次数N;" and "等待N". */
    private String videoText(User u, String verb) {
        // Seconds left until the next video, rounded up and never below 0. For example, 1500 ms
        // left gives (1500+999)/1000 = 2, and a wait already over gives 0. The remaining count
        // never goes below 0.
        long wait = Math.max(0, (u.lastVideo + conf.videoWaitSeconds * 1000L - System.currentTimeMillis() + 999) / 1000);
        return verb + " " + conf.videoAward + "金币;剩余次数" + Math.max(0, conf.videoDailyMax - u.count("video" + today())) + ";等待" + wait;
    }

    /** Today's red packet for a device: 20 to 100 coins, the same all day. */
    private static int dailyCoin(String device) {
        // The device text plus today's date is hashed, and floorMod 9 gives 0 to 8, that is 20, 30
        // … 100 coins. The same device gets the same value all day, and a new value the next day.
        return 20 + Math.floorMod((device + today()).hashCode(), 9) * 10;
    }

    /**
     * Compares dot-separated parts as numbers, and a missing or non-numeric part counts as 0. For
     * example, "1.10" against "1.9" gives 1, and "1.0" against "1" gives 0. The result is the
     * first nonzero difference, not just its sign.
     */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(x, i) - num(y, i);
            if (d != 0) return d;
        }
        return 0;
    }

    static int num(String[] parts, int i) {
        // An index past the end and text that is not a number both give 0, since both failures are
        // RuntimeExceptions.
        try { return Integer.parseInt(parts[i].trim()); } catch (RuntimeException e) { return 0; }
    }
}
