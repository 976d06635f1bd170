/* Stand-in for the merchant app's back-end servers, which can't be had: the shop server
   (admin.shop.example/sevencloud: every /usercontroller, /shopcontroller, /indentcontroller,
   /bankcontroller, /systemcontroller and /uploadcontroller path the app's request classes call, the
   version file), the club-card server (/cardcontroller, Retrofit replies) and the parcel-tracking
   query (openapi-querycountordernumber.html). JDK com.sun.net.httpserver on 127.0.0.1, port chosen
   by the caller (0 = free). State is kept in memory per user, loaded from seed.json beside this
   file. Requests carry one form field "json" with the parameters and the token; replies are
   {"code":20000,"msg":...,"data":...}, or a CodeTable error code with its message. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public class StubServer {
    /** Envelope keys and codes (CodeTable of the app). */
    static final String K_CODE = "code", K_MSG = "msg", K_DATA = "data";
    static final int OK = 20000, NOT_LOGIN = 10001, BAD_INPUT = 10002, WRONG_USER = 10003, NO_DATA = 20013;
    static final int PAGE_SIZE = 10;

    /** A failed request: a code and the message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as is, not wrapped in the envelope. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its parameters and the signed-in user (null on open paths). */
    static class Req {
        Map<String, Object> p = new LinkedHashMap<String, Object>();
        Map<String, Object> user;
        boolean jsonStyle;
        String path;

        String str(String k) {
            Object v = p.get(k);
            return v == null ? "" : String.valueOf(v).trim();
        }

        String need(String k, String what) {
            String v = str(k);
            if (v.isEmpty() || "null".equals(v)) throw new Fail(BAD_INPUT, "请输入" + what);
            return v;
        }

        double num(String k, String what) {
            try {
                return Double.parseDouble(need(k, what));
            } catch (NumberFormatException e) {
                throw new Fail(BAD_INPUT, what + "格式不正确");
            }
        }

        int page(int firstPage) {
            try {
                return Math.max(0, Integer.parseInt(str("nowpage")) - firstPage);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int uid() {
            return ((Number) user.get("uid")).intValue();
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> open = new HashMap<String, Handler>();
    private final Map<String, Handler> auth = new HashMap<String, Handler>();
    private final Map<String, Object> db = new HashMap<String, Object>();
    private Map<String, Object> settings;
    private final String seedText;
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, String> tickets = new HashMap<String, String>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<String, Map<String, Object>> cloudOrders = new HashMap<String, Map<String, Object>>();
    private final Map<Integer, Set<String>> readNotices = new HashMap<Integer, Set<String>>();
    /** Path and parameters of each request since the last reset (what the app asked for). */
    private final List<Req> asked = new ArrayList<Req>();
    private final Random random = new Random();
    private long seq = 1000;
    private final String base;

    public StubServer(int port) throws IOException {
        this(port, null);
    }

    /** @param seed the seed file; null = stubserver/seed.json on the class path, else stubs/server/stubserver/seed.json */
    public StubServer(int port, File seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        base = "http://127.0.0.1:" + getPort() + "/sevencloud";
        seedText = readSeed(seed).replace("{base}", base);
        load();
        routes();
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    private void load() {
        db.clear();
        db.putAll((Map<String, Object>) fixTimes(Json.parse(seedText), System.currentTimeMillis()));
        settings = (Map<String, Object>) db.get("settings");
        for (Map<String, Object> u : list("users")) {
            u.put("password", md5(str(u.get("password"))));
            String pay = str(u.get("paypwd"));
            u.put("paypwd", pay.isEmpty() ? "" : md5(pay));
        }
        for (Map<String, Object> o : list("orders")) fillOrder(o);
    }

    /** Puts the seed data back as at start; tokens, codes and uploads are dropped (called between tests). */
    public synchronized void reset() {
        tokens.clear();
        smsCodes.clear();
        tickets.clear();
        files.clear();
        cloudOrders.clear();
        readNotices.clear();
        asked.clear();
        load();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL the app's URLConst / Retrofit should point at, e.g. http://127.0.0.1:1234/sevencloud */
    public String getBaseUrl() {
        return base;
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code sent to a phone (what the user would read on the phone). */
    public synchronized String smsCode(String phone) {
        String c = null;
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().startsWith(phone + "|")) c = e.getValue();
        }
        return c;
    }

    /** Back-office approval of a shop application (storestatus 0 -> 1). */
    public synchronized void approveStore(String phone) {
        Map<String, Object> u = find("users", "phone", phone);
        if (u != null && num(u.get("storestatus")) == 0) u.put("storestatus", 1L);
    }

    /** A buyer's review of a shop, as the buyers' app would post it (newest first in the list). */
    public synchronized void addReview(String shopPhone, String buyerPhone, int grade, String desc) {
        list("reviews").add(obj("uid", find("users", "phone", shopPhone).get("uid"), "buyer", find("users", "phone", buyerPhone).get("uid"),
                "grade", (long) grade, "desc", desc, "addtime", now(), "name", "", "imglist", new ArrayList<Object>()));
    }

    /** How many requests to the path came with this value of the parameter since the last reset. */
    public synchronized int requests(String path, String param, String value) {
        int n = 0;
        for (Req r : asked) if (r.path.equals(path) && r.str(param).equals(value)) n++;
        return n;
    }

    /** Unpaid orders of one goods item each, placed with the shop by a buyer as the buyers' app would (newest first). */
    public synchronized void placeOrders(String shopPhone, String buyerPhone, int deliverytype, int count) {
        Object uid = find("users", "phone", shopPhone).get("uid");
        Object goods = find("goods", "uid", uid).get("shopid");
        Object buyer = find("users", "phone", buyerPhone).get("uid");
        for (int i = 0; i < count; i++) {
            Map<String, Object> o = obj("indentnum", (deliverytype == 0 ? "T" : "D") + (++seq), "uid", uid, "buyer", buyer,
                    "deliverytype", (long) deliverytype, "indentstate", 1L, "items", Collections.singletonList(Arrays.asList(goods, 1L)),
                    "freight", deliverytype == 0 ? "0" : "8", "indenttime", now());
            fillOrder(o);
            list("orders").add(o);
        }
    }

    /** The bank's real-name check of a user's bank cards undone (isprove "0"), as its back office would. */
    public synchronized void unproveBankCards(String phone) {
        Object uid = find("users", "phone", phone).get("uid");
        for (Map<String, Object> c : list("bankcards")) if (same(c.get("uid"), uid)) c.put("isprove", "0");
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? new File(args[1]) : null);
        s.start();
        System.out.println("StubServer listening on " + s.getBaseUrl());
    }

    // ------------------------------------------------------------------ plumbing

    private static String readSeed(File seed) throws IOException {
        if (seed != null) return new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        File f = new File("stubs/server/stubserver/seed.json");
        if (!f.exists()) f = new File(new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().getPath()), "stubserver/seed.json");
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) out.write(b, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Turns "now-3d" / "now-2h" / "now-40m" / "now" strings into yyyy-MM-dd HH:mm:ss. */
    private static Object fixTimes(Object v, long now) {
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) e.setValue(fixTimes(e.getValue(), now));
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int i = 0; i < l.size(); i++) l.set(i, fixTimes(l.get(i), now));
        } else if (v instanceof String && ((String) v).startsWith("now")) {
            String s = (String) v;
            int bar = s.indexOf('|');
            String t = bar < 0 ? s : s.substring(0, bar);
            long at = now;
            if (t.length() > 4 && t.charAt(3) == '-') {
                long n = Long.parseLong(t.substring(4, t.length() - 1));
                char unit = t.charAt(t.length() - 1);
                at -= n * (unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L);
            } else if (!"now".equals(t)) {
                return v;
            }
            return fmt(at) + (bar < 0 ? "" : s.substring(bar));
        }
        return v;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/sevencloud/") || path.startsWith("/sevenmanger/")) path = path.substring(path.indexOf('/', 1));
            if (path.endsWith(".html") && path.contains("openapi-querycountordernumber")) path = "/openapi-querycountordernumber.html";
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/upload/")) {
                byte[] img = image(path.substring(8));
                send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : img);
                return;
            }
            Req r = new Req();
            r.path = path;
            String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            if (ctype.startsWith("multipart/")) {
                Map<String, Object> parts = multipart(body, ctype);
                r.p.putAll(parts);
                r.p.put("_parts", parts);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Object json = r.p.remove("json");
            if (json != null) {
                r.jsonStyle = true;
                r.p.putAll((Map<String, Object>) Json.parse(String.valueOf(json)));
            }
            Handler h;
            Object data;
            synchronized (this) {
                asked.add(r);
                h = auth.get(path);
                if (h != null) {
                    Integer uid = tokens.get(r.str("token"));
                    if (uid == null) uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
                    if (uid == null) throw new Fail(NOT_LOGIN, "请先登录");
                    r.user = find("users", "uid", uid);
                } else {
                    h = open.get(path);
                    Integer uid = tokens.get(r.str("token"));
                    if (uid != null) r.user = find("users", "uid", uid);
                }
                if (h == null) {
                    send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                data = h.handle(r);
            }
            if (data instanceof Raw) {
                send(ex, 200, ((Raw) data).type, ((Raw) data).body);
            } else {
                reply(ex, OK, "操作成功", data);
            }
        } catch (Fail f) {
            reply(ex, f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 1, "服务器错误: " + e, null);
        }
    }

    private void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put(K_CODE, code);
        m.put(K_MSG, msg);
        m.put(K_DATA, data);
        send(ex, 200, "application/json;charset=UTF-8", Json.write(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseForm(String s, Map<String, Object> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Parts of a multipart body: name -> text, or name -> List of {filename, bytes} for files. */
    private static Map<String, Object> multipart(byte[] body, String ctype) {
        Map<String, Object> parts = new LinkedHashMap<String, Object>();
        String boundary = ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                List<Object> l = (List<Object>) parts.get("_files");
                if (l == null) parts.put("_files", l = new ArrayList<Object>());
                Map<String, Object> f = new HashMap<String, Object>();
                f.put("filename", filename);
                f.put("field", name);
                f.put("bytes", content.getBytes(StandardCharsets.ISO_8859_1));
                l.add(f);
            } else if (name != null) {
                parts.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return parts;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ------------------------------------------------------------------ data helpers

    private List<Map<String, Object>> list(String name) {
        List<Map<String, Object>> l = (List<Map<String, Object>>) db.get(name);
        if (l == null) db.put(name, l = new ArrayList<Map<String, Object>>());
        return l;
    }

    private Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> m : list(table)) {
            if (same(m.get(key), value)) return m;
        }
        return null;
    }

    private List<Map<String, Object>> mine(String table, Req r) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : list(table)) if (same(m.get("uid"), r.uid())) out.add(m);
        return out;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && str(a).equals(str(b));
    }

    private static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    private static double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), page * PAGE_SIZE);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(t));
    }

    private static String now() {
        return fmt(System.currentTimeMillis());
    }

    private static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app sends MD5 of passwords; a plain one is accepted too. */
    private static boolean pwdOk(String stored, String given) {
        return !stored.isEmpty() && (stored.equalsIgnoreCase(given) || stored.equals(md5(given)));
    }

    private static String pwdStore(String given) {
        return given.matches("[0-9a-fA-F]{32}") ? given.toLowerCase(Locale.US) : md5(given);
    }

    private void checkPayPwd(Req r) {
        String stored = str(r.user.get("paypwd"));
        if (stored.isEmpty()) throw new Fail(BAD_INPUT, "请先设置支付密码");
        if (!pwdOk(stored, r.need("paypwd", "支付密码"))) throw new Fail(BAD_INPUT, "支付密码错误");
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    private double balance(int uid, int kind) {
        double sum = 0;
        for (Map<String, Object> l : list("ledger")) {
            if (num(l.get("uid")) == uid && num(l.get("kind")) == kind) sum += num(l.get("money"));
        }
        return sum;
    }

    private void move(int uid, int kind, double money, String text) {
        list("ledger").add(obj("uid", uid, "kind", kind, "money", money, "textinfo", text, "addtime", now()));
    }

    private Map<String, Object> store(Req r) {
        Map<String, Object> s = find("stores", "uid", r.uid());
        if (s == null) throw new Fail(NO_DATA, "未找到相关信息");
        return s;
    }

    private void requireOpenStore(Req r) {
        if (num(r.user.get("storestatus")) != 1) throw new Fail(BAD_INPUT, "店铺尚未开通");
    }

    private static boolean today(String time) {
        return time != null && time.startsWith(now().substring(0, 10));
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // user and login
        open.put("/usercontroller/userlogin.do", this::login);
        auth.put("/usercontroller/getuserinfobyid.action", this::userInfo);
        open.put("/usercontroller/getphonecode.do", this::phoneCode);
        open.put("/usercontroller/register.do", this::register);
        open.put("/usercontroller/forgetpwd.do", this::forgetPwd);
        auth.put("/usercontroller/setpaypwd.action", this::setPayPwd);
        auth.put("/usercontroller/updatepaypwd.action", this::updatePayPwd);
        auth.put("/usercontroller/updatepwd.action", this::updatePwd);
        auth.put("/usercontroller/updateUserInfo.action", this::updateUserInfo);
        open.put("/usercontroller/userinfobyphone.action", this::usersByPhone);
        auth.put("/usercontroller/integralinfo.action", this::signInfo);
        auth.put("/usercontroller/usersignin.action", this::signIn);
        auth.put("/usercontroller/getBindUsers.action", this::bindUsers);
        open.put("/usercontroller/createQrcode.do", this::qrCode);
        // wealth
        auth.put("/usercontroller/useraccountinfo.action", this::wealth);
        open.put("/usercontroller/btnState.do", this::withdrawAllowed);
        auth.put("/usercontroller/expensedetaillist.action", this::ledgerList);
        auth.put("/usercontroller/carwashRecordByMonth.action", this::carWashMonth);
        auth.put("/usercontroller/carwashRecordByDate.action", this::carWashDay);
        open.put("/usercontroller/cloudGiveRemark.do", this::giveRemark);
        auth.put("/usercontroller/cloudstatGive.action", this::giveCloud);
        auth.put("/usercontroller/selectCloudGiveList.action", this::giveHistory);
        auth.put("/bankcontroller/withdraw.action", this::withdraw);
        auth.put("/bankcontroller/banklistinfo.action", this::bankCards);
        open.put("/bankcontroller/realnameCode.do", this::bankCode);
        auth.put("/bankcontroller/bankbinding.action", this::bindCard);
        auth.put("/bankcontroller/bankupdateinfo.action", this::editCard);
        auth.put("/bankcontroller/deletebankinfo.action", this::deleteCard);
        auth.put("/bankcontroller/alipayInfo.action", this::alipayInfo);
        auth.put("/bankcontroller/alipayBinding.action", this::alipayBind);
        auth.put("/indentcontroller/buycloud.action", this::buyCloud);
        auth.put("/indentcontroller/paybuycloud.action", this::payCloud);
        auth.put("/indentcontroller/exchange.action", this::exchange);
        // system
        open.put("/systemcontroller/getAllBank.do", this::bankNames);
        open.put("/systemcontroller/getprvince.do", this::provinces);
        open.put("/systemcontroller/getcity.do", this::cities);
        open.put("/systemcontroller/getdistrict.do", this::districts);
        open.put("/systemcontroller/buyCloudRules.do", this::cloudRules);
        auth.put("/systemcontroller/getnoreadcount.action", this::unreadCount);
        auth.put("/systemcontroller/getnotice.action", this::notices);
        auth.put("/systemcontroller/addfeedback.action", this::feedback);
        // shop
        open.put("/shopcontroller/getshoptype.do", this::shopTypes);
        open.put("/shopcontroller/getsecondshoptype.do", this::shopTypes);
        auth.put("/shopcontroller/openstore.action", this::openStore);
        auth.put("/shopcontroller/storeinfo.action", this::storeInfo);
        auth.put("/shopcontroller/storemangerinfo.action", this::storeManagerInfo);
        auth.put("/shopcontroller/storemanger.action", this::storeManager);
        auth.put("/shopcontroller/storeeval.action", this::reviews);
        auth.put("/shopcontroller/storegrade.action", this::grade);
        auth.put("/shopcontroller/storetypelist.action", this::goodsTypes);
        auth.put("/shopcontroller/addstoretype.action", this::addGoodsType);
        auth.put("/shopcontroller/editstoretype.action", this::editGoodsType);
        auth.put("/shopcontroller/deletestoretype.action", this::deleteGoodsType);
        auth.put("/shopcontroller/shoppinglist.action", this::goodsList);
        auth.put("/shopcontroller/addshop.action", this::saveGoods);
        auth.put("/shopcontroller/editshopinfo.action", this::saveGoods);
        auth.put("/shopcontroller/shopunshelve.action", this::shelve);
        auth.put("/shopcontroller/shopunshelvelist.action", this::offShelfList);
        auth.put("/shopcontroller/removeshopping.action", this::removeGoods);
        auth.put("/shopcontroller/freightinfo.action", this::freights);
        auth.put("/shopcontroller/addfreight.action", this::saveFreight);
        auth.put("/shopcontroller/removefreight.action", this::removeFreight);
        open.put("/shopcontroller/bannerlist.action", this::banners);
        // orders
        auth.put("/indentcontroller/indentlist.action", this::orderList);
        auth.put("/indentcontroller/indentinfo.action", this::orderInfo);
        auth.put("/indentcontroller/acceptindent.action", this::acceptOrder);
        auth.put("/indentcontroller/refuseindent.action", this::refuseOrder);
        auth.put("/indentcontroller/shipmentsindent.action", this::ship);
        auth.put("/indentcontroller/refundgoodshandle.action", this::refund);
        auth.put("/indentcontroller/refundhandle.action", this::refund);
        auth.put("/indentcontroller/removeindent.action", this::removeOrder);
        auth.put("/indentcontroller/indentstatistic.action", this::statistics);
        // files, version, club card, parcels
        auth.put("/uploadcontroller/uploadimg.controller", this::upload);
        open.put("/version/version.xml", this::version);
        open.put("/cardcontroller/getConsume.do", this::clubConsumeList);
        open.put("/cardcontroller/pushCode.do", this::clubPushCode);
        open.put("/cardcontroller/cardConsume.do", this::clubConsume);
        open.put("/openapi-querycountordernumber.html", this::parcel);
        open.put("/admin/approvestore", new Handler() {
            @Override
            public Object handle(Req r) {
                approveStore(r.need("phone", "手机号"));
                return null;
            }
        });
    }

    // ------------------------------------------------------------------ user and login

    private Object login(Req r) {
        Map<String, Object> u = find("users", "phone", r.need("phone", "手机号"));
        if (u == null || !pwdOk(str(u.get("password")), r.need("password", "密码"))) throw new Fail(WRONG_USER, "用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (int) num(u.get("uid")));
        u.put("jpushtag", r.str("jpushtag"));
        return obj("token", token, "uid", u.get("uid"));
    }

    private Map<String, Object> userView(Map<String, Object> u) {
        int uid = (int) num(u.get("uid"));
        boolean signed = today(str(u.get("lastsign")));
        long streak = streak(u);
        return obj("uid", str(uid), "nickname", u.get("nickname"), "birthday", u.get("birthday"), "isphone", true,
                "headimg", u.get("headimg"), "chatimg", u.get("chatimg"), "phone", u.get("phone"), "invitation", u.get("invitation"),
                "infomation", u.get("infomation"), "age", u.get("age"), "sex", str(u.get("sex")), "ispaypwd", !str(u.get("paypwd")).isEmpty(),
                "isauth", u.get("isauth"), "issign", signed, "day", signed ? "今日已签到" : "今日未签到", "seriesstr", "已连续签到" + streak + "天",
                "storestatus", u.get("storestatus"), "remark", u.get("remark"), "integral", str(balance(uid, 3)), "type", u.get("type"));
    }

    private Object userInfo(Req r) {
        if (!r.str("otheruid").isEmpty()) {
            Map<String, Object> o = find("users", "uid", r.str("otheruid"));
            if (o == null) throw new Fail(NO_DATA, "未找到相关信息");
            return userView(o);
        }
        return userView(r.user);
    }

    /** tag hq: send a code to the phone; tag yz: check it and hand out the phonecode ticket. */
    private Object phoneCode(Req r) {
        String phone = r.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD_INPUT, "手机号格式不正确");
        String type = r.str("type");
        Map<String, Object> u = find("users", "phone", phone);
        if ("yz".equals(r.str("tag"))) {
            String code = smsCodes.get(phone + "|" + type);
            if (code == null || !code.equals(r.str("code"))) throw new Fail(BAD_INPUT, "验证码错误");
            smsCodes.remove(phone + "|" + type);
            String ticket = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            tickets.put(phone + "|" + type, ticket);
            return obj("phonecode", ticket);
        }
        if ("register".equals(type) && u != null) throw new Fail(BAD_INPUT, "该手机号已注册");
        if (!"register".equals(type) && u == null) throw new Fail(BAD_INPUT, "该手机号未注册");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        System.out.println("StubServer SMS to " + phone + " (" + type + "): " + code);
        return obj("phone", phone);
    }

    private void useTicket(String phone, String type, Req r) {
        String t = tickets.get(phone + "|" + type);
        if (t == null || !t.equals(r.str("phonecode"))) throw new Fail(BAD_INPUT, "验证码错误或已失效");
        tickets.remove(phone + "|" + type);
    }

    private Object register(Req r) {
        String phone = r.need("phone", "手机号");
        String pwd = r.need("password", "密码");
        if (find("users", "phone", phone) != null) throw new Fail(BAD_INPUT, "该手机号已注册");
        useTicket(phone, "register", r);
        String inv = r.str("invitation");
        if (!inv.isEmpty() && find("users", "invitation", inv) == null) throw new Fail(BAD_INPUT, "邀请码不存在");
        long uid = 3000 + (++seq);
        list("users").add(obj("uid", uid, "phone", phone, "password", pwdStore(pwd), "paypwd", "", "nickname", phone, "sex", "0", "age", 0,
                "birthday", 0, "headimg", "", "chatimg", "", "invitation", "C" + uid, "infomation", "", "isauth", false, "storestatus", -1L,
                "remark", "", "alipay", "", "alipayname", "", "signdays", 0, "lastsign", "", "type", 1, "invitedby", inv));
        return null;
    }

    private Object forgetPwd(Req r) {
        String phone = r.need("phone", "手机号");
        Map<String, Object> u = find("users", "phone", phone);
        if (u == null) throw new Fail(BAD_INPUT, "该手机号未注册");
        useTicket(phone, "forgotPassword", r);
        u.put("password", pwdStore(r.need("newpwd", "新密码")));
        for (Iterator<Integer> it = tokens.values().iterator(); it.hasNext(); ) if (same(it.next(), u.get("uid"))) it.remove();
        return null;
    }

    private Object setPayPwd(Req r) {
        String phone = r.need("phone", "手机号");
        if (!phone.equals(str(r.user.get("phone")))) throw new Fail(BAD_INPUT, "手机号与当前账号不符");
        useTicket(phone, "forgotpaymentpassword", r);
        r.user.put("paypwd", pwdStore(r.need("paypwd", "支付密码")));
        return null;
    }

    private Object updatePayPwd(Req r) {
        if (!r.str("phonecode").isEmpty()) return setPayPwd(r);
        String stored = str(r.user.get("paypwd"));
        if (!stored.isEmpty() && !pwdOk(stored, r.need("oldpaypwd", "原支付密码"))) throw new Fail(BAD_INPUT, "原支付密码错误");
        r.user.put("paypwd", pwdStore(r.need("newpaypwd", "新支付密码")));
        return null;
    }

    private Object updatePwd(Req r) {
        if (!pwdOk(str(r.user.get("password")), r.need("oldpwd", "原密码"))) throw new Fail(BAD_INPUT, "原密码错误");
        r.user.put("password", pwdStore(r.need("newpwd", "新密码")));
        return null;
    }

    private Object updateUserInfo(Req r) {
        if (!r.str("nickname").isEmpty()) r.user.put("nickname", r.str("nickname"));
        if (!r.str("headimg").isEmpty()) r.user.put("headimg", r.str("headimg"));
        if (!r.str("sex").isEmpty()) r.user.put("sex", r.str("sex"));
        return userView(r.user);
    }

    private Object usersByPhone(Req r) {
        Object ph = r.p.get("phones");
        List<Object> phones = ph instanceof List ? (List<Object>) ph : new ArrayList<Object>();
        if (!(ph instanceof List)) for (String s : str(ph).split(",")) if (!s.trim().isEmpty()) phones.add(s.trim());
        List<Object> out = new ArrayList<Object>();
        for (Object p : phones) {
            Map<String, Object> u = find("users", "phone", str(p));
            if (u == null) {
                out.add(obj("uid", "", "phone", str(p), "nickname", str(p), "headimg", "", "type", 0));
            } else {
                out.add(obj("uid", str(u.get("uid")), "phone", u.get("phone"), "nickname", u.get("nickname"), "headimg", u.get("headimg"),
                        "sex", str(u.get("sex")), "age", u.get("age"), "birthday", str(u.get("birthday")), "name", u.get("nickname"),
                        "infomation", u.get("infomation"), "integral", str(balance((int) num(u.get("uid")), 3)), "isfriend", 0, "type", u.get("type")));
            }
        }
        return out;
    }

    private long streak(Map<String, Object> u) {
        String last = str(u.get("lastsign"));
        long days = (long) num(u.get("signdays"));
        if (today(last)) return days;
        String yesterday = fmt(System.currentTimeMillis() - 86400000L).substring(0, 10);
        return last.startsWith(yesterday) ? days : 0;
    }

    private Object signInfo(Req r) {
        List<Object> rules = (List<Object>) settings.get("signRules");
        long streak = streak(r.user);
        boolean signed = today(str(r.user.get("lastsign")));
        long inCycle = streak == 0 ? 0 : ((streak - 1) % rules.size()) + 1;
        List<Object> rl = new ArrayList<Object>();
        for (int i = 0; i < rules.size(); i++) rl.add(obj("ruleid", str(i + 1), "integral", str(rules.get(i)), "issignin", i < inCycle));
        long next = (long) num(rules.get((int) (signed ? (inCycle - 1) : (streak % rules.size()))));
        return obj("period", rules.size(), "integral", str(balance(r.uid(), 3)), "getintegral", next,
                "seriescount", "已连续签到" + streak + "天", "issignin", signed, "rule", rl);
    }

    private Object signIn(Req r) {
        if (today(str(r.user.get("lastsign")))) throw new Fail(BAD_INPUT, "今天已经签到过了");
        List<Object> rules = (List<Object>) settings.get("signRules");
        long streak = streak(r.user) + 1;
        long gain = (long) num(rules.get((int) ((streak - 1) % rules.size())));
        r.user.put("signdays", streak);
        r.user.put("lastsign", now());
        move(r.uid(), 3, gain, "签到积分");
        Map<String, Object> v = userView(r.user);
        v.put("day", "签到成功 +" + gain + "积分");
        return v;
    }

    private Object bindUsers(Req r) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> b : mine("bindusers", r)) {
            Map<String, Object> u = find("users", "uid", b.get("buyer"));
            if (u != null) out.add(obj("uid", str(u.get("uid")), "phone", u.get("phone"), "nickname", u.get("nickname"), "headimg", u.get("headimg"), "addtime", b.get("addtime")));
        }
        return out;
    }

    private Object qrCode(Req r) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(r.str("uid"), BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        return new Raw("image/png", pngBytes(img));
    }

    // ------------------------------------------------------------------ wealth, bank cards, cloud points

    private double pending(int uid) {
        double sum = 0;
        for (Map<String, Object> o : list("orders")) {
            int st = (int) num(o.get("indentstate"));
            if (same(o.get("uid"), uid) && (st == 2 || st == 3 || st == 4 || st == 6 || st == 7)) sum += num(o.get("paymoney"));
        }
        return sum;
    }

    private Object wealth(Req r) {
        int uid = r.uid();
        double spare = balance(uid, 0);
        double withdrawing = balance(uid, 4);
        return obj("sparemoney", money(spare), "cashwithdraw", money(spare), "reconciliation", money(pending(uid)),
                "cloudstar", str(balance(uid, 1)), "cloudstarfrozen", str(balance(uid, 2)), "integral", str(balance(uid, 3)),
                "frozen", money(withdrawing), "consumption", money(0), "profit", money(spare),
                "buyscale", settings.get("buyscale"), "cloudscale", settings.get("cloudscale"), "statscale", settings.get("statscale"),
                "returnsharp", settings.get("returnsharp"), "minwithdraw", settings.get("minwithdraw"), "withdrawalscale", settings.get("withdrawalscale"));
    }

    private Object withdrawAllowed(Req r) {
        if (Boolean.TRUE.equals(settings.get("withdrawClosed"))) throw new Fail(BAD_INPUT, "节假日暂停提现");
        return null;
    }

    private Object ledgerList(Req r) {
        int kind = (int) num(r.str("type"));
        String y = r.str("searchyear"), m = r.str("searchmonth");
        String prefix = y.isEmpty() ? "" : m.isEmpty() ? y : y + "-" + (m.length() == 1 ? "0" + m : m);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> l : mine("ledger", r)) {
            if (num(l.get("kind")) == kind && str(l.get("addtime")).startsWith(prefix)) rows.add(l);
        }
        sortDesc(rows, "addtime");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> l : page(rows, r.page(0))) {
            double v = num(l.get("money"));
            out.add(obj("addtime", l.get("addtime"), "money", kind == 0 || kind == 4 ? (v > 0 ? "+" : "") + money(v) : (v > 0 ? "+" : "") + str(v),
                    "num", str(v), "textinfo", l.get("textinfo"), "inviteuid", "", "invitenickname", ""));
        }
        return out;
    }

    private static void sortDesc(List<Map<String, Object>> rows, final String key) {
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return str(b.get(key)).compareTo(str(a.get(key)));
            }
        });
    }

    private Object carWashMonth(Req r) {
        String month = r.need("month", "月份");
        Map<String, Integer> byDay = new java.util.TreeMap<String, Integer>(Collections.<String>reverseOrder());
        int total = 0;
        for (Map<String, Object> c : mine("carwash", r)) {
            String t = str(c.get("addtime"));
            if (!t.startsWith(month)) continue;
            String d = t.substring(0, 10);
            byDay.put(d, byDay.containsKey(d) ? byDay.get(d) + 1 : 1);
            total++;
        }
        List<Object> l = new ArrayList<Object>();
        for (Map.Entry<String, Integer> e : byDay.entrySet()) l.add(obj("rq", e.getKey(), "num", str(e.getValue())));
        return obj("totalnum", str(total), "list", l);
    }

    private Object carWashDay(Req r) {
        String date = r.need("date", "日期");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : mine("carwash", r)) if (str(c.get("addtime")).startsWith(date)) rows.add(c);
        sortDesc(rows, "addtime");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> c : page(rows, r.page(1))) {
            Map<String, Object> u = find("users", "uid", c.get("buyer"));
            l.add(obj("addtime", c.get("addtime"), "phone", u == null ? "" : u.get("phone"), "headimg", u == null ? "" : u.get("headimg"),
                    "storename", u == null ? "" : u.get("nickname")));
        }
        return obj("totalnum", str(rows.size()), "list", l);
    }

    private Object remarks(String key) {
        List<Object> l = (List<Object>) settings.get(key);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < 5; i++) m.put("remark" + (i + 1), i < l.size() ? l.get(i) : "");
        return m;
    }

    private Object giveRemark(Req r) {
        return remarks("giveRemarks");
    }

    private Object giveCloud(Req r) {
        Map<String, Object> to = find("users", "phone", r.need("phone", "对方手机号"));
        if (to == null) throw new Fail(BAD_INPUT, "该用户不存在");
        if (same(to.get("uid"), r.uid())) throw new Fail(BAD_INPUT, "不能转赠给自己");
        double n = r.num("cloudstat", "转赠云点");
        if (n <= 0 || n != Math.rint(n)) throw new Fail(BAD_INPUT, "转赠云点必须为正整数");
        checkPayPwd(r);
        if (n > balance(r.uid(), 1)) throw new Fail(BAD_INPUT, "可用云点不足");
        move(r.uid(), 1, -n, "转赠给 " + to.get("phone"));
        move((int) num(to.get("uid")), 1, n, "收到 " + r.user.get("phone") + " 的转赠");
        list("transfers").add(obj("from", r.uid(), "to", to.get("uid"), "cloudstat", n, "givetime", now()));
        return null;
    }

    private Object giveHistory(Req r) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : list("transfers")) if (same(t.get("from"), r.uid()) || same(t.get("to"), r.uid())) rows.add(t);
        sortDesc(rows, "givetime");
        int pages = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> t : page(rows, r.page(1))) {
            boolean out = same(t.get("from"), r.uid());
            Map<String, Object> other = find("users", "uid", out ? t.get("to") : t.get("from"));
            Map<String, Object> st = find("stores", "uid", other.get("uid"));
            l.add(obj("storename", st == null ? other.get("nickname") : st.get("storename"), "phone", other.get("phone"),
                    "cloudstat", str(t.get("cloudstat")), "uid", str(other.get("uid")), "givetype", out ? "1" : "0",
                    "givetime", t.get("givetime"), "logo", st == null ? other.get("headimg") : st.get("logo"), "countdown", ""));
        }
        return obj("nowpage", r.str("nowpage"), "pages", str(pages), "TransCloudHistoryBean", l);
    }

    private Object withdraw(Req r) {
        Map<String, Object> card = null;
        for (Map<String, Object> c : mine("bankcards", r)) {
            if (same(c.get("bindingNum"), r.str("banknum")) || same(c.get("banknum"), r.str("banknum"))) card = c;
        }
        if (card == null) throw new Fail(BAD_INPUT, "请选择银行卡");
        if (!"1".equals(str(card.get("isprove")))) throw new Fail(BAD_INPUT, "请选择实名认证的银行卡");
        double m = r.num("money", "提现金额");
        long min = (long) num(settings.get("minwithdraw"));
        if (m < min || m != Math.rint(m) || ((long) m) % min != 0) throw new Fail(BAD_INPUT, "提现金额须为" + min + "的整数倍");
        checkPayPwd(r);
        if (m > balance(r.uid(), 0)) throw new Fail(BAD_INPUT, "可提现余额不足");
        String tail = str(card.get("banknum"));
        tail = tail.substring(Math.max(0, tail.length() - 4));
        move(r.uid(), 0, -m, "提现到" + card.get("bankname") + "(" + tail + ")");
        move(r.uid(), 4, m, "提现审核中 " + card.get("bankname") + "(" + tail + ")");
        return null;
    }

    private Object cardView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<String, Object>(c);
        v.put("uid", (long) num(c.get("uid")));
        return v;
    }

    private Object bankCards(Req r) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> c : mine("bankcards", r)) out.add(cardView(c));
        return out;
    }

    private Object bankCode(Req r) {
        String phone = r.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD_INPUT, "手机号格式不正确");
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|bank", code);
        System.out.println("StubServer SMS to " + phone + " (bank): " + code);
        return null;
    }

    private void fillCard(Map<String, Object> c, Req r) {
        String phone = r.need("phone", "预留手机号");
        String code = smsCodes.get(phone + "|bank");
        if (code == null || !code.equals(r.str("code"))) throw new Fail(BAD_INPUT, "验证码错误");
        smsCodes.remove(phone + "|bank");
        String num = r.need("banknum", "银行卡号").replace(" ", "");
        if (!num.matches("\\d{12,19}")) throw new Fail(BAD_INPUT, "银行卡号格式不正确");
        c.put("name", r.need("name", "持卡人姓名"));
        c.put("banknum", num);
        c.put("phone", phone);
        c.put("bankname", r.need("bankname", "开户银行"));
        c.put("card", r.need("card", "身份证号"));
        c.put("bankaccount", r.str("bankaccount"));
        c.put("proname", r.str("proname"));
        c.put("cityname", r.str("cityname"));
        c.put("isprove", "1");
    }

    private Object bindCard(Req r) {
        requireOpenStore(r);
        if (!mine("bankcards", r).isEmpty()) throw new Fail(BAD_INPUT, "只能绑定一张银行卡");
        Map<String, Object> c = obj("uid", r.uid(), "bindingNum", nextId("B"), "isdefault", 1, "bindingTime", 1);
        fillCard(c, r);
        list("bankcards").add(c);
        return null;
    }

    private Map<String, Object> myCard(Req r) {
        for (Map<String, Object> c : mine("bankcards", r)) if (same(c.get("bindingNum"), r.str("bindingnum"))) return c;
        throw new Fail(NO_DATA, "银行卡不存在");
    }

    private Object editCard(Req r) {
        fillCard(myCard(r), r);
        return null;
    }

    private Object deleteCard(Req r) {
        list("bankcards").remove(myCard(r));
        return null;
    }

    private Object alipayInfo(Req r) {
        if (str(r.user.get("alipay")).isEmpty()) throw new Fail(NO_DATA, "未绑定支付宝");
        return obj("alipay", r.user.get("alipay"), "name", r.user.get("alipayname"));
    }

    private Object alipayBind(Req r) {
        String acc = r.need("alipay", "支付宝账号");
        String name = r.need("name", "真实姓名");
        checkPayPwd(r);
        r.user.put("alipay", acc);
        r.user.put("alipayname", name);
        return null;
    }

    private Object buyCloud(Req r) {
        double n = r.num("statpoint", "购买数量");
        if (n <= 0 || n != Math.rint(n)) throw new Fail(BAD_INPUT, "购买数量必须为正整数");
        double m = n * num(settings.get("buyscale"));
        String id = nextId("C");
        cloudOrders.put(id, obj("indentnum", id, "uid", r.uid(), "num", n, "money", m, "paid", false));
        return obj("indentnum", id, "money", money(m), "sparemoney", money(balance(r.uid(), 0)), "totalmoney", money(m), "deliverMethod", 0);
    }

    private Object payCloud(Req r) {
        Map<String, Object> o = cloudOrders.get(r.need("indentnum", "订单号"));
        if (o == null || !same(o.get("uid"), r.uid())) throw new Fail(NO_DATA, "订单不存在");
        if (Boolean.TRUE.equals(o.get("paid"))) throw new Fail(BAD_INPUT, "订单已支付");
        double m = num(o.get("money"));
        String type = r.need("paytype", "支付方式");
        if ("1".equals(type)) {
            checkPayPwd(r);
            if (m > balance(r.uid(), 0)) throw new Fail(BAD_INPUT, "余额不足");
            move(r.uid(), 0, -m, "购买云点");
            o.put("paid", true);
            move(r.uid(), 1, num(o.get("num")), "购买云点");
        }
        // other pay types: the order waits for the payment SDK's answer (no notify reaches the stand-in)
        return obj("indentnum", o.get("indentnum"), "paymoney", money(m), "tn", "TN" + o.get("indentnum") + System.currentTimeMillis() % 100000,
                "shopname", "购买云点", "shopdesc", "购买云点" + str(o.get("num")) + "个", "mode", "01");
    }

    private Object exchange(Req r) {
        double n = r.num("cloudpoint", "兑换数量");
        if (n <= 0 || n != Math.rint(n) || ((long) n) % 10 != 0) throw new Fail(BAD_INPUT, "兑换数量必须为10的整数倍");
        double need = n * num(settings.get("cloudscale"));
        if (need > balance(r.uid(), 3)) throw new Fail(BAD_INPUT, "积分不足");
        move(r.uid(), 3, -need, "兑换云点");
        move(r.uid(), 1, n, "积分兑换");
        return null;
    }

    // ------------------------------------------------------------------ system lists

    private Object bankNames(Req r) {
        String q = r.str("bankname");
        List<Object> out = new ArrayList<Object>();
        for (Object b : (List<Object>) db.get("banks")) if (str(b).contains(q)) out.add(obj("bankname", b, "name", b));
        return out;
    }

    private Object provinces(Req r) {
        return list("provinces");
    }

    private List<Object> filtered(String table, String key, String value) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> m : list(table)) if (same(m.get(key), value)) out.add(m);
        return out;
    }

    private Object cities(Req r) {
        return filtered("cities", "pid", r.need("pid", "省份"));
    }

    private Object districts(Req r) {
        String cid = r.str("cid");
        if (cid.isEmpty() && !r.str("cityname").isEmpty()) {
            Map<String, Object> c = find("cities", "name", r.str("cityname"));
            if (c != null) cid = str(c.get("cid"));
        }
        return filtered("districts", "cid", cid);
    }

    private Object cloudRules(Req r) {
        Map<String, Object> m = (Map<String, Object>) remarks("buyRemarks");
        m.put("cloudList", settings.get("cloudList"));
        return m;
    }

    private List<Map<String, Object>> noticesByTime() {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(list("notices"));
        sortDesc(rows, "addtime");
        return rows;
    }

    private Set<String> read(Req r) {
        Set<String> s = readNotices.get(r.uid());
        if (s == null) readNotices.put(r.uid(), s = new HashSet<String>());
        return s;
    }

    private Object unreadCount(Req r) {
        List<Map<String, Object>> rows = noticesByTime();
        int unread = 0;
        for (Map<String, Object> n : rows) if (!read(r).contains(str(n.get("noticeid")))) unread++;
        Map<String, Object> last = rows.isEmpty() ? null : rows.get(0);
        return obj("content", last == null ? "" : last.get("content"), "title", last == null ? "" : last.get("title"),
                "addtime", last == null ? 0 : parseTime(str(last.get("addtime"))), "noreadcount", unread);
    }

    private Object notices(Req r) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> n : page(noticesByTime(), r.page(0))) {
            boolean wasRead = !read(r).add(str(n.get("noticeid")));
            Map<String, Object> v = new LinkedHashMap<String, Object>(n);
            v.put("isread", wasRead);
            v.put("time", parseTime(str(n.get("addtime"))));
            v.put("addtime", v.get("time"));
            out.add(v);
        }
        return out;
    }

    private Object feedback(Req r) {
        list("feedback").add(obj("uid", r.uid(), "desc", r.need("desc", "反馈内容"), "phone", r.str("phone"), "addtime", now()));
        return null;
    }

    // ------------------------------------------------------------------ shop

    private Object shopTypes(Req r) {
        String parent = r.path.endsWith("getsecondshoptype.do") ? r.need("sortid", "分类") : "0";
        return filtered("shoptypes", "parent", parent);
    }

    private Object openStore(Req r) {
        long st = (long) num(r.user.get("storestatus"));
        if (st == 0) throw new Fail(BAD_INPUT, "店铺申请正在审核中");
        if (st == 1) throw new Fail(BAD_INPUT, "店铺已开通");
        Map<String, Object> type = find("shoptypes", "sortid", r.need("storid", "经营类目"));
        if (type == null) throw new Fail(BAD_INPUT, "经营类目不存在");
        Map<String, Object> prov = find("provinces", "pid", r.str("provinceid"));
        Map<String, Object> city = find("cities", "cid", r.str("cityid"));
        Map<String, Object> dist = find("districts", "did", r.str("districtid"));
        Object imgs = r.p.get("imgpath");
        Map<String, Object> s = obj("uid", r.uid(), "storeId", 500 + (++seq), "storename", r.need("storename", "店铺名称"), "logo", r.str("logo"),
                "phone", r.need("phone", "联系电话"), "sortid", type.get("sortid"), "sortname", type.get("name"),
                "provinceid", r.str("provinceid"), "proovincename", prov == null ? "" : prov.get("name"),
                "cityid", r.str("cityid"), "cityname", city == null ? "" : city.get("name"),
                "districtid", r.str("districtid"), "districtname", dist == null ? "" : dist.get("name"),
                "address", r.need("address", "详细地址"), "name", r.need("name", "法人姓名"), "card", r.need("card", "身份证号"),
                "businessname", r.str("businessname"), "registernum", r.str("registernum"), "lng", r.str("lng"), "lat", r.str("lat"),
                "imglist", imgs instanceof List ? imgs : new ArrayList<Object>(), "showimg", new ArrayList<Object>(), "status", 0);
        Map<String, Object> old = find("stores", "uid", r.uid());
        if (old != null) list("stores").remove(old);
        list("stores").add(s);
        r.user.put("storestatus", 0L);
        return null;
    }

    private Object storeInfo(Req r) {
        Map<String, Object> s = new LinkedHashMap<String, Object>(store(r));
        s.put("uid", r.uid());
        s.put("provincename", s.get("proovincename"));
        s.put("storeid", s.remove("storeId"));
        s.put("status", r.user.get("storestatus"));
        s.put("storestatus", r.user.get("storestatus"));
        return s;
    }

    private Object storeManagerInfo(Req r) {
        Map<String, Object> s = store(r);
        return obj("chatimg", r.user.get("chatimg"), "showimg", s.get("showimg"));
    }

    private Object storeManager(Req r) {
        Map<String, Object> s = store(r);
        if (!r.str("chatpath").isEmpty()) r.user.put("chatimg", r.str("chatpath"));
        Object show = r.p.get("showpath");
        if (show instanceof List) s.put("showimg", show);
        return null;
    }

    private Object reviews(Req r) {
        List<Map<String, Object>> rows = mine("reviews", r);
        sortDesc(rows, "addtime");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> v : page(rows, r.page(0))) {
            Map<String, Object> u = find("users", "uid", v.get("buyer"));
            out.add(obj("nickname", u.get("nickname"), "headimg", u.get("headimg"), "sex", str(u.get("sex")), "grade", v.get("grade"),
                    "desc", v.get("desc"), "addtime", v.get("addtime"), "name", v.get("name"), "imglist", v.get("imglist")));
        }
        return out;
    }

    private Object grade(Req r) {
        List<Map<String, Object>> rows = mine("reviews", r);
        double sum = 0;
        for (Map<String, Object> v : rows) sum += num(v.get("grade"));
        double g = rows.isEmpty() ? 0 : Math.round(sum / rows.size() * 10) / 10.0;
        return obj("grade", g, "number", str(rows.size()), "balance", money(balance(r.uid(), 0)));
    }

    private Object goodsTypes(Req r) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> t : mine("storetypes", r)) out.add(obj("typeid", t.get("typeid"), "sortid", t.get("typeid"), "name", t.get("name")));
        return out;
    }

    private Map<String, Object> myType(Req r, String id) {
        for (Map<String, Object> t : mine("storetypes", r)) if (same(t.get("typeid"), id)) return t;
        throw new Fail(NO_DATA, "分类不存在");
    }

    private String typeName(Req r, String what) {
        String name = r.need("name", what);
        for (Map<String, Object> t : mine("storetypes", r)) if (same(t.get("name"), name) && !same(t.get("typeid"), r.str("typeid"))) throw new Fail(BAD_INPUT, "分类名称已存在");
        return name;
    }

    private Object addGoodsType(Req r) {
        requireOpenStore(r);
        Map<String, Object> t = obj("typeid", nextId(""), "uid", r.uid(), "name", typeName(r, "分类名称"));
        list("storetypes").add(t);
        return obj("typeid", t.get("typeid"), "name", t.get("name"));
    }

    private Object editGoodsType(Req r) {
        Map<String, Object> t = myType(r, r.need("typeid", "分类"));
        t.put("name", typeName(r, "分类名称"));
        return obj("typeid", t.get("typeid"), "name", t.get("name"));
    }

    private Object deleteGoodsType(Req r) {
        Map<String, Object> t = myType(r, r.need("typeid", "分类"));
        for (Map<String, Object> g : mine("goods", r)) if (same(g.get("typeid"), t.get("typeid"))) throw new Fail(BAD_INPUT, "该分类下还有商品，不能删除");
        list("storetypes").remove(t);
        return null;
    }

    private Map<String, Object> goodsView(Map<String, Object> g) {
        Map<String, Object> t = find("storetypes", "typeid", g.get("typeid"));
        double stock = num(g.get("number"));
        return obj("shopid", g.get("shopid"), "shopname", g.get("name"), "name", g.get("name"), "imgpath", g.get("imgpath"), "price", g.get("price"),
                "number", g.get("number"), "sellnumber", g.get("sellnumber"), "surplusnumber", str(stock), "typeid", g.get("typeid"),
                "storetypeid", g.get("typeid"), "storetypename", t == null ? "" : t.get("name"), "soldouttime", g.get("soldouttime"), "status", g.get("status"));
    }

    private Object goodsList(Req r) {
        String type = r.str("sortid");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> g : mine("goods", r)) {
            if (num(g.get("status")) == 1 && (type.isEmpty() || same(g.get("typeid"), type))) out.add(goodsView(g));
        }
        return out;
    }

    private Map<String, Object> myGoods(Req r) {
        for (Map<String, Object> g : mine("goods", r)) if (same(g.get("shopid"), r.str("shopid"))) return g;
        throw new Fail(NO_DATA, "商品不存在");
    }

    private Object saveGoods(Req r) {
        requireOpenStore(r);
        boolean edit = r.path.endsWith("editshopinfo.action");
        Map<String, Object> g = edit ? myGoods(r) : obj("shopid", nextId(""), "uid", r.uid(), "sellnumber", "0", "status", 1, "soldouttime", "");
        String name = r.need("name", "商品名称");
        double price = r.num("price", "商品价格");
        double number = r.num("number", "库存");
        if (price <= 0) throw new Fail(BAD_INPUT, "商品价格必须大于0");
        if (number < 0 || number != Math.rint(number)) throw new Fail(BAD_INPUT, "库存必须为非负整数");
        myType(r, r.need("sortid", "商品分类"));
        String img = r.str("imgpath");
        if (img.isEmpty() && !edit) throw new Fail(BAD_INPUT, "请上传商品图片");
        g.put("name", name);
        g.put("price", money(price));
        g.put("number", str((long) number));
        g.put("typeid", r.str("sortid"));
        if (!img.isEmpty()) g.put("imgpath", img);
        if (!edit) list("goods").add(g);
        return goodsView(g);
    }

    private Object shelve(Req r) {
        Map<String, Object> g = myGoods(r);
        long status = (long) num(r.need("status", "状态"));
        if (status != 0 && status != 1) throw new Fail(BAD_INPUT, "状态不正确");
        if (num(g.get("status")) == status) throw new Fail(BAD_INPUT, status == 1 ? "商品已在售" : "商品已下架");
        g.put("status", status);
        g.put("soldouttime", status == 0 ? now() : "");
        return goodsView(g);
    }

    private Object offShelfList(Req r) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> g : mine("goods", r)) if (num(g.get("status")) == 0) rows.add(g);
        sortDesc(rows, "soldouttime");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> g : page(rows, r.page(0))) out.add(goodsView(g));
        return out;
    }

    private Object removeGoods(Req r) {
        Map<String, Object> g = myGoods(r);
        if (num(g.get("status")) != 0) throw new Fail(BAD_INPUT, "请先下架商品");
        list("goods").remove(g);
        return null;
    }

    private Object freights(Req r) {
        List<Map<String, Object>> rows = mine("freights", r);
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> f : rows) out.add(obj("freightid", f.get("freightid"), "money", f.get("money"), "freightmoney", f.get("freightmoney")));
        return out;
    }

    private Object saveFreight(Req r) {
        double m = r.num("money", "订单金额");
        double fm = r.num("freightmoney", "运费");
        if (m < 0 || fm < 0) throw new Fail(BAD_INPUT, "金额不能为负数");
        Map<String, Object> f = null;
        if (!r.str("freightid").isEmpty()) {
            for (Map<String, Object> x : mine("freights", r)) if (same(x.get("freightid"), r.str("freightid"))) f = x;
            if (f == null) throw new Fail(NO_DATA, "运费模板不存在");
        } else {
            f = obj("freightid", nextId(""), "uid", r.uid());
            list("freights").add(f);
        }
        f.put("money", str(m));
        f.put("freightmoney", str(fm));
        return null;
    }

    private Object removeFreight(Req r) {
        for (Map<String, Object> x : mine("freights", r)) {
            if (same(x.get("freightid"), r.str("freightid"))) {
                list("freights").remove(x);
                return null;
            }
        }
        throw new Fail(NO_DATA, "运费模板不存在");
    }

    private Object banners(Req r) {
        return db.get("banners");
    }

    // ------------------------------------------------------------------ orders

    /** Computes the goods lines and sums of a seeded order. */
    private void fillOrder(Map<String, Object> o) {
        if (o.get("indentshop") != null) return;
        List<Object> lines = new ArrayList<Object>();
        double sum = 0;
        for (Object it : (List<Object>) o.get("items")) {
            List<Object> pair = (List<Object>) it;
            Map<String, Object> g = find("goods", "shopid", pair.get(0));
            double n = num(pair.get(1));
            double price = num(g.get("price"));
            sum += price * n;
            lines.add(obj("shopid", g.get("shopid"), "shopname", g.get("name"), "imgpath", g.get("imgpath"), "money", money(price),
                    "number", str((long) n), "sellnumber", str((long) n)));
        }
        o.put("indentshop", lines);
        o.put("money", money(sum + num(o.get("freight")))); // goods with freight, as the app labels it
        double fav = num(o.get("favorable"));
        o.put("favorable", money(fav));
        o.put("paymoney", money(sum + num(o.get("freight")) - fav));
        o.put("integral", str((long) sum));
    }

    private Map<String, Object> orderView(Map<String, Object> o, boolean details) {
        Map<String, Object> b = find("users", "uid", o.get("buyer"));
        long st = (long) num(o.get("indentstate"));
        Map<String, Object> v = obj("indentnum", o.get("indentnum"), "id", o.get("indentnum"), "indent_state", st, "indentstate", st, "orderType", st,
                "deliverytype", o.get("deliverytype"), "delivertype", str(o.get("deliverytype")), "money", o.get("money"), "freight", o.get("freight"),
                "paymoney", o.get("paymoney"), "logo", b.get("headimg"), "storename", b.get("nickname"), "phone", b.get("phone"),
                "logisticsname", str(o.get("logisticsname")), "logisticsnum", str(o.get("logisticsnum")), "refundapplytime", str(o.get("refundapplytime")),
                "refundstatus", (long) num(o.get("refundstatus")), "refundreason", str(o.get("refundreason")), "indentshop", o.get("indentshop"));
        if (!details) return v;
        long created = parseTime(str(o.get("indenttime"))) / 1000;
        v.put("favorable", o.get("favorable"));
        v.put("isfavorable", num(o.get("favorable")) > 0);
        v.put("integral", o.get("integral"));
        for (String k : new String[]{"indenttime", "paytime", "handletime", "shipmentstime", "acceptchecktime", "refundhandletime", "cancletime", "affirmtime", "refundmoney"}) {
            v.put(k, str(o.get(k)));
        }
        v.put("cancleautotime", created + 1800);
        long shipped = parseTime(str(o.get("shipmentstime"))) / 1000, applied = parseTime(str(o.get("refundapplytime"))) / 1000;
        v.put("affirmautotime", shipped == 0 ? 0 : shipped + 7 * 86400);
        v.put("refundautotime", applied == 0 ? "" : str(applied + 3 * 86400));
        v.put("isacceptchecktime", str(o.get("acceptchecktime")).isEmpty() ? 0 : 1);
        v.put("address", obj("name", b.get("nickname"), "phone", b.get("phone"), "address", "广东省深圳市南山区科技园 1 号"));
        return v;
    }

    private boolean inFilter(long st, long filter) {
        if (filter == 0) return true;
        if (filter == 20) return st == 6 || st == 7 || st == 9 || st == 10;
        if (filter == 21) return st == 14 || st == 15 || st == 16;
        if (filter == 22) return st == 11 || st == 13;
        return st == filter;
    }

    private Object orderList(Req r) {
        long filter = (long) num(r.str("indentstate"));
        String type = r.str("type");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> o : mine("orders", r)) {
            if (Boolean.TRUE.equals(o.get("removed"))) continue;
            if (!inFilter((long) num(o.get("indentstate")), filter)) continue;
            if (filter < 20 && !type.isEmpty() && !same(o.get("deliverytype"), type)) continue;
            rows.add(o);
        }
        sortDesc(rows, "indenttime");
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> o : page(rows, r.page(0))) out.add(orderView(o, false));
        return out;
    }

    private Map<String, Object> myOrder(Req r) {
        for (Map<String, Object> o : mine("orders", r)) {
            if (same(o.get("indentnum"), r.str("indentnum")) && !Boolean.TRUE.equals(o.get("removed"))) return o;
        }
        throw new Fail(NO_DATA, "订单不存在");
    }

    private static long state(Map<String, Object> o) {
        return (long) num(o.get("indentstate"));
    }

    private Object orderInfo(Req r) {
        return orderView(myOrder(r), true);
    }

    private Object acceptOrder(Req r) {
        Map<String, Object> o = myOrder(r);
        if (state(o) != 2) throw new Fail(BAD_INPUT, "订单状态已改变，不能接单");
        o.put("indentstate", num(o.get("deliverytype")) == 1 ? 3L : 4L);
        o.put("handletime", now());
        return null;
    }

    private Object refuseOrder(Req r) {
        Map<String, Object> o = myOrder(r);
        if (state(o) != 2) throw new Fail(BAD_INPUT, "订单状态已改变，不能拒单");
        o.put("indentstate", 14L);
        o.put("handletime", now());
        move((int) num(o.get("buyer")), 0, num(o.get("paymoney")), "商家拒单退款 " + o.get("indentnum"));
        return null;
    }

    private Object ship(Req r) {
        Map<String, Object> o = myOrder(r);
        if (state(o) != 3 || num(o.get("deliverytype")) != 1) throw new Fail(BAD_INPUT, "订单不是待发货状态");
        if ("1".equals(r.str("type"))) {
            o.put("logisticsname", r.need("logisticsname", "物流公司"));
            o.put("logisticsnum", r.need("logisticsnum", "物流单号"));
        } else {
            o.put("logisticsname", "");
            o.put("logisticsnum", "");
        }
        o.put("indentstate", 4L);
        o.put("shipmentstime", now());
        return null;
    }

    /** type 1 agrees with an amount up to the paid one, type 2 refuses. */
    private Object refund(Req r) {
        Map<String, Object> o = myOrder(r);
        long st = state(o);
        boolean goodsPath = r.path.endsWith("refundgoodshandle.action");
        if (st != 6 && st != 7) throw new Fail(BAD_INPUT, "订单没有待处理的退款申请");
        String type = r.need("type", "处理方式");
        if ("1".equals(type)) {
            double m = goodsPath ? r.num("money", "退款金额") : num(o.get("paymoney"));
            if (m <= 0 || m > num(o.get("paymoney"))) throw new Fail(BAD_INPUT, "退款金额不能超过实付金额");
            o.put("indentstate", st == 6 ? 9L : 10L);
            o.put("refundmoney", money(m));
            o.put("refundstatus", 1L);
            move((int) num(o.get("buyer")), 0, m, "退款 " + o.get("indentnum"));
        } else if ("2".equals(type)) {
            o.put("indentstate", (long) num(o.get("prevstate")) == 0 ? 4L : (long) num(o.get("prevstate")));
            o.put("refundstatus", 2L);
        } else {
            throw new Fail(BAD_INPUT, "处理方式不正确");
        }
        o.put("refundhandletime", now());
        return null;
    }

    private Object removeOrder(Req r) {
        Map<String, Object> o = myOrder(r);
        long st = state(o);
        if (!(st == 9 || st == 10 || st == 11 || st == 13 || st == 14 || st == 15 || st == 16)) throw new Fail(BAD_INPUT, "只能删除已完成或已关闭的订单");
        o.put("removed", true);
        return null;
    }

    private Object statistics(Req r) {
        int year = (int) num(r.str("year"));
        int month = (int) num(r.str("month"));
        Calendar c = Calendar.getInstance();
        String today = now().substring(0, 10);
        String yesterday = fmt(System.currentTimeMillis() - 86400000L).substring(0, 10);
        String thisMonth = today.substring(0, 7);
        String ym = String.format(Locale.US, "%04d-%02d", year, month);
        double dayM = 0, yM = 0, monM = 0, yearM = 0, selM = 0;
        int dayC = 0, yC = 0, monC = 0, yearC = 0, selC = 0;
        int days = 0;
        if (month >= 1 && month <= 12) {
            c.set(year, month - 1, 1);
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        double[] perDay = new double[days + 1];
        int[] perDayC = new int[days + 1];
        for (Map<String, Object> o : mine("orders", r)) {
            String pt = str(o.get("paytime"));
            long st = state(o);
            if (pt.isEmpty() || st == 9 || st == 10 || st == 14) continue;
            double m = num(o.get("paymoney"));
            if (pt.startsWith(today)) { dayM += m; dayC++; }
            if (pt.startsWith(yesterday)) { yM += m; yC++; }
            if (pt.startsWith(thisMonth)) { monM += m; monC++; }
            if (pt.startsWith(String.valueOf(year))) { yearM += m; yearC++; }
            if (pt.startsWith(ym)) {
                selM += m;
                selC++;
                int d = Integer.parseInt(pt.substring(8, 10));
                perDay[d] += m;
                perDayC[d]++;
            }
        }
        List<Object> mi = new ArrayList<Object>();
        for (int d = 1; d <= days; d++) mi.add(obj("day", str(d), "summoney", money(perDay[d]), "count", str(perDayC[d])));
        return obj("nowdaymoney", money(dayM), "nowdaycount", str(dayC), "nowmonthmoney", money(monM), "nowmonthcount", str(monC),
                "isrisemoney", dayM >= yM ? 1 : 0, "risemoney", money(Math.abs(dayM - yM)), "isrisecount", dayC >= yC ? 1 : 0, "risecount", str(Math.abs(dayC - yC)),
                "curyearmoney", money(yearM), "curyearcount", str(yearC), "curmonthmoney", money(selM), "curmonthcount", str(selC),
                "summoney", money(selM), "count", str(selC), "day", str(days), "monthinfo", mi);
    }

    // ------------------------------------------------------------------ files, version, club card, parcels

    private Object upload(Req r) {
        Map<String, Object> parts = (Map<String, Object>) r.p.get("_parts");
        List<Object> fs = parts == null ? null : (List<Object>) parts.get("_files");
        if (fs == null || fs.isEmpty()) throw new Fail(BAD_INPUT, "请选择图片");
        List<Object> urls = new ArrayList<Object>();
        for (Object f : fs) {
            Map<String, Object> m = (Map<String, Object>) f;
            String fn = str(m.get("filename"));
            String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".png";
            String name = UUID.randomUUID().toString().replace("-", "").substring(0, 12) + ext;
            files.put(name, (byte[]) m.get("bytes"));
            urls.add(base + "/upload/" + name);
        }
        return urls;
    }

    /** Stored uploads, and a plain solid-colour PNG for the seed's pictures (seed_*). */
    private synchronized byte[] image(String name) throws IOException {
        if (files.containsKey(name)) return files.get(name);
        if (name.startsWith("seed_")) return png(name, 120);
        return null;
    }

    private static byte[] png(String seed, int size) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(0x404040 | (seed.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, size, size);
        g.dispose();
        return pngBytes(img);
    }

    private static byte[] pngBytes(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private Object version(Req r) {
        Map<String, Object> v = (Map<String, Object>) settings.get("version");
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<update>\n"
                + "  <versionCode>" + str(v.get("versionCode")) + "</versionCode>\n"
                + "  <versionName>" + str(v.get("versionName")) + "</versionName>\n"
                + "  <url>" + str(v.get("url")) + "</url>\n"
                + "  <description>" + str(v.get("description")) + "</description>\n"
                + "  <force>" + str(v.get("force")) + "</force>\n</update>\n";
        return new Raw("text/xml;charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Club-card replies are Retrofit/Gson ones: {code:"20000", message, data} / {code, message, response, error}. */
    private Object cardReply(Req r, String code, String message, Object data, String response) {
        if (r.jsonStyle) {
            if (!"20000".equals(code)) throw new Fail(BAD_INPUT, message);
            return response != null ? obj("code", response) : data;
        }
        Map<String, Object> m = obj("code", code, "message", message, "data", data, "response", response,
                "error", "20000".equals(code) ? null : obj("code", BAD_INPUT, "msg", message));
        return new Raw("application/json;charset=UTF-8", Json.write(m).getBytes(StandardCharsets.UTF_8));
    }

    private Object clubConsumeList(Req r) {
        String phone = r.str("phone"), from = r.str("startdate"), to = r.str("enddate"), storeid = r.str("storeid");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        double total = 0;
        for (Map<String, Object> c : list("clubconsume")) {
            String d = str(c.get("adddate")).substring(0, 10);
            if (!storeid.isEmpty() && !same(c.get("storeid"), storeid)) continue;
            if (!phone.isEmpty() && !"null".equals(phone) && !same(c.get("phone"), phone)) continue;
            if (!from.isEmpty() && d.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
            if (!to.isEmpty() && d.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
            rows.add(c);
            total += num(c.get("money"));
        }
        sortDesc(rows, "adddate");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> c : page(rows, r.page(1))) {
            l.add(obj("money", num(c.get("money")), "adddate", c.get("adddate"), "iid", c.get("iid"), "storeid", c.get("storeid"), "phone", c.get("phone")));
        }
        return cardReply(r, "20000", "查询成功", obj("coList", l, "sumxf", Math.round(total * 100) / 100.0), null);
    }

    /** A one-time gathering code for a card holder's phone. */
    private Object clubPushCode(Req r) {
        String phone = r.str("phone");
        if (find("clubcards", "phone", phone) == null) return cardReply(r, "10002", "该手机号没有俱乐部卡", null, null);
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|club", code);
        System.out.println("StubServer club-card code for " + phone + ": " + code);
        return cardReply(r, "20000", "收款码已发送", null, code);
    }

    /** Charges a card: phone, code (from pushCode), money, storeid (the shop owner's uid). */
    private Object clubConsume(Req r) {
        String phone = r.str("phone");
        Map<String, Object> card = find("clubcards", "phone", phone);
        String code = smsCodes.get(phone + "|club");
        if (card == null) return cardReply(r, "10002", "该手机号没有俱乐部卡", null, null);
        if (code == null || !code.equals(r.str("code"))) return cardReply(r, "10002", "收款码错误", null, null);
        double m = num(r.str("money"));
        if (m <= 0) return cardReply(r, "10002", "请输入正确的金额", null, null);
        if (m > num(card.get("balance"))) return cardReply(r, "10002", "卡内余额不足", null, null);
        String storeid = r.str("storeid").isEmpty() && r.user != null ? str(r.user.get("uid")) : r.str("storeid");
        if (storeid.isEmpty()) return cardReply(r, "10001", "请先登录", null, null);
        smsCodes.remove(phone + "|club");
        card.put("balance", num(card.get("balance")) - m);
        long iid = ++seq;
        list("clubconsume").add(obj("iid", iid, "storeid", Long.parseLong(storeid), "phone", phone, "money", m, "adddate", now()));
        move(Integer.parseInt(storeid), 0, m, "俱乐部卡收款 " + phone);
        return cardReply(r, "20000", "收款成功", null, str(iid));
    }

    /** Parcel tracking: events of a seeded waybill, or built from the order that shipped it. */
    private Object parcel(Req r) {
        String nu = r.str("nu");
        List<Object> events = new ArrayList<Object>();
        String company = "";
        Map<String, Object> order = find("orders", "logisticsnum", nu);
        if (order != null) {
            company = str(order.get("logisticsname"));
            String shipped = str(order.get("shipmentstime"));
            if (!shipped.isEmpty()) events.add(obj("time", shipped, "context", "商家已发货，" + company + "已揽收"));
        }
        Map<String, Object> seeded = (Map<String, Object>) db.get("logistics");
        if (seeded != null && seeded.get(nu) != null) {
            events.clear();
            for (Object e : (List<Object>) seeded.get(nu)) {
                String[] p = str(e).split("\\|", 2);
                events.add(obj("time", p[0], "context", p[1]));
            }
        }
        Collections.reverse(events);
        int status = events.isEmpty() ? 0 : events.size() >= 3 ? 8 : 3;
        Map<String, Object> m = obj("success", !events.isEmpty(), "code", OK, "msg", events.isEmpty() ? "物流单号暂无结果" : "查询成功",
                "status", status, "nu", nu, "company", company, "ico", base + "/upload/seed_express.png", "phone", "95338", "data", events);
        return new Raw("application/json;charset=UTF-8", Json.write(m).getBytes(StandardCharsets.UTF_8));
    }
}
