// Part of the backend stand-in: venues (the seeded ones and those clubs apply for), their albums and member entry by QR code.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.Works.find;
import static backend.Works.me;
import static backend.Works.num;
import static backend.Works.of;

/**
 * Keeps the seeded and club-added venues and their album entries in memory and registers the venue
 * routes. Applying or editing copies the FIELDS present in the body, plus lat and lon, onto the
 * venue through update(). Edits, applications and photo removal need Clubs.admin for the venue's
 * club, while uploads need any role in it. Listings go through near(), which adds each venue's
 * distance and open() status, drops the business licence and sorts nearest first, with venues that
 * have no distance last. An entry code registers a one-use route per user that replaces the user's
 * previous one; when an admin of the scanned venue's club calls it, the route is removed and a
 * visit is logged in Mine.visits.
 */
class Venues {
    /** The seeded venues (the same records the member card lists use) and those clubs added (clubId). */
    static final List<Map<String, Object>> venues = new ArrayList<>(Works.seed.get("venues"));
    /** Album entries: venueId, mediaType (0 video, 1 image), url. */
    static final List<Map<String, Object>> photos = new ArrayList<>();
    /** User id to the path of their current entry code. */
    private static final Map<String, String> entries = new LinkedHashMap<>();
    private static final String[] FIELDS = {"name", "logo", "mobile", "businessLicense", "venueCategory", "capacity", "space",
            "openTime", "peacetime", "weekend", "province", "city", "area", "address"};

