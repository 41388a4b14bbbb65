/*
 * Stand-in for the app's backend: its in-memory state (users, cars, orders and what hangs off them) and
 * the seed catalogue it reads from stubs/backend/seed.json. Every access runs under BackendServer's lock.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Store {

    static final class User {
        long id;
        String phone, password, userName, email, portraitUrl, urgentPhone, inviter;
        String realName, identityCard, identityEffective, driverType;
        double identityYears;
        /** 1 passed, 3 not submitted (the app's codes: 2 under review, 4 refused). */
        int identityAudit = 3, licenceAudit = 3;
        /** Zhima credit: 0 not authorised, 1 passed (score 650 or more), 2 below. */
        int sesame, sesameScore;
        String frontIdentity, behindIdentity, frontLicence, behindLicence, imToken;
        double balance;
        final Set<Long> collects = new LinkedHashSet<>();
        final Map<Integer, String> images = new HashMap<>();
        final List<Map<String, Object>> cards = new ArrayList<>(), bills = new ArrayList<>(), addresses = new ArrayList<>(),
                emails = new ArrayList<>(), invoices = new ArrayList<>();
        final List<Ledger> ledger = new ArrayList<>();
    }

    static final class Car {
        long id, ownerId, categoryId;
        String plate, personName, address, city, areaId;
        double lat, lon;
        /** 0 papers missing, 1 under review, 2 passed (not shared), 3 refused, 4 shared. */
        int status;
        String reason, examineTime;
        int carScore, haveRead;
        /** Papers: 7 licence front, 1 licence back, 4 commercial insurance, others compulsory insurance. */
        final Map<Integer, String> papers = new HashMap<>();
        final Map<String, Object> settings = new LinkedHashMap<>();
        String gearbox, construction, color, fuelmark;
        int price, holidayPrice, automaticOrder = 2;
        String zhima, driverYears, score, drivingLicense, speedLimit = "0";
        int sameTrademark, activityWhether, activitySevenminus, activityThirtyminus, defaultRequirement = 2;
        String selfInfo, pickuptime, latetakingtime, inconvenientStart, inconvenientEnd;
        int inconvenient;
        final Set<String> offDays = new TreeSet<>();
        LocalDateTime pausedUntil, sharedAt;
    }

    static final class Order {
        long id, carId, renterId, ownerId;
        /** The order screens' states: 0 waiting for the owner, 1 refused, 2 deposit due, 3 cancelled,
         * 4 waiting for the start, 5 in use, 6 returned and waiting for settlement, 7 done. */
        int status;
        boolean depositPaid, illegalPaid, invoiced;
        int reported;
        LocalDateTime start, end, created, payDeadline;
        String startExact, endExact, exactTime, pickAddress, backAddress, cancelReason, reportPhone, reportAddress;
        int rentDays, rent, deposit, illegalDeposit, service, security, insurance, dayPrice;
        int proceduresWhether, takecarWhether, supercompletionWhether;
    }

    static final class Ledger {
        String serial, time;
        /** 0 WeChat, 1 Alipay, 2 by hand; way 1 out, 2 in. */
        int type, way;
        double money, balance;
        boolean withdrawal;
    }

    /** An uploaded picture as BannerMo shows it; kind "order"/"car" with its type number. */
    static final class Img {
        long id, carId, orderId;
        int type;
        String kind, url;
    }

    static final class Msg {
        long id, userId, orderId, otherId;
        int otherRole, status;
        boolean read;
    }

    static final class Eval {
        long id, carId, authorId, aboutId;
        boolean ofCar;
        String content, time;
        int[] grades;
    }

    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<String, Long> tokens = new HashMap<>();
    static final Map<Long, Car> cars = new LinkedHashMap<>();
    static final Map<Long, Order> orders = new LinkedHashMap<>();
    static final Map<Long, Img> images = new LinkedHashMap<>();
    static final Map<String, BackendServer.Upload> uploads = new HashMap<>();
    static final List<Msg> msgs = new ArrayList<>();
    static final List<Eval> evals = new ArrayList<>();
    static final JsonObject seed = loadSeed();
    private static long sSeq = 1000;

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY_ID = DateTimeFormatter.ofPattern("yyyyMMdd");

    private Store() {
    }

    static long next() {
        return ++sSeq;
    }

    /** Wall-clock time, read the same way as the order times (java.time). */
    static long millis() {
        return java.time.Instant.now().toEpochMilli();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Stores an upload and gives back the URL it is served at. */
    static String keep(BackendServer.Req r, BackendServer.Upload u) {
        String id = String.valueOf(next());
        uploads.put(id, u);
        return r.url("/upload/" + id);
    }

    static User user(long id) {
        User u = users.get(id);
        if (u == null) throw new BackendServer.Fail("用户不存在");
        return u;
    }

    static Car car(long id) {
        Car c = cars.get(id);
        if (c == null) throw new BackendServer.Fail("车辆不存在");
        return c;
    }

    static Order order(long id) {
        Order o = orders.get(id);
        if (o == null) throw new BackendServer.Fail("订单不存在");
        return o;
    }

    static String name(User u) {
        return u.userName != null ? u.userName : "用户" + u.phone.substring(u.phone.length() - 4);
    }

    /** Appends a wallet line; lines by hand (type 2: settlements, refunds, withdrawals) move the balance,
     * payments made through WeChat or Alipay don't. */
    static void book(User u, double money, int way, int type, boolean withdrawal) {
        if (type == 2) u.balance = Math.round((u.balance + (way == 2 ? money : -money)) * 100) / 100.0;
        Ledger l = new Ledger();
        l.serial = "JM" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + next();
        l.time = now();
        l.type = type;
        l.way = way;
        l.money = money;
        l.balance = u.balance;
        l.withdrawal = withdrawal;
        u.ledger.add(0, l);
    }

    static JsonObject fees() {
        return seed.getAsJsonObject("fees");
    }

    static int fee(String name) {
        return fees().get(name).getAsInt();
    }

    static JsonObject find(String list, String key, long id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject category(long id) {
        JsonObject c = find("categories", "categoryId", id);
        if (c == null) throw new BackendServer.Fail("车型不存在");
        return c;
    }

    static JsonObject brand(long id) {
        return find("brands", "brandId", id);
    }

    static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    static int i(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** The seed city a name means, with or without its trailing 市. */
    static JsonObject city(String name) {
        if (name == null) return null;
        String bare = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("city").getAsString().equals(bare)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray arr(String name) {
        return seed.getAsJsonArray(name);
    }

    static boolean weekend(LocalDate d) {
        return d.getDayOfWeek().getValue() >= 6;
    }

    /** From the working directory (tests and the start command run in the project root), else the class path. */
    private static JsonObject loadSeed() {
        File f = new File("stubs/backend/seed.json");
        try (InputStream in = f.isFile() ? new FileInputStream(f) : Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("stubs/backend/seed.json not found");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
