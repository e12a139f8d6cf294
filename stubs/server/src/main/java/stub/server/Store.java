// Stands in for the app's server (not to be had): the data set, the user's state and the rules
// that GraphQL and REST share (points, purchases, tickets, my list, missions, sessions).
package stub.server;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
final class Store {
    static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");
    static final ThreadLocal<String> BASE = ThreadLocal.withInitial(() -> "http://127.0.0.1:8765");
    static final ThreadLocal<Map<String, Object>> SESSION = new ThreadLocal<>();
    static final int CHARGE_SECONDS = 23 * 3600, READABLE_SECONDS = 72 * 3600;

    /** An error the REST side answers with its status and error body; GraphQL reports its message. */
    static final class ApiErr extends RuntimeException {
        final int status; final String code; final Map<String, Object> extra = new LinkedHashMap<>();
        ApiErr(int status, String code, String message) { super(message); this.status = status; this.code = code; }
        ApiErr with(String k, Object v) { extra.put(k, v); return this; }
    }

    final Map<String, Object> data, user;
    final Map<String, Map<String, Object>> series = new LinkedHashMap<>(), episodes = new LinkedHashMap<>(),
            volumes = new LinkedHashMap<>(), magazines = new LinkedHashMap<>(), labels = new LinkedHashMap<>(),
            genres = new LinkedHashMap<>(), comments = new LinkedHashMap<>(), collections = new LinkedHashMap<>(),
            groups = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> parent = new HashMap<>(); // episode/volume id -> series, magazine id -> label
    final Map<String, Map<String, Object>> sessions = new HashMap<>();
    final Map<String, Object[]> rentals = new HashMap<>();            // episode id -> {via, until}
    final Map<String, ZonedDateTime> nextCharge = new HashMap<>(), unlimitedEnd = new HashMap<>();
    final Set<String> gotPoint = new HashSet<>(), liked = new HashSet<>(), reported = new HashSet<>(), hidden = new HashSet<>(), mine = new HashSet<>();
    final List<Map<String, Object>> devices = new ArrayList<>();
    String registrationToken;
    int seq = 100000;

    Store() {
        try (var r = new InputStreamReader(Store.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, Map.class);
        } catch (Exception e) { throw new IllegalStateException("cannot read stub-data.json", e); }
        user = m(data, "user");
        indexSeries();
        for (var lb : l(data, "labels")) {
            labels.put(s(lb, "id"), lb);
            for (var mg : l(lb, "magazines")) { magazines.put(s(mg, "id"), mg); parent.put(s(mg, "id"), lb); }
        }
        for (var g : l(data, "genres")) genres.put(s(g, "id"), g);
        for (var c : l(data, "comments")) comments.put(s(c, "id"), c);
        for (var c : l(data, "featuredCollections")) collections.put(s(c, "id"), c);
        for (var g : l(data, "serialGroups")) groups.put(s(g, "id"), g);
    }

    /** Indexes the series with their episodes and volumes (again once a test has added some to the data). */
    void indexSeries() {
        for (var s : l(data, "series")) {
            series.put(s(s, "id"), s);
            for (var e : l(s, "episodes")) { episodes.put(s(e, "id"), e); parent.put(s(e, "id"), s); }
            for (var v : l(s, "volumes")) { volumes.put(s(v, "id"), v); parent.put(s(v, "id"), s); }
        }
    }