    static void register(Backend b) {
        b.routes.put("app/club/venue/apply", call -> {
            if (!Clubs.admin(call.str("clubId"), me(call))) {
                return Backend.fail(call, 1, "无权为该俱乐部申请场馆");
            }
            String error = call.str("venueCategory").isEmpty() ? "请选择类型" : call.str("name").trim().isEmpty() ? "请输入场馆名称"
                    : call.str("businessLicense").isEmpty() ? "请上传营业执照" : call.str("address").isEmpty() ? "请选择地址" : null;
            if (error != null) {
                return Backend.fail(call, 1, error);
            }
            // The server reviews an application; here the review passes at once.
            Map<String, Object> v = of("id", b.newId(), "clubId", call.str("clubId"), "businessStatus", "1",
                    "creatorId", me(call), "createTime", Works.now());
            update(v, call);
            venues.add(0, v);
            return Backend.ok(call, "申请成功", null);
        });
        b.routes.put("app/club/venue/update", call -> {
            Map<String, Object> v = find(venues, "id", call.str("id"));
            if (v == null || !Clubs.admin(String.valueOf(v.get("clubId")), me(call))) {
                return Backend.fail(call, 1, "无权修改该场馆");
            }
            if (call.str("name").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入场馆名称");
            }
            if (call.str("mobile").isEmpty()) {
                return Backend.fail(call, 1, "请输入联系电话");
            }
            update(v, call);
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put("app/club/venue/list", call -> near(call, venues.stream().filter(v -> call.str("id").equals(v.get("clubId")))));
        b.routes.put("app/venue/list", call -> near(call, venues.stream()
                .filter(v -> call.str("city").isEmpty() || call.str("city").equals(v.get("city")))));
        b.routes.put("app/venue/details", call -> {
            Map<String, Object> v = find(venues, "id", call.str("id"));
            if (v == null) {
                return Backend.fail(call, 1, "场馆不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>(v);
            // 0 the club's managers (edit, manage the album), 1 its members (upload to the album), -1 others.
            int role = Clubs.role(String.valueOf(v.get("clubId")), me(call));
            info.put("role", role < 0 ? -1 : role < 2 ? 0 : 1);
            info.put("businessStatus", open(v));
            info.put("urls", photos.stream().filter(p -> v.get("id").equals(p.get("venueId")) && num(p, "mediaType") == 1)
                    .map(p -> p.get("url")).collect(Collectors.toList()));
            info.remove("businessLicense");
            return Backend.ok(call, info);
        });
        b.routes.put("app/venue/photo/upload", call -> {
            Map<String, Object> v = find(venues, "id", call.str("id"));
            if (v == null || Clubs.role(String.valueOf(v.get("clubId")), me(call)) < 0) {
                return Backend.fail(call, 1, "无权上传");
            }
            if (!(call.body.get("photos") instanceof List) || ((List<?>) call.body.get("photos")).isEmpty()) {
                return Backend.fail(call, 1, "请选择视频或图片!");
            }
            for (Object p : (List<?>) call.body.get("photos")) {
                Map<String, Object> m = Practice.cast(p);
                photos.add(0, of("id", b.newId(), "venueId", v.get("id"), "mediaType", num(m, "mediaType"), "url", m.get("url"),
                        "userId", me(call), "createTime", Works.now()));
            }
            return Backend.ok(call, "上传成功", null);
        });
        b.routes.put("app/venue/photo/list", call -> Backend.ok(call, Backend.page(call, photos.stream()
                .filter(p -> call.str("id").equals(p.get("venueId")))
                .filter(p -> call.str("mediaType").isEmpty() || call.num("mediaType", 1) == num(p, "mediaType"))
                .map(p -> of("id", p.get("id"), "url", p.get("url"), "mediaType", p.get("mediaType"), "select", false))
                .collect(Collectors.toList()))));
        b.routes.put("app/venue/photo/details", call -> Backend.ok(call, of(
                "imageNum", photos.stream().filter(p -> call.str("id").equals(p.get("venueId")) && num(p, "mediaType") == 1).count(),
                "videoNum", photos.stream().filter(p -> call.str("id").equals(p.get("venueId")) && num(p, "mediaType") == 0).count())));
        b.routes.put("app/venue/photo/remove", call -> {
            List<?> ids = call.body.get("ids") instanceof List ? (List<?>) call.body.get("ids") : new ArrayList<>();
            List<Map<String, Object>> chosen = photos.stream().filter(p -> ids.contains(p.get("id"))).collect(Collectors.toList());
            if (chosen.isEmpty() || chosen.size() < ids.size()) {
                return Backend.fail(call, 1, "请选择要删除的照片");
            }
            for (Map<String, Object> p : chosen) {
                Map<String, Object> v = find(venues, "id", String.valueOf(p.get("venueId")));
                if (v == null || !Clubs.admin(String.valueOf(v.get("clubId")), me(call))) {
                    return Backend.fail(call, 1, "无权删除");
                }
            }
            photos.removeAll(chosen);
            return Backend.ok(call, "删除成功", null);
        });

        // The member card's entry code: the screens that scan it strip the base URL and post the rest
        // with the venue id, so the code carries the address of a one-time route that admits its holder.
        b.routes.put("app/user/membership/card/signUpBarcode", call -> {
            Map<String, Object> c = Mine.card(me(call));
            if (c == null || !"1".equals(Mine.member(c).get("cardStatus"))) {
                return Backend.fail(call, 1, "会员卡不可用");
            }
            String userId = me(call);
            String path = "app/venue/entry/" + UUID.randomUUID();
            String old = entries.put(userId, path);
            if (old != null) {
                b.routes.remove(old);
            }
            b.routes.put(path, scan -> {
                Map<String, Object> v = find(venues, "id", scan.str("venueId"));
                if (v == null || !Clubs.admin(String.valueOf(v.get("clubId")), me(scan))) {
                    return Backend.fail(scan, 1, "无权核验该场馆的入场");
                }
                b.routes.remove(path);
                entries.remove(userId);
                Mine.visits.add(of("userId", userId, "cardId", c.get("cardNo"), "clubId", v.get("clubId"),
                        "venueId", v.get("id"), "venueName", v.get("name"), "time", Works.now()));
                return Backend.ok(scan, "入场成功", null);
            });
            return Backend.ok(call, Mine.qr(System.getProperty("cyrolio.baseUrl", "") + path));
        });
    }

    private static void update(Map<String, Object> v, Backend.Call call) {
        for (String k : FIELDS) {
            if (call.body.containsKey(k)) {
                v.put(k, call.str(k));
            }
        }
        if (call.body.containsKey("lat")) {
            v.put("lat", Practice.dbl(call.body.get("lat")));
            v.put("lon", Practice.dbl(call.body.get("lon")));
        }
    }

    /** Venues in the shape of ClubVenues (and VenuesInfo), nearest first when the request has a position. */
    private static Object near(Backend.Call call, Stream<Map<String, Object>> list) {
        return Backend.ok(call, Backend.page(call, list.map(v -> {
            Map<String, Object> r = new LinkedHashMap<>(v);
            r.put("distance", Practice.dist(call, v));
            r.put("businessStatus", open(v));
            r.remove("businessLicense");
            return r;
        }).sorted(Comparator.comparing(r -> r.get("distance").toString().isEmpty() ? Double.MAX_VALUE
                : Double.parseDouble(r.get("distance").toString()))).collect(Collectors.toList())));
    }

    /** "1" while the venue's hours for today ("HH:mm-HH:mm", weekdays or weekend) include now, else "0". */
    private static String open(Map<String, Object> v) {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        String hours = String.valueOf(v.get(day == Calendar.SATURDAY || day == Calendar.SUNDAY ? "weekend" : "peacetime"));
        if (!hours.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
            return String.valueOf(v.getOrDefault("businessStatus", "1"));
        }
        String time = new SimpleDateFormat("HH:mm").format(now.getTime());
        return time.compareTo(hours.substring(0, 5)) >= 0 && time.compareTo(hours.substring(6)) < 0 ? "1" : "0";
    }
}
