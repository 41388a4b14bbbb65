/*
 * Stand-in for the app's backend: orders. Priced from the car's day prices over the chosen days, they
 * move through the order screens' states (0 waiting for the owner, 1 refused, 2 deposits due, 3 cancelled,
 * 4 waiting for the start, 5 in use, 6 returned, 7 settled); deposits are paid through the payment
 * providers, whose notice comes to notify/pay. Also the order photos, push messages, evaluations and invoices.
 */
package backend;

import backend.BackendServer.Api;
import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Car;
import backend.Store.Eval;
import backend.Store.Img;
import backend.Store.Msg;
import backend.Store.Order;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.obj;

/**
 * Routes the order screens' calls to handlers that read and change the in-memory Store, and stands
 * in for the payment providers: the WeChat and Alipay routes make their own IDs and hashes, and
 * notify/pay accepts whatever trade it is told has been paid.
 */
final class Orders {

    /** Trade number -> 0 WeChat / 1 Alipay, for the payment notice. */
    private static final Map<String, Integer> sTrades = new HashMap<>();

    private Orders() {
    }

    static void routes(Map<String, Api> m) {
        m.put("fronted/payment/token", Orders::draft);
        m.put("fronted/payment/order", Orders::create);
        m.put("fronted/payment/full/order", r -> list(r, r.user(), true));
        m.put("fronted/payment/full/order/tenant", r -> list(r, r.user(), false));
        m.put("fronted/payment/full/order/tenant/agree", r -> {
            Order o = Store.order(r.lng("orderId"));
            if (o.status != 0) throw new Fail("订单状态已变化，请刷新");
            int answer = r.num("orderStatus");
            if (answer != 1 && answer != 2) throw new Fail("操作不正确");
            move(o, answer);
            return true;
        });
        m.put("fronted/payment/order/details", r -> orderMo(r, Store.order(r.lng("orderBid"))));
        m.put("fronted/payment/success/submission", Orders::affirmBack);
        m.put("fronted/payment/fail/submission", Orders::cancel);
        m.put("fronted/payment/report/case", r -> {
            Order o = Store.order(r.lng("orderBid"));
            if (o.status < 4 || o.status > 6) throw new Fail("当前订单状态不能报案");
            o.reportPhone = Accounts.mobile(r.need("reportCasePhone"));
            o.reportAddress = r.need("reportCaseAddress");
            o.reported = 1;
            BackendServer.log("order " + o.id + " reported at " + o.reportAddress);
            return true;
        });
        m.put("fronted/users/zfb/payment", r -> alipay(r, due(r, r.num("description"))));
        m.put("fronted/weixin/weixinPay", r -> {
            String title = r.need("description");
            Object[] due = due(r, title.equals("支付用车押金") ? 1 : title.equals("支付违章押金") ? 2 : 0);
            if (Math.abs(r.dbl("totalAmount") - (Integer) due[2]) > 0.001) throw new Fail("支付金额不正确");
            sTrades.put((String) due[1], 0);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String stamp = String.valueOf(Store.millis() / 1000);
            String prepay = "wx" + sha(due[1] + nonce).substring(0, 30);
            // The appid and partnerid are fixed literals, and the prepayid is made here from a
            // hash of the trade number and nonce instead of coming from WeChat Pay's unified order
            // call. The sign is an uppercase, truncated SHA-256 of only three fields with no
            // merchant key. WeChat Pay's app sign instead covers all the sorted key=value pairs
            // plus the merchant API key.
            return obj("appid", "wxjmmcbackend", "partnerid", "1900000109", "prepayid", prepay, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", stamp, "sign", sha(prepay + nonce + stamp).substring(0, 32).toUpperCase());
        });
        m.put("notify/pay", Orders::paid);
        m.put("fronted/payment/read/have", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (int i = Store.msgs.size() - 1; i >= 0; i--) {
                Msg msg = Store.msgs.get(i);
                if (msg.userId != u.id || msg.read) continue;
                Order o = Store.order(msg.orderId);
                JsonObject cat = Store.category(Store.car(o.carId).categoryId);
                User other = Store.user(msg.otherId);
                out.add(obj("pushBid", msg.id, "trademark", Cars.brandName(cat), "demio", Store.s(cat, "demio"), "orderBid", o.id,
                        "portraitUrl", other.portraitUrl, "whetherTenants", msg.otherRole, "orderStatus", msg.status,
                        "tartTime", o.start.format(Store.TIME), "realName", other.realName != null ? other.realName : Store.name(other),
                        "origine", Store.i(cat, "origine")));
            }
            return out;
        });
        m.put("fronted/payment/read/have/reverse", r -> {
            for (Msg msg : Store.msgs) {
                if (msg.id == r.lng("pushBid")) {
                    msg.read = true;
                    return true;
                }
            }
            throw new Fail("消息不存在");
        });
        m.put("fronted/user/evaluation/add/carowner", r -> evaluate(r, true));
        m.put("fronted/user/evaluation/add/user", r -> evaluate(r, false));
        m.put("fronted/car/return/image", r -> {
            Order o = Store.order(r.lng("carOrderId"));
            int type = r.num("drivingRandom");
            if (type < 1 || type > 7) throw new Fail("图片类型不正确");
            return imageMo(image(r, "order", type, o.carId, o.id));
        });
        m.put("fronted/car/select/see/image", r -> {
            List<Object> out = new ArrayList<>();
            for (Img i : Store.images.values()) {
                if (i.kind.equals("order") && i.orderId == r.lng("carOrderId") && i.type == r.num("drivingRandom")) out.add(imageMo(i));
            }
            return out;
        });
        m.put("fronted/order/Image/sun", r -> {
            int[] n = new int[3];
            for (Img i : Store.images.values()) {
                if (i.kind.equals("order") && i.orderId == r.lng("orderBid")) n[i.type == 1 || i.type == 7 ? 0 : i.type <= 3 ? 2 : 1]++;
            }
            return obj("obtainCarSum", n[0], "beinDanerCarSum", n[1], "returnCarSum", n[2]);
        });
        m.put("fronted/user/payment/invoice", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Order o : Store.orders.values()) {
                if (o.renterId != u.id || o.status != 7 || o.invoiced) continue;
                Car c = Store.car(o.carId);
                JsonObject cat = Store.category(c.categoryId);
                out.add(obj("orderBid", o.id, "userBid", u.id, "trademark", Cars.brandName(cat), "demio", Store.s(cat, "demio"),
                        "carMoney", Accounts.money(total(o)), "tartTime", o.start.format(Store.TIME), "endTime", o.end.format(Store.TIME),
                        "desplacement", Store.s(cat, "carDisplacement"), "gearbox", c.gearbox, "origine", Store.i(cat, "origine"),
                        "startExactTime", o.startExact, "endExactTime", o.endExact, "carId", c.id));
            }
            return out;
        });
        m.put("fronted/user/add/invoice", Orders::invoice);
        m.put("fronted/user/manage/invoice", r -> r.user().invoices);
    }

    static boolean active(Order o) {
        return o.status == 0 || o.status == 2 || o.status == 4 || o.status == 5 || o.status == 6;
    }

    /** Time moves orders on: unanswered or unpaid ones lapse, paid ones start. */
    static void tick() {
        LocalDateTime now = LocalDateTime.now();
        for (Order o : Store.orders.values()) {
            if (o.status == 0 && !now.isBefore(o.start)) {
                o.cancelReason = "车主未及时接单";
                move(o, 3);
            } else if (o.status == 2 && now.isAfter(o.payDeadline)) {
                o.cancelReason = "超时未支付押金";
                refund(o, 0);
                move(o, 3);
            } else if (o.status == 4 && !now.isBefore(o.start)) {
                move(o, 5);
            }
        }
    }

    /** Sets a state and tells the other side (the renter of the owner's doings and the other way round). */
    private static void move(Order o, int status) {
        o.status = status;
        if (status == 2) o.payDeadline = min(LocalDateTime.now().plusHours(2), o.start);
        BackendServer.log("order " + o.id + " -> state " + status);
        boolean toOwner = status == 0 || status == 3 || status == 4 || status == 6;
        message(o, toOwner ? o.ownerId : o.renterId, toOwner ? o.renterId : o.ownerId, toOwner ? 2 : 1);
        if (status == 5 || status == 7) message(o, o.ownerId, o.renterId, 2);
    }

    private static void message(Order o, long to, long other, int otherRole) {
        Msg msg = new Msg();
        msg.id = Store.next();
        msg.userId = to;
        msg.orderId = o.id;
        msg.otherId = other;
        msg.otherRole = otherRole;
        msg.status = o.status;
        Store.msgs.add(msg);
    }

    private static LocalDateTime min(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? a : b;
    }

    /** The period: a date-time, or a date whose time of day comes in the separate exact-time field. */
    private static LocalDateTime time(Req r, String key, String exactKey) {
        String v = r.need(key);
        try {
            LocalDateTime t = LocalDateTime.parse(v.length() == 16 ? v + ":00" : v, Store.TIME);
            String exact = r.opt(exactKey);
            if (exact != null && exact.matches("\\d{1,2}:\\d{2}")) {
                String[] hm = exact.split(":");
                t = t.toLocalDate().atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
            }
            return t;
        } catch (DateTimeParseException e) {
            throw new Fail("时间格式不正确：" + v);
        }
    }

    /** Checks a booking and prices it: {start, end, days, rent}. */
    private static Object[] price(Req r, User u, Car c) {
        LocalDateTime start = time(r, "startTime", "startExactTime"), end = time(r, "endTime", "endExactTime");
        if (!end.isAfter(start)) throw new Fail("还车时间应晚于取车时间");
        if (start.toLocalDate().isBefore(LocalDate.now())) throw new Fail("取车时间已过，请重新选择");
        if (c.status != 4) throw new Fail("该车辆暂未共享");
        if (c.ownerId == u.id) throw new Fail("不能预订自己的车辆");
        if (u.licenceAudit != 1) throw new Fail("2", "请先完成驾照认证");
        if (c.driverYears != null && c.driverYears.matches("\\d+") && u.identityYears < Integer.parseInt(c.driverYears)) {
            throw new Fail("您的驾龄不满足车主要求");
        }
        int days = (int) Math.max(1, (Duration.between(start, end).toMinutes() + 1439) / 1440);
        int rent = 0;
        for (int i = 0; i < days; i++) {
            LocalDate d = start.toLocalDate().plusDays(i);
            if (Cars.state(c, d) != 1) throw new Fail(d.format(Store.DATE) + " 车辆不可租，请重新选择时间");
            rent += Cars.dayPrice(c, d);
        }
        return new Object[]{start, end, days, rent};
    }

    /** The price before booking, as SubmitOrderActivity shows it (defaultPrice is the rent of the period). */
    private static Object draft(Req r) {
        User u = r.user();
        Car c = Store.car(r.lng("carId"));
        Object[] p = price(r, u, c);
        JsonObject cat = Store.category(c.categoryId);
        return obj("carId", c.id, "gearbox", c.gearbox, "deposit", Store.fee("deposit"), "carLatitude", c.lat, "carLogitude", c.lon,
                "demio", Store.s(cat, "demio"), "carPermit", c.plate, "trademark", Cars.brandName(cat), "displacement", Store.s(cat, "carDisplacement"),
                "origine", Store.i(cat, "origine"), "userBid", u.id, "totalDays", p[2], "realName", u.realName, "identityCard", u.identityCard,
                "identityYears", u.identityYears, "driverType", u.driverType, "completionInsurance", Store.fee("completionInsurance"),
                "serviceCharge", Store.fee("serviceCharge"), "securityCharge", Store.fee("securityCharge"), "defaultPrice", p[3],
                "carUrl", Cars.carUrl(r, c), "carAddress", c.address);
    }

    private static Object create(Req r) {
        User u = r.user();
        Car c = Store.car(r.lng("carId"));
        Object[] p = price(r, u, c);
        Order o = new Order();
        o.id = Store.next();
        o.carId = c.id;
        o.renterId = u.id;
        o.ownerId = c.ownerId;
        o.start = (LocalDateTime) p[0];
        o.end = (LocalDateTime) p[1];
        o.rentDays = (Integer) p[2];
        o.rent = (Integer) p[3];
        o.dayPrice = c.price;
        o.startExact = o.start.format(DateTimeFormatter.ofPattern("HH:mm"));
        o.endExact = o.end.format(DateTimeFormatter.ofPattern("HH:mm"));
        o.exactTime = r.opt("exactTime") != null ? r.opt("exactTime") : o.rentDays + "天";
        o.proceduresWhether = r.opt("proceduresWhether") == null ? 1 : r.num("proceduresWhether");
        o.takecarWhether = r.opt("takecarWhether") == null ? 1 : r.num("takecarWhether");
        o.supercompletionWhether = r.opt("supercompletionWhether") == null ? 1 : r.num("supercompletionWhether");
        o.pickAddress = r.opt("extractingAddress") != null ? r.opt("extractingAddress") : c.address;
        o.backAddress = r.opt("transferAddress") != null ? r.opt("transferAddress") : c.address;
        o.deposit = Store.fee("deposit");
        o.illegalDeposit = Store.fee("lllegalDeposit");
        o.security = Store.fee("securityCharge") * o.rentDays;
        o.service = Store.fee("serviceCharge") * ((o.proceduresWhether == 0 ? 1 : 0) + (o.takecarWhether == 0 ? 1 : 0));
        o.insurance = o.supercompletionWhether == 0 ? Store.fee("completionInsurance") * o.rentDays : 0;
        o.created = LocalDateTime.now();
        Store.orders.put(o.id, o);
        BackendServer.log("order " + o.id + ": car " + c.id + " for user " + u.id + ", " + o.rentDays + " days, rent " + o.rent);
        move(o, 0);
        if (c.automaticOrder == 1) move(o, 2);
        return String.valueOf(o.id);
    }

    /** Renter and owner each confirm the return: the first moves the order to 6, the second settles it. */
    private static Object affirmBack(Req r) {
        Order o = Store.order(r.lng("orderBid"));
        if (o.status == 5) {
            move(o, 6);
        } else if (o.status == 6) {
            User renter = Store.user(o.renterId);
            double left = paid(o) - total(o);
            if (left > 0) Store.book(renter, left, 2, 2, false);
            Store.book(Store.user(o.ownerId), o.rent, 2, 2, false);
            move(o, 7);
        } else {
            throw new Fail("当前订单状态不能确认还车");
        }
        return true;
    }

    /** Cancels before the start; within the last half hour not at all, after the owner's yes with 20% of the rent kept. */
    private static Object cancel(Req r) {
        Order o = Store.order(r.lng("orderBid"));
        String reason = r.need("countermandsMessage");
        if (o.status != 0 && o.status != 2 && o.status != 4) throw new Fail("当前订单状态不能取消");
        int penalty = 0;
        if (o.status == 4) {
            if (Duration.between(LocalDateTime.now(), o.start).toMinutes() <= 30) throw new Fail("在行程开始前半小时之内不可以取消订单");
            penalty = (int) Math.round(o.rent * 0.2);
            Store.book(Store.user(o.ownerId), penalty, 2, 2, false);
        }
        refund(o, penalty);
        o.cancelReason = reason;
        move(o, 3);
        return true;
    }

    private static void refund(Order o, int keep) {
        double back = paid(o) - keep;
        if (back > 0) Store.book(Store.user(o.renterId), back, 2, 2, false);
    }

    private static int paid(Order o) {
        return (o.depositPaid ? o.deposit : 0) + (o.illegalPaid ? o.illegalDeposit : 0);
    }

    private static int total(Order o) {
        return o.rent + o.service + o.security + o.insurance;
    }

    /** What a renter may pay now: {order, trade number, amount}; type 1 the use deposit, 2 the violation deposit. */
    private static Object[] due(Req r, int type) {
        User u = r.user();
        Order o = Store.order(r.lng("orderBid"));
        if (o.renterId != u.id) throw new Fail("不能支付他人的订单");
        if (type != 1 && type != 2) throw new Fail("支付类型不正确");
        if (o.status != 2 && (type == 1 || o.status != 4 && o.status != 5)) throw new Fail("当前订单状态不需要支付押金");
        if (type == 1 ? o.depositPaid : o.illegalPaid) throw new Fail("该押金已支付");
        return new Object[]{o, o.id + "-" + type, type == 1 ? o.deposit : o.illegalDeposit};
    }

    /** The signed order string the Alipay SDK takes. */
    private static String alipay(Req r, Object[] due) {
        sTrades.put((String) due[1], 1);
        String biz = BackendServer.GSON.toJson(obj("out_trade_no", due[1], "total_amount", due[2] + ".00",
                "subject", due[1].toString().endsWith("-1") ? "用车押金" : "违章押金", "product_code", "QUICK_MSECURITY_PAY"));
        String content = "app_id=jmmcbackend&biz_content=" + BackendServer.enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + BackendServer.enc(r.url("/notify/pay")) + "&sign_type=RSA2&timestamp="
                + BackendServer.enc(Store.now()) + "&version=1.0";
        // The string declares sign_type=RSA2, but the sign appended here is a plain hex SHA-256 of
        // the content. Alipay expects a Base64 RSA-SHA256 signature made with the app's private
        // key, so the real SDK would reject this string.
        return content + "&sign=" + sha(content);
    }

    /** The payment provider's notice: the deposit is paid; with both in, the order waits for its start. */
    private static Object paid(Req r) {
        // In this stub the notice is accepted on its out_trade_no alone, and no provider signature
        // or amount is checked. Alipay and WeChat Pay notices carry a signature and the paid
        // amount, which a receiver verifies before marking anything paid.
        String trade = r.need("out_trade_no");
        String[] parts = trade.split("-");
        Order o = Store.order(Long.parseLong(parts[0]));
        boolean use = parts[1].equals("1");
        if (use ? o.depositPaid : o.illegalPaid) return true;
        Integer way = sTrades.get(trade);
        if (way == null) throw new Fail("交易不存在：" + trade);
        if (use) o.depositPaid = true;
        else o.illegalPaid = true;
        Store.book(Store.user(o.renterId), use ? o.deposit : o.illegalDeposit, 1, way, false);
        BackendServer.log("order " + o.id + ": " + (use ? "use" : "violation") + " deposit paid");
        if (o.status == 2 && o.depositPaid && o.illegalPaid) move(o, LocalDateTime.now().isBefore(o.start) ? 4 : 5);
        return true;
    }

    /** Renter list: 1 under way, 2 done, 3 refused or cancelled. Owner list: 1 to answer, 2 under way, 3 done, 4 refused or cancelled. */
    private static Object list(Req r, User u, boolean renter) {
        int f = r.num("orderstatus");
        List<Integer> want = renter
                ? f == 1 ? Arrays.asList(0, 2, 4, 5, 6) : f == 2 ? Arrays.asList(7) : f == 3 ? Arrays.asList(1, 3) : Arrays.<Integer>asList()
                : f == 1 ? Arrays.asList(0) : f == 2 ? Arrays.asList(2, 4, 5, 6) : f == 3 ? Arrays.asList(7) : f == 4 ? Arrays.asList(1, 3)
                : Arrays.<Integer>asList();
        List<Object> rows = new ArrayList<>();
        List<Order> all = new ArrayList<>(Store.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if ((renter ? o.renterId : o.ownerId) == u.id && want.contains(o.status)) rows.add(orderMo(r, o));
        }
        return obj("size", rows.size(), "rows", rows);
    }

    private static Object orderMo(Req r, Order o) {
        Car c = Store.car(o.carId);
        JsonObject cat = Store.category(c.categoryId);
        User renter = Store.user(o.renterId), owner = Store.user(o.ownerId);
        int grades = 0, n = 0;
        for (Eval e : Store.evals) {
            if (!e.ofCar && e.aboutId == renter.id) {
                grades += e.grades[0] + e.grades[1] + e.grades[2];
                n += 3;
            }
        }
        return obj("orderBid", o.id, "orderStatus", o.status, "carUserBid", String.valueOf(owner.id), "tartTime", o.start.format(Store.TIME),
                "endTime", o.end.format(Store.TIME), "userBid", renter.id, "carId", c.id, "carUrl", Cars.carUrl(r, c),
                "orderMoney", Accounts.money(total(o)), "gearbox", c.gearbox, "carPermit", c.plate, "extractingAddress", o.pickAddress,
                "trademark", Cars.brandName(cat), "demio", Store.s(cat, "demio"), "phone", renter.phone, "portraitUrl", renter.portraitUrl,
                "realName", renter.realName != null ? renter.realName : Store.name(renter), "transferAddress", o.backAddress,
                "origine", Store.i(cat, "origine"), "carAddress", c.address, "creditDegree", String.valueOf(n == 0 ? 100 : grades * 20 / n),
                "superCompletion", o.insurance / o.rentDays, "lllegaldeposit", o.illegalDeposit, "procedures", o.service, "carLogitude", c.lon,
                "carLatitude", c.lat, "startExactTime", o.startExact, "endExactTime", o.endExact, "exactTime", o.exactTime,
                "security", o.security / o.rentDays, "deposit", o.deposit, "commodityMoney", o.rent, "carMoney", o.dayPrice, "carPhone", owner.phone,
                "enjoyDiscount", 0, "timingTime", o.payDeadline == null ? null : o.payDeadline.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")),
                "paymentStatus", o.depositPaid && o.illegalPaid ? 3 : o.depositPaid || o.illegalPaid ? 2 : 1,
                "sesameCertification", renter.sesame, "supercompletionWhether", o.supercompletionWhether,
                "proceduresWhether", o.proceduresWhether, "takecarWhether", o.takecarWhether, "reportCaseWhether", o.reported,
                "rentDays", o.rentDays);
    }

    /** Once the car is back (returned or settled order): the renter rates the car (ofCar), the car's owner rates the renter; one each per order. */
    private static Object evaluate(Req r, boolean ofCar) {
        long renterId = r.lng("userBid");
        Car c = Store.car(r.lng("carId"));
        int done = 0, given = 0;
        for (Order o : Store.orders.values()) if (o.carId == c.id && o.renterId == renterId && o.status >= 6) done++;
        for (Eval e : Store.evals) if (e.ofCar == ofCar && e.carId == c.id && (ofCar ? e.authorId : e.aboutId) == renterId) given++;
        if (given >= done) throw new Fail(done == 0 ? "还车后才能评价" : "该订单已评价");
        int[] grades = {r.num(ofCar ? "carBasic" : "userCommunicate"), r.num("carDriving"), r.num("carAttitude")};
        for (int g : grades) if (g < 1 || g > 5) throw new Fail("请为每一项打分");
        Eval e = new Eval();
        e.id = Store.next();
        e.carId = c.id;
        e.ofCar = ofCar;
        e.authorId = ofCar ? renterId : c.ownerId;
        e.aboutId = ofCar ? c.ownerId : renterId;
        e.content = r.need("evaluationContent");
        e.grades = grades;
        e.time = Store.now();
        Store.evals.add(e);
        return true;
    }

    private static Object invoice(Req r) {
        User u = r.user();
        Order o = Store.order(r.lng("orderBid"));
        if (o.renterId != u.id || o.status != 7) throw new Fail("只能为已完成的订单开具发票");
        if (o.invoiced) throw new Fail("该订单已开具发票");
        int type = r.num("invoiceType");
        Map<String, Object> title = pick(u.bills, "invoiceMessageBid", r.lng("invoiceMessageBid"), "请选择发票抬头");
        String to;
        if (type == 1) {
            to = "电子发票已发送至" + pick(u.emails, "emailBid", r.lng("emailBid"), "请选择接收邮箱").get("email");
        } else if (type == 2) {
            Map<String, Object> a = pick(u.addresses, "invoiceAddressBid", r.lng("invoiceAddressBid"), "请选择收货地址");
            to = "纸质发票将寄送至" + a.get("invoiceAddressArea") + a.get("invoiceAddress");
        } else {
            throw new Fail("发票类型不正确");
        }
        o.invoiced = true;
        long id = Store.next();
        u.invoices.add(0, obj("invoiceUrl", type == 1 ? r.url("/img/invoice-" + id + ".png") : null, "invoiceMessage", r.need("invoiceMessage"),
                "invoiceMessageName", title.get("invoiceMessageName"), "invoiceType", type, "orderTime", o.start.format(Store.TIME),
                "orderBid", String.valueOf(o.id)));
        return to;
    }

    private static Map<String, Object> pick(List<Map<String, Object>> list, String key, long id, String missing) {
        for (Map<String, Object> e : list) if (((Long) e.get(key)) == id) return e;
        throw new Fail(missing);
    }

    static Img image(Req r, String kind, int type, long carId, long orderId) {
        Img i = new Img();
        i.id = Store.next();
        i.kind = kind;
        i.type = type;
        i.carId = carId;
        i.orderId = orderId;
        i.url = Store.keep(r, r.file());
        Store.images.put(i.id, i);
        return i;
    }

    static Object imageMo(Img i) {
        return obj("imageId", i.id, "imageUrl", i.url, "carId", i.carId, "carKind", 0);
    }

    private static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
