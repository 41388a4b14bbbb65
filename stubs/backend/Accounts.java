/*
 * Stand-in for the app's backend: accounts. Image and SMS codes, register and the two logins, tokens,
 * the profile, identity and licence checks, wallet and withdrawals, bank cards, invoice titles,
 * addresses and e-mails, and the Zhima credit answer.
 */
package backend;

import backend.BackendServer.Api;
import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Ledger;
import backend.Store.Order;
import backend.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.obj;

final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFE = 10 * 60 * 1000L;
    private static final Map<Integer, String> sImageCodes = new HashMap<>();
    /** phone -> {code, expiry}; phone -> reset allowed until. */
    private static final Map<String, Object[]> sSmsCodes = new HashMap<>();
    private static final Map<String, Long> sResetAllowed = new HashMap<>();
    private static int sVerId;

    private Accounts() {
    }

    static void routes(Map<String, Api> m) {
        m.put("fronted/users/displayverification", Accounts::imageCode);
        m.put("fronted/users/judgementverifying", Accounts::sendSms);
        m.put("fronted/users/verification/phone", r -> {
            checkSms(r.need("phone"), r.need("verification"));
            sResetAllowed.put(r.need("phone"), Store.millis() + CODE_LIFE);
            return true;
        });
        m.put("fronted/user/verification/register", Accounts::register);
        m.put("fronted/users/register", Accounts::codeLogin);
        m.put("fronted/users/phone/password", Accounts::pswLogin);
        m.put("fronted/users/verification/password", Accounts::pswReset);
        m.put("fronted/users/register/completion", Accounts::completion);
        m.put("fronted/users/token", r -> userMo(r, r.user(), false));
        m.put("fronted/users/message", r -> {
            User u = Store.user(r.lng("userBid"));
            return obj("userBid", u.id, "userName", Store.name(u), "portraitUrl", u.portraitUrl);
        });
        m.put("fronted/users/phone/urgent", r -> {
            User u = r.user();
            u.urgentPhone = mobile(r.need("urgentPhone"));
            return true;
        });
        m.put("fronted/users/identity/authentication/real/image", Accounts::identityAuth);
        m.put("fronted/users/identity/authentication", Accounts::licenceAuth);
        m.put("fronted/users/identity/authentication/real/information", r -> {
            User u = r.user();
            byte[] d = r.file().data;
            boolean jpeg = d.length > 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8, png = d.length > 3 && d[0] == (byte) 0x89 && d[1] == 'P';
            if (!jpeg && !png) throw new Fail("请上传证件照片");
            String url = Store.keep(r, r.file());
            if (r.num("identityState") == 2) u.behindIdentity = url;
            else u.frontIdentity = url;
            // With both sides in, the check passes (as with the licence photos).
            if (u.frontIdentity != null && u.behindIdentity != null) u.identityAudit = 1;
            return true;
        });
        m.put("fronted/users/identity/authentication/image", r -> {
            User u = r.user();
            u.frontLicence = Store.keep(r, r.file());
            return userMo(r, u, false);
        });
        m.put("fronted/car/drivingLicense/image", r -> r.opt("carId") != null ? Cars.paper(r) : licenceImage(r));
        m.put("fronted/image", r -> {
            User u = r.user();
            u.portraitUrl = Store.keep(r, r.file());
            return true;
        });
        m.put("fronted/users/images", r -> {
            User u = r.user();
            u.images.put(r.num("num"), Store.keep(r, r.file()));
            return true;
        });
        m.put("fronted/users/wallet/balance", Accounts::wallet);
        m.put("fronted/user/withdrawal/select", Accounts::ledger);
        m.put("fronted/user/withdrawal/insert", Accounts::withdraw);
        m.put("fronted/users/token/bank/card/kinds", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : Store.arr("banks")) rows.add(bankKind(r, e.getAsJsonObject()));
            return page(rows, r.num("pageNum"), r.num("pageSize"));
        });
        m.put("fronted/users/token/bank/card", Accounts::addCard);
        m.put("fronted/users/token/bank/card/id", r -> remove(r.user().cards, "bankCardBid", r.lng("bankCardBid")));
        m.put("fronted/users/token/bank/card/token", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.user().cards) {
                Map<String, Object> card = new HashMap<>(c);
                card.put("bankCardKind", bankKind(r, Store.find("banks", "kindId", (Long) c.get("bankCardKindId"))));
                out.add(card);
            }
            return out;
        });
        m.put("fronted/users/token/invoice/messages", r -> r.user().bills);
        m.put("fronted/users/token/invoice/select", r -> r.user().addresses);
        m.put("fronted/users/token/emails", r -> r.user().emails);
        m.put("fronted/users/invoice/message/id", r -> removeAny("bills", "invoiceMessageBid", r.lng("invoiceMessageBid")));
        m.put("fronted/users/invoice/address/id", r -> removeAny("addresses", "invoiceAddressBid", r.lng("invoiceAddressBid")));
        m.put("fronted/users/email/id", r -> removeAny("emails", "emailBid", r.lng("emailBid")));
        m.put("fronted/users/token/invoice/message", r -> {
            User u = r.user();
            String id = r.need("invoiceMessageIdentify");
            if (!id.matches("[0-9A-Za-z]{15,20}")) throw new Fail("纳税人识别号应为15到20位数字或字母");
            u.bills.add(obj("invoiceMessageName", r.need("invoiceMessageName"), "invoiceMessageIdentify", id,
                    "invoiceMessageBid", Store.next()));
            return true;
        });
        m.put("fronted/users/token/invoice/address", r -> {
            User u = r.user();
            String code = r.need("invoiceAddressPostcode");
            if (!code.matches("\\d{6}")) throw new Fail("邮政编码应为6位数字");
            u.addresses.add(obj("invoiceAddressArea", r.need("invoiceAddressArea"), "invoiceAddress", r.need("invoiceAddress"),
                    "invoiceAddressUserName", r.need("invoiceAddressUserName"), "invoiceAddressPhone", mobile(r.need("invoiceAddressPhone")),
                    "invoiceAddressPostcode", code, "invoiceAddressBid", Store.next()));
            return true;
        });
        m.put("fronted/users/token/email", r -> {
            User u = r.user();
            u.emails.add(obj("email", email(r.need("email")), "emailBid", Store.next()));
            return true;
        });
        // The auth string names sign_type=RSA2 but carries no sign field, so unlike the signed
        // auth string an Alipay open-platform server hands the SDK, this one is unsigned; only
        // target_id changes, as a fresh random UUID on each call.
        m.put("fronted/zmf/signature", r -> "apiname=com.alipay.account.auth&app_id=jmmcbackend&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                + "&target_id=" + UUID.randomUUID().toString().replace("-", "") + "&sign_type=RSA2");
        m.put("fronted/zmf/token/signature", r -> {
            User u = r.user();
            if (u.sesame == 1) return true;
            throw new Fail("2", u.sesame == 0 ? "尚未授权芝麻信用" : "芝麻分未达到650分");
        });
        m.put("fronted/users/zmf/authorization", r -> {
            for (User u : Store.users.values()) {
                if (u.sesame != 0 && r.need("code").equals("ZM" + u.id)) return String.valueOf(u.sesameScore);
            }
            throw new Fail("2", "授权码无效");
        });
        m.put("notify/sessions/end", r -> {
            User u = byPhone(r.need("phone"));
            return u != null && Store.tokens.values().removeIf(id -> id == u.id);
        });
        m.put("notify/zhima", r -> {
            User u = byPhone(r.need("phone"));
            if (u == null) throw new Fail("用户不存在");
            u.sesameScore = r.num("score");
            u.sesame = u.sesameScore >= 650 ? 1 : 2;
            return "ZM" + u.id;
        });
    }

    private static Object imageCode(Req r) {
        int verId = ++sVerId;
        String code = digits(4);
        sImageCodes.put(verId, code);
        System.setProperty("backend.imgcode", code);
        System.setProperty("backend.imgcode." + verId, code);
        BackendServer.log("image code " + verId + " for " + r.str("verIMSI") + ": " + code);
        return obj("verUrl", r.url("/img/code-" + verId + ".png"), "verId", verId);
    }

    private static Object sendSms(Req r) {
        String phone = mobile(r.need("verPhone"));
        String expected = sImageCodes.get(r.num("verId"));
        if (expected == null || !expected.equalsIgnoreCase(r.need("verName"))) throw new Fail("图形验证码错误");
        sImageCodes.remove(r.num("verId"));
        String code = digits(6);
        sSmsCodes.put(phone, new Object[]{code, Store.millis() + CODE_LIFE});
        System.setProperty("backend.sms." + phone, code);
        BackendServer.log("SMS code for " + phone + ": " + code);
        return true;
    }

    private static void checkSms(String phone, String code) {
        Object[] sent = sSmsCodes.get(phone);
        if (sent == null || (Long) sent[1] < Store.millis() || !sent[0].equals(code)) {
            throw new Fail("短信验证码错误或已失效");
        }
        sSmsCodes.remove(phone);
    }

    private static Object register(Req r) {
        String phone = mobile(r.need("phone"));
        if (byPhone(phone) != null) throw new Fail("该手机号已注册，请直接登录");
        String psw = password(r.need("password"));
        String invite = r.opt("codeInvitation");
        User inviter = invite == null ? null : byPhone(invite);
        if (invite != null && inviter == null) throw new Fail("邀请码无效");
        checkSms(phone, r.need("verification"));
        User u = newUser(phone);
        u.password = psw;
        u.inviter = invite;
        return login(r, u);
    }

    /** Code login; a phone not yet known becomes a new account (the path is the register path). */
    private static Object codeLogin(Req r) {
        String phone = mobile(r.need("verPhone"));
        checkSms(phone, r.need("verification"));
        User u = byPhone(phone);
        return login(r, u != null ? u : newUser(phone));
    }

    private static Object pswLogin(Req r) {
        User u = byPhone(r.need("phone"));
        if (u == null || u.password == null || !u.password.equals(r.need("password"))) throw new Fail("手机号或密码错误");
        return login(r, u);
    }

    private static Object pswReset(Req r) {
        String phone = r.need("phone");
        Long until = sResetAllowed.get(phone);
        if (until == null || until < Store.millis()) throw new Fail("请先验证手机号");
        User u = byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        u.password = password(r.need("password"));
        sResetAllowed.remove(phone);
        return true;
    }

    private static Object completion(Req r) {
        User u = r.user();
        if (r.opt("email") != null) u.email = email(r.need("email"));
        else u.userName = r.need("userName");
        return true;
    }

    private static Object identityAuth(Req r) {
        User u = r.user();
        String card = r.need("identityCard").toUpperCase();
        // 1 is the ID card; 2-4 (Hong Kong/Macau and Taiwan passes, foreign passports) have numbers of their own form.
        int state = r.num("identityState");
        if (state == 1 && !card.matches("\\d{17}[0-9X]")) throw new Fail("身份证号码格式不正确");
        if (state != 1 && !card.matches("[A-Z0-9]{5,20}")) throw new Fail("证件号码格式不正确");
        if (r.need("realName").length() < 2) throw new Fail("请填写真实姓名");
        u.realName = r.need("realName");
        u.identityCard = card;
        u.identityEffective = r.opt("identityEffective");
        u.identityAudit = 1;
        return true;
    }

    private static Object licenceAuth(Req r) {
        User u = r.user();
        String card = r.need("identityCard").toUpperCase();
        if (!card.matches("\\d{17}[0-9X]")) throw new Fail("身份证号码格式不正确");
        if (!r.need("driverType").matches("[A-D][1-3]|[A-D]|[MNP]")) throw new Fail("准驾车型不正确");
        double years = r.dbl("identityYears");
        if (years < 0 || years > 70) throw new Fail("驾龄不正确");
        u.realName = r.need("realName");
        u.identityCard = card;
        u.identityYears = years;
        u.driverType = r.need("driverType");
        u.licenceAudit = 1;
        u.identityAudit = 1;
        return true;
    }

    /** Licence photos: 5 front, 6 back; with both sides in, the check passes, the real-name check with it. */
    private static Object licenceImage(Req r) {
        User u = r.user();
        String url = Store.keep(r, r.file());
        if (r.num("drivingRandom") == 6) u.behindLicence = url;
        else u.frontLicence = url;
        if (u.frontLicence != null && u.behindLicence != null) u.licenceAudit = u.identityAudit = 1;
        return true;
    }

    private static Object wallet(Req r) {
        User u = r.user();
        double frozen = 0, income = 0, coming = 0;
        int count = 0;
        for (Order o : Store.orders.values()) {
            if (o.renterId == u.id && o.status >= 2 && o.status != 3 && o.status < 7) {
                frozen += (o.depositPaid ? o.deposit : 0) + (o.illegalPaid ? o.illegalDeposit : 0);
            }
            if (o.ownerId == u.id && o.status == 7) {
                income += o.rent;
                count++;
            }
            if (o.ownerId == u.id && o.status == 6) coming += o.rent;
        }
        return obj("balance", u.balance, "freezingBalance", frozen, "tradingMoney", income, "tradingSum", count, "preLicensing", coming);
    }

    /** detailType 1 all, 2 out, 3 in, 4 withdrawals. */
    private static Object ledger(Req r) {
        int type = r.num("detailType");
        List<Object> rows = new ArrayList<>();
        for (Ledger l : r.user().ledger) {
            if (type == 1 || type == 2 && l.way == 1 || type == 3 && l.way == 2 || type == 4 && l.withdrawal) {
                rows.add(obj("serialNumber", l.serial, "tradingTime", l.time, "tradingType", l.type, "tradingWay", l.way,
                        "tradingMoney", money(l.money), "balance", money(l.balance)));
            }
        }
        return page(rows, r.num("pageNum"), r.num("pageSize"));
    }

    private static Object withdraw(Req r) {
        User u = r.user();
        double money;
        try {
            money = Double.parseDouble(r.need("withdrawalMoney"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        if (money <= 0) throw new Fail("请输入正确的金额");
        if (money > u.balance) throw new Fail("可提现余额不足");
        if (!r.need("withdrawalBankAccount").matches("\\d{12,19}")) throw new Fail("银行卡号不正确");
        r.need("withdrawalName");
        r.need("withdrawalBank");
        Store.book(u, money, 1, 2, true);
        return true;
    }

    private static Object addCard(Req r) {
        User u = r.user();
        String number = r.need("bankCardNumber").replace(" ", "");
        if (!number.matches("\\d{12,19}")) throw new Fail("银行卡号不正确");
        int type = r.num("bankCardType");
        if (type != 1 && type != 2) throw new Fail("银行卡类型不正确");
        long kind = r.lng("bankCardKindId");
        if (Store.find("banks", "kindId", kind) == null) throw new Fail("请选择开户行");
        for (Map<String, Object> c : u.cards) if (number.equals(c.get("bankCardNumber"))) throw new Fail("该银行卡已添加");
        u.cards.add(obj("bankCardBid", Store.next(), "bankCardNumber", number, "bankCardType", type, "bankCardKindId", kind,
                "bankCardPhone", mobile(r.need("bankCardPhone")), "realName", r.need("realName")));
        return true;
    }

    private static Object bankKind(Req r, JsonObject b) {
        return obj("bankCardKindId", b.get("kindId").getAsLong(), "bankCardKindAffiliation", Store.s(b, "name"),
                "bankCardUrl", r.url("/img/" + Store.s(b, "logo") + ".png"), "bankCardBackUrl", r.url("/img/" + Store.s(b, "bg") + ".png"));
    }

    private static boolean remove(List<Map<String, Object>> list, String key, long id) {
        for (Iterator<Map<String, Object>> it = list.iterator(); it.hasNext(); ) {
            if (((Long) it.next().get(key)) == id) {
                it.remove();
                return true;
            }
        }
        throw new Fail("记录不存在");
    }

    /** Deletes by id alone (these calls carry no token): the ids are unique over all users. */
    private static boolean removeAny(String list, String key, long id) {
        for (User u : Store.users.values()) {
            List<Map<String, Object>> l = list.equals("bills") ? u.bills : list.equals("addresses") ? u.addresses : u.emails;
            for (Map<String, Object> e : l) if (((Long) e.get(key)) == id) return remove(l, key, id);
        }
        throw new Fail("记录不存在");
    }

    static Map<String, Object> page(List<Object> rows, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize), to = Math.min(rows.size(), from + Math.max(pageSize, 0));
        return obj("size", rows.size(), "rows", from < to ? new ArrayList<>(rows.subList(from, to)) : new ArrayList<>());
    }

    static Object userMo(Req r, User u, boolean withToken) {
        int orders = 0, done = 0;
        for (Order o : Store.orders.values()) {
            if (o.renterId == u.id) orders++;
            if ((o.renterId == u.id || o.ownerId == u.id) && o.status == 7) done++;
        }
        String token = null;
        if (withToken) {
            token = UUID.randomUUID().toString().replace("-", "");
            Store.tokens.put(token, u.id);
        }
        String sex = u.identityCard == null || u.identityCard.length() != 18 ? null : (u.identityCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        return obj("token", token, "phone", u.phone, "email", u.email, "userName", Store.name(u), "portraitUrl", u.portraitUrl,
                "urgentPhone", u.urgentPhone, "identityCard", u.identityCard,
                "identityYears", u.driverType != null ? money(u.identityYears) : null, "driverType", u.driverType,
                "realName", u.realName, "sex", sex, "meltingcloud", u.imToken, "level", "1",
                "realityIntegral", String.valueOf(done * 10), "userBid", u.id, "balance", money(u.balance),
                "bankCount", u.cards.size(), "collectionSum", u.collects.size(), "orders", orders, "regulations", 0,
                "couponCount", 0, "identityAudit", u.identityAudit, "licenceAudit", u.licenceAudit,
                "sesameCertification", u.sesame, "frontIdentity", u.frontIdentity, "behindIdentity", u.behindIdentity,
                "frontLicence", u.frontLicence, "behindLicence", u.behindLicence, "userLevel", 1);
    }

    private static Object login(Req r, User u) {
        BackendServer.log("login " + u.phone + " (user " + u.id + ")");
        return userMo(r, u, true);
    }

    private static User newUser(String phone) {
        User u = new User();
        u.id = Store.next();
        u.phone = phone;
        u.imToken = UUID.randomUUID().toString().replace("-", "");
        Store.users.put(u.id, u);
        return u;
    }

    static User byPhone(String phone) {
        for (User u : Store.users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    static String mobile(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) throw new Fail("手机号码格式不正确");
        return phone;
    }

    private static String email(String email) {
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail("邮箱格式不正确");
        return email;
    }

    private static String password(String psw) {
        if (psw.length() < 6 || psw.length() > 20) throw new Fail("密码长度应为6到20位");
        return psw;
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /** Money as the app's String fields show it: 12.5 -> "12.5", 300.0 -> "300". */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }
}
