/*
 * Stand-in for the app's backend: the catalogue (brands, series, displacements, cities, banners, the
 * upgrade record, from seed.json) and cars. Owners add a car, upload its papers (checked at once),
 * set it up, price and share it; renters find, filter, sort and view shared cars and collect them.
 */
package backend;

import backend.BackendServer.Api;
import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Car;
import backend.Store.Eval;
import backend.Store.Img;
import backend.Store.Order;
import backend.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.obj;

final class Cars {

    private static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}";

    private Cars() {
    }

    static void routes(Map<String, Api> m) {
        m.put("fronted/car/marque/brandandcardepartment", Cars::brandsAndSeries);
        m.put("fronted/car/findBrandCarDepartment", r -> {
            List<Object> homemade = new ArrayList<>(), imported = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : Store.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!brandName(c).equals(r.need("trademark")) || seen.contains(Store.s(c, "demio"))) continue;
                seen.add(Store.s(c, "demio"));
                (Store.i(c, "origine") == 1 ? homemade : imported).add(obj("demio", Store.s(c, "demio")));
            }
            return obj("carHomemade", homemade, "carImported", imported);
        });
        m.put("fronted/car/findBrandCarDisplacements", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : Store.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (brandName(c).equals(r.need("trademark")) && Store.s(c, "demio").equals(r.need("demio"))
                        && Store.i(c, "origine") == r.num("origine")) {
                    out.add(obj("categoryId", c.get("categoryId").getAsLong(), "carDisplacement", Store.s(c, "carDisplacement")));
                }
            }
            return out;
        });
        m.put("fronted/car/area/district", Cars::cities);
        m.put("fronted/car/findCityDistrictStreet", r -> {
            JsonObject city = Store.city(r.need("city"));
            if (city == null) throw new Fail("该城市暂未开通");
            List<Object> out = new ArrayList<>();
            for (JsonElement e : city.getAsJsonArray("districts")) {
                JsonObject d = e.getAsJsonObject();
                List<Object> streets = new ArrayList<>();
                for (JsonElement s : d.getAsJsonArray("streets")) {
                    streets.add(obj("street", Store.s(s.getAsJsonObject(), "street"), "areaId", s.getAsJsonObject().get("areaId").getAsLong(),
                            "province", Store.s(city, "province"), "city", Store.s(city, "city") + "市", "district", Store.s(d, "district"),
                            "regionId", d.get("regionId").getAsLong()));
                }
                out.add(obj("regionId", d.get("regionId").getAsLong(), "district", Store.s(d, "district"), "list", streets));
            }
            return out;
        });
        m.put("fronted/version/whether", r -> {
            for (JsonElement e : Store.arr("upgrades")) {
                JsonObject u = e.getAsJsonObject();
                if (Store.i(u, "versionType") == r.num("versionType")) {
                    return obj("versionNo", Store.s(u, "versionNo"), "versionContent", Store.s(u, "versionContent"),
                            "versionUrl", r.url("/" + BackendServer.apkPath(Store.s(u, "versionNo"))), "indispensable", Store.i(u, "indispensable"));
                }
            }
            throw new Fail("没有该类型的版本记录");
        });
        m.put("notify/version", r -> {
            for (JsonElement e : Store.arr("upgrades")) {
                JsonObject u = e.getAsJsonObject();
                if (Store.i(u, "versionType") == 1) {
                    u.addProperty("versionNo", r.need("versionNo"));
                    u.addProperty("versionContent", r.need("versionContent"));
                    u.addProperty("indispensable", r.num("indispensable"));
                }
            }
            return true;
        });
        m.put("fronted/carousel/userRotation/image", r -> banners(r, r.num("imageType")));
        m.put("fronted/user/image/found", r -> {
            // 发现 shows the shared cars' pictures, each leading to its car.
            List<Object> out = new ArrayList<>();
            for (Car c : shared()) out.add(obj("imageId", c.id, "imageUrl", carUrl(r, c), "carId", c.id, "carKind", 2));
            return out;
        });

        m.put("fronted/car", Cars::addCar);
        m.put("fronted/car/modify/basic", Cars::editCar);
        m.put("fronted/car/image", r -> {
            Car c = Store.car(r.lng("carId"));
            // A car has one picture per number (1-4): a new one replaces it.
            Store.images.values().removeIf(i -> i.kind.equals("car") && i.carId == c.id && i.type == r.num("imageNumber"));
            return Orders.imageMo(Orders.image(r, "car", r.num("imageNumber"), c.id, 0));
        });
        m.put("fronted/car/delete/image", r -> {
            if (Store.images.remove(r.lng("imageId")) == null) throw new Fail("图片不存在");
            return true;
        });
        m.put("fronted/car/confirm/information", Cars::settings);
        m.put("fronted/car/have/read", r -> {
            Store.car(r.lng("carId")).haveRead = 0;
            return true;
        });
        m.put("fronted/car/automatic/receipt", r -> {
            Car c = Store.car(r.lng("carId"));
            int s = r.num("carStatus");
            if (s != 1 && s != 2) throw new Fail("接单方式不正确");
            c.automaticOrder = s;
            if (r.opt("pickuptime") != null) c.pickuptime = r.opt("pickuptime");
            if (r.opt("latetakingtime") != null) c.latetakingtime = r.opt("latetakingtime");
            return true;
        });
        m.put("fronted/car/non/sharing", r -> share(Store.car(r.lng("carId")), r.num("carstatus")));
        m.put("fronted/car/putaway/status", r -> share(Store.car(r.lng("carId")), r.num("putaway") == 1 ? 3 : 4));
        m.put("fronted/car/updataCarRentPrice", r -> {
            Car c = Store.car(r.lng("carId"));
            int price = r.num("ordinaryPrice"), holiday = r.num("holidayPrice");
            if (price <= 0 || holiday <= 0 || price > 99999 || holiday > 99999) throw new Fail("请输入正确的租金");
            c.price = price;
            c.holidayPrice = holiday;
            return true;
        });
        m.put("fronted/car/tenant/grade", r -> {
            Car c = Store.car(r.lng("carId"));
            if (r.opt("zhima") != null) c.zhima = r.opt("zhima");
            if (r.opt("driverYears") != null) c.driverYears = r.opt("driverYears");
            if (r.opt("score") != null) c.score = r.opt("score");
            if (r.opt("drivingLicense") != null) c.drivingLicense = r.opt("drivingLicense");
            if (r.opt("sameTrademark") != null) c.sameTrademark = r.num("sameTrademark");
            if (r.opt("activityWhether") != null) c.activityWhether = r.num("activityWhether");
            if (r.opt("activitySevenminus") != null) c.activitySevenminus = r.num("activitySevenminus");
            if (r.opt("activityThirtyminus") != null) c.activityThirtyminus = r.num("activityThirtyminus");
            if (r.opt("defaultRequirement") != null) c.defaultRequirement = r.num("defaultRequirement");
            if (r.opt("speedLimit") != null) {
                if (!r.opt("speedLimit").matches("[01]")) throw new Fail("里程限制不正确");
                c.speedLimit = r.opt("speedLimit");
            }
            return true;
        });
        m.put("fronted/vehicledate/car/updvehicledate", r -> {
            Car c = Store.car(r.lng("carId"));
            c.offDays.clear();
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
                if (e.getKey().equals("carId")) continue;
                for (String id : e.getValue()) {
                    try {
                        c.offDays.add(LocalDate.parse(id.trim(), Store.DAY_ID).format(Store.DAY_ID));
                    } catch (DateTimeParseException ex) {
                        throw new Fail("日期不正确：" + id);
                    }
                }
            }
            return true;
        });
        m.put("fronted/car/traffic/setting", r -> {
            Car c = Store.car(r.lng("carId"));
            if (r.opt("inconvenient") != null) {
                c.inconvenient = r.num("inconvenient");
                c.inconvenientStart = r.opt("inconvenientStartTime");
                c.inconvenientEnd = r.opt("inconvenientEndTime");
            } else {
                c.address = r.need("carAddress");
                c.lat = r.dbl("carLatitude");
                c.lon = r.dbl("carLogitude");
            }
            return true;
        });
        m.put("fronted/car/owner/said", r -> {
            String said = r.need("selfInfo");
            if (said.length() > 500) throw new Fail("车主说不能超过500字");
            Store.car(r.lng("carId")).selfInfo = said;
            return true;
        });
        m.put("fronted/users/token/share/cars", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Car c : Store.cars.values()) if (c.ownerId == u.id) out.add(carMo(r, c));
            return out;
        });

        m.put("fronted/car/type", Cars::findCars);
        m.put("fronted/cars/id", r -> {
            Car c = Store.car(r.lng("carId"));
            User viewer = r.userOrNull();
            if (c.status != 4 && (viewer == null || viewer.id != c.ownerId)) throw new Fail("该车辆暂未共享");
            return detail(r, c, viewer);
        });
        m.put("fronted/vehicledate/car/fulltime/threemonth", Cars::carCalendar);
        m.put("fronted/users/wholetime/whole", Cars::wholeCalendar);
        m.put("share/cars/condition", r -> {
            List<Object> rows = new ArrayList<>();
            for (Car c : shared()) {
                rows.add(obj("carId", c.id, "carRealPrice", String.valueOf(dayPrice(c, LocalDate.now())), "defaultPrice", String.valueOf(c.price),
                        "carUrl", carUrl(r, c), "carCategory", obj("comfort", Store.i(Store.category(c.categoryId), "comfort"))));
            }
            return Accounts.page(rows, r.num("pageNum"), r.num("pageSize"));
        });
        m.put("fronted/car/Benefits/cars", r -> {
            List<Object> out = new ArrayList<>();
            for (Car c : shared()) {
                if (!c.papers.containsKey(4)) continue;
                JsonObject cat = Store.category(c.categoryId);
                out.add(obj("carId", c.id, "putaway", 2, "demio", Store.s(cat, "demio"), "carMoney", c.price, "carUrl", carUrl(r, c),
                        "score", stars(c), "origine", Store.i(cat, "origine"), "trademark", brandName(cat),
                        "portraitUrl", Store.user(c.ownerId).portraitUrl, "carRealPrice", dayPrice(c, LocalDate.now()), "gearbox", c.gearbox));
            }
            return out;
        });
        m.put("fronted/car/Newest/cars", r -> {
            List<Car> list = shared();
            list.sort(Comparator.comparing((Car c) -> c.sharedAt).reversed());
            List<Object> out = new ArrayList<>();
            for (Car c : list.subList(0, Math.min(10, list.size()))) {
                JsonObject cat = Store.category(c.categoryId);
                out.add(obj("carId", c.id, "putaway", 2, "carMoney", c.price, "demio", Store.s(cat, "demio"), "carUrl", carUrl(r, c),
                        "gearbox", c.gearbox, "origine", Store.i(cat, "origine"), "trademark", brandName(cat)));
            }
            return out;
        });
        m.put("fronted/user/token/collection/car", r -> {
            List<Object> out = new ArrayList<>();
            for (long id : r.user().collects) {
                Car c = Store.car(id);
                JsonObject cat = Store.category(c.categoryId);
                int collected = 0;
                for (User u : Store.users.values()) if (u.collects.contains(id)) collected++;
                out.add(obj("carId", id, "carUrl", carUrl(r, c), "origine", Store.i(cat, "origine"), "trademark", brandName(cat),
                        "demio", Store.s(cat, "demio"), "carAddress", c.address, "carOrder", orderCount(c), "carCollectionSum", collected,
                        "defaultPrice", c.price));
            }
            return out;
        });
        m.put("fronted/user/add/collection/car", r -> {
            r.user().collects.add(Store.car(r.lng("carId")).id);
            return true;
        });
        m.put("fronted/user/Cancel/collection/car", r -> {
            if (!r.user().collects.remove(r.lng("carId"))) throw new Fail("尚未收藏该车辆");
            return true;
        });
    }

    /** A paused car shares again when its pause ends. */
    static void tick() {
        for (Car c : Store.cars.values()) {
            if (c.status == 2 && c.pausedUntil != null && !c.pausedUntil.isAfter(LocalDateTime.now())) {
                c.status = 4;
                c.pausedUntil = null;
            }
        }
    }

    private static Object brandsAndSeries(Req r) {
        List<Object> hot = new ArrayList<>();
        Map<String, List<JsonObject>> byLetter = new TreeMap<>();
        for (JsonElement e : Store.arr("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("hot") && b.get("hot").getAsBoolean()) {
                hot.add(obj("categoryId", b.get("brandId").getAsLong(), "trademark", Store.s(b, "trademark"), "lamarquedeliconeUrl", icon(r, b)));
            }
            byLetter.computeIfAbsent(Store.s(b, "letter"), k -> new ArrayList<>()).add(b);
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : byLetter.entrySet()) {
            List<Object> brands = new ArrayList<>(), cars = new ArrayList<>();
            for (JsonObject b : g.getValue()) {
                long brandId = b.get("brandId").getAsLong();
                brands.add(obj("brandId", brandId, "trademark", Store.s(b, "trademark"), "lamarquedeliconeUrl", icon(r, b)));
                List<Object> series = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (JsonElement e : Store.arr("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("brandId").getAsLong() != brandId || seen.contains(Store.s(c, "demio"))) continue;
                    seen.add(Store.s(c, "demio"));
                    series.add(obj("categoryId", c.get("categoryId").getAsLong(), "brandId", brandId, "trademark", Store.s(b, "trademark"),
                            "demio", Store.s(c, "demio"), "lamarquedeliconeUrl", icon(r, b)));
                }
                cars.add(series);
            }
            groups.add(obj("letters", g.getKey(), "brandCar", brands, "cars", cars));
        }
        return obj("hotBrandsAndCars", hot, "carDepartmentList", groups);
    }

    private static Object cities(Req r) {
        List<Object> hot = new ArrayList<>();
        Map<String, List<Object>> byLetter = new TreeMap<>();
        for (JsonElement e : Store.arr("cities")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> city = obj("villedelatitude", c.get("lat").getAsDouble(), "villedelongitude", c.get("lon").getAsDouble(),
                    "city", Store.s(c, "city"), "aletatouvert", Store.i(c, "open") == 1 ? 0 : 1);
            if (c.has("hot") && c.get("hot").getAsBoolean()) hot.add(city);
            byLetter.computeIfAbsent(Store.s(c, "letter"), k -> new ArrayList<>()).add(city);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : byLetter.entrySet()) list.add(obj("letter", g.getKey(), "city", g.getValue()));
        return obj("hotCity", hot, "cityList", list);
    }

    private static Object banners(Req r, int type) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : Store.arr("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (Store.i(b, "imageType") == type) {
                out.add(obj("imageId", b.get("imageId").getAsLong(), "imageUrl", r.url("/img/" + Store.s(b, "image") + ".png"),
                        "carId", b.get("carId").getAsLong(), "carKind", Store.i(b, "carKind")));
            }
        }
        return out;
    }

    private static Object addCar(Req r) {
        User u = r.user();
        Car c = new Car();
        c.id = Store.next();
        c.ownerId = u.id;
        basic(r, c);
        Store.cars.put(c.id, c);
        BackendServer.log("car " + c.id + " (" + c.plate + ") added by user " + u.id);
        return c.id;
    }

    private static Object editCar(Req r) {
        User u = r.user();
        Car c = Store.car(r.lng("carId"));
        if (c.ownerId != u.id) throw new Fail("不能修改他人的车辆");
        basic(r, c);
        if (r.opt("areaId") != null) c.areaId = r.opt("areaId");
        c.status = 0;
        review(c);
        return true;
    }

    private static void basic(Req r, Car c) {
        JsonObject cat = Store.category(r.lng("categoryId"));
        String plate = r.need("carPermit").toUpperCase();
        for (Car other : Store.cars.values()) {
            if (other.id != c.id && other.plate.equals(plate)) throw new Fail("该车牌已登记");
        }
        // An edit that picks no new address keeps the car's city.
        JsonObject city = Store.city(c.city != null && r.opt("cityName") == null ? c.city : r.need("cityName"));
        if (city == null || Store.i(city, "open") != 1) throw new Fail("该城市暂未开通");
        c.categoryId = cat.get("categoryId").getAsLong();
        c.plate = plate;
        c.personName = r.need("carPersonName");
        c.address = r.need("carAddress");
        c.city = Store.s(city, "city");
        c.lat = r.dbl("carLatitude");
        c.lon = r.dbl("carLogitude");
        if (c.gearbox == null) c.gearbox = Store.s(cat, "gearbox");
    }

    /** A car's licence photo (7 front, 1 back) or insurance (4 commercial, others compulsory). */
    static Object paper(Req r) {
        Car c = Store.car(r.lng("carId"));
        c.papers.put(r.num("drivingRandom"), Store.keep(r, r.file()));
        review(c);
        return true;
    }

    /** With both sides of the licence in, the check is made at once: the plate must be well formed. */
    private static void review(Car c) {
        if (c.status != 0 && c.status != 1 && c.status != 3) return;
        if (!c.papers.containsKey(7) || !c.papers.containsKey(1)) {
            c.status = 0;
        } else if (!c.plate.matches(PLATE)) {
            c.status = 3;
            c.reason = "车牌号格式不正确";
        } else {
            c.status = 2;
            c.reason = null;
            if (c.price <= 0) {
                // The platform's guide rent, which the owner may then set between half and 1.2 times.
                c.price = Store.i(Store.category(c.categoryId), "comfort") == 1 ? 300 : 150;
                c.holidayPrice = c.price * 6 / 5;
            }
            grade(c);
        }
    }

    /** The owner's grade: 100, less 5 for each damaged part and up to 20 for mileage. */
    private static void grade(Car c) {
        int damaged = 0;
        for (String k : Arrays.asList("carPlate", "carRearbumper", "carFrontbumper", "carLeftdoor", "carRightdoor")) {
            if (Integer.valueOf(1).equals(c.settings.get(k))) damaged++;
        }
        Object mileage = c.settings.get("totalMileage");
        c.carScore = 100 - 5 * damaged - Math.min(20, mileage == null ? 0 : (Integer) mileage / 10000);
        c.examineTime = Store.now().substring(0, 10);
        c.haveRead = 1;
    }

    private static Object settings(Req r) {
        Car c = Store.car(r.lng("carId"));
        for (String k : Arrays.asList("leatherSeat", "skylight", "reversingRadar", "reversingImage", "totalMileage", "carNavigator",
                "carCarLog", "carSafetychair", "carStandby", "carPositioning", "carPlate", "carRearbumper", "carFrontbumper",
                "carLeftdoor", "carRightdoor")) {
            c.settings.put(k, r.num(k));
        }
        c.construction = r.need("carConstruction");
        c.gearbox = r.need("gearbox");
        c.color = r.need("carColor");
        c.fuelmark = r.need("carFuelmark");
        if (c.status == 2 || c.status == 4) grade(c);
        return true;
    }

    /** 3 shares, 4 stops sharing, 1 and 2 pause it for 7 or 30 days. */
    private static Object share(Car c, int how) {
        if (c.status != 2 && c.status != 4) throw new Fail("车辆审核通过后才能共享");
        if (how == 3) {
            if (c.price <= 0) throw new Fail("请先设置租金");
            if (c.status != 4) c.sharedAt = LocalDateTime.now();
            c.status = 4;
            c.pausedUntil = null;
        } else if (how == 4 || how == 1 || how == 2) {
            c.status = 2;
            c.pausedUntil = how == 4 ? null : LocalDateTime.now().plusDays(how == 1 ? 7 : 30);
        } else {
            throw new Fail("共享状态不正确");
        }
        return true;
    }

    static List<Car> shared() {
        List<Car> out = new ArrayList<>();
        for (Car c : Store.cars.values()) if (c.status == 4) out.add(c);
        return out;
    }

    static int dayPrice(Car c, LocalDate d) {
        return Store.weekend(d) && c.holidayPrice > 0 ? c.holidayPrice : c.price;
    }

    /** 1 rentable, 2 booked, 3 not offered (not shared or a day the owner keeps). */
    static int state(Car c, LocalDate d) {
        for (Order o : Store.orders.values()) {
            if (o.carId == c.id && Orders.active(o) && !d.isBefore(o.start.toLocalDate())
                    && d.isBefore(o.start.toLocalDate().plusDays(o.rentDays))) return 2;
        }
        return c.status != 4 || c.offDays.contains(d.format(Store.DAY_ID)) ? 3 : 1;
    }

    static String brandName(JsonObject category) {
        return Store.s(Store.brand(category.get("brandId").getAsLong()), "trademark");
    }

    private static String icon(Req r, JsonObject brand) {
        return r.url("/img/" + Store.s(brand, "icon") + ".png");
    }

    /** The car's first picture; without one, its brand's icon. */
    static String carUrl(Req r, Car c) {
        for (Img i : Store.images.values()) if (i.kind.equals("car") && i.carId == c.id) return i.url;
        return icon(r, Store.brand(Store.category(c.categoryId).get("brandId").getAsLong()));
    }

    private static int orderCount(Car c) {
        int n = 0;
        for (Order o : Store.orders.values()) if (o.carId == c.id && o.status != 1 && o.status != 3) n++;
        return n;
    }

    private static int stars(Car c) {
        int sum = 0, n = 0;
        for (Eval e : Store.evals) {
            if (e.ofCar && e.carId == c.id) {
                sum += e.grades[0] + e.grades[1] + e.grades[2];
                n += 3;
            }
        }
        return n == 0 ? 0 : Math.round(sum / (float) n);
    }

    private static Double km(Req r, Car c) {
        double lat = r.dbl("latitude", 0), lon = r.dbl("logitude", 0);
        if (lat == 0 && lon == 0) return null;
        double dLat = Math.toRadians(c.lat - lat), dLon = Math.toRadians(c.lon - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distance(Req r, Car c) {
        Double km = km(r, c);
        return km == null ? "" : String.format("%.1fkm", km);
    }

    static Map<String, Object> carMo(Req r, Car c) {
        JsonObject cat = Store.category(c.categoryId);
        List<Object> days = new ArrayList<>();
        int rented = 0;
        for (Order o : Store.orders.values()) if (o.carId == c.id && o.status == 7) rented += o.rentDays;
        for (int i = 0; i < 7; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            days.add(obj("holidays", Store.weekend(d) ? 1 : 0, "week", d.getDayOfWeek().getValue(), "fullday", String.valueOf(d.getDayOfMonth()),
                    "carMoney", String.valueOf(dayPrice(c, d)), "carState", state(c, d)));
        }
        return obj("carId", c.id, "carStatus", c.status, "haveRead", c.haveRead, "trademark", brandName(cat), "demio", Store.s(cat, "demio"),
                "carMoney", c.price, "holidaysPrice", c.holidayPrice, "gearbox", c.gearbox, "displacement", Store.s(cat, "carDisplacement"),
                "carScore", c.carScore, "carUrl", carUrl(r, c), "speedLimit", Integer.parseInt(c.speedLimit), "distance", distance(r, c),
                "carPermit", c.plate, "vehicledateList", days, "carPutawayInfo", c.reason, "origine", Store.i(cat, "origine"),
                "carOrder", orderCount(c), "automaticOrder", c.automaticOrder, "rentDays", rented, "examineTime", c.examineTime);
    }

    private static Object detail(Req r, Car c, User viewer) {
        JsonObject cat = Store.category(c.categoryId);
        User owner = Store.user(c.ownerId);
        List<Object> pics = new ArrayList<>(), dates = new ArrayList<>(), evals = new ArrayList<>(), limits = new ArrayList<>();
        Store.images.values().stream().filter(i -> i.kind.equals("car") && i.carId == c.id).sorted(Comparator.comparingInt((Img i) -> i.type))
                .forEach(i -> pics.add(Orders.imageMo(i)));
        String[] weeks = {"一", "二", "三", "四", "五", "六", "日"};
        for (int i = 0; i < 7; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            dates.add(obj("weekStr", "周" + weeks[d.getDayOfWeek().getValue() - 1], "currentTime", (int) d.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond(),
                    "fullday", d.getDayOfMonth(), "week", d.getDayOfWeek().getValue(), "carMoney", String.valueOf(dayPrice(c, d)), "carState", state(c, d)));
        }
        for (Eval e : Store.evals) {
            if (!e.ofCar || e.carId != c.id) continue;
            User a = Store.user(e.authorId);
            evals.add(obj("evaluationId", e.id, "userName", Store.name(a), "createTime", e.time, "portraitUrl", a.portraitUrl,
                    "evaluationContent", e.content, "userBid", a.id));
        }
        limits.add("1天起租");
        if ("1".equals(c.speedLimit)) limits.add("日均限行300km");
        if (c.driverYears != null && !"0".equals(c.driverYears)) limits.add("驾龄" + c.driverYears + "年以上");
        Map<String, Object> s = c.settings;
        Map<String, Object> out = new LinkedHashMap<>(obj("totalMileage", s.get("totalMileage"),
                "whetherCollection", viewer != null && viewer.collects.contains(c.id) ? 1 : 2, "carId", c.id, "putaway", c.status,
                "automaticOrder", c.automaticOrder, "defaultPrice", c.price, "holidaysPrice", c.holidayPrice,
                "service", Store.fee("serviceCharge"), "premium", Store.fee("completionInsurance"), "deposit", Store.fee("deposit"),
                "serviceCharge", Store.fee("serviceCharge"), "securityCharge", Store.fee("securityCharge"),
                "completionInsurance", Store.fee("completionInsurance"), "carLogitude", c.lon, "carLatitude", c.lat,
                "carFuelmark", c.fuelmark, "carPersonName", c.personName, "carColor", c.color, "selfInfo", c.selfInfo,
                "carImageUrl", pics, "restrictionsList", limits, "desplacement", Store.s(cat, "carDisplacement"), "speedLimit", c.speedLimit,
                "lease", Store.orders.values().stream().filter(o -> o.carId == c.id && o.status == 7).count(),
                "moneRate", String.valueOf(Math.round(c.price / 24.0)), "activityWhether", c.activityWhether,
                "activitySevenminus", c.activitySevenminus, "activityThirtyminus", c.activityThirtyminus, "inspectionDate", c.examineTime,
                "latetakingtime", c.latetakingtime, "commercialInsurance", c.papers.get(4),
                "years", (LocalDate.now().getYear() - Store.i(cat, "year")) + "年", "zhima", c.zhima, "score", c.score,
                "defaultRequirement", c.defaultRequirement, "drivingLicense", c.drivingLicense, "sameTrademark", c.sameTrademark,
                "areaId", c.areaId, "realityIntegral", "0", "comments", evals.size(), "vehicleScore", stars(c),
                "carPermit", c.plate, "inconvenient", c.inconvenient, "pickuptime", c.pickuptime, "carEvaluation", evals,
                "inconvenientStartTime", c.inconvenientStart, "inconvenientEndTime", c.inconvenientEnd, "vehicledates", dates,
                "carCategory", obj("origine", Store.i(cat, "origine"), "carDisplacement", Store.s(cat, "carDisplacement"),
                        "categoryId", c.categoryId, "trademark", brandName(cat), "demio", Store.s(cat, "demio")),
                "carUserSimple", obj("userBid", owner.id, "userName", Store.name(owner), "portraitUrl", owner.portraitUrl),
                "carConstruction", c.construction, "distance", distance(r, c), "gearbox", c.gearbox, "carAddress", c.address,
                "userBid", String.valueOf(owner.id), "carCtaliUrl", ctali(c), "vehicleLicencePicture", c.papers.get(7),
                "driverUrl", c.papers.get(1), "driverVersoUrl", c.papers.get(1), "sourceType", 0, "driverYears", c.driverYears));
        for (String k : Arrays.asList("carStandby", "carFrontbumper", "carRightdoor", "carLeftdoor", "carRearbumper", "carCarLog", "carPlate",
                "reversingImage", "reversingRadar", "leatherSeat", "skylight", "carNavigator", "carPositioning", "carSafetychair")) {
            out.put(k, s.get(k));
        }
        return out;
    }

    private static String ctali(Car c) {
        for (Map.Entry<Integer, String> e : c.papers.entrySet()) if (e.getKey() != 1 && e.getKey() != 4 && e.getKey() != 7) return e.getValue();
        return null;
    }

    /** Shared cars by the query's filters (the values the filter screens send), sorted and paged. */
    private static Object findCars(Req r) {
        LocalDate[] range = range(r.opt("vehicledate"));
        JsonObject city = Store.city(r.opt("city"));
        List<Car> hits = new ArrayList<>();
        for (Car c : shared()) {
            JsonObject cat = Store.category(c.categoryId);
            Map<String, Object> s = c.settings;
            if (r.opt("city") != null && (city == null || !Store.s(city, "city").equals(c.city))) continue;
            if (r.opt("district") != null && !c.address.contains(r.opt("district"))) continue;
            if (r.opt("street") != null && !c.address.contains(r.opt("street"))) continue;
            if (!in(r, "trademark", brandName(cat)) || !in(r, "demio", Store.s(cat, "demio")) || !in(r, "gearbox", c.gearbox)) continue;
            if (!in(r, "speedLimit", c.speedLimit) || !in(r, "carKind", String.valueOf(Store.i(cat, "kind")))) continue;
            if (!seats(r.opt("seatNumber"), Store.i(cat, "seats")) || !displacement(r.opt("displacement"), Store.s(cat, "carDisplacement"))) continue;
            if (!price(r.opt("carMoney"), c.price)) continue;
            if (!flag(r, "leatherSeat", s.get("leatherSeat")) || !flag(r, "skylight", s.get("skylight"))
                    || !flag(r, "carNavigator", s.get("carNavigator")) || !flag(r, "carCarLog", s.get("carCarLog"))) continue;
            if (!flag(r, "carAuxiliary", Integer.valueOf(1).equals(s.get("reversingRadar")) ? 1 : s.get("reversingImage"))) continue;
            if (!flag(r, "carDrive", Store.i(cat, "fourWheel")) || !flag(r, "comfort", Store.i(cat, "comfort"))) continue;
            if (!flag(r, "automaticOrder", c.automaticOrder) || !flag(r, "platformService", c.automaticOrder)) continue;
            if (r.opt("licenseplate") != null && city != null
                    && c.plate.startsWith(Store.s(city, "plate")) != r.opt("licenseplate").equals("1")) continue;
            if (r.opt("ageCar") != null && LocalDate.now().getYear() - Store.i(cat, "year") > maxOf(r.opt("ageCar"))) continue;
            Double km = km(r, c);
            if (r.opt("distance") != null && km != null && km > Double.parseDouble(r.opt("distance").replaceAll("[^0-9.]", ""))) continue;
            if (range != null && !free(c, range[0], range[1])) continue;
            hits.add(c);
        }
        String sort = r.opt("ordredetri") == null ? "" : r.opt("ordredetri");
        Comparator<Car> by = Comparator.comparing((Car c) -> c.sharedAt).reversed();
        if (sort.equals("价格最低") || sort.equals("ck")) by = Comparator.comparingInt(c -> c.price);
        if (sort.equals("价格最高") || sort.equals("ckh")) by = Comparator.comparingInt((Car c) -> -c.price);
        if (sort.equals("距离最近") || sort.equals("job")) by = Comparator.comparingDouble(c -> nz(km(r, c)));
        if (sort.equals("jobh")) by = Comparator.comparingDouble(c -> -nz(km(r, c)));
        if (sort.equals("共享最多")) by = Comparator.comparingInt(c -> -(Integer) carMo(r, c).get("rentDays"));
        if (sort.equals("接单率高")) by = Comparator.comparingDouble(c -> -acceptRate(c));
        if (sort.equals("cdate")) by = Comparator.comparingInt(c -> -Store.i(Store.category(c.categoryId), "year"));
        if (sort.equals("cdatea")) by = Comparator.comparingInt(c -> Store.i(Store.category(c.categoryId), "year"));
        hits.sort(by);
        int page = r.opt("page") == null ? 1 : r.num("page"), rows = r.opt("rows") == null ? 10 : r.num("rows");
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i >= 0 && i < Math.min(hits.size(), page * rows); i++) list.add(carMo(r, hits.get(i)));
        return obj("total", hits.size(), "list", list);
    }

    private static double nz(Double d) {
        return d == null ? 0 : d;
    }

    private static double acceptRate(Car c) {
        int asked = 0, accepted = 0;
        for (Order o : Store.orders.values()) {
            if (o.carId != c.id) continue;
            asked++;
            if (o.status != 0 && o.status != 1) accepted++;
        }
        return asked == 0 ? 0 : accepted / (double) asked;
    }

    /** A comma list filter ("手动,自动,"): absent matches all. */
    private static boolean in(Req r, String key, String value) {
        String v = r.opt(key);
        if (v == null) return true;
        for (String part : v.split(",")) if (!part.trim().isEmpty() && part.trim().equals(value)) return true;
        return v.replace(",", "").trim().isEmpty();
    }

    private static boolean flag(Req r, String key, Object value) {
        return !"1".equals(r.opt(key)) || Integer.valueOf(1).equals(value);
    }

    private static boolean seats(String wanted, int seats) {
        if (wanted == null) return true;
        for (String w : wanted.split(",")) {
            if (w.equals("7座以上") ? seats > 7 : w.equals(seats + "座")) return true;
        }
        return false;
    }

    private static final Pattern NUM = Pattern.compile("\\d+(\\.\\d+)?");

    /** "≤1.5L", "1.6L-2.0L", "2.1-2.5L", "≥2.6L" against a displacement like "1.5T". */
    private static boolean displacement(String wanted, String have) {
        if (wanted == null) return true;
        Matcher hm = NUM.matcher(have);
        if (!hm.find()) return false;
        double d = Double.parseDouble(hm.group());
        for (String w : wanted.split(",")) {
            List<Double> n = new ArrayList<>();
            for (Matcher m = NUM.matcher(w); m.find(); ) n.add(Double.parseDouble(m.group()));
            if (n.isEmpty()) continue;
            if (w.startsWith("≤") ? d <= n.get(0) : w.startsWith("≥") ? d >= n.get(0) : n.size() > 1 && d >= n.get(0) && d <= n.get(1)) return true;
        }
        return false;
    }

    /** "150-250", "300-" (and up), "0-500", "350" (350 and up). */
    private static boolean price(String wanted, int price) {
        if (wanted == null) return true;
        String[] p = wanted.split("-", -1);
        int min = Integer.parseInt(p[0].trim());
        return price >= min && (p.length < 2 || p[1].trim().isEmpty() || price <= Integer.parseInt(p[1].trim()));
    }

    private static int maxOf(String list) {
        int max = 0;
        for (String s : list.split(",")) if (!s.trim().isEmpty()) max = Math.max(max, Integer.parseInt(s.trim()));
        return max;
    }

    /** The rental period the list sends as "pick - return"; dates as yyyy-MM-dd, MM-dd or M月d日. */
    private static LocalDate[] range(String v) {
        if (v == null || !v.contains(" - ")) return null;
        String[] p = v.split(" - ");
        LocalDate a = date(p[0]), b = date(p[1]);
        return a == null || b == null ? null : new LocalDate[]{a, b};
    }

    private static LocalDate date(String s) {
        Matcher m = Pattern.compile("(?:(\\d{4})[-/.年])?(\\d{1,2})[-/.月](\\d{1,2})").matcher(s);
        if (!m.find()) return null;
        int year = m.group(1) != null ? Integer.parseInt(m.group(1)) : LocalDate.now().getYear();
        LocalDate d = LocalDate.of(year, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        return m.group(1) == null && d.isBefore(LocalDate.now()) ? d.plusYears(1) : d;
    }

    /** Whether the car can be had every day from a to b (inclusive of a, and of b when it is a later day). */
    static boolean free(Car c, LocalDate a, LocalDate b) {
        for (LocalDate d = a; !d.isAfter(b.isAfter(a) ? b.minusDays(1) : a); d = d.plusDays(1)) if (state(c, d) != 1) return false;
        return true;
    }

    /** 90 days from today; rentable days in vehicledatesthree, the others in vehicledatestwo. */
    private static Object carCalendar(Req r) {
        Car c = Store.car(r.lng("carId"));
        List<Object> none = new ArrayList<>(), yes = new ArrayList<>();
        for (int i = 0; i < 90; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            int state = state(c, d);
            (state == 1 ? yes : none).add(obj("currentTime", i == 0 ? 1 : 0, "week", d.getDayOfWeek().getValue(), "holidays", Store.weekend(d) ? 1 : 0,
                    "fullyear", String.valueOf(d.getYear()), "fullmonth", String.format("%02d", d.getMonthValue()),
                    "fullday", String.format("%02d", d.getDayOfMonth()), "carMoney", dayPrice(c, d),
                    "fulldateId", Long.parseLong(d.format(Store.DAY_ID)), "carState", state));
        }
        return obj("vehicledatesone", new ArrayList<>(), "vehicledatestwo", none, "vehicledatesthree", yes);
    }

    /** 90 days from today; days some shared car can be had in wholeTimeThree, the others in wholeTimeTwo. */
    private static Object wholeCalendar(Req r) {
        List<Object> none = new ArrayList<>(), yes = new ArrayList<>();
        List<Car> shared = shared();
        for (int i = 0; i < 90; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            boolean any = false;
            for (Iterator<Car> it = shared.iterator(); it.hasNext() && !any; ) any = state(it.next(), d) == 1;
            (any ? yes : none).add(obj("timeDate", d.format(Store.DATE), "timeFullDay", d.getDayOfMonth(),
                    "timeFullMonth", String.format("%02d", d.getMonthValue()), "timeFullYear", d.getYear(), "currentTime", i == 0 ? 1 : 0,
                    "timeWeeks", d.getDayOfWeek().getValue()));
        }
        return obj("wholeTimeOne", new ArrayList<>(), "wholeTimeTwo", none, "wholeTimeThree", yes);
    }
}
