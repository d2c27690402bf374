// Stand-in for the app's backend API server: answers the app's endpoints on 127.0.0.1 from in-memory state seeded by seed.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Success answers carry code 200, except the order queue poll, which the app accepts only with code 0.
 * Test hooks: {@link #lastSmsCode}, {@link #markOrderPaid}, {@link #shipOrder}.
 */
public class ApiServer {
    static final Gson GSON = new Gson();
    static final long DAY = 86_400_000L;
    static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");
    static final String QUEUE = "/nftOrder/pollingCreateOrderResult.json";

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final HttpServer http;
    final String base;
    final JsonObject seed;
    final JsonObject defs;
    final Random rnd;
    final Random codeRnd = new Random();
    final List<JsonObject> nfts = new ArrayList<>(), boxes = new ArrayList<>(), goods = new ArrayList<>(), seqs = new ArrayList<>(),
            boxSeqs = new ArrayList<>(), users = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>(),
            held = new ArrayList<>(), transfers = new ArrayList<>(), revenues = new ArrayList<>(), walletLogs = new ArrayList<>(),
            tlbcLogs = new ArrayList<>(), powerLogs = new ArrayList<>();
    final List<JsonObject> banners, posters, news, exCodes, goodsCodes;
    final Map<String, JsonObject> tokens = new HashMap<>(), requests = new HashMap<>();
    final Map<String, String> sms = new HashMap<>(), links = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> readNews = new HashSet<>();
    int ids = 1000;
    JsonObject cur;
    String curToken;

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("API server listening on " + s.url());
    }

    public ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text;
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json")) {
            text = new String(in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/apiserver/seed.json")), UTF_8);
        }
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        defs = seed.getAsJsonObject("defaults");
        rnd = new Random(seed.get("randomSeed").getAsLong());
        long t = now();
        for (JsonObject n : list("nfts")) {
            nfts.add(n = media(view("nft", n), "nft" + i(n, "id"), t));
            for (int k = 1; k <= i(n, "totalSupply"); k++)
                seqs.add(o("id", nid(), "nftId", i(n, "id"), "seq", k, "tokenId", "0x" + Integer.toHexString(i(n, "id") * 100000 + k),
                        "ownerId", 0, "status", 0, "locker", "", "ownTime", 0, "source", 1, "nftImage", "", "fromBox", 0));
        }
        for (JsonObject b : list("boxes")) {
            boxes.add(b = media(view("nft", defs.getAsJsonObject("box"), b), "box" + i(b, "id"), t));
            for (int k = 1; k <= i(b, "totalSupply"); k++)
                boxSeqs.add(o("id", nid(), "boxId", i(b, "id"), "seq", k, "tokenId", "0xb" + Integer.toHexString(i(b, "id") * 100000 + k),
                        "ownerId", 0, "status", 0, "locker", "", "opened", false, "openSeqId", 0, "ownTime", 0, "openTime", 0));
        }
        for (JsonObject g : list("goods")) goods.add(media(view("goods", g), "goods" + i(g, "id"), t));
        for (JsonObject u : list("users")) merge(newUser(s(u, "phone"), ""), u);
        for (JsonObject q : list("owned")) own(seq(i(q, "nftId"), i(q, "seq")), i(q, "ownerId"), 1).addProperty("ownTime", t - 30 * DAY);
        for (JsonObject h : list("held"))
            held.add(merge(o("id", nid(), "orderNo", "TP" + nid(), "nftId", i(goodsRec(i(h, "goodsId")), "nftId"), "status", 1, "subStatus", 0,
                    "locker", "", "createTime", t - 30 * DAY, "depositTime", t - 30 * DAY, "source", 1), h));
        banners = list("banners");
        for (JsonObject a : banners) merge(a, merge(view("ad", o("coverUrl", base + "img/ad" + i(a, "id") + ".png", "createTime", t)), a));
        posters = list("posters");
        news = list("news");
        exCodes = list("exchangeCodes");
        goodsCodes = list("goodsCodes");
        ledger(walletLogs, "walletLogs", t);
        ledger(tlbcLogs, "tlbcLogs", t);
        ledger(powerLogs, "powerLogs", t);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return sms.get(phone);
    }

    /** Test hook (billing stand-in): marks an unpaid order paid and hands its item, box or goods to the buyer. */
    public synchronized boolean markOrderPaid(String orderNo) {
        JsonObject ord = find(orders, "orderNo", orderNo);
        if (ord == null || i(ord, "payStatus") != 1) return false;
        paid(ord);
        return true;
    }

    /** Test hook: ships a paid goods order that waits for shipment. */
    public synchronized boolean shipOrder(String orderNo) {
        JsonObject ord = find(orders, "orderNo", orderNo);
        if (ord == null || i(ord, "payStatus") != 2 || i(ord, "delieryStatus") != 1 || b(ord, "isDeposit")) return false;
        put(ord, "delieryStatus", 2, "logisticsComp", "SF Express", "logisticsNo", "SF" + nid());
        return true;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        if (ex.getRequestMethod().equals("GET")) {
            get(ex, path);
            return;
        }
        JsonObject res;
        synchronized (this) {
            curToken = String.valueOf(ex.getRequestHeaders().getFirst("token"));
            cur = tokens.get(curToken);
            try {
                expire();
                Object data = dispatch(path, body(ex.getRequestHeaders().getFirst("Content-Type"), in));
                res = o("data", data, "success", true, "code", path.endsWith(QUEUE) ? 0 : 200, "msg", "success");
            } catch (Fail f) {
                res = o("success", false, "code", f.code, "msg", f.getMessage());
            } catch (RuntimeException e) {
                res = o("success", false, "code", 400, "msg", "bad request: " + e.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(res).getBytes(UTF_8));
    }

    Object dispatch(String p, JsonObject b) {
        switch (p) {
            case "/nft/getById.json": return nftView(nft(i(b, "id")));
            case "/nftBox/getById.json": return boxView(box(i(b, "id")));
            case "/sl/create.json": {
                String k = Integer.toString(nid(), 36);
                links.put(k, s(b, "url"));
                return base + "s/" + k;
            }
            case "/nftOrder/checkCreateConditions.json": return prepare(b, false);
            case "/nftOrder/create.json": return prepare(b, true);
            case QUEUE: return queue(s(b, "requestId"));
            case "/nftSeq/sendTransferSmsCode.json": return sendSms(s(me(), "phone"));
            case "/nftSeq/checkReceiver.json": receiver(s(b, "to")); return "";
            case "/nftSeq/transfer.json": return transfer(b);
            case "/nftSeq/detail.json": return seqView(b.has("nftTokenId") && !s(b, "nftTokenId").isEmpty()
                    ? must(find(seqs, "tokenId", s(b, "nftTokenId")), "藏品不存在") : must(seq(i(b, "id"), i(b, "seq")), "藏品不存在"));
            case "/nftBoxSeq/detail.json": return boxSeqView(must(s(b, "nftBoxTokenId").isEmpty()
                    ? first(boxSeqs, x -> i(x, "boxId") == i(b, "nftBoxId") && i(x, "seq") == i(b, "nftBoxSeq"))
                    : find(boxSeqs, "tokenId", s(b, "nftBoxTokenId")), "盲盒不存在"));
            case "/nftBoxSeq/openNftBox.json": return openBox(i(b, "id"));
            case "/member/getTLbcUserInfo.json": return o("tlbc_count", d(me(), "tlbc"));
            case "/tlbcPay/payByTlbc.json": return tlbcPay(s(b, "orderNo"));
            case "/nft/queryNftSeq.json": return page(sel(seqs, q -> i(q, "nftId") == i(b, "nftId"), this::seqView), b);
            case "/nft/querySeqInfo.json": return seqInfo(b);
            case "/tlbcPay/queryPayResult.json":
            case "/aliPay/queryPayResult.json": {
                JsonObject ord = myOrder(s(b, "orderNo"), false);
                return o("orderNo", s(ord, "orderNo"), "payStatus", i(ord, "payStatus"), "payComplete", i(ord, "payStatus") == 2 ? "1" : "0",
                        "nftImageType", i(ord, "nftImageType"));
            }
            case "/member/auth/startCaptcha.json":
                return o("challenge", Long.toHexString(codeRnd.nextLong()), "gt", "local", "new_captcha", true, "success", 1);
            case "/member/auth/sendLoginSms.json": sendSms(s(b, "phone")); return new JsonObject();
            case "/member/auth/loginByPhone.json": return login(b);
            case "/member/auth/loginByLocalNumber.json": {
                String phone = s(b, "accessToken");
                if (!phone.matches("1\\d{10}")) throw fail(130074, "本机号码认证失败");
                JsonObject u = find(users, "phone", phone);
                return session(u != null ? u : newUser(phone, ""));
            }
            case "/member/auth/loginByWechat.json": {
                String code = s(b, "code");
                if (code.isEmpty()) throw fail(130075, "微信授权失败");
                JsonObject u = find(users, "unionId", code);
                return session(u != null ? u : newUser("", code));
            }
            case "/member/getPersonnelInfo.json": return memberView(me());
            case "/member/setNickname.json": put(me(), "nickname", required(b, "nickname")); return "";
            case "/member/queryWalletLog.json":
                return page(sel(walletLogs, w -> i(w, "memberId") == id(me()) && (s(b, "createTime").isEmpty() || date("yyyy-MM", l(w, "createTime")).equals(s(b, "createTime"))),
                        JsonObject::deepCopy), b);
            case "/file/upload.json": me(); return base + "files/" + required(b, "file");
            case "/member/setAvatar.json": put(me(), "avatar", required(b, "avatar"), "avatarType", i(b, "avatarType")); return "";
            case "/member/getBalance.json":
                return o("availableBalance", d(me(), "balance"), "hasOpenWechatAccount", false, "lowestWithdrawAmount", 10, "serviceChargeRate", 0.01);
            case "/sharePoster/getNewest.json": return sel(posters, x -> b(x, "isEnable"), JsonObject::deepCopy);
            case "/nftSeq/queryMyNft.json": return page(myItems(b), b);
            case "/nftSeq/queryMyNftSeq.json": return myItems(b);
            case "/nftImage/uploadNftImage.json": return avatarImage(required(b, "nftImage"));
            case "/nftSeq/queryMyNftInfo.json": {
                int me = id(me());
                return page(sel(nfts, n -> kw(b, n) && seqs.stream().anyMatch(q -> i(q, "ownerId") == me && i(q, "nftId") == i(n, "id")), this::nftView), b);
            }
            case "/nftOrder/queryMyBuyOrder.json": return orderList(b);
            case "/nftOrder/cancel.json": {
                JsonObject ord = myOrder(s(b, "orderNo"), true);
                if (i(ord, "payStatus") != 1) throw fail(130030, "订单无法取消");
                release(ord);
                return "";
            }
            case "/nftOrder/detail.json": return orderView(myOrder(s(b, "orderNo"), false));
            case "/nftOrderGoods/myDeposit.json": {
                int ds = i(b, "delieryStatus");
                return page(sel(held, h -> mine(h) && b(h, "isDeposit") && (ds == 0 || i(h, "delieryStatus") == ds), h -> heldView(h, false)), b);
            }
            case "/nftOrderGoods/myDepositDetail.json": return heldView(myHeld(i(b, "id")), false);
            case "/nftOrderGoods/myIssueOrder.json": {
                int st = i(b, "status");
                return page(sel(held, h -> mine(h) && i(h, "status") >= 2 && (st == 0 || i(h, "status") == st), h -> heldView(h, false)), b);
            }
            case "/nftTransferLog/query.json": {
                int me = id(me());
                String side = b.has("from") ? "fromId" : b.has("to") ? "toId" : null;
                return page(sel(transfers, x -> side == null ? i(x, "fromId") == me || i(x, "toId") == me : i(x, side) == me, this::transferView), b);
            }
            case "/nftTransferLog/detail.json": {
                int me = id(me());
                return transferView(must(first(transfers, x -> i(x, "id") == i(b, "id") && (i(x, "fromId") == me || i(x, "toId") == me)), "记录不存在"));
            }
            case "/member/isShowNft.json": put(me(), "isShowNft", b(b, "isShowNft")); return "";
            case "/member/logout.json": me(); tokens.remove(curToken); return "";
            case "/member/realNameAuth.json": return realName(b);
            case "/nftOrderGoods/scanTidePlay.json": return goodsCode(b, false);
            case "/nftOrderGoods/getTidePlayExchange.json": return goodsCode(b, true);
            case "/exchangeCode/exchange.json": return exchange(s(b, "code"));
            case "/exchangeCode/query.json": return page(sel(exCodes, c -> i(c, "usedBy") == id(me()), this::exchangeView), b);
            case "/member/writeOffAccount.json": {
                JsonObject u = me();
                users.remove(u);
                tokens.values().removeIf(x -> x == u);
                return "";
            }
            case "/tlbc/getTlbc.json": {
                JsonObject pg = page(sel(tlbcLogs, x -> i(x, "memberId") == id(me()), JsonObject::deepCopy), b);
                return o("count", pg.get("totalRows"), "list", pg.get("result"), "num", i(b, "pageSize", 20), "page", i(b, "pageNum", 1), "receiveArithmetic", 0,
                        "tlbcNumber", d(me(), "tlbc"));
            }
            case "/tlbc/getArithmetic.json": {
                JsonObject pg = page(sel(powerLogs, x -> i(x, "memberId") == id(me()), JsonObject::deepCopy), b);
                return o("arithmeticForce", i(me(), "power"), "arithmeticForceF", 0, "arithmeticForceT", 0, "count", pg.get("totalRows"), "lastMonthEstimateForce", 0,
                        "list", pg.get("result"), "num", i(b, "pageSize", 20), "page", i(b, "pageNum", 1), "thisMonthEstimateForce", 0, "thisMonthForce", 0);
            }
            case "/version/getLatestVersion.json": return seed.get("version");
            case "/adPosition/query.json": return sel(banners, a -> i(a, "position") == i(b, "position"), JsonObject::deepCopy);
            case "/nft/query.json": {
                int ex = i(b, "excludeNftImageType", -1);
                return page(sel(nfts, n -> kw(b, n) && i(n, "saleStatus") == 1 && i(n, "nftImageType") != ex, this::nftView), b);
            }
            case "/appMsg/getNewest.json": {
                int me = id(me());
                JsonObject m = must(first(news, x -> (i(x, "to") == 0 || i(x, "to") == me) && !readNews.contains(me + ":" + i(x, "id"))), "暂无新消息");
                return o("bizType", i(m, "bizType"), "body", s(m, "body"), "id", i(m, "id"), "queryTime", String.valueOf(now()));
            }
            case "/appMsg/receive.json": readNews.add(id(me()) + ":" + i(b, "id")); return "";
            case "/funcSwitch/getAll.json":
            case "/member/auth/function/getConfig.json": return seed.get("funSwitch");
            case "/nftBox/getHomeList.json": return sel(boxes, x -> b(x, "showInHome"), this::boxView);
            case "/nftBox/query.json": return page(sel(boxes, x -> kw(b, x), this::boxView), b);
            case "/member/recv/address/query.json": return page(sel(addresses, a -> i(a, "memberId") == id(me()), JsonObject::deepCopy), b);
            case "/member/recv/address/defaultAddress.json": setDefault(myAddress(i(b, "id"))); return "";
            case "/member/recv/address/add.json": return saveAddress(b, null);
            case "/member/recv/address/update.json": return saveAddress(b, myAddress(i(b, "id")));
            case "/tidePlayGoods/query.json": return page(sel(goods, g -> kw(b, g), this::goodsView), b);
            case "/tidePlayGoods/detail.json": return goodsView(goodsRec(i(b, "id")));
            case "/tidePlayGoods/getNftRevenue.json": return page(sel(revenues, r -> i(r, "nftId") == i(b, "nftId"), JsonObject::deepCopy), b);
            case "/nftOrderGoods/queryMyTidePlayGood.json": return page(sel(held, this::mine, h -> heldView(h, false)), b);
            case "/nftOrderGoods/myGoodsDetail.json": return heldView(myHeld(i(b, "id")), true);
            case "/nftOrderGoods/goodsChannel.json": {
                JsonObject g = goodsRec(i(b, "id"));
                return o("nftOrderGoodsVoList", sel(held, h -> i(h, "goodsId") == i(g, "id") && listed(h), h -> heldView(h, false)),
                        "tidePlayGoodsVo", goodsView(g), "tlbc", cur == null ? 0 : d(cur, "tlbc"), "enableTlbcDeduct", b(g, "enableTlbcDeduct"),
                        "tlbcDeductAmoun", deduct(g, d(g, "officialPrice")));
            }
            case "/tidePlayGoods/getNftId.json": {
                JsonObject n = nft(i(b, "nftId") > 0 ? i(b, "nftId") : i(goodsRec(i(b, "id")), "nftId"));
                return put(nftView(n), "copyright", s(n, "authorName"), "totalNftRevenue", revenue(i(n, "id")));
            }
            case "/nftOrderGoods/updateAddress.json": return changeAddress(s(b, "orderNo"), myAddress(i(b, "addressId")));
            case "/nftOrderGoods/update.json": return updateGoods(b);
            case "/nftOrderGoods/sendDetail.json":
                return heldView(b.has("id") ? myHeld(i(b, "id")) : must(first(held, h -> mine(h) && s(h, "orderNo").equals(s(b, "orderNo"))), "订单不存在"), true);
            case "/nftOrderGoods/updateDeposit.json": return updateDeposit(b);
            case "/nftOrderGoods/revokeTransfer.json": {
                JsonObject h = myHeld(i(b, "id"));
                if (!listed(h) && i(h, "status") != 2) throw fail(130030, "当前状态不可撤销");
                put(h, "status", 4, "subStatus", 0);
                return "";
            }
            default:
                int k = p.indexOf('/', 1);
                if (k > 0) return dispatch(p.substring(k), b);
                throw fail(404, "no such api");
        }
    }

    // ---- sign-in and members

    Object sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail(130076, "手机号格式错误");
        String code = String.format("%06d", codeRnd.nextInt(1_000_000));
        sms.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return "";
    }

    Object login(JsonObject b) {
        String phone = s(b, "phone");
        if (!phone.matches("1\\d{10}")) throw fail(130076, "手机号格式错误");
        if (!s(b, "smsCode").equals(sms.get(phone))) throw fail(130070, "验证码错误");
        sms.remove(phone);
        JsonObject u = find(users, "phone", phone);
        if (u == null) u = newUser(phone, "");
        if (!s(b, "code").isEmpty()) put(u, "unionId", s(b, "code"));
        return session(u);
    }

    JsonObject newUser(String phone, String unionId) {
        int id = nid();
        JsonObject u = view("member", o("id", id, "tlId", String.valueOf(10000000 + id), "phone", phone, "unionId", unionId, "walletAddr", "0x" + Integer.toHexString(id * 7919),
                "nickname", "User" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : id), "avatar", base + "img/avatar" + id + ".png",
                "createTime", now(), "updateTime", now(), "tlbc", seed.get("tlbcStart").getAsDouble(), "avatarCount", 0));
        users.add(u);
        return u;
    }

    JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return o("member", memberView(u), "token", token, "jpushAlias", "u" + id(u));
    }

    JsonObject memberView(JsonObject u) {
        double sum = 0;
        for (JsonObject n : nfts) if (seqs.stream().anyMatch(q -> i(q, "ownerId") == id(u) && i(q, "nftId") == i(n, "id"))) sum += revenue(i(n, "id"));
        return put(u.deepCopy(), "nftTotalRevenue", sum);
    }

    Object realName(JsonObject b) {
        JsonObject u = me();
        if (b(u, "isVerified")) throw fail(130002, "已完成实名认证");
        if (!s(b, "idCard").matches("\\d{17}[\\dXx]") || s(b, "realName").trim().isEmpty()) throw fail(130003, "身份信息不正确");
        put(u, "isVerified", true, "realName", s(b, "realName").trim(), "idCard", s(b, "idCard"));
        return "";
    }

    JsonObject me() {
        if (cur == null) throw fail(401, "请先登录");
        return cur;
    }

    JsonObject receiver(String to) {
        JsonObject r = first(users, x -> !to.isEmpty() && (s(x, "tlId").equals(to) || s(x, "phone").equals(to)));
        if (r == null) throw fail(130071, "用户不存在");
        if (r == me()) throw fail(130073, "不能转赠给自己");
        return r;
    }

    Object avatarImage(String url) {
        JsonObject u = me();
        int max = seed.get("maxAvatarCount").getAsInt(), n = i(u, "avatarCount");
        if (n >= max) throw fail(130080, "生成次数已用完");
        byte[] src = files.get(url.substring(url.lastIndexOf('/') + 1));
        if (src == null) throw fail(130081, "图片不存在");
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(src));
        } catch (IOException e) {
            img = null;
        }
        put(u, "avatarCount", n + 1);
        return o("accessToken", "", "countNum", n + 1, "maxCountNum", max, "nftImage", Base64.getEncoder().encodeToString(png(url.hashCode(), img)));
    }

    // ---- items, boxes, transfers, codes

    JsonObject nftView(JsonObject n) {
        int id = i(n, "id");
        long sold = count(seqs, q -> i(q, "nftId") == id && i(q, "status") == 2);
        JsonArray limits = new JsonArray();
        if (i(n, "limitNum") > 0)
            limits.add(o("id", id, "limitNum", i(n, "limitNum"), "nftId", id, "payType", 0, "purchasedNum",
                    cur == null ? 0 : count(orders, x -> i(x, "buyerId") == id(cur) && i(x, "nftType") == 0 && i(x, "nftId") == id && i(x, "payStatus") == 2)));
        return put(n.deepCopy(), "remainSupply", count(seqs, q -> i(q, "nftId") == id && i(q, "status") == 0), "salesVolume", sold, "actQty", sold,
                "saleSupply", i(n, "totalSupply"), "payChannelList", seed.get("payChannels").deepCopy(), "nftPayLimitList", limits);
    }

    JsonObject boxView(JsonObject bx) {
        int id = i(bx, "id");
        JsonArray items = new JsonArray();
        for (JsonObject it : arr(bx, "items"))
            items.add(o("id", id * 100 + items.size(), "nft", nftView(nft(i(it, "nftId"))), "nftBoxId", id, "nftId", i(it, "nftId"),
                    "probability", d(it, "probability"), "quantity", i(it, "quantity"), "salesVolume", drawn(id, i(it, "nftId"))));
        return put(bx.deepCopy(), "nftBoxItemList", items, "saleSupply", i(bx, "totalSupply"), "payChannelList", seed.get("payChannels").deepCopy(),
                "remainSupply", count(boxSeqs, x -> i(x, "boxId") == id && i(x, "status") == 0),
                "salesVolume", count(boxSeqs, x -> i(x, "boxId") == id && i(x, "status") == 2),
                "openedQty", count(boxSeqs, x -> i(x, "boxId") == id && b(x, "opened")));
    }

    JsonObject seqView(JsonObject q) {
        JsonObject n = nft(i(q, "nftId")), owner = user(i(q, "ownerId"));
        long avail = l(q, "ownTime") + i(n, "transferLimitDays") * DAY;
        String img = s(q, "nftImage").isEmpty() ? s(n, "image") : s(q, "nftImage");
        JsonObject nv = put(nftView(n), "nftImage", img);
        return put(merge(nv.deepCopy(), defs.getAsJsonObject("seq")), "id", i(q, "id"), "nftId", i(n, "id"), "nftSeq", i(q, "seq"),
                "nftSeqStatus", i(q, "status"), "nftSeqStr", seqStr(n, i(q, "seq")), "nftTokenId", s(q, "tokenId"), "locker", s(q, "locker"),
                "owner", s(owner, "tlId"), "ownerName", s(owner, "nickname"), "ownerAvatar", s(owner, "avatar"), "ownerWalletAddr", s(owner, "walletAddr"),
                "firstOwnerWalletAddr", s(owner, "walletAddr"), "ownTime", l(q, "ownTime"), "createTime", l(q, "ownTime"), "transferAvailableTime", avail,
                "canTransfer", i(q, "status") == 2 && now() >= avail, "source", i(q, "source"), "nftImage", img, "nft", nv);
    }

    JsonObject boxSeqView(JsonObject x) {
        JsonObject bv = boxView(box(i(x, "boxId"))), owner = user(i(x, "ownerId")), q = find(seqs, "id", i(x, "openSeqId"));
        JsonObject open = q != null ? seqView(q) : put(merge(view("nft"), defs.getAsJsonObject("seq")), "nft", view("nft"));
        return view("boxSeq", o("id", i(x, "id"), "createTime", l(x, "ownTime"), "updateTime", l(x, "ownTime"), "nftBox", bv,
                "nftBoxId", i(x, "boxId"), "nftBoxItemList", bv.get("nftBoxItemList"), "nftBoxSeq", i(x, "seq"), "nftBoxTokenId", s(x, "tokenId"),
                "opened", b(x, "opened"), "openTime", l(x, "openTime"), "openResult", open, "owner", s(owner, "tlId"), "ownerName", s(owner, "nickname"),
                "ownerAvatar", s(owner, "avatar"), "ownerWalletAddr", s(owner, "walletAddr"), "ownTime", l(x, "ownTime"), "locker", s(x, "locker"),
                "payType", i(bv, "payType"), "rmbPrice", d(bv, "rmbPrice"), "tlbcPrice", d(bv, "tlbcPrice"), "saleStatus", i(bv, "saleStatus"),
                "nftId", i(open, "nftId"), "nftSeq", i(open, "nftSeq"), "nftSeqStr", s(open, "nftSeqStr"), "nftTokenId", s(open, "nftTokenId")));
    }

    Object seqInfo(JsonObject b) {
        JsonObject n = nft(i(b, "nftId"));
        int st = i(b, "nftSeqStatus", -1), lo = i(b, "startSeq", -1), hi = i(b, "endSeq", -1);
        JsonObject pg = page(sel(seqs, q -> i(q, "nftId") == i(n, "id") && (st < 0 || i(q, "status") == st) && i(q, "seq") >= lo && (hi < 0 || i(q, "seq") <= hi),
                q -> o("locker", s(q, "locker"), "nftSeq", i(q, "seq"), "nftSeqStatus", i(q, "status"), "nftSeqStr", seqStr(n, i(q, "seq")),
                        "nftId", i(n, "id"), "isCheck", false, "nftSeqType", 0, "nftImage", s(n, "image"))), b);
        return o("nftId", i(n, "id"), "nftImage", s(n, "image"), "nftImageType", i(n, "nftImageType"), "seqInfoList", pg.get("result"));
    }

    List<JsonObject> myItems(JsonObject b) {
        int me = id(me()), nftId = i(b, "nftId"), lo = i(b, "startSeq", -1), hi = i(b, "endSeq", -1);
        return sel(seqs, q -> i(q, "ownerId") == me && (nftId == 0 || i(q, "nftId") == nftId) && i(q, "seq") >= lo && (hi < 0 || i(q, "seq") <= hi)
                && kw(b, nft(i(q, "nftId"))), this::seqView);
    }

    Object openBox(int id) {
        int me = id(me());
        JsonObject x = first(boxSeqs, y -> i(y, "id") == id && i(y, "ownerId") == me);
        if (x == null) throw fail(130031, "盲盒不存在");
        if (b(x, "opened")) throw fail(130032, "盲盒已开启");
        int boxId = i(x, "boxId");
        List<JsonObject> cand = new ArrayList<>();
        double sum = 0;
        for (JsonObject it : arr(box(boxId), "items"))
            if (drawn(boxId, i(it, "nftId")) < i(it, "quantity") && free(seqs, "nftId", i(it, "nftId")) != null) {
                cand.add(it);
                sum += d(it, "probability");
            }
        if (cand.isEmpty()) throw fail(130011, "盲盒藏品已抽完");
        double r = rnd.nextDouble() * sum;
        JsonObject pick = cand.get(cand.size() - 1);
        for (JsonObject it : cand) if ((r -= d(it, "probability")) < 0) {
            pick = it;
            break;
        }
        JsonObject q = own(free(seqs, "nftId", i(pick, "nftId")), me, 2);
        put(q, "fromBox", boxId);
        put(x, "opened", true, "openTime", now(), "openSeqId", i(q, "id"));
        return seqView(q);
    }

    Object transfer(JsonObject b) {
        JsonObject u = me(), q = find(seqs, "tokenId", s(b, "nftTokenId"));
        if (q == null || i(q, "ownerId") != id(u) || i(q, "status") != 2) throw fail(130031, "藏品不存在");
        if (!seqView(q).get("canTransfer").getAsBoolean()) throw fail(130072, "该藏品暂不可转赠");
        if (!s(b, "smsCode").equals(sms.get(s(u, "phone")))) throw fail(130070, "验证码错误");
        JsonObject to = receiver(s(b, "to"));
        sms.remove(s(u, "phone"));
        own(q, id(to), 3);
        transfers.add(0, o("id", nid(), "fromId", id(u), "toId", id(to), "seqId", i(q, "id"), "createTime", now()));
        JsonObject n = nft(i(q, "nftId"));
        news.add(o("id", nid(), "bizType", 3, "to", id(to), "body", GSON.toJson(o("nftImage", s(n, "image"), "nftId", i(n, "id"), "nftTokenId", s(q, "tokenId"),
                "nftSeq", i(q, "seq"), "nftName", s(n, "name"), "fromName", s(u, "nickname")))));
        return "";
    }

    JsonObject transferView(JsonObject t) {
        JsonObject q = find(seqs, "id", i(t, "seqId")), n = nft(i(q, "nftId")), from = user(i(t, "fromId")), to = user(i(t, "toId"));
        return view("transfer", o("id", i(t, "id"), "orderNo", "TR" + i(t, "id"), "createTime", l(t, "createTime"), "updateTime", l(t, "createTime"), "transferStartTime", l(t, "createTime"),
                "from", s(from, "tlId"), "fromName", s(from, "nickname"), "fromAvatar", s(from, "avatar"), "fromWalletAddr", s(from, "walletAddr"),
                "to", s(to, "tlId"), "toName", s(to, "nickname"), "toAvatar", s(to, "avatar"), "toWalletAddr", s(to, "walletAddr"),
                "nftAuthor", s(n, "author"), "nftAuthorName", s(n, "authorName"), "nftAuthorAvatar", s(n, "authorAvatar"), "nftId", i(n, "id"),
                "nftImage", s(n, "image"), "nftName", s(n, "name"), "nftSeq", i(q, "seq"), "nftSeqStr", seqStr(n, i(q, "seq")), "nftTokenId", s(q, "tokenId")));
    }

    Object exchange(String code) {
        int me = id(me());
        JsonObject c = find(exCodes, "code", code);
        if (c == null) throw fail(130041, "兑换码无效");
        if (i(c, "usedBy") != 0) throw fail(130040, "兑换码已使用");
        JsonObject q = free(seqs, "nftId", i(c, "nftId"));
        if (q == null) throw fail(130011, "藏品已兑完");
        own(q, me, 4);
        put(c, "usedBy", me, "exchangeTime", now(), "seqId", i(q, "id"));
        return exchangeView(c);
    }

    JsonObject exchangeView(JsonObject c) {
        JsonObject q = find(seqs, "id", i(c, "seqId")), n = nft(i(c, "nftId"));
        return view("exchange", o("id", i(c, "id"), "exchangeCodeId", i(c, "id"), "code", s(c, "code"), "createTime", l(c, "exchangeTime"),
                "updateTime", l(c, "exchangeTime"), "exchangeTime", l(c, "exchangeTime"), "nftId", i(n, "id"), "nftImage", s(n, "image"),
                "nftName", s(n, "name"), "nftSeq", i(q, "seq"), "nftTokenId", s(q, "tokenId"), "tlId", s(user(i(c, "usedBy")), "tlId")));
    }

    Object goodsCode(JsonObject b, boolean claim) {
        JsonObject c = find(goodsCodes, "code", s(b, "tidePlayCode"));
        if (c == null) throw fail(130041, "兑换码无效");
        if (i(c, "usedBy") != 0) throw fail(130040, "该码已被领取");
        JsonObject g = goodsRec(i(c, "goodsId")), n = b(g, "isNft") ? nft(i(g, "nftId")) : null, q = n == null ? null : free(seqs, "nftId", i(n, "id"));
        if (!claim)
            return view("goodsCode", o("id", i(c, "id"), "code", s(c, "code"), "goodsId", i(g, "id"), "goodsImage", s(g, "coverImage"), "goodsName", s(g, "name"),
                    "isNft", n != null, "nftId", i(g, "nftId"), "nftSeq", i(q, "seq"), "nftSeqStr", n == null || q == null ? "" : seqStr(n, i(q, "seq")),
                    "scanUrl", base + "h5/scan?code=" + s(c, "code"), "tlId", s(cur, "tlId"), "createTime", now(), "updateTime", now()));
        int me = id(me());
        if (q != null) own(q, me, 5);
        JsonObject h = o("id", nid(), "orderNo", "TP" + nid(), "goodsId", i(g, "id"), "ownerId", me, "nftId", q == null ? 0 : i(n, "id"), "nftSeq", i(q, "seq"),
                "status", 1, "subStatus", 0, "locker", "", "source", 2, "price", d(g, "officialPrice"), "createTime", now());
        held.add(0, h);
        put(c, "usedBy", me, "exchangeTime", now(), "heldId", i(h, "id"));
        return String.valueOf(i(h, "id"));
    }

    // ---- orders and payment (payments answer unpaid: only markOrderPaid or a sufficient TLBC balance pays)

    Object prepare(JsonObject b, boolean commit) {
        JsonObject u = me();
        if (!b(u, "isVerified")) throw fail(130001, "请先完成实名认证");
        int goodsId = i(b, "goodsId"), type = i(b, "nftType"), id = b.has("nftId") ? i(b, "nftId") : i(b, "id"), payType = i(b, "payType", 2);
        long t = now();
        String no = "NO" + t % 100_000_000 + nid();
        JsonObject ord = o("id", nid(), "orderNo", no, "buyerId", id(u), "sellerId", 0, "nftType", type, "nftImageType", i(b, "nftImageType"), "nftId", id,
                "goodsId", goodsId, "payType", payType, "paymentChannel", s(b, "payChannel"), "payStatus", 1, "delieryStatus", 0, "createTime", t,
                "payTimeoutDate", t + seed.get("payTimeoutMinutes").getAsLong() * 60_000, "nftImage", s(b, "nftImage"), "sellerOrderNo", "");
        JsonObject item;
        if (goodsId > 0) {
            JsonObject g = item = goodsRec(goodsId), listing = null;
            String sellerNo = s(b, "sellerOrderNo");
            double price;
            if (!sellerNo.isEmpty()) {
                listing = find(held, "orderNo", sellerNo);
                if (listing == null || !listed(listing)) throw fail(130012, "该商品已被购买");
                if (mine(listing)) throw fail(130015, "不能购买自己的商品");
                price = d(listing, "price");
            } else {
                if (!b(g, "launched") || i(g, "saleStatus") != 1) throw fail(130010, "商品暂未开售");
                if (i(g, "remainSupply") <= 0) throw fail(130011, "商品已售罄");
                price = d(g, "officialPrice");
            }
            boolean dep = b(b, "isDeposit");
            JsonObject addr = first(addresses, a -> i(a, "id") == i(b, "addressId") && i(a, "memberId") == id(u));
            if (!dep && addr == null) throw fail(130016, "请选择收货地址");
            double cut = b(b, "enableTlbcDeduct") ? deduct(g, price) : 0;
            if (cut > d(u, "tlbc")) throw fail(130065, "TLBC余额不足");
            if (!commit) return "";
            if (listing != null) put(listing, "locker", no);
            else put(g, "remainSupply", i(g, "remainSupply") - 1);
            put(u, "tlbc", d(u, "tlbc") - cut);
            put(ord, "nftType", 0, "nftImageType", 3, "nftId", i(g, "nftId"), "isDeposit", dep, "addr", addr == null ? new JsonObject() : addr.deepCopy(),
                    "sellerId", listing == null ? 0 : i(listing, "ownerId"), "sellerOrderNo", sellerNo, "isOfficial", listing == null, "channelPrice", price,
                    "tlbcDeductAmount", cut, "payAmount", payType == 1 ? d(nft(i(g, "nftId")), "tlbcPrice") // the TLBC price the app shows and checks
                            : price + (dep ? 0 : d(g, "logisticsExpense")) - cut);
        } else {
            item = type == 1 ? box(id) : nft(id);
            List<JsonObject> pool = type == 1 ? boxSeqs : seqs;
            String key = type == 1 ? "boxId" : "nftId";
            if (!b(item, "launched") || i(item, "saleStatus") != 1) throw fail(130010, "暂未开售");
            if (count(orders, x -> i(x, "buyerId") == id(u) && i(x, "nftType") == type && i(x, "nftId") == id && i(x, "payStatus") == 1) > 0)
                throw fail(130013, "您有待支付的订单");
            if (i(item, "limitNum") > 0 && count(orders, x -> i(x, "buyerId") == id(u) && i(x, "nftType") == type && i(x, "nftId") == id
                    && (i(x, "payStatus") == 1 || i(x, "payStatus") == 2)) >= i(item, "limitNum")) throw fail(130014, "已达限购数量");
            int want = type == 1 ? -1 : i(b, "nftSeq", -1);
            JsonObject q = want > 0 ? first(pool, x -> i(x, key) == id && i(x, "seq") == want) : free(pool, key, id);
            if (q == null || i(q, "status") != 0) throw fail(want > 0 ? 130012 : 130011, want > 0 ? "该编号不可购买" : "已售罄");
            if (!commit) return "";
            put(q, "status", 1, "locker", no);
            put(ord, "nftSeq", i(q, "seq"), "nftTokenId", s(q, "tokenId"), "payAmount", d(item, payType == 1 ? "tlbcPrice" : "rmbPrice"));
        }
        orders.add(0, ord);
        String req = "";
        if (i(item, "queue") > 0) requests.put(req = "RQ" + nid(), o("orderNo", no, "polls", i(item, "queue")));
        return o("async", !req.isEmpty(), "orderNo", req.isEmpty() ? no : "", "requestId", req, "appToH5Pay", base + "h5/pay");
    }

    Object queue(String req) {
        me();
        JsonObject r = requests.get(req);
        if (r == null) throw fail(130021, "下单请求不存在");
        if (i(r, "polls") > 0) {
            put(r, "polls", i(r, "polls") - 1);
            throw fail(130020, "排队中");
        }
        return o("orderNo", s(r, "orderNo"), "appToH5Pay", base + "h5/pay");
    }

    Object tlbcPay(String orderNo) {
        JsonObject u = me(), ord = myOrder(orderNo, true);
        if (i(ord, "payStatus") != 1) throw fail(130030, "订单状态异常");
        if (d(u, "tlbc") < d(ord, "payAmount")) throw fail(130065, "TLBC余额不足");
        put(u, "tlbc", d(u, "tlbc") - d(ord, "payAmount"));
        tlbcLogs.add(0, o("memberId", id(u), "appName", "TLBC", "description", s(ord, "orderNo"), "tlbcNumber", d(ord, "payAmount"), "value", -1, "createdTime", date("yyyy-MM-dd HH:mm:ss", now())));
        paid(ord);
        return "";
    }

    void paid(JsonObject ord) {
        long t = now();
        int buyer = i(ord, "buyerId");
        put(ord, "payStatus", 2, "paymentTime", t, "paymentNo", "PAY" + nid());
        if (i(ord, "nftImageType") != 3) {
            JsonObject q = find(i(ord, "nftType") == 1 ? boxSeqs : seqs, "tokenId", s(ord, "nftTokenId"));
            own(q, buyer, 1);
            if (!s(ord, "nftImage").isEmpty()) put(q, "nftImage", s(ord, "nftImage"));
            return;
        }
        JsonObject g = goodsRec(i(ord, "goodsId")), listing = find(held, "orderNo", s(ord, "sellerOrderNo")), q = null;
        boolean dep = b(ord, "isDeposit");
        put(ord, "delieryStatus", 1);
        if (listing != null) {
            put(listing, "status", 5, "locker", "");
            JsonObject seller = user(i(listing, "ownerId"));
            if (seller != null) {
                put(seller, "balance", d(seller, "balance") + d(ord, "channelPrice"));
                walletLogs.add(0, o("id", nid(), "memberId", id(seller), "changeAmount", d(ord, "channelPrice"), "changeType", 1, "createTime", t,
                        "description", s(g, "name"), "failReason", "", "orderNo", s(ord, "orderNo"), "status", 1));
            }
            q = first(seqs, x -> i(x, "nftId") == i(listing, "nftId") && i(x, "seq") == i(listing, "nftSeq"));
        } else if (b(g, "isNft")) q = free(seqs, "nftId", i(g, "nftId"));
        if (q != null) own(q, buyer, 5);
        if (d(g, "revenueRate") > 0 && i(g, "nftId") > 0)
            revenues.add(0, o("nftId", i(g, "nftId"), "revenue", d(ord, "channelPrice") * d(g, "revenueRate") / 100, "revenueDate", t));
        held.add(0, o("id", nid(), "orderNo", s(ord, "orderNo"), "goodsId", i(g, "id"), "ownerId", buyer, "nftId", q == null ? 0 : i(q, "nftId"),
                "nftSeq", i(q, "seq"), "status", 1, "subStatus", 0, "locker", "", "isDeposit", dep, "delieryStatus", dep ? 1 : 0, "depositTime", dep ? t : 0,
                "price", d(ord, "channelPrice"), "createTime", t, "addr", ord.get("addr").deepCopy(), "source", 1));
    }

    void release(JsonObject ord) {
        put(ord, "payStatus", 3);
        if (i(ord, "nftImageType") == 3) {
            JsonObject listing = find(held, "orderNo", s(ord, "sellerOrderNo")), g = goodsRec(i(ord, "goodsId")), u = user(i(ord, "buyerId"));
            if (listing != null) put(listing, "locker", "");
            else put(g, "remainSupply", i(g, "remainSupply") + 1);
            if (u != null) put(u, "tlbc", d(u, "tlbc") + d(ord, "tlbcDeductAmount"));
        } else put(find(i(ord, "nftType") == 1 ? boxSeqs : seqs, "tokenId", s(ord, "nftTokenId")), "status", 0, "locker", "");
    }

    void expire() {
        for (JsonObject ord : orders) if (i(ord, "payStatus") == 1 && l(ord, "payTimeoutDate") < now()) release(ord);
    }

    JsonObject myOrder(String orderNo, boolean buyer) {
        int me = id(me());
        JsonObject ord = find(orders, "orderNo", orderNo);
        if (ord == null || i(ord, "buyerId") != me && (buyer || i(ord, "sellerId") != me)) throw fail(130031, "订单不存在");
        return ord;
    }

    Object orderList(JsonObject b) {
        int me = id(me()), st = i(b, "status"), ex = i(b, "excludeNftImageType", -1);
        String side = !b.has("isBuy") || b(b, "isBuy") ? "buyerId" : "sellerId";
        return page(sel(orders, x -> i(x, side) == me && i(x, "nftImageType") != ex && statusIs(x, st, b), this::orderView), b);
    }

    static boolean statusIs(JsonObject x, int st, JsonObject b) {
        int ps = i(x, "payStatus"), ds = i(x, "delieryStatus");
        if (b.has("payStatus")) return ps == i(b, "payStatus") && (!b.has("delieryStatus") || ds == i(b, "delieryStatus"));
        switch (st) {
            case 0: return true;
            case 1: return ps == 1;
            case 2: return ps == 2 && ds == 1;
            case 3: return ps == 2 && ds == 2;
            case 4: return ps == 2 && ds != 1 && ds != 2;
            default: return ps == st;
        }
    }

    JsonObject orderView(JsonObject x) {
        JsonObject buyer = user(i(x, "buyerId")), seller = user(i(x, "sellerId")), r = view("order", x);
        boolean goodsOrder = i(x, "nftImageType") == 3, boxOrder = i(x, "nftType") == 1 && !goodsOrder;
        JsonObject n = boxOrder ? null : find(nfts, "id", i(x, "nftId")), bx = boxOrder ? box(i(x, "nftId")) : null;
        JsonObject g = find(goods, "id", i(x, "goodsId")), h = goodsOrder ? find(held, "orderNo", s(x, "orderNo")) : null;
        JsonObject bs = boxOrder ? find(boxSeqs, "tokenId", s(x, "nftTokenId")) : null, item = boxOrder ? bx : n;
        int seq = goodsOrder ? h == null ? 0 : i(h, "nftSeq") : i(x, "nftSeq");
        put(r, "buyer", s(buyer, "tlId"), "buyerName", s(buyer, "nickname"), "buyerAvatar", s(buyer, "avatar"), "buyerWalletAddr", s(buyer, "walletAddr"),
                "seller", s(seller, "tlId"), "sellerName", s(seller, "nickname"), "sellerAvatar", s(seller, "avatar"), "sellerWalletAddr", s(seller, "walletAddr"),
                "canCancelOrder", i(x, "payStatus") == 1, "updateTime", l(x, "createTime"), "price", d(x, "payAmount"), "status", i(x, "payStatus"),
                "nft", n == null ? view("nft") : nftView(n), "nftBox", bx == null ? view("nft", defs.getAsJsonObject("box")) : boxView(bx),
                "tidePlayGoodsVo", g == null ? view("goods", o("nft", view("nft"))) : goodsView(g),
                "nftOrderGoodsVo", h == null ? view("held") : heldView(h, false), "nftOrderDeliveryVo", delivery(x),
                "nftName", item == null ? "" : s(item, "name"), "nftSeqStr", item == null || seq == 0 ? "" : seqStr(item, seq),
                "goodsName", s(g, "name"), "goodsImg", s(g, "coverImage"), "opened", bs != null && b(bs, "opened"));
        if (item != null && s(x, "nftImage").isEmpty()) put(r, "nftImage", s(item, "image"));
        if (boxOrder) put(r, "nftBoxId", i(x, "nftId"), "nftBoxSeq", i(x, "nftSeq"), "nftBoxTokenId", s(x, "nftTokenId"));
        return r;
    }

    JsonObject delivery(JsonObject x) {
        return view("delivery", x.has("addr") ? x.getAsJsonObject("addr") : new JsonObject(), o("orderNo", s(x, "orderNo"),
                "delieryStatus", i(x, "delieryStatus"), "isDeposit", b(x, "isDeposit"), "depositStatus", b(x, "isDeposit") ? 1 : 0,
                "logisticsComp", s(x, "logisticsComp"), "logisticsNo", s(x, "logisticsNo")));
    }

    // ---- goods: shop, holdings, deposits, resale listings

    JsonObject goodsView(JsonObject g) {
        JsonObject n = i(g, "nftId") > 0 ? nft(i(g, "nftId")) : null;
        double min = i(g, "remainSupply") > 0 ? d(g, "officialPrice") : Double.MAX_VALUE;
        for (JsonObject h : held) if (i(h, "goodsId") == i(g, "id") && listed(h)) min = Math.min(min, d(h, "price"));
        // the goods' own launch state travels in its nft, where the goods detail reads it
        JsonObject nv = put(n == null ? view("nft") : nftView(n), "launched", b(g, "launched"), "launchTime", l(g, "launchTime"));
        return put(g.deepCopy(), "nft", nv, "nftName", s(n, "name"), "nftImage", s(n, "image"),
                "nftDescription", s(n, "description"), "minPrice", min == Double.MAX_VALUE ? d(g, "officialPrice") : min);
    }

    JsonObject heldView(JsonObject h, boolean deep) {
        JsonObject g = goodsRec(i(h, "goodsId")), n = find(nfts, "id", i(h, "nftId"));
        JsonObject r = view("held", h, o("owner", s(user(i(h, "ownerId")), "tlId"), "goodsName", s(g, "name"), "goodsCoverImage", s(g, "coverImage"),
                "description", s(g, "description"), "nftName", s(n, "name"), "nftImg", s(n, "image"),
                "nftSeqStr", n == null || i(h, "nftSeq") == 0 ? "" : seqStr(n, i(h, "nftSeq")), "tidePlayGoodsVo", goodsView(g),
                "nftOrderDeliveryVo", delivery(h), "officialAddress", seed.get("officialAddress").getAsString(), "postage", d(g, "logisticsExpense"),
                "transferPrice", d(h, "price"), "updateTime", l(h, "createTime")));
        if (deep) put(r, "nftOrderGoodsVo", heldView(h, false), "nftOrderVo", orderView(or(find(orders, "orderNo", s(h, "orderNo")))));
        return r;
    }

    boolean mine(JsonObject h) {
        return i(h, "ownerId") == id(me());
    }

    static boolean listed(JsonObject h) {
        return i(h, "status") == 3 && s(h, "locker").isEmpty();
    }

    JsonObject myHeld(int id) {
        return must(first(held, h -> i(h, "id") == id && mine(h)), "商品不存在");
    }

    double deduct(JsonObject g, double price) {
        return b(g, "enableTlbcDeduct") ? Math.min(d(g, "tlbcMaxDeductAmount"), price * d(g, "tlbcDeductRatio") / 100) : 0;
    }

    double revenue(int nftId) {
        return revenues.stream().filter(r -> i(r, "nftId") == nftId).mapToDouble(r -> d(r, "revenue")).sum();
    }

    Object updateGoods(JsonObject b) {
        String no = s(b, "orderNo");
        JsonObject h = must(first(held, x -> mine(x) && s(x, "orderNo").equals(no)), "订单不存在"), ord = find(orders, "orderNo", no);
        if (b.has("price")) {
            if (d(b, "price") <= 0) throw fail(130017, "请输入价格");
            if (i(h, "status") != 1 && i(h, "status") != 4 || i(h, "delieryStatus") == 2) throw fail(130030, "当前状态不可转让");
            put(h, "price", d(b, "price"), "status", b(h, "isDeposit") ? 3 : 2, "subStatus", 0, "logisticsComp1", "", "logisticsNo1", "");
        } else if (b.has("logisticsNo1")) {
            if (i(h, "status") != 2 || i(h, "subStatus") != 0) throw fail(130030, "当前状态不可填写单号");
            put(h, "subStatus", 1, "logisticsComp1", s(b, "logisticsComp1"), "logisticsNo1", required(b, "logisticsNo1"), "logistics1DeliveryTime", now());
        } else if (b.has("delieryStatus")) {
            if (ord == null || i(ord, "delieryStatus") != 2) throw fail(130030, "订单未发货");
            put(ord, "delieryStatus", 3);
        } else {
            if (ord == null || i(ord, "payStatus") != 2 || i(ord, "delieryStatus") != 1 || i(h, "status") != 1) throw fail(130030, "当前状态不可寄存");
            boolean dep = b(b, "isDeposit");
            put(ord, "isDeposit", dep);
            put(h, "isDeposit", dep, "delieryStatus", dep ? 1 : 0, "depositTime", dep ? now() : 0);
        }
        return "";
    }

    Object updateDeposit(JsonObject b) {
        JsonObject h = myHeld(i(b, "id"));
        if (!b(h, "isDeposit")) throw fail(130030, "未使用寄存服务");
        if (b(b, "sendGoods")) {
            if (i(h, "delieryStatus") != 1 || listed(h)) throw fail(130030, "当前状态不可发货");
            if (!h.has("addr") || i(h.getAsJsonObject("addr"), "id") == 0) throw fail(130016, "请选择收货地址");
            put(h, "delieryStatus", 2, "logisticsComp", "SF Express", "logisticsNo", "SF" + nid());
        }
        if (b(b, "isConfirmReceipt")) {
            if (i(h, "delieryStatus") != 2) throw fail(130030, "当前状态不可确认收货");
            put(h, "delieryStatus", 3);
        }
        return "";
    }

    Object changeAddress(String no, JsonObject a) {
        JsonObject ord = find(orders, "orderNo", no), h = first(held, x -> mine(x) && s(x, "orderNo").equals(no));
        if (ord != null && i(ord, "buyerId") != id(me())) ord = null;
        if (ord == null && h == null) throw fail(130031, "订单不存在");
        if (ord != null && i(ord, "delieryStatus") >= 2 || h != null && i(h, "delieryStatus") >= 2) throw fail(130030, "订单已发货");
        if (ord != null) put(ord, "addr", a.deepCopy());
        if (h != null) put(h, "addr", a.deepCopy());
        return "";
    }

    /** Seeded ledger rows: each entry "count" times, dated now less its "monthsAgo". */
    void ledger(List<JsonObject> into, String key, long t) {
        for (JsonObject e : list(key)) {
            Calendar c = Calendar.getInstance(GMT8);
            c.setTimeInMillis(t);
            c.add(Calendar.MONTH, -i(e, "monthsAgo"));
            long at = c.getTimeInMillis();
            for (int k = 0; k < i(e, "count", 1); k++)
                into.add(put(e.deepCopy(), "id", nid(), "createTime", at, "timestamp", at, "createdTime", date("yyyy-MM-dd HH:mm:ss", at), "created_time", date("yyyy-MM-dd HH:mm:ss", at)));
        }
    }

    static String date(String pattern, long t) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(GMT8);
        return f.format(t);
    }

    // ---- addresses

    JsonObject myAddress(int id) {
        return must(first(addresses, a -> i(a, "id") == id && i(a, "memberId") == id(me())), "地址不存在");
    }

    Object saveAddress(JsonObject b, JsonObject a) {
        int me = id(me());
        if (!s(b, "phone").matches("1\\d{10}")) throw fail(130076, "手机号格式错误");
        JsonObject v = o("name", required(b, "name"), "phone", s(b, "phone"), "area", required(b, "area"), "detailAddr", required(b, "detailAddr"), "isDefault", false);
        if (a == null) addresses.add(a = o("id", nid(), "memberId", me, "isCheck", false));
        merge(a, v);
        if (b(b, "isDefault") || count(addresses, x -> i(x, "memberId") == me) == 1) setDefault(a);
        return "";
    }

    void setDefault(JsonObject a) {
        for (JsonObject x : addresses) if (i(x, "memberId") == i(a, "memberId")) put(x, "isDefault", x == a);
        addresses.remove(a);
        addresses.add(0, a);
    }

    // ---- GET: app download, images, uploaded files, short links, H5 pages

    void get(HttpExchange ex, String p) throws IOException {
        byte[] out;
        String type = "text/html; charset=utf-8";
        synchronized (this) {
            if (p.equals("/download/app.apk")) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                try (ZipOutputStream z = new ZipOutputStream(bo)) {
                    z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                    z.write(("<manifest package=\"com.ralmetec.xingdong\" versionCode=\"" + i(seed.getAsJsonObject("version"), "versionSeq") + "\"/>").getBytes(UTF_8));
                    z.putNextEntry(new ZipEntry("classes.dex"));
                    z.write("dex\n035\0".getBytes(ISO_8859_1));
                }
                out = bo.toByteArray();
                type = "application/vnd.android.package-archive";
            } else if (p.startsWith("/img/")) {
                out = png(p.hashCode(), null);
                type = "image/png";
            } else if (files.containsKey(p.substring(p.lastIndexOf('/') + 1)) && p.startsWith("/files/")) {
                out = files.get(p.substring(7));
                type = "application/octet-stream";
            } else if (p.startsWith("/s/") && links.containsKey(p.substring(3))) {
                ex.getResponseHeaders().set("Location", links.get(p.substring(3)));
                send(ex, 302, type, new byte[0]);
                return;
            } else if (p.startsWith("/h5/")) {
                String q = String.valueOf(ex.getRequestURI().getQuery()), no = q.replaceAll(".*orderNo=([^&]*).*", "$1");
                JsonObject ord = find(orders, "orderNo", no);
                out = ("<html><body><h1>" + p.substring(4) + "</h1><p>" + (ord == null ? "" : no + (i(ord, "payStatus") == 2 ? " paid" : " unpaid"))
                        + "</p></body></html>").getBytes(UTF_8);
            } else {
                send(ex, 404, type, "not found".getBytes(UTF_8));
                return;
            }
        }
        send(ex, 200, type, out);
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
        ex.close();
    }

    static byte[] png(int seed, BufferedImage src) {
        BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(seed | 0x404040));
        g.fillRect(0, 0, 128, 128);
        if (src != null) g.drawImage(src, 8, 8, 112, 112, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    JsonObject body(String type, byte[] in) {
        if (type == null || !type.startsWith("multipart/")) {
            String t = new String(in, UTF_8).trim();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t).getAsJsonObject();
        }
        JsonObject r = new JsonObject();
        String raw = new String(in, ISO_8859_1), bnd = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : raw.split(Pattern.quote(bnd))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                String key = nid() + "-" + file.replaceAll("[^\\w.]", "");
                files.put(key, val.getBytes(ISO_8859_1));
                val = key;
            }
            if (name != null) r.addProperty(name, file != null ? val : new String(val.getBytes(ISO_8859_1), UTF_8));
        }
        return r;
    }

    static String attr(String head, String a) {
        Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- state helpers

    int nid() {
        return ++ids;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    List<JsonObject> list(String key) {
        return arr(seed, key);
    }

    static List<JsonObject> arr(JsonObject j, String key) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : j.getAsJsonArray(key)) r.add(e.getAsJsonObject());
        return r;
    }

    JsonObject view(String kind, JsonObject... parts) {
        JsonObject r = defs.getAsJsonObject(kind).deepCopy();
        for (JsonObject p : parts) merge(r, p);
        return r;
    }

    JsonObject media(JsonObject x, String name, long t) {
        String img = base + "img/" + name + ".png";
        for (String k : new String[]{"image", "nftImage", "originalImg", "bgImage", "shareImage", "coverImage"}) if (x.has(k) && s(x, k).isEmpty()) x.addProperty(k, img);
        if (x.has("authorAvatar")) x.addProperty("authorAvatar", base + "img/author.png");
        if (x.has("gallery") && s(x, "gallery").isEmpty()) x.addProperty("gallery", img + "," + base + "img/" + name + "b.png");
        return put(x, "launchTime", b(x, "launched") ? t - DAY : t + 2 * DAY, "createTime", t - 30 * DAY, "updateTime", t - 30 * DAY);
    }

    JsonObject nft(int id) {
        return must(find(nfts, "id", id), "藏品不存在");
    }

    JsonObject box(int id) {
        return must(find(boxes, "id", id), "盲盒不存在");
    }

    JsonObject goodsRec(int id) {
        return must(find(goods, "id", id), "商品不存在");
    }

    JsonObject user(int id) {
        return id == 0 ? null : find(users, "id", id);
    }

    JsonObject seq(int nftId, int seq) {
        return first(seqs, q -> i(q, "nftId") == nftId && i(q, "seq") == seq);
    }

    JsonObject own(JsonObject q, int owner, int source) {
        return put(q, "ownerId", owner, "status", 2, "locker", "", "ownTime", now(), "source", source);
    }

    static JsonObject free(List<JsonObject> l, String key, int id) {
        return first(l, x -> i(x, key) == id && i(x, "status") == 0);
    }

    long drawn(int boxId, int nftId) {
        return count(seqs, q -> i(q, "fromBox") == boxId && i(q, "nftId") == nftId);
    }

    String seqStr(JsonObject item, int seq) {
        return "#" + seq + "/" + i(item, "totalSupply");
    }

    JsonObject or(JsonObject x) {
        return x == null ? new JsonObject() : x;
    }

    static JsonObject page(List<JsonObject> all, JsonObject b) {
        int n = Math.max(1, i(b, "pageNum", 1)), size = Math.max(1, i(b, "pageSize", 20)), total = all.size(), pages = (total + size - 1) / size;
        return o("totalPages", pages, "result", all.subList(Math.min(total, (n - 1) * size), Math.min(total, n * size)), "currentPage", n,
                "pageSize", size, "totalRows", total, "hasNextPage", n < pages, "hasPreviousPage", n > 1);
    }

    static boolean kw(JsonObject b, JsonObject x) {
        String k = s(b, "keyword").trim().toLowerCase();
        return k.isEmpty() || (s(x, "name") + " " + s(x, "authorName")).toLowerCase().contains(k);
    }

    static List<JsonObject> sel(List<JsonObject> l, Predicate<JsonObject> p, Function<JsonObject, JsonObject> f) {
        return l.stream().filter(p).map(f).collect(Collectors.toList());
    }

    static long count(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).count();
    }

    static JsonObject first(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).findFirst().orElse(null);
    }

    static JsonObject find(List<JsonObject> l, String k, Object v) {
        return first(l, x -> s(x, k).equals(String.valueOf(v)));
    }

    static JsonObject must(JsonObject x, String msg) {
        if (x == null) throw fail(130031, msg);
        return x;
    }

    static String required(JsonObject b, String k) {
        if (s(b, k).trim().isEmpty()) throw fail(130017, "缺少参数 " + k);
        return s(b, k).trim();
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject j, Object... kv) {
        for (int k = 0; k < kv.length; k += 2)
            j.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        return j;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
        return into;
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int i(JsonObject j, String k) {
        return i(j, k, 0);
    }

    static int i(JsonObject j, String k, int def) {
        String v = s(j, k);
        return v.isEmpty() ? def : (int) Double.parseDouble(v);
    }

    static long l(JsonObject j, String k) {
        String v = s(j, k);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    static double d(JsonObject j, String k) {
        String v = s(j, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static boolean b(JsonObject j, String k) {
        return Boolean.parseBoolean(s(j, k));
    }

    static int id(JsonObject u) {
        return i(u, "id");
    }
}
