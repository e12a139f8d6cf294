// Stands in for the app's server (not to be had): the REST endpoints under api/v1/ that the app's
// Retrofit interfaces declare, answered in the snake_case JSON its Gson/Moshi models read.
package stub.server;

import static stub.server.Gql.all;
import static stub.server.Store.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
final class Rest {
    final Store st;
    Rest(Store st) { this.st = st; }

    /** Answers one call; path is what follows api/v1/. Throws ApiErr for error answers. */
    Object handle(String method, String path, Map<String, String> q, Map<String, Object> body, String token) {
        String clean = path.replaceAll("^/+|/+$", "");
        String[] p = clean.split("/");
        boolean byId = p.length >= 2 && p[0].matches("series|episode|volume|magazine|magazine_label") && !p[1].matches("search|like");
        String route = method + " " + (byId ? p[0] + "/{id}" + (p.length > 2 ? "/" + p[2] : "") : clean);
        String id = p.length > 1 ? p[1] : null;
        return switch (route) {
            case "POST user_account/access_token" -> accessToken();
            case "POST user_account/register" -> register(body);
            case "POST user_account/email_login" -> login(body);
            case "POST user_account/logout" -> logout(token);
            case "GET my/account" -> account();
            case "GET my/notices" -> all(l(st.data, "notices"), n -> map("issued", date(n, "at"), "link", url("/" + s(n, "link")),
                    "thumbnail_uri_template", tpl("/img/notice/" + s(n, "link").replace('/', '-') + ".png"), "title", s(n, "title")));
            case "GET my/purchased" -> seriesPage(st.seriesWhere(s -> l(s, "episodes").stream().anyMatch(e -> st.purchased(s(e, "id")))
                    || l(s, "volumes").stream().anyMatch(v -> st.purchased(s(v, "id")))), q);
            case "GET my/vouchers" -> map("points", map("bonus", st.free(), "bought", st.paid(), "next_expires", st.free(),
                    "next_expires_at", st.free() > 0 ? day(date(st.user, "freePointExpiresAt")) : null, "total", st.free() + st.paid()),
                    "tickets", map("event_ticket_count", i(st.user, "eventTickets")));
            case "GET series/search" -> {
                String kw = q.getOrDefault("keyword", "").trim().toLowerCase();
                yield seriesPage(st.seriesWhere(s -> kw.isEmpty() || (s(s, "title") + " " + s(s, "kana") + " "
                        + m(st.data, "authors").get(s(s, "author"))).toLowerCase().contains(kw)), q);
            }
            case "POST series/like" -> {
                var s = st.findSeries(str(body, "series_id", "seriesId", "id"));
                st.set(s, "likes", i(s, "likes") + 1);
                yield map();
            }
            case "GET series/{id}" -> seriesDetail(st.findSeries(id), q);
            case "GET series/{id}/episodes" -> {
                var s = st.findSeries(id);
                var page = pageByNumber(l(s, "episodes"), q);
                yield map("episodes", all((List<Map<String, Object>>) page[0], this::episodeDetail), "has_next_page", page[1], "ticket", ticket(s));
            }
            case "GET series/{id}/volumes" -> {
                var s = st.findSeries(id);
                var page = pageByNumber(l(s, "volumes"), q);
                yield map("has_next_page", page[1], "volume_info_list", all((List<Map<String, Object>>) page[0],
                        v -> map("author", author(s), "volume", volumeDetail(v))));
            }
            case "GET volume/{id}" -> {
                var v = st.findVolume(id);
                var s = st.parent.get(s(v, "id"));
                yield map("author", author(s), "contents", contents(v), "latest_volumes", latestVolumes(s),
                        "magazine_label", label(st.labels.get(s(s, "label"))), "series", seriesSummary(s), "volume", volumeDetail(v));
            }
            case "GET volume/{id}/viewer" -> {
                var v = st.findVolume(id);
                var s = st.parent.get(s(v, "id"));
                if (!st.readable(v)) throw notPurchased().with("volume_detail", volumeDetail(v));
                var vols = l(s, "volumes");
                int n = vols.indexOf(v);
                yield map("author", author(s), "contents", contents(v), "current_volume", volumeDetail(v),
                        "image_sizes", sizes(i(v, "pages")), "image_uris", pages("volume", s(v, "id"), i(v, "pages")),
                        "next_volume", n + 1 < vols.size() ? volume(vols.get(n + 1)) : null, "previous_volume", n > 0 ? volume(vols.get(n - 1)) : null,
                        "series", seriesDetailE(s));
            }
            case "POST volume/{id}/purchase" -> {
                var v = st.findVolume(id);
                var s = st.parent.get(s(v, "id"));
                st.buyWithPoints(v, s(s, "title"), s(v, "title"));
                yield map("product_id", s(v, "id"), "product_type", "volume", "series", seriesDetailE(s), "episodes", List.of());
            }
            case "GET episode/{id}/viewer" -> {
                var e = st.findEpisode(id);
                var s = st.parent.get(s(e, "id"));
                if (!st.readable(e)) throw notPurchased().with("episode_detail", episodeDetail(e)).with("ticket", ticket(s));
                var eps = l(s, "episodes");
                int n = eps.indexOf(e);
                var slot = List.of(map("image_url", url("/img/banner/slot-" + s(s, "id") + ".png?w=750&h=300"), "text", "作品ページへ",
                        "url", url("/series/" + s(s, "id"))));
                yield map("author", author(s), "back_link_slots", slot, "can_show_finish_reading_page", true, "current_episode", episodeDetail(e),
                        "front_link_slots", List.of(), "image_sizes", sizes(i(e, "pages")), "image_uris", pages("episode", s(e, "id"), i(e, "pages")),
                        "next_episode", n + 1 < eps.size() ? episode(eps.get(n + 1)) : null, "previous_episode", n > 0 ? episode(eps.get(n - 1)) : null,
                        "series", seriesDetailE(s), "magazine_label", label(st.labels.get(s(s, "label"))), "ticket", ticket(s));
            }
            case "POST episode/{id}/purchase" -> {
                var e = st.findEpisode(id);
                var s = st.parent.get(s(e, "id"));
                st.buyWithPoints(e, s(s, "title"), s(e, "title"));
                yield map("product_id", s(e, "id"), "product_type", "episode", "series", seriesDetailE(s), "episodes", List.of(episodeDetail(e)));
            }
            case "GET magazine/{id}/viewer" -> {
                var mg = st.findMagazine(id);
                if (!st.magazineReadable(mg)) throw notPurchased();
                yield magazineBody(mg, true);
            }
            case "GET magazine/{id}/download" -> {
                var mg = st.findMagazine(id);
                if (!st.magazineReadable(mg)) throw notPurchased();
                var out = magazineBody(mg, false);
                out.put("download_url", url("/packages/magazine/" + s(mg, "id") + ".dat"));
                out.put("kitsune_id", s(mg, "kitsuneId"));
                yield out;
            }
            case "GET magazine_label/{id}/magazines" -> {
                var lb = st.labels.get(id);
                if (lb == null) throw new ApiErr(404, "NOT_FOUND", "no magazine label " + id);
                var mgs = new ArrayList<>(l(lb, "magazines"));
                Collections.reverse(mgs);
                var page = pageByOffset(mgs, q);
                yield map("has_next_page", page[1], "magazines", all((List<Map<String, Object>>) page[0], this::magazine));
            }
            case "GET premium/top" -> premiumTop();
            case "POST premium/start", "POST premium/receipt" -> {
                var prem = m(st.user, "premium");
                String plan = l(st.data, "premiumCourses").stream().map(c -> s(c, "id"))
                        .filter(c -> receipt(body).contains("\"" + c + "\"")).reduce((a, b) -> b).orElse(s(l(st.data, "premiumCourses").get(0), "id"));
                if (!b(prem, "active")) prem.put("startAt", iso(now()));
                prem.putAll(map("active", true, "planId", plan, "platform", "android"));
                yield map();
            }
            case "POST point/purchase" -> {
                String r = receipt(body);
                var prod = l(st.data, "pointProducts").stream().filter(x -> r.contains(s(x, "id"))).findFirst().orElse(l(st.data, "pointProducts").get(0));
                st.addPaidPoints(i(prod, "paid"), "ポイント購入");
                if (i(prod, "free") > 0) st.addFreePoints(i(prod, "free"), "ポイント購入ボーナス");
                st.user.put("firstBenefit", false);
                yield map();
            }
            case "GET point/products" -> map("point_product_list", all(l(st.data, "pointProducts"), x -> map("free_point", i(x, "free"),
                    "paid_point", i(x, "paid"), "point_product_id", s(x, "id"), "is_first_benefit", b(x, "firstBenefit") && b(st.user, "firstBenefit"))));
            case "GET free_series_campaign/list" -> {
                String target = q.getOrDefault("target", "");
                var c = l(st.data, "freeSeriesCampaigns").stream().filter(x -> target.equalsIgnoreCase(s(x, "target"))).findFirst()
                        .orElse(l(st.data, "freeSeriesCampaigns").get(0));
                var page = pageByOffset(st.seriesList(ls(c, "series")), q);
                yield map("target", s(c, "target"), "title", s(c, "title"), "has_next_page", page[1],
                        "series", all((List<Map<String, Object>>) page[0], s -> map("id", s(s, "id"), "title", s(s, "title"), "author", author(s),
                                "thumbnail_uri_template", tpl("/img/series/" + s(s, "id") + "/thumb.png"),
                                "campaign_episode_count", (int) l(s, "episodes").stream().filter(st::isFree).count())));
            }
            case "GET bonusmission/missions" -> map("mission_groups", all(l(st.data, "bonusMissions"), g -> map("expires_at", date(g, "expiresAt"),
                    "mission_group_type", s(g, "type"), "name", s(g, "name"), "redeem_expires_at", date(g, "redeemAt"),
                    "missions", all(l(g, "missions"), x -> map("bonuses", bonuses(x), "label", s(x, "label"), "mission_type", s(x, "type"),
                            "status", b(x, "done") ? "completed" : "in_progress", "status_label", b(x, "done") ? "達成" : "挑戦中",
                            "try_uri", s(x, "tryUri") == null ? null : url(s(x, "tryUri")))))));
            case "POST bonusmission/event" -> bonusEvent(body);
            default -> throw new ApiErr(404, "NOT_FOUND", "no endpoint " + method + " " + path);
        };
    }

