/*
 * The places the AMap stand-ins (stubs/com/amap/api: location client, geocoder, POI search, input
 * tips) know in place of AMap's location and search servers, which are not here: a few city centres
 * and landmarks, with their addresses and coordinates. Lookups by distance and by name.
 */
package amap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String province, city, district, name, address;
        public final double latitude, longitude;

        Place(String province, String city, String district, String name, String address, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** A city centre rather than a point of interest. */
        public boolean isCity() {
            return district.isEmpty();
        }

        public double metresTo(double lat, double lon) {
            double dLat = Math.toRadians(lat - latitude), dLon = Math.toRadians(lon - longitude);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
            return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }

    private static final Place[] ALL = {
            new Place("浙江省", "杭州市", "", "杭州市", "浙江省杭州市", 30.274085, 120.155070),
            new Place("浙江省", "杭州市", "拱墅区", "武林广场", "浙江省杭州市拱墅区体育场路", 30.272100, 120.163300),
            new Place("浙江省", "杭州市", "拱墅区", "西湖文化广场", "浙江省杭州市拱墅区中山北路", 30.278100, 120.165800),
            new Place("浙江省", "杭州市", "上城区", "杭州东站", "浙江省杭州市上城区天城路1号", 30.290700, 120.212700),
            new Place("北京市", "北京市", "", "北京市", "北京市", 39.904200, 116.407396),
            new Place("北京市", "北京市", "东城区", "天安门广场", "北京市东城区东长安街", 39.903100, 116.397700),
            new Place("北京市", "北京市", "东城区", "王府井", "北京市东城区王府井大街", 39.914000, 116.411000),
            new Place("辽宁省", "沈阳市", "", "沈阳市", "辽宁省沈阳市", 41.805699, 123.431472),
            new Place("辽宁省", "沈阳市", "沈河区", "沈阳故宫", "辽宁省沈阳市沈河区沈阳路171号", 41.796600, 123.455900),
            new Place("辽宁省", "沈阳市", "沈河区", "中街", "辽宁省沈阳市沈河区中街路", 41.800000, 123.462000),
            new Place("上海市", "上海市", "", "上海市", "上海市", 31.230416, 121.473701),
            new Place("上海市", "上海市", "黄浦区", "人民广场", "上海市黄浦区人民大道", 31.231800, 121.475300),
    };

    private Places() {
    }

    /** Places (points of interest, or city centres too) within the radius of the point, nearest first. */
    public static List<Place> near(final double lat, final double lon, double metres, boolean withCities) {
        List<Place> out = new ArrayList<>();
        for (Place p : ALL) {
            if ((withCities || !p.isCity()) && p.metresTo(lat, lon) <= metres) out.add(p);
        }
        Collections.sort(out, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.metresTo(lat, lon), b.metresTo(lat, lon));
            }
        });
        return out;
    }

    /** Places whose name or address holds the words, in the city when it names a known one (its centre first). */
    public static List<Place> named(String words, String city, boolean withCities) {
        List<Place> out = new ArrayList<>();
        if (words == null || words.trim().isEmpty()) return out;
        boolean inCity = false;
        for (Place p : ALL) inCity |= in(p, city);
        for (Place p : ALL) {
            if ((withCities || !p.isCity()) && (p.name.contains(words.trim()) || p.address.contains(words.trim())) && (!inCity || in(p, city))) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean in(Place p, String city) {
        return city != null && !city.isEmpty() && (p.city.contains(city) || p.province.contains(city));
    }

    /** The city the point lies in (its centre within 50 km), or null. */
    public static Place cityOf(double lat, double lon) {
        List<Place> near = near(lat, lon, 50000, true);
        for (Place p : near) if (p.isCity()) return p;
        return null;
    }

    /** The address at the point: the nearest place within the radius, else its city's; null outside the known cities. */
    public static String addressAt(double lat, double lon, double metres) {
        List<Place> near = near(lat, lon, metres, true);
        if (!near.isEmpty()) return near.get(0).address;
        Place city = cityOf(lat, lon);
        return city == null ? null : city.address;
    }
}
