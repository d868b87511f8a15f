/* Stand-in for the shop backend's /api/<Controller>/<action> handlers (part of the shop server
 * stand-in, see ShopServer): every answer is computed from the request and this instance's state. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopServer.*;

final class Api {
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String base, token, msg = "请求成功";
        JsonObject user;

        String need(String k) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数 " + k);
            return v.trim();
        }

        String opt(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int needInt(String k) {
            return toInt(k, need(k));
        }

        int optInt(String k, int d) {
            return opt(k).isEmpty() ? d : toInt(k, opt(k));
        }

        private static int toInt(String k, String v) {
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数 " + k + " 格式错误");
            }
        }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(String msg) {
            this(0, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface H {
        JsonElement run(Req r);
    }

    private static final Set<String> TIMES = new HashSet<>(Arrays.asList("add_time", "shipping_time", "pay_time",
            "change_time", "create_time", "addtime", "send_time", "reg_time", "last_time"));

    private final ShopServer srv;
    private final JsonObject catalog, content, college;
    private final JsonArray users;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final Map<Long, Long> catParent = new HashMap<>();
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>(), certs = new HashMap<>(), keys = new HashMap<>();
    private final JsonArray feedback = new JsonArray();
    private final long start = now();
    private long seq = 100000;

    Api(ShopServer srv, JsonObject catalog, JsonObject content, JsonObject college, JsonObject usersFile) {
        this.srv = srv;
        this.catalog = catalog;
        this.content = content;
        this.college = college;
        this.users = a(usersFile, "users");
        for (JsonObject root : Arrays.asList(catalog, content, college, usersFile)) relTimes(root);
        seed();
        routes();
    }

    // ---- dispatch ----

    synchronized JsonObject call(String route, Req r) {
        H h = routes.get(route);
        JsonObject env;
        if (h == null) {
            env = o("code", 404, "msg", "接口不存在: " + route, "data", null);
        } else {
            String uid = r.token == null ? null : tokens.get(r.token);
            r.user = uid == null ? null : userById(uid);
            if (r.user == null && !open.contains(route)) {
                env = o("code", 401, "msg", "登录已失效，请重新登录", "data", null);
            } else {
                if (r.user != null) r.user.addProperty("last_time", now());
                try {
                    JsonElement d = h.run(r);
                    env = o("code", 1, "msg", r.msg, "data", d);
                } catch (Fail f) {
                    env = o("code", f.code, "msg", f.getMessage(), "data", null);
                }
            }
        }
        srv.log("API /" + route + (r.user == null ? "" : " user " + s(info(r.user), "user_id")) + " -> " + n(env, "code") + " " + s(env, "msg"));
        // a copy, so that serialising outside the lock never sees the state change
        return env.deepCopy();
    }

    private void on(String route, boolean isOpen, H h) {
        routes.put(route.toLowerCase(), h);
        if (isOpen) open.add(route.toLowerCase());
    }

    // ---- seed ----

    private void relTimes(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) relTimes(c);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (TIMES.contains(en.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsLong() < 0) {
                    en.setValue(el(start + v.getAsLong()));
                } else {
                    relTimes(v);
                }
            }
        }
    }

    private void seed() {
        for (JsonElement e : a(catalog, "goods")) {
            JsonObject g = e.getAsJsonObject();
            String id = s(g, "goods_id");
            if (!g.has("original_img")) g.addProperty("original_img", "/files/goods_" + id + ".png");
            if (!g.has("photo")) {
                JsonArray ph = new JsonArray();
                for (int i = 1; i <= 3; i++) ph.add(o("goods_id", id, "image_url", "/files/goods_" + id + "_" + i + ".png"));
                g.add("photo", ph);
            }
            if (!g.has("goods_content")) {
                // stored escaped (&lt; &gt;), as the app unescapes it with Html.fromHtml before RichText
                g.addProperty("goods_content", "&lt;p&gt;" + s(g, "goods_name") + "：" + s(g, "goods_remark") + "&lt;/p&gt;&lt;img src=\"/files/goods_" + id + "_detail.png\"/&gt;");
            }
            if (!g.has("url")) g.addProperty("url", "/files/goods.html?goods_id=" + id);
            for (JsonElement sp : a(g, "spec_goods_price")) sp.getAsJsonObject().addProperty("goods_id", id);
            a(g, "spec");
            a(g, "keywords");
            a(g, "course");
            goods.put(id, g);
        }
        for (Map.Entry<String, JsonElement> top : obj(catalog, "categories").entrySet()) {
            for (JsonElement c : top.getValue().getAsJsonArray()) catTree(c.getAsJsonObject(), 0);
        }
        for (JsonElement e : a(college, "colleges")) {
            JsonObject c = e.getAsJsonObject();
            String id = s(c, "c_id");
            if (!c.has("thumb")) c.addProperty("thumb", "/files/college_" + id + ".png");
            if (!c.has("video")) c.addProperty("video", "/files/college_" + id + ".mp4");
            if (!c.has("content")) c.addProperty("content", "&lt;p&gt;" + s(c, "title") + "&lt;/p&gt;&lt;img src=\"/files/college_" + id + "_detail.png\"/&gt;");
        }
        for (JsonElement e : a(college, "courses")) {
            JsonObject c = e.getAsJsonObject();
            String id = s(c, "course_id");
            if (!c.has("thumb")) c.addProperty("thumb", "/files/course_" + id + ".png");
            if (!c.has("content")) c.addProperty("content", "&lt;p&gt;" + s(c, "title") + "：" + s(c, "remark") + "&lt;/p&gt;");
            for (JsonElement v : a(c, "catalog")) {
                JsonObject cv = v.getAsJsonObject();
                if (!cv.has("url")) cv.addProperty("url", "/files/course_" + s(cv, "v_id") + ".mp4");
            }
        }
        for (JsonElement grp : a(content, "exchange")) {
            for (JsonElement e : a(grp.getAsJsonObject(), "goods")) {
                JsonObject g = e.getAsJsonObject();
                String id = s(g, "goods_id");
                if (!g.has("original_img")) g.addProperty("original_img", "/files/exchange_" + id + ".png");
                if (!g.has("photo")) g.add("photo", arr(o("goods_id", id, "image_url", "/files/exchange_" + id + "_1.png")));
                if (!g.has("goods_content")) g.addProperty("goods_content", "&lt;p&gt;" + s(g, "goods_remark") + "&lt;/p&gt;");
                for (String k : new String[]{"video"}) if (!g.has(k)) g.addProperty(k, "");
                for (String k : new String[]{"hits", "virtual_sales_sum", "type"}) if (!g.has(k)) g.addProperty(k, 0);
                a(g, "keywords");
            }
        }
        long today = LocalDate.now().toEpochDay();
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            for (String k : new String[]{"addresses", "cart", "stock", "orders", "returns", "money_log", "integral_log", "banks",
                    "withdraws", "messages", "rebate_log", "dividend_list", "team_list", "promotion_list", "recreation_list", "recharges"}) {
                a(u, k);
            }
            JsonObject sign = obj(u, "sign");
            if (sign == null) u.add("sign", sign = o("num", 0, "day", -1000));
            sign.addProperty("day", today + l(sign, "day"));
            for (JsonElement oe : a(u, "orders")) {
                JsonObject ord = oe.getAsJsonObject();
                JsonObject addr = find(a(u, "addresses"), "address_id", s(ord, "address_id"));
                for (JsonElement le : a(ord, "goods")) {
                    JsonObject ln = le.getAsJsonObject();
                    JsonObject full = line(s(ln, "goods_id"), s(ln, "item_id"), n(ln, "goods_num"));
                    for (Map.Entry<String, JsonElement> f : full.entrySet()) if (!ln.has(f.getKey())) ln.add(f.getKey(), f.getValue());
                    strip(ln);
                }
                fillOrder(ord, addr, s(info(u), "user_id"));
            }
        }
    }

    private void catTree(JsonObject c, long parent) {
        catParent.put(l(c, "cat_id"), parent);
        if (c.has("children")) for (JsonElement ch : a(c, "children")) catTree(ch.getAsJsonObject(), l(c, "cat_id"));
    }

    private static long catId(String cat) {
        try {
            return Long.parseLong(cat);
        } catch (NumberFormatException e) {
            throw new Fail("参数 cat_id 格式错误");
        }
    }

    private boolean inCat(long cat, long want) {
        for (Long c = cat; c != null && c != 0; c = catParent.get(c)) if (c == want) return true;
        return false;
    }

    // ---- shared helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) a.add(i);
        return a;
    }

    private static JsonObject info(JsonObject u) {
        return obj(u, "info");
    }

    private JsonObject userById(String id) {
        for (JsonElement e : users) if (s(info(e.getAsJsonObject()), "user_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject userByMobile(String m) {
        for (JsonElement e : users) if (s(info(e.getAsJsonObject()), "mobile").equals(m)) return e.getAsJsonObject();
        return null;
    }

    private static String mobile(Req r, String k) {
        String m = r.need(k);
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        return m;
    }

    private static String password(Req r, String k) {
        String pw = r.need(k);
        if (pw.length() < 6) throw new Fail("密码长度不能少于6位");
        return pw;
    }

    private static JsonArray page(Req r, JsonArray list) {
        int page = Math.max(1, r.optInt("page", 1)), num = r.optInt("num", 10);
        if (num <= 0) num = 10;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * num; i < Math.min(list.size(), page * num); i++) out.add(list.get(i));
        return out;
    }

    private static void addFirst(JsonArray arr, JsonElement e) {
        arr.asList().add(0, e);
    }

    private static String day(long secs, String fmt) {
        return new SimpleDateFormat(fmt).format(new Date(secs * 1000));
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, src.has(k) ? src.get(k) : JsonNull.INSTANCE);
        return r;
    }

    private JsonObject goodsOf(String id) {
        JsonObject g = goods.get(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    private JsonObject specOf(JsonObject g, String itemId) {
        JsonArray prices = a(g, "spec_goods_price");
        if (itemId.isEmpty() || itemId.equals("0")) {
            if (prices.size() > 0) throw new Fail("请选择商品规格");
            return null;
        }
        JsonObject sp = find(prices, "item_id", itemId);
        if (sp == null) throw new Fail("商品规格不存在");
        return sp;
    }

    /** One goods line (cart, order, submit): name, price and image from the catalog. */
    private JsonObject line(String goodsId, String itemId, int num) {
        JsonObject g = goodsOf(goodsId);
        JsonObject sp = specOf(g, itemId);
        JsonObject src = sp != null ? sp : g;
        BigDecimal price = dec(s(src, "shop_price"));
        return o("goods_id", goodsId, "item_id", sp == null ? "0" : itemId, "goods_sn", "G" + goodsId, "cat_id", s(g, "cat_id"),
                "goods_name", s(g, "goods_name"), "goods_price", money(price), "cost_price", money(price), "goods_num", num,
                "spec_key", sp == null ? "" : s(sp, "key"), "spec_key_name", sp == null ? "" : s(sp, "key_name"),
                "original_img", s(g, "original_img"), "store_count", n(src, "store_count"), "is_food", n(g, "is_food"),
                "give_integral", n(g, "give_integral"), "is_send", 0, "is_on_sale", 1);
    }

    private JsonObject checkedLine(String goodsId, String itemId, int num) {
        if (num < 1) throw new Fail("购买数量不能小于1");
        JsonObject ln = line(goodsId, itemId, num);
        if (num > n(ln, "store_count")) throw new Fail(s(ln, "goods_name") + " 库存不足");
        return ln;
    }

    /** An order line keeps only what OrderGoods (plus w_id for pick-ups) carries. */
    private static void strip(JsonObject ln) {
        for (String k : new String[]{"store_count", "is_food", "is_on_sale", "cat_id", "cost_price", "goods_sn", "is_delete", "user_id", "goods_fee"}) ln.remove(k);
    }

    private void takeStock(JsonObject ln) {
        JsonObject g = goodsOf(s(ln, "goods_id"));
        JsonObject sp = s(ln, "item_id").equals("0") ? g : specOf(g, s(ln, "item_id"));
        sp.addProperty("store_count", n(sp, "store_count") - n(ln, "goods_num"));
        if (sp != g) g.addProperty("store_count", Math.max(0, n(g, "store_count") - n(ln, "goods_num")));
        g.addProperty("virtual_sales_sum", n(g, "virtual_sales_sum") + n(ln, "goods_num"));
    }

    private static BigDecimal sum(JsonArray lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject ln = e.getAsJsonObject();
            t = t.add(dec(s(ln, "goods_price")).multiply(BigDecimal.valueOf(n(ln, "goods_num"))));
        }
        return t;
    }

    /** The app's own rule: base fee below the free-shipping amount, plus the special fee for listed provinces. */
    private BigDecimal freight(BigDecimal goodsTotal, String province) {
        JsonObject f = obj(catalog, "freight");
        BigDecimal fee = goodsTotal.compareTo(BigDecimal.valueOf(f.get("amount").getAsDouble())) < 0
                ? BigDecimal.valueOf(f.get("fee").getAsDouble()) : BigDecimal.ZERO;
        JsonObject sp = obj(f, "special");
        for (JsonElement c : a(sp, "city")) if (c.getAsString().equals(province)) fee = fee.add(BigDecimal.valueOf(sp.get("fee").getAsDouble()));
        return fee;
    }

    private JsonObject address(Req r) {
        JsonObject ad = find(a(r.user, "addresses"), "address_id", r.need("address_id"));
        if (ad == null) throw new Fail("收货地址不存在");
        return ad;
    }

    private void fillOrder(JsonObject ord, JsonObject addr, String uid) {
        if (addr != null) {
            ord.add("addr", addr.deepCopy());
            ord.addProperty("consignee", s(addr, "consignee"));
            ord.addProperty("mobile", s(addr, "mobile"));
            ord.addProperty("address", s(addr, "province") + s(addr, "city") + s(addr, "district") + s(addr, "address"));
        }
        JsonArray lines = a(ord, "goods");
        int give = 0;
        for (JsonElement e : lines) {
            JsonObject ln = e.getAsJsonObject();
            ln.addProperty("order_id", s(ord, "order_id"));
            if (!ln.has("rec_id")) ln.addProperty("rec_id", next());
            give += n(ln, "give_integral") * n(ln, "goods_num");
        }
        BigDecimal goodsTotal = sum(lines), ship = dec(s(ord, "shipping_price"));
        String total = money(n(ord, "source") == 2 ? ship : goodsTotal.add(ship));
        ord.addProperty("goods_price", money(goodsTotal));
        ord.addProperty("shipping_price", money(ship));
        ord.addProperty("total_amount", total);
        ord.addProperty("order_amount", total);
        ord.addProperty("user_id", uid);
        for (String k : new String[]{"user_money", "card_money"}) if (!ord.has(k)) ord.addProperty(k, "0.00");
        for (String k : new String[]{"pay_time", "shipping_time", "pay_mode"}) if (!ord.has(k)) ord.addProperty(k, 0);
        if (!ord.has("type")) ord.addProperty("type", 1);
        if (!ord.has("give_integral")) ord.addProperty("give_integral", n(ord, "source") == 2 ? 0 : give);
        if (!ord.has("delivery")) ord.add("delivery", JsonNull.INSTANCE);
    }

    private JsonObject newOrder(Req r, int source, JsonArray lines, JsonObject addr, BigDecimal ship) {
        String id = next();
        JsonObject ord = o("order_id", id, "order_sn", (source == 2 ? "P" : "S") + day(now(), "yyyyMMdd") + id, "source", source,
                "order_status", 1, "add_time", now(), "shipping_price", money(ship), "user_note", r.opt("user_note"), "goods", lines);
        fillOrder(ord, addr, s(info(r.user), "user_id"));
        addFirst(a(r.user, "orders"), ord);
        return ord;
    }

    private JsonObject order(Req r) {
        JsonObject ord = find(a(r.user, "orders"), "order_id", r.need("order_id"));
        if (ord == null) throw new Fail("订单不存在");
        return ord;
    }

    private static void checkPay(JsonObject u, int mode, BigDecimal amount) {
        if (mode == 3 && dec(s(info(u), "user_money")).compareTo(amount) < 0) throw new Fail("余额不足");
        if (mode == 4 && dec(s(info(u), "card_money")).compareTo(amount) < 0) throw new Fail("购物卡余额不足");
    }

    /** Pays at once (balance 3, gift card 4, or nothing to pay 0): money down, record written, order paid. */
    private void payNow(JsonObject u, JsonObject ord, int mode) {
        JsonObject in = info(u);
        BigDecimal amount = dec(s(ord, "order_amount"));
        if (mode == 3) {
            BigDecimal left = dec(s(in, "user_money")).subtract(amount);
            in.addProperty("user_money", money(left));
            if (dec(s(in, "withdraw_money")).compareTo(left) > 0) in.addProperty("withdraw_money", money(left));
            ord.addProperty("user_money", money(amount));
            moneyLog(u, amount, 2, "订单支付 " + s(ord, "order_sn"));
        } else if (mode == 4) {
            in.addProperty("card_money", money(dec(s(in, "card_money")).subtract(amount)));
            ord.addProperty("card_money", money(amount));
            moneyLog(u, amount, 2, "购物卡支付 " + s(ord, "order_sn"));
        }
        ord.addProperty("order_status", 2);
        ord.addProperty("pay_time", now());
        ord.addProperty("pay_mode", mode);
        for (JsonElement e : a(ord, "goods")) {
            if (s(e.getAsJsonObject(), "goods_id").equals("100") && s(in, "card_sn").isEmpty()) {
                in.addProperty("card_sn", "HC" + day(now(), "yyyy") + s(in, "user_id"));
            }
        }
    }

    /** What the WeChat (1) and Alipay (2) SDKs take; for other modes an object with empty fields. */
    private JsonObject payInfo(int mode, String sn, String amount) {
        JsonObject p = o("appid", "", "partnerid", "", "prepayid", "", "noncestr", "", "timestamp", "", "package", "", "paySign", "", "pay_str", "", "order_sn", sn);
        if (mode == 1) {
            JsonObject wx = obj(content, "wechat_pay");
            p.addProperty("appid", s(wx, "appid"));
            p.addProperty("partnerid", s(wx, "partnerid"));
            // In this stub, prepayid, noncestr and paySign are random hex, and WeChat Pay is never
            // called. With WeChat Pay, prepayid is issued by WeChat's order API and paySign is a
            // signature computed over the other payment fields.
            p.addProperty("prepayid", "wx" + day(now(), "ddHHmmss") + randHex(16));
            p.addProperty("noncestr", randHex(32));
            p.addProperty("timestamp", String.valueOf(now()));
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("paySign", randHex(64).toUpperCase());
        } else if (mode == 2) {
            // The trailing sign in this stub is random hex. An Alipay RSA2 sign is instead a
            // Base64 RSA-SHA256 signature over the request parameters.
            p.addProperty("pay_str", "app_id=" + s(content, "alipay_app_id") + "&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"小仙生活订单\"}&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + day(now(), "yyyy-MM-dd HH:mm:ss")
                    + "&version=1.0&sign=" + randHex(64));
        }
        return p;
    }

    private void moneyLog(JsonObject u, BigDecimal money, int type, String desc) {
        addFirst(a(u, "money_log"), o("log_id", next(), "money", money(money), "type", type, "desc", desc, "change_time", now()));
    }

    private void integral(JsonObject u, int delta, String desc) {
        JsonObject in = info(u);
        in.addProperty("user_integral", String.valueOf(Integer.parseInt(s(in, "user_integral").isEmpty() ? "0" : s(in, "user_integral")) + delta));
        addFirst(a(u, "integral_log"), o("log_id", next(), "integral", String.valueOf(Math.abs(delta)), "type", delta >= 0 ? 1 : 2, "desc", desc, "change_time", now()));
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject in = info(u).deepCopy();
        JsonObject leader = userById(s(u, "leader_id"));
        in.add("leader", leader == null ? JsonNull.INSTANCE : pick(info(leader), "user_id", "nickname", "head_pic"));
        return in;
    }

    private JsonObject login(JsonObject u) {
        String token = randHex(32);
        tokens.put(token, s(info(u), "user_id"));
        u.addProperty("last_time", now());
        return o("access_token", token, "refresh_token", randHex(32), "expires_time", String.valueOf(now() + 7 * 86400),
                "refresh_expires_time", String.valueOf(now() + 30 * 86400), "user_info", userInfo(u), "wechat", "");
    }

    private void bindWechat(JsonObject u, String wechat) {
        if (wechat.isEmpty()) return;
        for (JsonElement e : users) {
            if (e != u && s(e.getAsJsonObject(), "wechat").equals(wechat)) throw new Fail("该微信已绑定其他账号");
        }
        u.addProperty("wechat", wechat);
        info(u).addProperty("weixin", 1);
    }

    private void checkSms(int scene, String mobile, String code) {
        String key = scene + ":" + mobile;
        if (!code.equals(sms.get(key))) throw new Fail("验证码错误");
        sms.remove(key);
    }

    private JsonObject courseBrief(String id) {
        JsonObject c = find(a(college, "courses"), "course_id", id);
        return c == null ? null : pick(c, "course_id", "title", "thumb", "remark");
    }

    private JsonArray recommend(JsonObject src) {
        JsonArray out = new JsonArray();
        for (JsonElement id : a(src, "goods")) {
            JsonObject g = goods.get(id.getAsString());
            if (g != null) out.add(o("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "original_img", s(g, "original_img"),
                    "shop_price", s(g, "shop_price"), "market_price", s(g, "market_price"), "is_on_sale", 1));
        }
        return out;
    }

    private static boolean isVipUser(JsonObject u) {
        return u != null && (n(info(u), "is_vip") > 0 || n(info(u), "is_partner") == 1);
    }

    private JsonObject submitOrder(JsonObject u, JsonArray lines) {
        int num = 0, give = 0, food = 1;
        for (JsonElement e : lines) {
            JsonObject ln = e.getAsJsonObject();
            num += n(ln, "goods_num");
            give += n(ln, "give_integral") * n(ln, "goods_num");
            food &= n(ln, "is_food");
            ln.addProperty("goods_fee", dec(s(ln, "goods_price")).multiply(BigDecimal.valueOf(n(ln, "goods_num"))).doubleValue());
            ln.addProperty("user_id", s(info(u), "user_id"));
        }
        return o("cartList", lines, "cartPriceInfo", o("goods_fee", money(sum(lines)), "goods_num", num, "integral", give, "is_food", food, "is_balance", 1),
                "freight", obj(catalog, "freight").deepCopy(), "cartGoodsTotalNum", num);
    }

    private JsonObject returnOut(JsonObject u, JsonObject rt) {
        JsonObject ord = null, ln = null;
        for (JsonElement e : a(u, "orders")) {
            JsonObject l = find(a(e.getAsJsonObject(), "goods"), "rec_id", s(rt, "rec_id"));
            if (l != null) {
                ord = e.getAsJsonObject();
                ln = l;
            }
        }
        if (ord == null) throw new Fail("订单商品不存在");
        JsonObject ad = obj(ord, "addr");
        return o("r_id", s(rt, "r_id"), "rec_id", s(rt, "rec_id"), "order_id", s(ord, "order_id"), "order_sn", s(ord, "order_sn"),
                "user_id", s(ord, "user_id"), "goods_num", n(ln, "goods_num"), "status", n(rt, "status"), "reason", s(rt, "reason"),
                "imgs", a(rt, "imgs"), "add_time", l(rt, "add_time"), "goods", ln,
                "order_info", o("order_id", s(ord, "order_id"), "consignee", s(ord, "consignee"), "mobile", s(ord, "mobile"),
                        "province", s(ad, "province"), "city", s(ad, "city"), "district", s(ad, "district"), "address", s(ad, "address")),
                "delivery", rt.has("delivery") ? rt.get("delivery") : null, "seller_delivery", rt.has("seller_delivery") ? rt.get("seller_delivery") : null,
                "return_address", obj(content, "return_address"));
    }

    private JsonObject returnOf(Req r) {
        JsonObject rt = find(a(r.user, "returns"), "r_id", r.need("r_id"));
        if (rt == null) throw new Fail("换货申请不存在");
        return rt;
    }

    private void returnStatus(Req r, int to, String msg, int... from) {
        JsonObject rt = returnOf(r);
        for (int f : from) {
            if (n(rt, "status") == f) {
                rt.addProperty("status", to);
                r.msg = msg;
                return;
            }
        }
        throw new Fail("当前换货状态不能进行此操作");
    }

    /** ids "w_id:num;w_id:num" against the user's stock: lines with num > 0. */
    private JsonArray pickLines(Req r) {
        JsonArray out = new JsonArray();
        for (String part : r.need("ids").split(";")) {
            if (part.trim().isEmpty()) continue;
            String[] kv = part.split(":");
            JsonObject st = find(a(r.user, "stock"), "w_id", kv[0].trim());
            if (st == null) throw new Fail("提货商品不存在");
            int num;
            try {
                num = Integer.parseInt(kv.length > 1 ? kv[1].trim() : "");
            } catch (NumberFormatException e) {
                throw new Fail("参数 ids 格式错误");
            }
            if (num > n(st, "goods_num")) throw new Fail("提货数量超过库存");
            if (num <= 0) continue;
            JsonObject ln = line(s(st, "goods_id"), s(st, "item_id"), num);
            ln.addProperty("w_id", s(st, "w_id"));
            ln.addProperty("user_id", s(info(r.user), "user_id"));
            ln.addProperty("is_delete", 0);
            out.add(ln);
        }
        if (out.size() == 0) throw new Fail("请选择提货商品");
        return out;
    }

    private JsonObject signState(JsonObject u) {
        JsonObject sg = obj(u, "sign");
        long today = LocalDate.now().toEpochDay();
        if (l(sg, "task_day") != today) {
            sg.addProperty("task_day", today);
            sg.addProperty("is_edu", 0);
            sg.addProperty("is_share", 0);
            sg.addProperty("receive_num", 0);
        }
        return sg;
    }

    private JsonObject exchangeGoods(String id) {
        for (JsonElement grp : a(content, "exchange")) {
            JsonObject g = find(a(grp.getAsJsonObject(), "goods"), "goods_id", id);
            if (g != null) return g;
        }
        throw new Fail("兑换商品不存在");
    }

    private JsonObject withDefault(JsonObject u, String key, JsonObject def) {
        JsonObject v = obj(u, key);
        return v != null ? v : def;
    }

    // ---- routes, grouped by controller ----

    private void routes() {
        // Account / Sms / Verify
        on("Verify/verifyCode", true, r -> {
            String id = randHex(16);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) text.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(RND.nextInt(31)));
            srv.captchas.put(id, text.toString());
            srv.log("CAPTCHA " + id + ": " + text);
            return o("unique_id", id, "verify_url", "/files/captcha_" + id + ".png");
        });
        on("Sms/send", true, r -> {
            String m = mobile(r, "mobile");
            int scene = r.needInt("scene");
            boolean known = userByMobile(m) != null;
            if (scene == 1) {
                String id = r.need("unique_id"), img = r.need("img_code");
                String text = srv.captchas.get(id);
                if (text == null || !text.equalsIgnoreCase(img)) throw new Fail("图形验证码错误");
                srv.captchas.remove(id);
                if (known) throw new Fail("该手机号已注册");
            } else if (scene == 2 || scene == 5) {
                if (!known) throw new Fail("该手机号未注册");
            } else if (scene == 6) {
                if (known) throw new Fail("该手机号已被其他账号绑定");
            } else {
                throw new Fail("参数 scene 错误");
            }
            // The code is only kept in memory and written to the server log, and no text message
            // is sent to the mobile number.
            String code = String.format("%06d", RND.nextInt(1000000));
            sms.put(scene + ":" + m, code);
            srv.lastSms.put(m, code);
            srv.log("SMS to " + m + " scene " + scene + ": " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on("Account/login", true, r -> {
            String m = mobile(r, "mobile"), pw = r.need("password");
            JsonObject u = userByMobile(m);
            if (u == null) throw new Fail("该手机号未注册");
            if (!s(u, "password").equals(pw)) throw new Fail("密码错误");
            bindWechat(u, r.opt("wechat"));
            r.msg = "登录成功";
            return login(u);
        });
        on("Account/wechat", true, r -> {
            String openid = "wx_" + r.need("code");
            for (JsonElement e : users) if (s(e.getAsJsonObject(), "wechat").equals(openid)) return login(e.getAsJsonObject());
            r.msg = "微信未绑定手机号";
            return o("access_token", "", "refresh_token", "", "expires_time", "", "refresh_expires_time", "", "user_info", null, "wechat", openid);
        });
        on("Account/register", true, r -> {
            String m = mobile(r, "mobile"), pw = password(r, "password"), code = r.need("code"), ref = r.opt("ref");
            if (userByMobile(m) != null) throw new Fail("该手机号已注册");
            if (!ref.isEmpty() && userById(ref) == null) throw new Fail("邀请码不存在");
            checkSms(1, m, code);
            int max = 10000;
            for (JsonElement e : users) max = Math.max(max, Integer.parseInt(s(info(e.getAsJsonObject()), "user_id")));
            JsonObject u = o("password", pw, "wechat", "", "leader_id", ref, "reg_time", now(), "last_time", now(),
                    "sign", o("num", 0, "day", -1000),
                    "info", o("user_id", String.valueOf(max + 1), "mobile", m, "nickname", "用户" + m.substring(7), "head_pic", "/files/avatar_default.png",
                            "gender", 0, "birthday", "", "is_vip", 0, "is_partner", 2, "weixin", 0, "vip_setmeal", "", "user_money", "0.00",
                            "withdraw_money", "0.00", "freeze_money", "0.00", "user_points", "0", "user_integral", "0", "card_money", "0.00",
                            "card_sn", "", "recreation", "0.00"));
            users.add(u);
            bindWechat(u, r.opt("wechat"));
            r.msg = "注册成功";
            return login(u);
        });
        on("Account/forgetPwd", true, r -> {
            String m = mobile(r, "mobile"), code = r.need("code");
            JsonObject u = userByMobile(m);
            if (u == null) throw new Fail("该手机号未注册");
            checkSms(2, m, code);
            String rand = randHex(32);
            certs.put(rand, s(info(u), "user_id"));
            return o("randStr", rand);
        });
        on("Account/resetPwd", true, r -> {
            JsonObject u = userById(certs.getOrDefault(r.need("randStr"), ""));
            if (u == null) throw new Fail("重置凭证无效，请重新验证手机号");
            u.addProperty("password", password(r, "password"));
            certs.remove(r.need("randStr"));
            r.msg = "密码已重置";
            return null;
        });
        on("Account/verifyOriginalMobile", false, r -> {
            String m = mobile(r, "mobile"), code = r.need("code");
            if (!m.equals(s(info(r.user), "mobile"))) throw new Fail("手机号与当前账号不一致");
            checkSms(5, m, code);
            String key = randHex(32);
            keys.put(key, s(info(r.user), "user_id"));
            return o("key", key);
        });
        on("Account/bindNewMobile", false, r -> {
            String m = mobile(r, "mobile"), code = r.need("code"), key = r.need("key");
            if (!s(info(r.user), "user_id").equals(keys.get(key))) throw new Fail("验证已过期，请重新验证原手机号");
            if (userByMobile(m) != null) throw new Fail("该手机号已被其他账号绑定");
            checkSms(6, m, code);
            keys.remove(key);
            info(r.user).addProperty("mobile", m);
            r.msg = "绑定成功";
            return o("randStr", "");
        });

        // User
        on("User/getUserInfo", false, r -> userInfo(r.user));
        on("User/edit", false, r -> {
            String nick = r.opt("nickname"), head = r.opt("head_pic");
            if (nick.isEmpty() && head.isEmpty()) throw new Fail("缺少参数 nickname");
            if (!nick.isEmpty()) info(r.user).addProperty("nickname", nick);
            if (!head.isEmpty()) info(r.user).addProperty("head_pic", head);
            r.msg = "修改成功";
            return null;
        });
        on("User/profile", false, r -> {
            String b = r.need("birthday");
            int g = r.needInt("gender");
            if (!b.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("生日格式错误");
            if (g != 1 && g != 2) throw new Fail("参数 gender 错误");
            info(r.user).addProperty("birthday", b);
            info(r.user).addProperty("gender", g);
            r.msg = "保存成功";
            return null;
        });
        on("User/getMoneyLog", false, r -> page(r, a(r.user, "money_log")));
        on("User/getIntegralLog", false, r -> page(r, a(r.user, "integral_log")));
        on("User/withdrawal", false, r -> {
            BigDecimal m;
            try {
                m = new BigDecimal(r.need("money"));
            } catch (NumberFormatException e) {
                throw new Fail("提现金额格式错误");
            }
            if (m.signum() <= 0) throw new Fail("提现金额必须大于0");
            JsonObject in = info(r.user);
            if (m.compareTo(dec(s(in, "withdraw_money"))) > 0) throw new Fail("可提现金额不足");
            String bankId = r.need("bank_id");
            JsonObject acc = find(a(r.user, "banks"), "bank_id", bankId);
            JsonObject ali = obj(r.user, "alipay");
            boolean isAli = acc == null && ali != null && s(ali, "bank_id").equals(bankId);
            if (acc == null && !isAli) throw new Fail("提现账户不存在");
            if (isAli) acc = ali;
            in.addProperty("withdraw_money", money(dec(s(in, "withdraw_money")).subtract(m)));
            in.addProperty("user_money", money(dec(s(in, "user_money")).subtract(m).max(BigDecimal.ZERO)));
            String bank = isAli ? "支付宝" : s(acc, "bank_name");
            addFirst(a(r.user, "withdraws"), o("id", next(), "status", 1, "money", money(m), "taxfee", "0.00", "bank_name", bank,
                    "bank_card", s(acc, "bank_card"), "realname", s(acc, "realname"), "create_time", now()));
            moneyLog(r.user, m, 2, "提现到" + bank);
            r.msg = "提交申请成功";
            return new JsonArray();
        });
        on("Withdraw/getList", false, r -> {
            int st = r.needInt("status");
            JsonArray l = new JsonArray();
            for (JsonElement e : a(r.user, "withdraws")) if (n(e.getAsJsonObject(), "status") == st) l.add(e);
            return page(r, l);
        });
        on("Team/referrals", false, r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : users) {
                JsonObject u = e.getAsJsonObject(), in = info(u);
                if (s(u, "leader_id").equals(s(info(r.user), "user_id"))) {
                    l.add(o("user_id", s(in, "user_id"), "nickname", s(in, "nickname"), "head_pic", s(in, "head_pic"), "mobile", s(in, "mobile"),
                            "reg_time", l(u, "reg_time"), "last_time", l(u, "last_time"), "is_vip", n(in, "is_vip"), "is_partner", n(in, "is_partner")));
                }
            }
            return page(r, l);
        });
        on("Util/uploadFiles", false, r -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw new Fail("缺少参数 file");
            String name = "upload_" + next() + ".png";
            srv.uploads.put(name, f);
            r.msg = "上传成功";
            return arr(el("/files/" + name));
        });
        on("Feedback/add", true, r -> {
            JsonObject fb = o("type", r.need("type"), "content", r.need("content"), "mobile", r.need("mobile"),
                    "name", r.opt("name"), "img", r.opt("img"), "add_time", now());
            feedback.add(fb);
            srv.log("FEEDBACK " + fb);
            r.msg = "提交成功";
            return null;
        });
        on("Version/upgrade", true, r -> {
            String ver = System.getProperty("shopserver.verCode", "1");
            return o("verCode", ver, "verString", ver + ".0", "upgrade_desc", "1. 修复已知问题\n2. 优化使用体验",
                    "apk_url", "/files/life_" + ver + ".apk", "force", "0");
        });

        // Mall / content
        on("Mall/index", true, r -> obj(content, "home"));
        on("Mall/links", true, r -> obj(content, "links"));
        on("Poster/getPosterList", true, r -> a(content, "posters"));
        on("Article/getArticleList", true, r -> page(r, a(content, "articles")));
        on("Article/getArticleDetail", true, r -> {
            JsonObject art = find(a(content, "articles"), "article_id", r.need("article_id"));
            if (art == null) throw new Fail("文章不存在");
            return art;
        });
        on("Page/single", true, r -> {
            String id = r.need("doc_id");
            JsonObject pg = obj(obj(content, "pages"), id);
            if (pg == null) throw new Fail("页面不存在");
            JsonObject out = pg.deepCopy();
            out.addProperty("doc_id", id);
            out.addProperty("thumb", "/files/page_" + id + ".png");
            return out;
        });
        on("Page/online", true, r -> obj(content, "online"));
        on("Faq/getList", true, r -> a(content, "faq"));
        on("Health/getUrl", false, r -> {
            if (s(info(r.user), "card_sn").isEmpty()) throw new Fail("请先开通健康卡");
            return o("url", s(content, "health_url") + "?user_id=" + s(info(r.user), "user_id"));
        });
        on("Message/getMsgList", false, r -> page(r, a(r.user, "messages")));

        // Goods
        on("Goods/getGoodsCategory", true, r -> {
            JsonElement l = obj(catalog, "categories").get(r.need("parent_id"));
            return l == null ? new JsonArray() : l;
        });
        on("Goods/keywords", true, r -> a(catalog, "keywords"));
        on("Goods/getGoodsList", true, r -> {
            String cat = r.opt("cat_id"), kw = r.opt("keywords");
            int orderBy = r.optInt("orderBy", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : goods.values()) {
                if (l(g, "cat_id") == 0) continue;
                if (!cat.isEmpty() && !cat.equals("0") && !inCat(l(g, "cat_id"), catId(cat))) continue;
                if (!kw.isEmpty() && !s(g, "goods_name").contains(kw) && !a(g, "keywords").toString().contains(kw)) continue;
                l.add(g);
            }
            if (r.optInt("type", 0) == 3 || orderBy == 1) {
                l.sort(Comparator.comparingInt((JsonObject g) -> n(g, "virtual_sales_sum")).reversed());
            } else if (orderBy == 2 || orderBy == 3) {
                l.sort(Comparator.comparing((JsonObject g) -> dec(s(g, "shop_price"))));
                if (orderBy == 3) java.util.Collections.reverse(l);
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : l) out.add(pick(g, "goods_id", "goods_name", "shop_price", "market_price", "original_img", "keywords", "virtual_sales_sum"));
            return r.optInt("type", 0) == 3 ? out : page(r, out);
        });
        on("Goods/getGoodsInfo", true, r -> {
            JsonObject g = goodsOf(r.need("goods_id"));
            g.addProperty("hits", n(g, "hits") + 1);
            JsonObject out = g.deepCopy();
            JsonArray courses = new JsonArray();
            for (JsonElement id : a(g, "course")) {
                JsonObject c = courseBrief(id.getAsString());
                if (c != null) courses.add(c);
            }
            out.add("course", courses);
            return out;
        });

        // Cart
        on("Cart/getCartSum", false, r -> {
            int c = 0;
            for (JsonElement e : a(r.user, "cart")) c += n(e.getAsJsonObject(), "goods_num");
            return o("count", c);
        });
        on("Cart/getCartList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a(r.user, "cart")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject ln = line(s(c, "goods_id"), s(c, "item_id"), n(c, "goods_num"));
                ln.addProperty("cart_id", s(c, "cart_id"));
                ln.addProperty("selected", n(c, "selected"));
                ln.addProperty("goods_fee", money(sum(arr(ln))));
                ln.addProperty("integral", 0);
                out.add(ln);
            }
            return out;
        });
        on("Cart/add", false, r -> {
            String gid = r.need("goods_id"), item = r.opt("item_id").isEmpty() ? "0" : r.opt("item_id");
            JsonObject ln = checkedLine(gid, item, r.needInt("goods_num"));
            JsonObject c = null;
            for (JsonElement e : a(r.user, "cart")) {
                JsonObject x = e.getAsJsonObject();
                if (s(x, "goods_id").equals(gid) && s(x, "item_id").equals(s(ln, "item_id"))) c = x;
            }
            if (c == null) {
                c = o("cart_id", next(), "goods_id", gid, "item_id", s(ln, "item_id"), "selected", 1);
                a(r.user, "cart").add(c);
            }
            // the cart screen sends the new quantity of the line, so the quantity is set, not added
            c.addProperty("goods_num", n(ln, "goods_num"));
            r.msg = "加入购物车成功";
            return o("cart_id", s(c, "cart_id"));
        });
        on("Cart/remove", false, r -> {
            int removed = 0;
            for (String id : r.need("cart_ids").split(",")) {
                JsonObject c = find(a(r.user, "cart"), "cart_id", id.trim());
                if (c != null && a(r.user, "cart").remove(c)) removed++;
            }
            if (removed == 0) throw new Fail("购物车商品不存在");
            r.msg = "删除成功";
            return null;
        });
        on("Cart/calculate", false, r -> {
            Set<String> ids = new HashSet<>();
            for (String id : r.need("cart_ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            if (ids.isEmpty()) throw new Fail("请选择要结算的商品");
            JsonArray lines = new JsonArray();
            for (String id : ids) if (find(a(r.user, "cart"), "cart_id", id) == null) throw new Fail("购物车商品不存在");
            for (JsonElement e : a(r.user, "cart")) {
                JsonObject c = e.getAsJsonObject();
                boolean sel = ids.contains(s(c, "cart_id"));
                c.addProperty("selected", sel ? 1 : 0);
                if (sel) lines.add(checkedLine(s(c, "goods_id"), s(c, "item_id"), n(c, "goods_num")));
            }
            return submitOrder(r.user, lines);
        });
        on("Cart/buyNow", false, r -> submitOrder(r.user, arr(checkedLine(r.need("goods_id"),
                r.opt("item_id").isEmpty() ? "0" : r.opt("item_id"), r.needInt("goods_num")))));
        on("Cart/addOrder", false, r -> {
            JsonArray lines = new JsonArray();
            List<JsonElement> used = new ArrayList<>();
            if (!r.opt("goods_id").isEmpty()) {
                lines.add(checkedLine(r.opt("goods_id"), r.opt("item_id").isEmpty() ? "0" : r.opt("item_id"), r.needInt("goods_num")));
            } else {
                for (JsonElement e : a(r.user, "cart")) {
                    JsonObject c = e.getAsJsonObject();
                    if (n(c, "selected") == 1) {
                        lines.add(checkedLine(s(c, "goods_id"), s(c, "item_id"), n(c, "goods_num")));
                        used.add(e);
                    }
                }
                if (lines.size() == 0) throw new Fail("请先在购物车选择要结算的商品");
            }
            JsonObject addr = address(r);
            int mode = r.needInt("pay_mode");
            if (mode < 1 || mode > 4) throw new Fail("参数 pay_mode 错误");
            BigDecimal goodsTotal = sum(lines), ship = freight(goodsTotal, s(addr, "province"));
            if (mode == 4) {
                for (JsonElement e : lines) if (n(e.getAsJsonObject(), "is_food") != 1) throw new Fail("所选商品不支持购物卡支付");
            }
            checkPay(r.user, mode, goodsTotal.add(ship));
            for (JsonElement e : lines) {
                JsonObject ln = e.getAsJsonObject();
                strip(ln);
            }
            JsonObject ord = newOrder(r, 1, lines, addr, ship);
            for (JsonElement e : lines) takeStock(e.getAsJsonObject());
            a(r.user, "cart").asList().removeAll(used);
            if (mode >= 3) payNow(r.user, ord, mode);
            r.msg = mode >= 3 ? "支付成功" : "下单成功";
            return payInfo(mode, s(ord, "order_sn"), s(ord, "order_amount"));
        });

        // Order / Payment / Express
        on("Order/getList", false, r -> {
            int source = r.optInt("source", 1), st = r.optInt("status", 0);
            JsonArray l = new JsonArray();
            for (JsonElement e : a(r.user, "orders")) {
                JsonObject ord = e.getAsJsonObject();
                if (n(ord, "source") == source && (st == 0 || n(ord, "order_status") == st)) l.add(ord);
            }
            return page(r, l);
        });
        on("Order/getInfo", false, this::order);
        on("Order/cancel", false, r -> {
            JsonObject ord = order(r);
            if (n(ord, "order_status") != 1) throw new Fail("当前订单状态不能取消");
            ord.addProperty("order_status", 5);
            for (JsonElement e : a(ord, "goods")) {
                JsonObject ln = e.getAsJsonObject();
                JsonObject st = ln.has("w_id") ? find(a(r.user, "stock"), "w_id", s(ln, "w_id")) : null;
                if (st != null) st.addProperty("goods_num", n(st, "goods_num") + n(ln, "goods_num"));
            }
            r.msg = "订单已取消";
            return null;
        });
        on("Order/confirm", false, r -> {
            JsonObject ord = order(r);
            if (n(ord, "order_status") != 3) throw new Fail("当前订单状态不能确认收货");
            ord.addProperty("order_status", 4);
            r.msg = "确认收货成功";
            return null;
        });
        on("Order/remind", false, r -> {
            JsonObject ord = order(r);
            if (n(ord, "order_status") != 2) throw new Fail("当前订单状态不能提醒发货");
            ord.addProperty("remind_time", now());
            srv.log("REMIND order " + s(ord, "order_sn"));
            r.msg = "已发送提醒";
            return null;
        });
        on("Order/setMeal", false, r -> {
            JsonObject sm = withDefault(r.user, "setmeal", o("number", "0", "list", new JsonArray()));
            return o("number", s(sm, "number"), "list", page(r, a(sm, "list")));
        });
        on("Order/getExpress", false, r -> {
            String code = r.need("shipping_code"), no = r.need("invoice_no");
            JsonObject dl = null;
            for (String list : new String[]{"orders", "returns"}) {
                for (JsonElement e : a(r.user, list)) {
                    for (String k : new String[]{"delivery", "seller_delivery"}) {
                        JsonObject d = obj(e.getAsJsonObject(), k);
                        if (d != null && s(d, "invoice_no").equals(no)) dl = d;
                    }
                }
            }
            if (dl == null) throw new Fail("暂无物流信息");
            JsonArray traces = new JsonArray();
            boolean done = true;
            for (JsonElement e : a(content, "traces")) {
                long t = l(dl, "addtime") + n(e.getAsJsonObject(), "hours") * 3600L;
                if (t > now()) {
                    done = false;
                    continue;
                }
                addFirst(traces, o("AcceptTime", day(t, "yyyy-MM-dd HH:mm:ss"), "AcceptStation", s(e.getAsJsonObject(), "station")));
            }
            return o("EBusinessID", "1", "OrderCode", "", "ShipperCode", code, "LogisticCode", no, "Success", true, "Reason", "",
                    "State", done ? "3" : "2", "shipping_name", s(dl, "shipping_name"), "Traces", traces);
        });
        on("Payment/paySign", false, r -> {
            JsonObject ord = find(a(r.user, "orders"), "order_sn", r.need("order_sn"));
            if (ord == null) throw new Fail("订单不存在");
            int mode = r.needInt("pay_mode");
            if (mode != 1 && mode != 2) throw new Fail("请选择微信或支付宝支付");
            if (n(ord, "order_status") != 1) throw new Fail("当前订单状态不能支付");
            return payInfo(mode, s(ord, "order_sn"), s(ord, "order_amount"));
        });
        on("Express/getList", false, r -> a(content, "express"));

        // Address
        on("Address/getAddressList", false, r -> a(r.user, "addresses"));
        H saveAddress = r -> {
            boolean add = !r.p.containsKey("address_id");
            JsonObject ad = add ? o("address_id", next(), "is_point", 0) : address(r);
            String[] fields = {"consignee", "mobile", "province", "city", "district", "address"};
            String[] vals = new String[fields.length];
            for (int i = 0; i < fields.length; i++) vals[i] = r.need(fields[i]);
            int gender = r.needInt("gender"), def = r.optInt("is_default", 0);
            if (!vals[1].matches("1\\d{10}")) throw new Fail("手机号格式错误");
            for (int i = 0; i < fields.length; i++) ad.addProperty(fields[i], vals[i]);
            ad.addProperty("gender", gender);
            JsonArray list = a(r.user, "addresses");
            if (add) list.add(ad);
            if (def == 1 || list.size() == 1) for (JsonElement e : list) e.getAsJsonObject().addProperty("is_default", e == ad ? 1 : 0);
            else ad.addProperty("is_default", 0);
            r.msg = "保存成功";
            return null;
        };
        on("Address/addAddress", false, saveAddress);
        on("Address/editAddress", false, saveAddress);
        on("Address/delAddress", false, r -> {
            JsonObject ad = address(r);
            JsonArray list = a(r.user, "addresses");
            list.remove(ad);
            if (n(ad, "is_default") == 1 && list.size() > 0) list.get(0).getAsJsonObject().addProperty("is_default", 1);
            r.msg = "删除成功";
            return null;
        });

        // ReturnGoods (exchange)
        on("ReturnGoods/getList", false, r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : a(r.user, "returns")) {
                JsonObject d = returnOut(r.user, e.getAsJsonObject());
                l.add(pick(d, "r_id", "rec_id", "order_sn", "goods_num", "status", "goods"));
            }
            return page(r, l);
        });
        on("ReturnGoods/getInfo", false, r -> returnOut(r.user, returnOf(r)));
        on("ReturnGoods/apply", false, r -> {
            String rec = r.need("rec_id"), reason = r.need("reason");
            JsonObject ord = null;
            for (JsonElement e : a(r.user, "orders")) if (find(a(e.getAsJsonObject(), "goods"), "rec_id", rec) != null) ord = e.getAsJsonObject();
            if (ord == null) throw new Fail("订单商品不存在");
            if (n(ord, "order_status") != 3) throw new Fail("当前订单状态不能申请换货");
            if (now() - l(ord, "shipping_time") > 7 * 86400) throw new Fail("已超过7天换货期限");
            for (JsonElement e : a(r.user, "returns")) {
                JsonObject x = e.getAsJsonObject();
                if (s(x, "rec_id").equals(rec) && Arrays.asList(0, 3, 4, 5).contains(n(x, "status"))) throw new Fail("该商品已在换货中");
            }
            JsonArray imgs = new JsonArray();
            for (String i : r.opt("imgs").split(",")) if (!i.trim().isEmpty()) imgs.add(i.trim());
            String id = next();
            addFirst(a(r.user, "returns"), o("r_id", id, "rec_id", rec, "status", 0, "reason", reason, "imgs", imgs, "add_time", now()));
            r.msg = "申请已提交";
            return o("r_id", id);
        });
        on("ReturnGoods/cancel", false, r -> {
            returnStatus(r, 1, "申请已撤销", 0, 3);
            return null;
        });
        on("ReturnGoods/finish", false, r -> {
            returnStatus(r, 9, "换货已完成", 5);
            return null;
        });
        on("ReturnGoods/remove", false, r -> {
            JsonObject rt = returnOf(r);
            if (!Arrays.asList(1, 2, 9).contains(n(rt, "status"))) throw new Fail("当前换货状态不能删除");
            a(r.user, "returns").remove(rt);
            r.msg = "删除成功";
            return null;
        });
        on("ReturnGoods/delivery", false, r -> {
            JsonObject rt = returnOf(r);
            JsonObject ex = find(a(content, "express"), "shipping_id", r.need("shipping_id"));
            if (ex == null) throw new Fail("快递公司不存在");
            String no = r.need("invoice_no");
            if (n(rt, "status") != 3) throw new Fail("当前换货状态不能填写物流");
            rt.add("delivery", o("shipping_name", s(ex, "shipping_name"), "shipping_code", s(ex, "shipping_code"), "invoice_no", no, "addtime", now()));
            rt.addProperty("status", 4);
            r.msg = "提交成功";
            return null;
        });

        // PickUpGoods (goods held in the user's stock)
        on("PickUpGoods/getUserGoodsList", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a(r.user, "stock")) {
                JsonObject st = e.getAsJsonObject();
                if (n(st, "goods_num") <= 0) continue;
                JsonObject ln = line(s(st, "goods_id"), s(st, "item_id"), n(st, "goods_num"));
                ln.addProperty("w_id", s(st, "w_id"));
                ln.addProperty("user_id", s(info(r.user), "user_id"));
                out.add(ln);
            }
            return out;
        });
        on("PickUpGoods/calculate", false, r -> {
            JsonArray lines = pickLines(r);
            return o("goodsList", lines, "cartPriceInfo", o("goods_fee", money(sum(lines))), "freight", obj(catalog, "freight").deepCopy());
        });
        on("PickUpGoods/addOrder", false, r -> {
            JsonArray lines = pickLines(r);
            JsonObject addr = address(r);
            int mode = r.needInt("pay_mode");
            if (mode < 0 || mode > 4) throw new Fail("参数 pay_mode 错误");
            BigDecimal ship = freight(sum(lines), s(addr, "province"));
            if (mode == 0 && ship.signum() > 0) throw new Fail("运费" + money(ship) + "元，请选择支付方式");
            checkPay(r.user, mode, ship);
            for (JsonElement e : lines) {
                JsonObject ln = e.getAsJsonObject();
                JsonObject st = find(a(r.user, "stock"), "w_id", s(ln, "w_id"));
                st.addProperty("goods_num", n(st, "goods_num") - n(ln, "goods_num"));
                strip(ln);
            }
            JsonObject ord = newOrder(r, 2, lines, addr, ship);
            if (ship.signum() == 0 || mode >= 3) payNow(r.user, ord, ship.signum() == 0 ? 0 : mode);
            r.msg = n(ord, "order_status") == 2 ? "提货成功" : "下单成功";
            return payInfo(ship.signum() == 0 ? 0 : mode, s(ord, "order_sn"), s(ord, "order_amount"));
        });

        // Bank / Alipay
        on("Bank/getBankList", false, r -> a(r.user, "banks"));
        on("Bank/add", false, r -> {
            String name = r.need("bank_name"), card = r.need("bank_card").replace(" ", ""), real = r.need("realname");
            if (!card.matches("\\d{12,19}")) throw new Fail("银行卡号格式错误");
            if (find(a(r.user, "banks"), "bank_card", card) != null) throw new Fail("该银行卡已绑定");
            a(r.user, "banks").add(o("bank_id", next(), "bank_name", name, "bank_card", card, "realname", real, "user_id", s(info(r.user), "user_id")));
            r.msg = "绑定成功";
            return null;
        });
        on("Bank/remove", false, r -> {
            JsonObject b = find(a(r.user, "banks"), "bank_id", r.need("bank_id"));
            if (b == null) throw new Fail("银行卡不存在");
            a(r.user, "banks").remove(b);
            r.msg = "解绑成功";
            return null;
        });
        on("Bank/getAlipay", false, r -> obj(r.user, "alipay"));
        on("Bank/editAlipay", false, r -> {
            String card = r.need("bank_card"), real = r.need("realname");
            JsonObject ali = obj(r.user, "alipay");
            if (ali == null) r.user.add("alipay", ali = o("bank_id", next()));
            ali.addProperty("bank_card", card);
            ali.addProperty("realname", real);
            r.msg = "保存成功";
            return null;
        });

        // VIP
        on("Recharge/addOrder", false, r -> {
            JsonObject vg = obj(obj(content, "vip_goods"), r.need("goods_id"));
            if (vg == null) throw new Fail("套餐不存在");
            int mode = r.needInt("pay_mode");
            if (mode != 1 && mode != 2) throw new Fail("请选择微信或支付宝支付");
            if (n(info(r.user), "is_partner") == 1) throw new Fail("您已是" + s(vg, "name"));
            String sn = "V" + day(now(), "yyyyMMdd") + next();
            JsonObject p = payInfo(mode, sn, s(vg, "price"));
            addFirst(a(r.user, "recharges"), o("order_sn", sn, "prepayid", s(p, "prepayid"), "goods_id", r.need("goods_id"), "amount", s(vg, "price"), "pay_mode", mode, "status", 0, "add_time", now()));
            return p;
        });
        // The pay platform's notice that a VIP order is paid (WeChat: prepay_id, Alipay: out_trade_no).
        on("Recharge/notify", true, r -> {
            String key = r.opt("out_trade_no").isEmpty() ? r.need("prepay_id") : r.opt("out_trade_no");
            for (JsonElement e : users) {
                for (JsonElement re : a(e.getAsJsonObject(), "recharges")) {
                    JsonObject rc = re.getAsJsonObject();
                    if (!key.equals(s(rc, "order_sn")) && !key.equals(s(rc, "prepayid"))) continue;
                    if (n(rc, "status") == 0) {
                        rc.addProperty("status", 1);
                        rc.addProperty("pay_time", now());
                        info(e.getAsJsonObject()).addProperty("is_partner", 1);
                    }
                    return null;
                }
            }
            throw new Fail("订单不存在");
        });

        // Integral / points mall
        JsonObject rules = obj(content, "integral");
        on("Integral/index", false, r -> {
            JsonObject sg = signState(r.user);
            long today = LocalDate.now().toEpochDay(), day = l(sg, "day");
            int num = day == today || (day == today - 1 && n(sg, "num") < 7) ? n(sg, "num") : 0;
            return o("is_sign", day == today ? 1 : 0, "sign_num", String.valueOf(num), "calendar", a(rules, "calendar"),
                    "is_edu", n(sg, "is_edu"), "is_share", n(sg, "is_share"), "receive_num", String.valueOf(n(sg, "receive_num")),
                    "user_integral", s(info(r.user), "user_integral"));
        });
        on("Integral/sign", false, r -> {
            JsonObject sg = signState(r.user);
            long today = LocalDate.now().toEpochDay(), day = l(sg, "day");
            if (day == today) throw new Fail("今天已经签到过了");
            int num = day == today - 1 ? n(sg, "num") % 7 + 1 : 1;
            int pts = Integer.parseInt(a(rules, "calendar").get(num - 1).getAsString());
            sg.addProperty("day", today);
            sg.addProperty("num", num);
            integral(r.user, pts, "签到奖励");
            r.msg = "签到成功，获得" + pts + "积分";
            return o("integral", pts, "sign_num", String.valueOf(num));
        });
        on("Integral/video", false, r -> {
            JsonObject sg = signState(r.user);
            if (n(sg, "receive_num") >= n(rules, "video_max")) throw new Fail("今日视频任务已完成");
            sg.addProperty("receive_num", n(sg, "receive_num") + 1);
            integral(r.user, n(rules, "video"), "观看视频奖励");
            r.msg = "获得" + n(rules, "video") + "积分";
            return o("receive_num", n(sg, "receive_num"));
        });
        for (String[] t : new String[][]{{"share", "is_share", "分享奖励"}, {"study", "is_edu", "学习奖励"}}) {
            on("Integral/" + t[0], false, r -> {
                JsonObject sg = signState(r.user);
                if (n(sg, t[1]) == 1) {
                    r.msg = "今日" + t[2] + "已领取";
                    return null;
                }
                sg.addProperty(t[1], 1);
                integral(r.user, n(rules, t[0]), t[2]);
                r.msg = "获得" + n(rules, t[0]) + "积分";
                return null;
            });
        }
        on("exchange/getList", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a(content, "exchange")) {
                JsonObject grp = e.getAsJsonObject();
                JsonArray gl = new JsonArray();
                for (JsonElement g : a(grp, "goods")) gl.add(pick(g.getAsJsonObject(), "goods_id", "goods_name", "integral", "original_img", "store_count"));
                out.add(o("cat_id", s(grp, "cat_id"), "name", s(grp, "name"), "remark", s(grp, "remark"), "goodsList", gl));
            }
            return out;
        });
        on("exchange/detail", true, r -> exchangeGoods(r.need("goods_id")));
        on("Exchange/addOrder", false, r -> {
            JsonObject g = exchangeGoods(r.need("goods_id"));
            int num = r.needInt("goods_num");
            if (num < 1) throw new Fail("兑换数量不能小于1");
            JsonObject addr = address(r);
            if (!s(r.user, "password").equals(r.need("password"))) throw new Fail("支付密码错误");
            if (num > n(g, "store_count")) throw new Fail("库存不足");
            if (n(g, "buy_limit") > 0 && num > n(g, "buy_limit")) throw new Fail("每人限兑" + n(g, "buy_limit") + "件");
            int cost = n(g, "integral") * num;
            if (cost > Integer.parseInt(s(info(r.user), "user_integral"))) throw new Fail("积分不足");
            g.addProperty("store_count", n(g, "store_count") - num);
            integral(r.user, -cost, "兑换 " + s(g, "goods_name"));
            JsonObject ln = o("goods_id", s(g, "goods_id"), "item_id", "0", "goods_name", s(g, "goods_name"), "goods_price", "0.00",
                    "goods_num", num, "spec_key_name", "", "original_img", s(g, "original_img"), "is_send", 0);
            JsonObject ord = newOrder(r, 1, arr(ln), addr, BigDecimal.ZERO);
            ord.addProperty("type", 2);
            ord.addProperty("order_status", 2);
            ord.addProperty("pay_time", now());
            r.msg = "兑换成功";
            return o("order_id", s(ord, "order_id"));
        });

        // Distribution / team / rewards
        on("Distribut/index", false, r -> {
            JsonObject d = withDefault(r.user, "distribution", o("commission", "0.00", "freeze_money", "0.00", "other_award", "0.00", "today_award", "0.00")).deepCopy();
            d.addProperty("user_id", s(info(r.user), "user_id"));
            return d;
        });
        on("Distribut/getRebateLog", false, r -> {
            int st = r.optInt("status", 0);
            JsonArray l = new JsonArray();
            for (JsonElement e : a(r.user, "rebate_log")) if (st == 0 || n(e.getAsJsonObject(), "status") == st) l.add(e);
            return page(r, l);
        });
        on("Award/dividend", false, r -> withDefault(r.user, "dividend", o("total", "0", "points", "0", "user_points", "0", "point_money", "0.00", "award", "0.00")));
        on("Award/team", false, r -> withDefault(r.user, "team", o("ratio", "0%", "total_amount", "0.00", "award", "0.00")));
        on("Award/promotion", false, r -> withDefault(r.user, "promotion", o("award", "0.00", "point_money", "0.00", "total", "0", "user_points", "0")));
        on("Award/getDividendList", false, r -> page(r, a(r.user, "dividend_list")));
        on("Award/getTeamList", false, r -> page(r, a(r.user, "team_list")));
        on("Award/getPromotionList", false, r -> page(r, a(r.user, "promotion_list")));
        on("Award/getRecreationList", false, r -> page(r, a(r.user, "recreation_list")));

        // College / courses
        on("College/getCategoryList", true, r -> {
            JsonElement l = obj(college, "categories").get(r.need("parent_id"));
            return l == null ? new JsonArray() : l;
        });
        on("College/getList", true, r -> {
            String cat = r.need("cat_id");
            JsonArray l = new JsonArray();
            for (JsonElement e : a(college, "colleges")) {
                if (s(e.getAsJsonObject(), "cat_id").equals(cat)) l.add(pick(e.getAsJsonObject(), "c_id", "title", "thumb", "remark"));
            }
            return page(r, l);
        });
        on("College/getInfo", true, r -> {
            JsonObject c = find(a(college, "colleges"), "c_id", r.need("c_id"));
            if (c == null) throw new Fail("内容不存在");
            JsonObject out = pick(c, "c_id", "title", "remark", "content", "video", "status");
            out.add("goods", recommend(c));
            return out;
        });
        on("Course/getCourseList", true, r -> {
            String cat = r.need("cat_id");
            JsonArray l = new JsonArray();
            for (JsonElement e : a(college, "courses")) {
                if (s(e.getAsJsonObject(), "cat_id").equals(cat)) l.add(courseBrief(s(e.getAsJsonObject(), "course_id")));
            }
            return page(r, l);
        });
        on("Course/getCourseInfo", false, r -> {
            JsonObject c = find(a(college, "courses"), "course_id", r.need("course_id"));
            if (c == null) throw new Fail("课程不存在");
            JsonObject out = pick(c, "course_id", "title", "remark", "content", "catalog");
            out.addProperty("is_buy", n(c, "free") == 1 || isVipUser(r.user) ? 1 : 0);
            out.add("goods", recommend(c));
            return out;
        });
    }
}