    // ---------------------------------------------------------------- auth
    Object accessToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(token, map("loggedIn", false));
        return map("access_token", token, "user_account_id", s(st.user, "id"));
    }
    Object register(Map<String, Object> body) {
        String email = str(body, "email_address", "login_id", "emailAddress", "email"), pw = str(body, "password");
        if (email == null || !email.contains("@") || pw == null || pw.length() < 4) throw new ApiErr(400, "INVALID_EMAIL_ADDRESS_OR_PASSWORD", "invalid e-mail address or password");
        if (b(st.user, "registered") && email.equalsIgnoreCase(s(st.user, "email"))) throw new ApiErr(400, "EMAIL_ADDRESS_ALREADY_USED", "e-mail address already used");
        st.user.putAll(map("email", email, "password", pw, "registered", true));
        if (SESSION.get() != null) SESSION.get().put("loggedIn", true);
        return map();
    }
    Object login(Map<String, Object> body) {
        String email = str(body, "login_id", "email_address", "emailAddress", "email"), pw = str(body, "password");
        if (!b(st.user, "registered") || email == null || !email.equalsIgnoreCase(s(st.user, "email")) || !Objects.equals(pw, s(st.user, "password")))
            throw new ApiErr(400, "INVALID_EMAIL_ADDRESS_OR_PASSWORD", "invalid e-mail address or password");
        if (SESSION.get() == null) throw new ApiErr(401, "MISSING_SESSION_TOKEN", "no session token");
        SESSION.get().put("loggedIn", true);
        return map("user_account_id", s(st.user, "id"));
    }
    Object logout(String token) {
        if (token == null) throw new ApiErr(401, "MISSING_SESSION_TOKEN", "no session token");
        st.sessions.remove(token);
        return map();
    }
    static String str(Map<String, Object> body, String... keys) {
        for (String k : keys) if (body != null && body.get(k) != null) return String.valueOf(body.get(k));
        return null;
    }
    /** Receipts arrive encoded; plain base64 is tried, else the text is used as it is. */
    static String receipt(Map<String, Object> body) {
        String r = String.valueOf(str(body, "receipt"));
        try { return r + new String(Base64.getDecoder().decode(r.trim()), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return r; }
    }
    static ApiErr notPurchased() { return new ApiErr(403, "NOT_PURCHASED", "not purchased"); }

    // ---------------------------------------------------------------- account / premium
    Map<String, Object> premiumStatus() {
        var prem = m(st.user, "premium");
        var courses = all(l(st.data, "premiumCourses"), c -> map("free_duration", s(c, "freeDuration"), "id", s(c, "id"),
                "monthly_bonus_point", i(c, "monthlyBonusPoint"), "monthly_price", i(c, "monthlyPrice"), "name", s(c, "name"),
                "subscribable_magazines", ls(c, "magazines"), "unsupported_series", ls(c, "unsupported")));
        boolean active = b(prem, "active");
        String plan = s(prem, "planId");
        Object course = courses.stream().filter(c -> Objects.equals(((Map<String, Object>) c).get("id"), plan)).findFirst().orElse(courses.get(0));
        return map("active_plan_id", active ? plan : null, "can_cancel", active, "can_start", !active, "expires_at", active ? day(iso(now().plusMonths(1))) : null,
                "is_active", active || st.trialOngoing(), "is_first_month_free", !active, "platform", active ? s(prem, "platform") : null,
                "premium_course", course, "premium_courses", courses, "will_cancel", false, "google_payment_state", active ? Objects.requireNonNullElse(s(prem, "paymentState"), "payment_received") : null,
                "is_trial_ongoing", st.trialOngoing());
    }
    Object account() {
        boolean in = loggedIn();
        var prem = m(st.user, "premium");
        String type = !b(prem, "active") && !st.trialOngoing() ? (in ? "normal" : "guest") : "premium.more".equals(s(prem, "planId")) ? "premium.more" : "premium";
        return map("email_address", in ? s(st.user, "email") : null, "premium_status", premiumStatus(), "user_account_type", type);
    }
    Object premiumTop() {
        var status = premiumStatus();
        List<Object> latest = new ArrayList<>();
        for (var lb : st.labels.values()) latest.add(magazine(st.latestIssue(lb)));
        List<Object> groups = new ArrayList<>();
        for (var lb : st.labels.values()) {
            var detail = map("magazine_label", label(lb), "latest_magazine", magazine(st.latestIssue(lb)));
            groups.add(map("category", map("title", s(lb, "updatePeriodText")), "labels_in_premium", inCourse("premium", lb) ? List.of(detail) : List.of(),
                    "labels_in_premium_more", inCourse("premium.more", lb) ? List.of(detail) : List.of()));
        }
        return map("premium_status", status, "latest_magazines_new", latest, "magazine_label_groups_new", groups,
                "latest_magazine_section", map("title", "最新号", "items", latest, "has_more", false));
    }
    boolean inCourse(String course, Map<String, Object> lb) {
        return l(st.data, "premiumCourses").stream().anyMatch(c -> course.equals(s(c, "id")) && ls(c, "magazines").contains(s(lb, "id")));
    }
    Object bonusEvent(Map<String, Object> body) {
        var event = body == null ? null : (Map<String, Object>) body.get("event");
        String type = event == null ? "" : String.valueOf(event.get("event_type"));
        List<Object> ready = new ArrayList<>();
        for (var g : l(st.data, "bonusMissions"))
            for (var x : l(g, "missions"))
                if (!b(x, "done") && type.contains(s(x, "type").replace("_episode", "").replace("_series", ""))) {
                    x.put("done", true);
                    ready.add(map("bonuses", bonuses(x), "mission_label", s(x, "label"), "mission_type", s(x, "type"),
                            "expires_at", date(g, "expiresAt"), "redeem_expires_at", date(g, "redeemAt")));
                }
        return map("ready_to_redeem", ready, "redeemed", List.of());
    }
    static List<Object> bonuses(Map<String, Object> x) { return all(l(x, "bonuses"), b -> map("amount", i(b, "amount"), "bonus_type", s(b, "type"))); }

    // ---------------------------------------------------------------- entities
    static Map<String, Object> spine() { return spine(null); }
    /** A series whose data names its reading "ttb" reads top to bottom; every other book right to left. */
    static Map<String, Object> spine(String reading) {
        boolean ttb = "ttb".equals(reading);
        return map("reading_direction", ttb ? "ttb" : "rtl", "scroll_direction", ttb ? "vertical" : "horizontal", "starts_from_latter", false);
    }
    static List<Object> sizes(int n) { List<Object> out = new ArrayList<>(); for (int k = 0; k < n; k++) out.add(map("width", 760, "height", 1080)); return out; }
    static List<Object> pages(String kind, String id, int n) { List<Object> out = new ArrayList<>(); for (int k = 1; k <= n; k++) out.add(page(kind, id, k)); return out; }
    static List<Object> contents(Map<String, Object> p) { return List.of(map("start_at", 0, "end_at", Math.max(0, i(p, "pages") - 1), "title", s(p, "title"))); }

    Map<String, Object> author(Map<String, Object> s) { return map("id", s(s, "author"), "name", m(st.data, "authors").get(s(s, "author"))); }
    Map<String, Object> ticket(Map<String, Object> s) {
        if (!b(s, "supportsTicket")) return null;
        String sid = s(s, "id");
        return map("charged_at", iso(st.chargedAt(sid)), "charge_seconds", CHARGE_SECONDS, "is_charged", st.charged(sid), "readable_seconds", READABLE_SECONDS);
    }
    static Map<String, Object> subThumbnails(String sid) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"horizontal_with_logo", "horizontal_without_logo", "square_with_logo", "square_without_logo", "vertical_with_logo", "vertical_without_logo"})
            m.put(k + "_uri_template", tpl("/img/series/" + sid + "/" + k + ".png"));
        return m;
    }
    Map<String, Object> seriesSummary(Map<String, Object> s) {
        return map("description", s(s, "description"), "id", s(s, "id"), "series_sub_thumbnail", subThumbnails(s(s, "id")),
                "short_description", s(s, "short"), "thumbnail_uri_template", tpl("/img/series/" + s(s, "id") + "/thumb.png"), "title", s(s, "title"));
    }
    Map<String, Object> seriesDetailE(Map<String, Object> s) {
        var v = seriesSummary(s);
        String day = s(s, "day");
        int d = day == null ? -1 : Arrays.asList(Gql.DAYS).indexOf(day);
        var latest = st.latest(s, x -> true);
        v.putAll(map("author_comment", s(s, "authorComment"), "like", map("count", i(s, "likes")), "mylisted", st.mylist().contains(s(s, "id")),
                "serial_info", map("day_of_week_label", d < 0 ? null : Gql.DAY_LABELS[d], "description", s(s, "short"),
                        "interval_label", d < 0 ? null : "毎週" + Gql.DAY_LABELS[d] + "曜更新", "is_new_ongoing", latest != null && st.isNew(date(latest, "at")),
                        "is_ongoing", "ONGOING".equals(s(s, "status")), "is_ongoing_in_magazine", s(s, "label") != null && "ONGOING".equals(s(s, "status"))),
                "total_episodes_count", l(s, "episodes").size()));
        return v;
    }
    Map<String, Object> purchaseInfo(Map<String, Object> p) {
        String id = s(p, "id");
        Object[] r = st.rental(id);
        boolean readable = st.readable(p);
        var s = st.parent.get(id);
        boolean ticketable = st.episodes.containsKey(id) && st.ticketable(p);
        return map("has_purchased", st.purchased(id), "is_free", st.isFree(p) || st.inFreeIssue(id), "purchasable", !readable, "subscribable", st.magazines.containsKey(id),
                "unit_price", i(p, "price"), "purchasable_via_ticket", !readable && ticketable,
                "has_purchased_via_ticket", r != null && "ticket".equals(r[0]),
                "purchasable_via_ticket_available_until", ticketable && !readable ? iso(now().plusDays(30)) : null,
                "purchasable_via_video_reward", !readable && st.episodes.containsKey(id) && b(s, "videoReward"),
                "has_purchased_via_video_reward", r != null && "video".equals(r[0]),
                "purchasable_via_video_reward_available_until", !readable && st.episodes.containsKey(id) && b(s, "videoReward") ? iso(now().plusDays(30)) : null);
    }
    Map<String, Object> episode(Map<String, Object> e) {
        return map("id", s(e, "id"), "is_closed", false, "is_new", st.isNew(date(e, "at")), "number", (double) i(e, "n"),
                "number_label", i(e, "n") + "話", "published_at", date(e, "at"), "spine", spine(s(st.parent.get(s(e, "id")), "reading")),
                "thumbnail_uri_template", tpl("/img/episode/" + s(e, "id") + "/thumb.png"), "title", s(e, "title"));
    }
    Map<String, Object> episodeDetail(Map<String, Object> e) {
        var v = episode(e);
        v.remove("is_closed");
        v.putAll(map("author_comment", s(st.parent.get(s(e, "id")), "authorComment"), "permalink", url("/episode/" + s(e, "id")),
                "purchase_info", purchaseInfo(e), "comment_count", st.commentsOf(s(e, "id")).size()));
        return v;
    }
    Map<String, Object> volume(Map<String, Object> v) {
        return map("id", s(v, "id"), "is_closed", false, "is_new", st.isNew(date(v, "at")), "number", (double) i(v, "n"), "published_at", date(v, "at"),
                "spine", spine(), "thumbnail_uri_template", tpl("/img/volume/" + s(v, "id") + "/thumb.png"), "title", s(v, "title"));
    }
    Map<String, Object> volumeDetail(Map<String, Object> v) {
        var out = volume(v);
        out.remove("is_closed");
        out.putAll(map("purchase_info", purchaseInfo(v), "description", s(v, "description")));
        return out;
    }
    Map<String, Object> latestVolumes(Map<String, Object> s) {
        var vols = new ArrayList<>(l(s, "volumes"));
        Collections.reverse(vols);
        return map("has_more", vols.size() > 3, "volumes", all(vols.subList(0, Math.min(3, vols.size())), this::volume));
    }
    Map<String, Object> label(Map<String, Object> lb) {
        if (lb == null) return null;
        return map("description", s(lb, "description"), "id", s(lb, "id"), "thumbnail_uri_template", tpl("/img/label/" + s(lb, "id") + "/thumb.png"), "title", s(lb, "title"));
    }
    Map<String, Object> magazine(Map<String, Object> mg) {
        return map("id", s(mg, "id"), "is_closed", time(date(mg, "closesAt")).isBefore(now()), "number", (double) i(mg, "n"),
                "published_at", date(mg, "at"), "spine", spine(), "thumbnail_uri_template", tpl("/img/magazine/" + s(mg, "id") + "/thumb.png"),
                "title", s(mg, "title"), "closes_at", date(mg, "closesAt"));
    }
    Map<String, Object> magazineBody(Map<String, Object> mg, boolean withUris) {
        var lb = st.parent.get(s(mg, "id"));
        var mgs = l(lb, "magazines");
        int n = mgs.indexOf(mg);
        var current = magazine(mg);
        current.put("purchase_info", purchaseInfo(mg));
        List<Object> contents = new ArrayList<>();
        var eps = st.magazineEpisodes(mg);
        int per = Math.max(1, i(mg, "pages") / Math.max(1, eps.size()));
        for (int k = 0; k < eps.size(); k++)
            contents.add(map("start_at", k * per, "end_at", k == eps.size() - 1 ? i(mg, "pages") - 1 : (k + 1) * per - 1,
                    "title", s(st.parent.get(s(eps.get(k), "id")), "title") + " " + s(eps.get(k), "title")));
        var out = map("contents", contents, "current_magazine", current, "image_sizes", sizes(i(mg, "pages")));
        if (withUris) out.put("image_uris", pages("magazine", s(mg, "id"), i(mg, "pages")));
        out.putAll(map("magazine_label", label(lb), "next_magazine", n + 1 < mgs.size() ? magazine(mgs.get(n + 1)) : null,
                "previous_magazine", n > 0 ? magazine(mgs.get(n - 1)) : null));
        return out;
    }
    Map<String, Object> seriesDetail(Map<String, Object> s, Map<String, String> q) {
        var eps = l(s, "episodes");
        double from = num(q.get("episodes_next_to"), 0);
        var next = eps.stream().filter(e -> i(e, "n") > from).limit(10).toList();
        var groups = l(m(st.data, "seriesBanners"), "topic_series_bargain");
        var banners = all(groups.stream().filter(x -> !s(s, "id").equals(s(x, "series"))).toList(), x -> map("image_url",
                url("/img/banner/" + s(x, "id") + ".png?w=750&h=300"), "link_url", url("/series/" + s(x, "series")), "alt", s(st.series.get(s(x, "series")), "title")));
        return map("author", author(s), "banners", banners, "next_episodes", all(next, this::episodeDetail),
                "free_serial_episodes", all(eps.stream().filter(st::isFree).toList(), this::episodeDetail), "next_episodes_of_latest_volume", List.of(),
                "is_ongoing_for_subscribable_magazine", "51".equals(s(s, "label")) && "ONGOING".equals(s(s, "status")),
                "is_ongoing_for_subscribable_magazine_more", s(s, "label") != null && "ONGOING".equals(s(s, "status")),
                "latest_volumes", latestVolumes(s), "magazine_label", label(st.labels.get(s(s, "label"))), "mylisted_count", i(s, "mylisted"),
                "series", seriesDetailE(s), "ticket", ticket(s));
    }
    Object seriesPage(List<Map<String, Object>> list, Map<String, String> q) {
        var page = pageByOffset(list, q);
        return map("has_next_page", page[1], "result", all((List<Map<String, Object>>) page[0], s -> {
            var latest = st.latest(s, x -> true);
            return map("author", author(s), "has_new_episode", latest != null && st.isNew(date(latest, "at")),
                    "new_episode_published_at", latest == null ? null : date(latest, "at"), "ticket", ticket(s), "series", seriesSummary(s));
        }));
    }

    // ---------------------------------------------------------------- paging
    static double num(String v, double dflt) { try { return v == null ? dflt : Double.parseDouble(v); } catch (NumberFormatException e) { return dflt; } }
    static Object[] pageByOffset(List<Map<String, Object>> list, Map<String, String> q) {
        int from = (int) Math.min(list.size(), Math.max(0, num(q.get("next_to"), 0))), per = (int) num(q.get("count_per_page"), 20);
        int to = Math.min(list.size(), from + Math.max(1, per));
        return new Object[]{list.subList(from, to), to < list.size()};
    }
    /** Episodes and volumes page by number: next_to is the last number seen, order asc or desc. */
    static Object[] pageByNumber(List<Map<String, Object>> list, Map<String, String> q) {
        boolean desc = q.getOrDefault("order", "asc").toLowerCase().startsWith("desc");
        double after = num(q.get("next_to"), 0);
        int per = (int) num(q.get("count_per_page"), 20);
        var sorted = new ArrayList<>(list);
        if (desc) Collections.reverse(sorted);
        Predicate<Map<String, Object>> keep = x -> after <= 0 || (desc ? i(x, "n") < after : i(x, "n") > after);
        var rest = sorted.stream().filter(keep).toList();
        return new Object[]{rest.subList(0, Math.min(rest.size(), Math.max(1, per))), rest.size() > per};
    }
}