    // ---- small accessors over the parsed JSON (numbers arrive as Double) ----
    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return v == null ? null : v.toString();
    }
    static int i(Map<String, Object> m, String k) { Object v = m.get(k); return v instanceof Number n ? n.intValue() : 0; }
    static boolean b(Map<String, Object> m, String k) { return Boolean.TRUE.equals(m.get(k)); }
    static Map<String, Object> m(Map<String, Object> m, String k) { return (Map<String, Object>) m.get(k); }
    static List<Map<String, Object>> l(Map<String, Object> m, String k) {
        Object v = m.get(k); return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }
    static List<String> ls(Map<String, Object> m, String k) {
        Object v = m.get(k); if (v == null) { v = new ArrayList<String>(); m.put(k, v); } return (List<String>) v;
    }
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) m.put((String) kv[n], kv[n + 1]);
        return m;
    }
    void set(Map<String, Object> m, String k, int v) { m.put(k, (double) v); }
    /** Strips a global id ("Episode:2100101") down to its database id. */
    static String db(String id) { return id == null ? null : id.substring(id.indexOf(':') + 1); }

    // ---- time ----
    static ZonedDateTime now() { return ZonedDateTime.now(TOKYO).truncatedTo(ChronoUnit.SECONDS); }
    static String iso(ZonedDateTime t) { return t == null ? null : t.withZoneSameInstant(TOKYO).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }
    /** Data dates: "@-3" means three days ago at 12:00 Tokyo time; anything else is taken as written. */
    static String date(String v) {
        if (v == null || !v.startsWith("@")) return v;
        return iso(LocalDate.now(TOKYO).plusDays(Long.parseLong(v.substring(1).replace("+", ""))).atTime(12, 0).atZone(TOKYO));
    }
    static String date(Map<String, Object> m, String k) { return date(s(m, k)); }
    static ZonedDateTime time(String iso) { return iso == null ? null : ZonedDateTime.parse(iso); }
    static String day(String iso) { return iso == null ? null : iso.substring(0, 10); }

    // ---- urls (relative to the base the request came in on) ----
    static String url(String path) { return BASE.get() + path; }
    static String tpl(String path) { return url(path + "?w={width}&h={height}"); }
    static String page(String kind, String id, int n) { return url("/img/" + kind + "/" + id + "/page-" + n + ".png?w=760&h=1080"); }

    // ---- session ----
    static boolean loggedIn() { var s = SESSION.get(); return s != null && b(s, "loggedIn"); }

    // ---- catalogue ----
    Map<String, Object> seriesOf(String id) { return parent.get(db(id)); }
    Map<String, Object> findSeries(String id) {
        var s = series.get(db(id)); if (s == null) throw new ApiErr(404, "NOT_FOUND", "no series " + id); return s;
    }
    Map<String, Object> findEpisode(String id) {
        var e = episodes.get(db(id)); if (e == null) throw new ApiErr(404, "NOT_FOUND", "no episode " + id); return e;
    }
    Map<String, Object> findVolume(String id) {
        var v = volumes.get(db(id)); if (v == null) throw new ApiErr(404, "NOT_FOUND", "no volume " + id); return v;
    }
    Map<String, Object> findMagazine(String id) {
        var v = magazines.get(db(id)); if (v == null) throw new ApiErr(404, "NOT_FOUND", "no magazine " + id); return v;
    }
    List<Map<String, Object>> seriesList(List<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) if (series.containsKey(db(id))) out.add(series.get(db(id)));
        return out;
    }
    List<Map<String, Object>> seriesWhere(Predicate<Map<String, Object>> p) {
        return series.values().stream().filter(p).toList();
    }
    List<Map<String, Object>> episodesOf(Map<String, Object> s) { return l(s, "episodes"); }
    Map<String, Object> latest(Map<String, Object> s, Predicate<Map<String, Object>> p) {
        var eps = episodesOf(s).stream().filter(p).toList(); return eps.isEmpty() ? null : eps.get(eps.size() - 1);
    }
    Map<String, Object> latestIssue(Map<String, Object> label) {
        var mgs = l(label, "magazines"); return mgs.isEmpty() ? null : mgs.get(mgs.size() - 1);
    }
    List<Map<String, Object>> magazineEpisodes(Map<String, Object> mg) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ls(mg, "episodes")) if (episodes.containsKey(id)) out.add(episodes.get(id));
        return out;
    }
    boolean isNew(String iso) { return iso != null && time(iso).isAfter(now().minusDays(7)); }
    List<Map<String, Object>> commentsOf(String episodeId) {
        return comments.values().stream().filter(c -> episodeId.equals(s(c, "episode")))
                .filter(c -> !hidden.contains(s(c, "id")) || mine.contains(s(c, "id"))).toList();
    }

    // ---- entitlements ----
    boolean isFree(Map<String, Object> p) { return i(p, "price") == 0; }
    boolean purchased(String id) { return ls(user, "purchased").contains(id); }
    Object[] rental(String id) {
        var r = rentals.get(id);
        if (r != null && ((ZonedDateTime) r[1]).isBefore(now())) { rentals.remove(id); r = null; }
        return r;
    }
    boolean unlimited(String sid) { var t = unlimitedEnd.get(sid); return t != null && t.isAfter(now()); }
    boolean charged(String sid) { var t = nextCharge.get(sid); return t == null || !t.isAfter(now()) || unlimited(sid); }
    ZonedDateTime chargedAt(String sid) { var t = nextCharge.get(sid); return t != null && t.isAfter(now()) ? t : now().minusHours(1); }
    boolean ticketable(Map<String, Object> e) { var s = parent.get(s(e, "id")); return b(e, "ticket") && b(s, "supportsTicket"); }
    boolean readable(Map<String, Object> p) {
        String id = s(p, "id");
        if (isFree(p) || purchased(id) || rental(id) != null) return true;
        if (inFreeIssue(id)) return true;
        var s = parent.get(id);
        return s != null && b(p, "ticket") && unlimited(s(s, "id"));
    }
    boolean inFreeIssue(String id) { return magazines.values().stream().anyMatch(mg -> b(mg, "free") && ls(mg, "episodes").contains(id)); }
    boolean magazineReadable(Map<String, Object> mg) { return readable(mg) || b(mg, "free") || b(m(user, "premium"), "active") || trialOngoing(); }
    boolean trialOngoing() { return "ONGOING".equals(s(m(user, "trial"), "status")); }
    String accessibility(Map<String, Object> e) {
        if (isFree(e)) return "FREE";
        if (readable(e)) return "READABLE";
        var s = parent.get(s(e, "id"));
        if (ticketable(e) && charged(s(s, "id"))) return "PURCHASABLE_VIA_TICKET";
        return "PURCHASABLE";
    }

    // ---- wallet ----
    int paid() { return i(user, "paidPoint"); }
    int free() { return i(user, "freePoint"); }
    void history(String title, int point) {
        l(user, "pointHistory").add(map("id", String.valueOf(++seq), "title", title, "at", iso(now()), "point", (double) point));
    }
    void addFreePoints(int amount, String title) { set(user, "freePoint", free() + amount); history(title, amount); }
    void addPaidPoints(int amount, String title) { set(user, "paidPoint", paid() + amount); history(title, amount); }
    void addTickets(int n) { set(user, "eventTickets", i(user, "eventTickets") + n); }
    /** Buys an episode, volume or magazine with points: free points go first, then paid ones. */
    void buyWithPoints(Map<String, Object> product, String title, String subtitle) {
        String id = s(product, "id");
        if (readable(product) && !isFree(product)) throw new ApiErr(400, "ALREADY_PURCHASED", "already purchased");
        int price = i(product, "price");
        if (price > free() + paid()) throw new ApiErr(400, "NOT_ENOUGH_POINTS", "not enough points");
        int fromFree = Math.min(price, free());
        set(user, "freePoint", free() - fromFree);
        set(user, "paidPoint", paid() - (price - fromFree));
        if (!purchased(id)) ls(user, "purchased").add(id);
        history(title + " " + subtitle, -price);
        l(user, "purchaseHistory").add(map("id", id, "title", title, "subtitle", subtitle, "at", iso(now()), "point", (double) price));
    }
    void rent(Map<String, Object> e, String via) { rentals.put(s(e, "id"), new Object[]{via, now().plusSeconds(READABLE_SECONDS)}); }

    // ---- my list and its missions ----
    List<String> mylist() { return ls(user, "mylist"); }
    void setMylisted(String sid, boolean on) {
        var s = findSeries(sid); String id = s(s, "id");
        if (on == mylist().contains(id)) return;
        if (on) mylist().add(0, id); else mylist().remove(id);
        set(s, "mylisted", i(s, "mylisted") + (on ? 1 : -1));
        var count = mission("MYLIST_COUNT");
        if (count != null) progress(count, mylist().size() - i(count, "completed"));
    }
    Map<String, Object> mission(String type) {
        for (var ms : l(data, "mylistMissions")) if (type.equals(s(ms, "type"))) return ms;
        return null;
    }
    Map<String, Object> progress(Map<String, Object> ms, int by) {
        if (!"NOT_ACHIEVED".equals(s(ms, "state"))) return ms;
        set(ms, "completed", Math.max(0, Math.min(i(ms, "required"), i(ms, "completed") + by)));
        if (i(ms, "completed") >= i(ms, "required")) ms.put("state", "CAN_RECEIVE");
        return ms;
    }
    void receiveMission(String id) {
        var all = new ArrayList<>(l(data, "mylistMissions"));
        var complete = m(data, "mylistCompleteMission");
        all.add(complete);
        for (var ms : all) {
            if (!db(id).equals(s(ms, "id"))) continue;
            if (!"CAN_RECEIVE".equals(s(ms, "state"))) throw new ApiErr(400, "NOT_RECEIVABLE", "mission reward not receivable");
            ms.put("state", "RECEIVED");
            if ("POINT".equals(s(ms, "rewardType"))) addFreePoints(i(ms, "amount"), "マイリストミッション"); else addTickets(i(ms, "amount"));
            if (ms != complete) progress(complete, 1);
            return;
        }
        throw new ApiErr(404, "NOT_FOUND", "no mission " + id);
    }

    // ---- login bonus ----
    Map<String, Object> nextBonus() {
        for (var bn : l(m(data, "loginBonus"), "bonuses")) if (!b(bn, "received")) return bn;
        return null;
    }
    Map<String, Object> receiveBonus() {
        var bn = nextBonus();
        if (bn == null) throw new ApiErr(400, "ALREADY_RECEIVED", "all login bonuses received");
        bn.put("received", true);
        if ("POINT".equals(s(bn, "type"))) addFreePoints(i(bn, "amount"), "ログインボーナス"); else addTickets(i(bn, "amount"));
        return bn;
    }
}
