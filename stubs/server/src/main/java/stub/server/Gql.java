// Stands in for the app's server (not to be had): GraphQL over schema.graphqls with graphql-java.
// Objects are plain maps keyed by field name; a value that is a Supplier or an Fn is computed when
// the field is asked for (Fn sees the field's arguments).
package stub.server;

import static stub.server.Store.*;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.*;
import graphql.schema.idl.*;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Function;
import java.util.function.Supplier;

@SuppressWarnings("unchecked")
final class Gql {
    interface Fn extends Function<DataFetchingEnvironment, Object> {}
    static Supplier<Object> lz(Supplier<Object> s) { return s; }
    static Fn fn(Fn f) { return f; }

    final Store st;
    final GraphQL graphql;
    final Map<String, Object> root = new HashMap<>();

    Gql(Store st) throws Exception {
        this.st = st;
        String sdl;
        try (InputStream in = Gql.class.getResourceAsStream("/schema.graphqls")) { sdl = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        DataFetcher<Object> byName = env -> {
            if (!(env.getSource() instanceof Map<?, ?> m)) return null;
            Object v = m.get(env.getFieldDefinition().getName());
            if (v instanceof Fn f) return f.apply(env);
            if (v instanceof Supplier<?> s) return s.get();
            return v;
        };
        TypeResolver byTypename = env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__typename"));
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("SeriesId")).scalar(scalar("DateTime")).scalar(scalar("BigInt"))
                .wiringFactory(new WiringFactory() {
                    public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment e) { return byName; }
                    public boolean providesTypeResolver(InterfaceWiringEnvironment e) { return true; }
                    public TypeResolver getTypeResolver(InterfaceWiringEnvironment e) { return byTypename; }
                    public boolean providesTypeResolver(UnionWiringEnvironment e) { return true; }
                    public TypeResolver getTypeResolver(UnionWiringEnvironment e) { return byTypename; }
                }).build();
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring);
        graphql = GraphQL.newGraphQL(schema).build();
        queries();
        mutations();
    }

    /** The three custom scalars all travel as strings (BigInt as its decimal text). */
    static GraphQLScalarType scalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            public Object serialize(Object v) { return v instanceof Double d ? String.valueOf(d.longValue()) : String.valueOf(v); }
            public Object parseValue(Object v) { return String.valueOf(v); }
            public Object parseLiteral(Object v) {
                if (v instanceof StringValue s) return s.getValue();
                if (v instanceof IntValue n) return n.getValue().toString();
                throw new CoercingParseLiteralException(name + " expects a string");
            }
        }).build();
    }

    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables) {
        var in = ExecutionInput.newExecutionInput().query(query).operationName(operationName)
                .variables(variables == null ? Map.of() : variables).root(root).build();
        return graphql.execute(in).toSpecification();
    }

    // ---------------------------------------------------------------- views
    static Map<String, Object> obj(String type, String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", type);
        if (id != null) { m.put("id", type + ":" + id); m.put("databaseId", id); }
        return m;
    }
    static <T> List<Object> all(Collection<T> xs, Function<T, Object> f) { List<Object> out = new ArrayList<>(); for (T x : xs) out.add(f.apply(x)); return out; }
    List<Object> seriesViews(Collection<Map<String, Object>> xs) { return all(xs, this::series); }
    List<Object> episodeViews(Collection<Map<String, Object>> xs) { return all(xs, this::episode); }

    /** Connection over nodes, honouring first/after; cursors are positions. */
    static Map<String, Object> conn(List<?> nodes, DataFetchingEnvironment env) {
        Integer first = env.getArgument("first");
        String after = env.getArgument("after");
        int start = 0;
        try { if (after != null) start = Math.min(nodes.size(), Integer.parseInt(after)); } catch (NumberFormatException ignored) {}
        int end = first == null ? nodes.size() : Math.min(nodes.size(), start + first);
        List<Object> edges = new ArrayList<>();
        for (int n = start; n < end; n++) edges.add(map("node", nodes.get(n), "cursor", String.valueOf(n + 1)));
        return map("totalCount", nodes.size(), "edges", edges,
                "pageInfo", map("hasNextPage", end < nodes.size(), "endCursor", String.valueOf(end)));
    }

    Map<String, Object> author(String aid) {
        var v = obj("Author", aid);
        v.put("name", m(st.data, "authors").get(aid));
        return v;
    }

    Map<String, Object> genre(Map<String, Object> g) {
        if (g == null) return null;
        var v = obj("Genre", s(g, "id"));
        v.put("name", s(g, "name"));
        v.put("series", fn(env -> {
            var list = new ArrayList<>(st.seriesWhere(s -> s(g, "id").equals(s(s, "genre"))
                    && (!Boolean.TRUE.equals(env.getArgument("restrictToTicketAvailable")) || b(s, "supportsTicket"))));
            if ("RANKING".equals(env.getArgument("sort"))) list.sort((a, b) -> i(b, "likes") - i(a, "likes"));
            return conn(seriesViews(list), env);
        }));
        return v;
    }

    Map<String, Object> slice(List<Map<String, Object>> list, boolean shuffle) {
        var l = new ArrayList<>(list);
        if (shuffle) Collections.shuffle(l);
        return map("totalCount", l.size(), "seriesList", seriesViews(l));
    }

    Map<String, Object> ticket(Map<String, Object> s) {
        String sid = s(s, "id");
        if (!b(s, "supportsTicket")) return null;
        return map("isCharged", st.charged(sid), "chargedAt", iso(st.chargedAt(sid)), "chargeSeconds", CHARGE_SECONDS,
                "readableSeconds", READABLE_SECONDS, "unlimitedChargeEndAt", st.unlimited(sid) ? iso(st.unlimitedEnd.get(sid)) : null,
                "availableUnlimitedCharge", !st.unlimited(sid));
    }

    static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    static final String[] DAY_LABELS = {"月", "火", "水", "木", "金", "土", "日"};

    Map<String, Object> series(Map<String, Object> s) {
        if (s == null) return null;
        String sid = s(s, "id");
        var v = obj("Series", sid);
        int day = s(s, "day") == null ? -1 : Arrays.asList(DAYS).indexOf(s(s, "day"));
        v.put("title", s(s, "title"));
        v.put("titleKana", s(s, "kana"));
        v.put("shortDescription", s(s, "short"));
        v.put("author", lz(() -> author(s(s, "author"))));
        v.put("ticket", lz(() -> ticket(s)));
        v.put("pointGettableEpisodeWhenCompleteReading", lz(() -> episode(st.episodesOf(s).stream().filter(e -> i(e, "point") > 0).findFirst().orElse(null))));
        v.put("isReadEpisodeVideoRewardAvailable", b(s, "videoReward"));
        v.put("magazineLabel", lz(() -> label(st.labels.get(s(s, "label")))));
        v.put("serialInfo", map("isCyvezoOriginal", b(s, "original"), "status", s(s, "status")));
        v.put("cyvezoSerialInfo", map("intervalLabel", day < 0 ? null : "毎週" + DAY_LABELS[day] + "曜更新", "dayOfWeekLabel", day < 0 ? null : DAY_LABELS[day]));
        v.put("mainGenre", lz(() -> genre(st.genres.get(s(s, "genre")))));
        v.put("serialGroups", lz(() -> all(st.groups.values().stream().filter(g -> ls(g, "series").contains(sid)).toList(), this::group)));
        v.put("recommendedSeriesByType", fn(env -> seriesViews(recommended(s, env.getArgument("type")))));
        v.put("thumbnailUriTemplate", tpl("/img/series/" + sid + "/thumb.png"));
        v.put("subThumbnailUriTemplate", fn(env -> tpl("/img/series/" + sid + "/" + String.valueOf(env.<Object>getArgument("type")).toLowerCase() + ".png")));
        v.put("freeEpisodeOr0ptEpisodeCount", (int) st.episodesOf(s).stream().filter(st::isFree).count());
        v.put("ticketAvailableEpisodeCount", (int) st.episodesOf(s).stream().filter(st::ticketable).count());
        v.put("supportsTicket", b(s, "supportsTicket"));
        v.put("likeCount", i(s, "likes"));
        v.put("mylisted", lz(() -> st.mylist().contains(sid)));
        v.put("mylistedCount", lz(() -> (long) i(s, "mylisted")));
        v.put("visitorCanReceiveNotification", lz(() -> ls(st.user, "notify").contains(sid)));
        v.put("hasNewEpisode", lz(() -> { var e = st.latest(s, x -> true); return e != null && st.isNew(date(e, "at")); }));
        v.put("firstEpisode", lz(() -> episode(st.episodesOf(s).isEmpty() ? null : st.episodesOf(s).get(0))));
        v.put("latestEpisode", lz(() -> episode(st.latest(s, x -> true))));
        v.put("latestFreeEpisode", lz(() -> episode(st.latest(s, st::isFree))));
        v.put("latestPaidEpisode", lz(() -> episode(st.latest(s, e -> !st.isFree(e)))));
        v.put("firstVolume", lz(() -> volume(l(s, "volumes").isEmpty() ? null : l(s, "volumes").get(0))));
        v.put("episodes", fn(env -> {
            var eps = new ArrayList<>(st.episodesOf(s));
            if ("NUMBER_DESC".equals(env.getArgument("sort"))) Collections.reverse(eps);
            return conn(episodeViews(eps), env);
        }));
        v.put("readableProducts", fn(env -> {
            List<String> types = env.getArgument("types");
            List<Object> items = new ArrayList<>();
            if (types == null || types.contains("EPISODE")) items.addAll(episodeViews(st.episodesOf(s)));
            if (types == null || types.contains("VOLUME")) items.addAll(all(l(s, "volumes"), this::volume));
            if ("NUMBER_DESC".equals(env.getArgument("sort"))) Collections.reverse(items);
            return conn(items, env);
        }));
        return v;
    }

    List<Map<String, Object>> recommended(Map<String, Object> s, String type) {
        String key = type.endsWith("AUTHOR") ? "author" : type.endsWith("LABEL") ? "label" : type.endsWith("GENRE") ? "genre" : "status";
        var same = st.seriesWhere(o -> o != s && Objects.equals(s(o, key), s(s, key)));
        // The back matter lists the series that share the key first, then the rest of the catalogue (its page holds ten or more).
        if (type.startsWith("CYVEZO_BACK_MATTER")) return java.util.stream.Stream.concat(same.stream(), st.seriesWhere(o -> o != s && !same.contains(o)).stream()).toList();
        return same.isEmpty() ? st.seriesWhere(o -> o != s).stream().limit(3).toList() : same;
    }

    Map<String, Object> group(Map<String, Object> g) {
        var v = obj("SerialGroup", s(g, "id"));
        v.put("name", s(g, "name"));
        v.put("seriesSlice", fn(env -> slice(st.seriesList(ls(g, "series")), "SHUFFLE".equals(env.getArgument("sort")))));
        return v;
    }

    Map<String, Object> purchaseInfo(Map<String, Object> e) {
        String id = s(e, "id");
        var s = st.parent.get(id);
        Object[] r = st.rental(id);
        boolean free = st.isFree(e) || st.inFreeIssue(id), readable = st.readable(e);
        return map("isFree", free, "unitPrice", i(e, "price"), "purchasable", !readable, "hasPurchased", st.purchased(id),
                "purchasableViaTicket", !readable && st.ticketable(e),
                "hasPurchasedViaTicket", r != null && "ticket".equals(r[0]),
                "purchasableViaVideoReward", !readable && b(s, "videoReward"),
                "hasPurchasedViaVideoReward", r != null && "video".equals(r[0]),
                "rentalEndAt", r == null ? null : iso((java.time.ZonedDateTime) r[1]));
    }

    Map<String, Object> episode(Map<String, Object> e) {
        if (e == null) return null;
        String id = s(e, "id");
        var s = st.parent.get(id);
        var v = obj("Episode", id);
        v.put("title", s(e, "title"));
        v.put("series", lz(() -> series(s)));
        v.put("publishedAt", date(e, "at"));
        v.put("freeTermStartAt", st.isFree(e) ? date(e, "at") : null);
        v.put("isNewOngoing", "ONGOING".equals(s(s, "status")) && st.isNew(date(e, "at")));
        v.put("accessibility", lz(() -> st.accessibility(e)));
        v.put("purchaseInfo", lz(() -> purchaseInfo(e)));
        v.put("completeReadingInfo", lz(() -> map("isVisitorGotPoint", st.gotPoint.contains(id), "gettablePoint", i(e, "point"))));
        v.put("supportsComment", true);
        v.put("commentCount", lz(() -> (long) st.commentsOf(id).size()));
        v.put("comments", fn(env -> {
            var list = new ArrayList<>(st.commentsOf(id));
            if ("LIKES_COUNT_DESC".equals(env.getArgument("sort"))) list.sort((a, b) -> i(b, "likes") - i(a, "likes"));
            else list.sort((a, b) -> date(b, "at").compareTo(date(a, "at")));
            return conn(all(list, this::comment), env);
        }));
        v.put("thumbnailUriTemplate", tpl("/img/episode/" + id + "/thumb.png"));
        v.put("firstPageImageUrl", page("episode", id, 1));
        v.put("firstPageImageUrlTemplate", tpl("/img/episode/" + id + "/page-1.png"));
        v.put("ichioshiPageImages", List.of(pageImage(id, 1), pageImage(id, 2)));
        v.put("pageImages", fn(env -> {
            List<Object> pages = new ArrayList<>();
            for (int n = 1; n <= i(e, "pages"); n++) pages.add(pageImage(id, n));
            return conn(pages, env);
        }));
        return v;
    }
    static Map<String, Object> pageImage(String id, int n) {
        return map("src", page("episode", id, n), "srcTemplate", tpl("/img/episode/" + id + "/page-" + n + ".png"));
    }

    Map<String, Object> volume(Map<String, Object> vo) {
        if (vo == null) return null;
        var v = obj("Volume", s(vo, "id"));
        v.put("openAt", date(vo, "at"));
        v.put("thumbnailUriTemplate", tpl("/img/volume/" + s(vo, "id") + "/thumb.png"));
        return v;
    }

    Map<String, Object> comment(Map<String, Object> c) {
        String id = s(c, "id");
        var v = obj("Comment", id);
        v.remove("databaseId");
        v.put("body", s(c, "body"));
        v.put("isVisitorLiked", st.liked.contains(id));
        v.put("isVisitorReportable", !st.mine.contains(id) && !st.reported.contains(id));
        v.put("likeCount", (long) i(c, "likes"));
        v.put("publishedAt", date(c, "at"));
        return v;
    }

    Map<String, Object> label(Map<String, Object> lb) {
        if (lb == null) return null;
        String id = s(lb, "id");
        var v = obj("MagazineLabel", id);
        v.put("title", s(lb, "title"));
        v.put("publisherId", s(lb, "publisherId"));
        v.put("hasCyvezoZenvelix", b(lb, "zenvelix"));
        v.put("logoImageUrl", url("/img/label/" + id + "/logo.png?w=320&h=120"));
        v.put("updatePeriodText", s(lb, "updatePeriodText"));
        var mgs = l(lb, "magazines");
        v.put("latestIssue", lz(() -> magazine(st.latestIssue(lb))));
        v.put("latestFreeBackIssue", lz(() -> magazine(mgs.stream().filter(x -> b(x, "free")).reduce((a, b) -> b).orElse(null))));
        v.put("freeBackIssues", lz(() -> map("edges", all(mgs.stream().filter(x -> b(x, "free")).toList(), x -> map("node", magazine(x))))));
        return v;
    }

    Map<String, Object> magazine(Map<String, Object> mg) {
        if (mg == null) return null;
        var lb = st.parent.get(s(mg, "id"));
        var v = obj("Magazine", s(mg, "id"));
        v.put("title", s(mg, "title"));
        v.put("subtitle", s(mg, "subtitle"));
        v.put("openAt", date(mg, "at"));
        v.put("freeEpisodeStartAt", date(mg, "freeAt"));
        v.put("magazineLabel", lz(() -> label(lb)));
        v.put("episodes", lz(() -> episodeViews(st.magazineEpisodes(mg))));
        v.put("freeEpisodes", lz(() -> b(mg, "free") ? episodeViews(st.magazineEpisodes(mg)) : List.of()));
        v.put("pastSeriesList", lz(() -> seriesViews(st.seriesWhere(s -> s(lb, "id").equals(s(s, "label"))
                && st.magazineEpisodes(mg).stream().noneMatch(e -> st.parent.get(s(e, "id")) == s)))));
        return v;
    }

    Map<String, Object> imageBanner(String group, Map<String, Object> bn) {
        String id = s(bn, "id");
        Object dest = null;
        if (bn.get("episodes") != null) dest = map("__typename", "ImageBannerDestinationRandomEpisode",
                "candidates", lz(() -> all(ls(bn, "episodes"), eid -> episode(st.episodes.get(eid)))));
        else if (bn.get("collection") != null) dest = map("__typename", "ImageBannerDestinationFeaturedSeriesCollection",
                "featuredSeriesCollection", lz(() -> collection(st.collections.get(s(bn, "collection")))));
        return map("databaseId", id, "alt", s(bn, "alt"), "imageUrl", url("/img/banner/" + id + ".png?w=750&h=300"),
                "linkUrl", s(bn, "link") == null ? null : s(bn, "link").contains("://") ? s(bn, "link") : url(s(bn, "link")), "groupName", group, "fileType", "IMAGE", "destination", dest);
    }

    Map<String, Object> collection(Map<String, Object> c) {
        if (c == null) return null;
        var v = obj("FeaturedSeriesCollection", s(c, "id"));
        v.put("title", s(c, "title"));
        v.put("description", s(c, "description"));
        v.put("highlightedSeriesList", lz(() -> seriesViews(st.seriesList(ls(c, "highlighted")))));
        v.put("seriesList", lz(() -> seriesViews(st.seriesList(ls(c, "series")))));
        return v;
    }

    Map<String, Object> ranking(Map<String, Object> r) {
        if (r == null) return null;
        return map("name", s(r, "name"), "label", s(r, "label"), "title", s(r, "title"), "aggregatedAt", date(r, "at"),
                "aggregationSpan", i(r, "span"), "series", fn(env -> conn(seriesViews(st.seriesList(ls(r, "series"))), env)),
                "highlightSeriesIds", ls(r, "highlight"));
    }

    Map<String, Object> mission(Map<String, Object> ms) {
        if (ms == null) return null;
        var v = obj("MylistMission", s(ms, "id"));
        v.remove("databaseId");
        v.putAll(map("missionType", s(ms, "type"), "rewardType", s(ms, "rewardType"), "rewardAmount", i(ms, "amount"),
                "rewardState", s(ms, "state"), "requiredActionCount", i(ms, "required"), "completedActionCount", i(ms, "completed")));
        return v;
    }

    static Map<String, Object> bonus(Map<String, Object> bn) {
        return bn == null ? null : map("number", i(bn, "number"), "type", s(bn, "type"), "amount", i(bn, "amount"), "isVisitorReceived", b(bn, "received"));
    }

    Map<String, Object> user() {
        var u = st.user;
        var prem = m(u, "premium");
        var trial = m(u, "trial");
        var courses = l(st.data, "premiumCourses");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("databaseId", s(u, "id"));
        v.put("isLoggedIn", lz(Store::loggedIn));
        v.put("signUpBonusPointForApp", i(u, "signUpBonusPoint"));
        v.put("eventTicketCount", i(u, "eventTickets"));
        v.put("pointWallet", map("total", st.paid() + st.free(), "paid", st.paid(), "free", st.free(), "nextExpires", st.free(),
                "nextExpiresAt", st.free() > 0 ? date(u, "freePointExpiresAt") : null));
        boolean active = b(prem, "active") || st.trialOngoing();
        String planId = s(prem, "planId") == null ? s(courses.get(0), "id") : s(prem, "planId");
        var course = courses.stream().filter(c -> planId.equals(s(c, "id"))).findFirst().orElse(courses.get(0));
        v.put("premiumPlan", !active ? null : map("name", planId, "title", s(course, "name"),
                "subscriptionStatus", map("startAt", b(prem, "active") ? s(prem, "startAt") : s(trial, "startAt"), "isActive", true)));
        v.put("premiumTrialPromotionInfo", map("id", "PremiumTrialPromotionInfo:" + s(u, "id"), "status", s(trial, "status"),
                "trialStartAt", s(trial, "startAt"), "trialExpiresAt", s(trial, "expiresAt"),
                "promotionFollowUpInfo", s(trial, "followUp") == null ? null : map("type", s(trial, "followUp"))));
        v.put("mylistMissionInfo", lz(() -> {
            var ms = l(st.data, "mylistMissions");
            var complete = m(st.data, "mylistCompleteMission");
            return map("id", "MylistMissionInfo:" + s(u, "id"), "visitorCanChallengeMission", !"RECEIVED".equals(s(complete, "state")),
                    "missions", all(ms, this::mission), "completeMission", mission(complete));
        }));
        v.put("isDailyTicketRewardAvailable", b(u, "dailyTicketReward"));
        v.put("isFirstBenefitAvailable", b(u, "firstBenefit"));
        v.put("isSpecialOfferAvailable", b(u, "specialOffer"));
        v.put("isCommentManageUser", b(u, "commentManager"));
        v.put("dralaTecSeriesList", lz(() -> seriesViews(st.seriesWhere(s -> st.unlimited(s(s, "id"))))));
        v.put("nextLoginBonus", lz(() -> bonus(st.nextBonus())));
        v.put("currentLoginBonusPeriod", lz(() -> {
            var p = m(st.data, "loginBonus");
            return map("title", s(p, "title"), "subtitle", s(p, "subtitle"), "startAt", date(p, "startAt"), "endAt", date(p, "endAt"),
                    "loginBonuses", all(l(p, "bonuses"), Gql::bonus));
        }));
        v.put("mylist", fn(env -> {
            var list = new ArrayList<>(st.seriesList(st.mylist()));
            if ("TICKET_CHARGED_ONLY".equals(env.getArgument("filter"))) list.removeIf(s -> !b(s, "supportsTicket") || !st.charged(s(s, "id")));
            if ("VOLUME_RELEASED_ONLY".equals(env.getArgument("filter"))) list.removeIf(s -> l(s, "volumes").isEmpty());
            if ("UPDATE_DATE_DESC".equals(env.getArgument("sort")))
                list.sort((a, b) -> date(st.latest(b, x -> true), "at").compareTo(date(st.latest(a, x -> true), "at")));
            return conn(seriesViews(list), env);
        }));
        v.put("pointTransactionHistories", fn(env -> {
            var h = new ArrayList<>(l(u, "pointHistory"));
            Collections.reverse(h);
            return conn(all(h, x -> map("databaseId", s(x, "id"), "title", s(x, "title"), "occurredAt", date(x, "at"), "point", i(x, "point"))), env);
        }));
        v.put("readableProductPurchaseHistories", fn(env -> {
            var h = new ArrayList<>(l(u, "purchaseHistory"));
            Collections.reverse(h);
            return conn(all(h, x -> map("databaseId", s(x, "id"), "title", s(x, "title"), "subtitle", s(x, "subtitle"),
                    "purchasedAt", date(x, "at"), "point", i(x, "point"))), env);
        }));
        return v;
    }

    static int claimed(Map<String, Object> c) { return (int) l(c, "rewards").stream().filter(r -> "CLAIMED".equals(s(r, "status"))).count(); }
    static String completeStatus(Map<String, Object> c) {
        var done = m(c, "completeReward");
        return s(done, "status") != null ? s(done, "status") : claimed(c) >= i(done, "required") ? "ELIGIBLE" : "NOT_ELIGIBLE";
    }

    Map<String, Object> referral() {
        var c = m(st.data, "referralCampaign");
        var u = st.user;
        var rewards = l(c, "rewards");
        var done = m(c, "completeReward");
        int claimed = claimed(c);
        String doneStatus = completeStatus(c);
        var profile = map("id", "ReferralProfile:" + s(u, "id"), "showLink", true,
                "referrer", map("code", s(u, "referralCode"),
                        "completeReward", map("id", "ReferralCompleteRewardProgress:" + s(done, "id"), "requiredReceivedRewards", i(done, "required"),
                                "currentReceivedRewards", claimed, "rewardDetail", map("pointAmount", i(done, "point"), "ticketCount", i(done, "tickets")),
                                "status", doneStatus),
                        "rewards", all(rewards, r -> map("id", "ReferralRewardProgress:" + s(r, "id"), "currentSuccessfulInvites", i(r, "current"),
                                "requiredSuccessfulInvites", i(r, "required"), "rewardDetail", map("pointAmount", i(r, "point"), "ticketCount", i(r, "tickets")),
                                "status", s(r, "status")))),
                "referred", map("expiresAt", date(m(u, "referred"), "expiresAt"), "status", s(m(u, "referred"), "status")));
        return map("id", "ReferralCampaignInfo:" + s(c, "id"), "openAt", date(c, "openAt"), "applyReferralCodeCloseAt", date(c, "applyCloseAt"),
                "claimReferralRewardCloseAt", date(c, "claimCloseAt"), "status", s(c, "status"), "referralProfile", profile);
    }

    Map<String, Object> updateOfTheDay(int d) {
        var today = LocalDate.now(TOKYO);
        var lastDay = today.minusDays((today.getDayOfWeek().getValue() - DayOfWeek.of(d + 1).getValue() + 7) % 7);
        var ss = st.seriesWhere(s -> DAYS[d].equals(s(s, "day")));
        List<Map<String, Object>> latest = new ArrayList<>(), past = new ArrayList<>();
        for (var s : ss) {
            var eps = st.episodesOf(s);
            latest.add(eps.get(eps.size() - 1));
            if (eps.size() > 1) past.add(eps.get(eps.size() - 2));
        }
        var mags = st.labels.values().stream().filter(lb -> DAYS[d].equals(s(lb, "day"))).map(st::latestIssue).filter(Objects::nonNull).toList();
        return map("name", DAYS[d], "serialUpdatedDate", iso(lastDay.atTime(12, 0).atZone(TOKYO)),
                "latestEpisodes", episodeViews(latest), "pastEpisodes", episodeViews(past), "publishedMagazines", all(mags, this::magazine));
    }

    /**
     * Episodes ranked by how many comments they have (most first, then catalogue order), counted
     * today; "original" ranks only the original series' episodes. At most rankCount, none uncommented.
     */
    Map<String, Object> commentRanking(String name, Integer rankCount) {
        var eps = new ArrayList<>(st.episodes.values().stream().filter(e -> !st.commentsOf(s(e, "id")).isEmpty())
                .filter(e -> !"original".equals(name) || b(st.parent.get(s(e, "id")), "original")).toList());
        eps.sort((a, b) -> st.commentsOf(s(b, "id")).size() - st.commentsOf(s(a, "id")).size());
        List<Object> items = new ArrayList<>();
        for (int n = 0; n < eps.size() && (rankCount == null || n < rankCount); n++)
            items.add(map("__typename", "EpisodeCommentRankingItem", "rank", n + 1, "episode", episode(eps.get(n))));
        return map("aggregatedAt", iso(now().toLocalDate().atStartOfDay(TOKYO)), "episodes", items);
    }

    Object node(String gid) {
        String type = gid.contains(":") ? gid.substring(0, gid.indexOf(':')) : "", id = db(gid);
        return switch (type) {
            case "Series" -> series(st.series.get(id));
            case "Episode" -> episode(st.episodes.get(id));
            case "Volume" -> volume(st.volumes.get(id));
            case "Genre" -> genre(st.genres.get(id));
            case "Comment" -> st.comments.containsKey(id) ? comment(st.comments.get(id)) : null;
            case "FeaturedSeriesCollection" -> collection(st.collections.get(id));
            case "MagazineLabel" -> label(st.labels.get(id));
            case "Magazine" -> magazine(st.magazines.get(id));
            case "SerialGroup" -> st.groups.containsKey(id) ? group(st.groups.get(id)) : null;
            case "Author" -> m(st.data, "authors").containsKey(id) ? author(id) : null;
            default -> st.episodes.containsKey(id) ? episode(st.episodes.get(id)) : st.series.containsKey(id) ? series(st.series.get(id)) : null;
        };
    }

    // ---------------------------------------------------------------- root fields
    void q(String name, Fn f) { root.put(name, f); }

    void queries() {
        q("userAccount", env -> user());
        q("series", env -> series(st.series.get(db(env.getArgument("databaseId")))));
        q("seriesList", env -> seriesViews(st.seriesList(env.getArgument("databaseIds"))));
        q("episode", env -> env.getArgument("databaseId") == null ? null : episode(st.episodes.get(db(env.getArgument("databaseId")))));
        q("node", env -> node(env.getArgument("id")));
        q("genres", env -> {
            var gs = new ArrayList<>(st.genres.values());
            if ("SHUFFLE".equals(env.getArgument("sort"))) Collections.shuffle(gs);
            return all(gs, this::genre);
        });
        q("seriesRanking", env -> ranking(l(st.data, "rankings").stream().filter(r -> s(r, "name").equals(env.getArgument("name")))
                .findFirst().orElse(l(st.data, "rankings").get(0))));
        q("seriesRankings", env -> all(l(st.data, "rankings"), this::ranking));
        q("recommendedSeriesSlice", env -> {
            var list = st.seriesList(ls(st.data, "recommended"));
            Integer first = env.getArgument("first");
            return slice(first == null ? list : list.subList(0, Math.min(first, list.size())), false);
        });
        q("ticketAvailableSeriesSlice", env -> slice(st.seriesWhere(s -> b(s, "supportsTicket")), false));
        q("serialGroup", env -> st.groups.values().stream().filter(g -> s(g, "name").equals(env.getArgument("groupName"))).findFirst().map(this::group).orElse(null));
        q("serialsDaily", env -> {
            Map<String, Object> v = new LinkedHashMap<>();
            for (int d = 0; d < 7; d++) { int dd = d; v.put(DAYS[d], lz(() -> updateOfTheDay(dd))); }
            return v;
        });
        Fn banners = env -> {
            String g = env.getArgument("groupName");
            var list = l(m(st.data, "imageBanners"), g);
            if (Boolean.TRUE.equals(env.getArgument("requiresLinkUrl"))) list = list.stream().filter(x -> x.get("link") != null).toList();
            return all(list, x -> imageBanner(g, x));
        };
        q("bannerGroup", banners);
        q("rewardBannerGroup", banners);
        q("seriesBannerGroup", env -> {
            String g = env.getArgument("groupName");
            var list = l(m(st.data, "seriesBanners"), g);
            if ("END_TODAY".equals(env.getArgument("filter"))) list = list.stream().filter(x -> b(x, "endToday")).toList();
            return all(list, x -> map("banner", imageBanner(g, x), "series", series(st.series.get(s(x, "series")))));
        });
        q("pointGettableEpisodesWhenCompleteReading", env -> episodeViews(st.episodes.values().stream().filter(e -> i(e, "point") > 0).toList()));
        q("referralCampaignInfo", env -> referral());
        q("currentTermsOfServiceVersion", env -> s(st.data, "termsOfServiceVersion"));
        q("cyvezoFreeSeriesCampaignList", env -> all(l(st.data, "freeSeriesCampaigns"), c -> map("target", s(c, "target"), "label", s(c, "label"),
                "seriesSlice", fn(e -> {
                    // The first `first` series of the campaign; totalCount stays the whole campaign's.
                    var list = st.seriesList(ls(c, "series"));
                    Integer first = e.getArgument("first");
                    return map("totalCount", list.size(), "seriesList", seriesViews(first == null ? list : list.subList(0, Math.min(first, list.size()))));
                }))));
        q("magazineLabel", env -> label(st.labels.get(db(env.getArgument("databaseId")))));
        q("dralaTecEndAt", env -> iso(now().plusDays(1).toLocalDate().atStartOfDay(TOKYO)));
        q("episodeCommentRanking", env -> commentRanking(env.getArgument("name"), env.getArgument("rankCount")));
        q("cyvezoMagazineGroup", env -> all(st.labels.values().stream().filter(lb -> Objects.equals(s(lb, "group"), env.getArgument("groupName")))
                .sorted(Comparator.comparing((Map<String, Object> lb) -> st.latestIssue(lb) == null ? null : date(st.latestIssue(lb), "at"), Comparator.nullsLast(Comparator.reverseOrder()))).toList(), this::label));
    }

    static Map<String, Object> input(DataFetchingEnvironment env) { return env.getArgument("input"); }
    Map<String, Object> userPayload() { return map("userAccount", user()); }
    Map<String, Object> comment(String id) {
        var c = st.comments.get(db(id));
        if (c == null) throw new ApiErr(404, "NOT_FOUND", "no comment " + id);
        return c;
    }

    void mutations() {
        q("addToMylist", env -> { st.setMylisted((String) input(env).get("seriesId"), true); return map("series", series(st.findSeries((String) input(env).get("seriesId")))); });
        q("removeFromMylist", env -> { st.setMylisted((String) input(env).get("seriesId"), false); return map("series", series(st.findSeries((String) input(env).get("seriesId")))); });
        q("updateSeriesNotificationSetting", env -> {
            var s = st.findSeries((String) input(env).get("seriesId"));
            var on = ls(st.user, "notify");
            on.remove(s(s, "id"));
            if (Boolean.TRUE.equals(input(env).get("enableReceiveNotification"))) on.add(s(s, "id"));
            return map("series", series(s));
        });
        q("addComment", env -> {
            var e = st.findEpisode((String) input(env).get("commentableId"));
            String body = ((String) input(env).get("body")).trim();
            if (body.isEmpty()) throw new ApiErr(400, "INVALID_BODY", "comment body is empty");
            String id = String.valueOf(++st.seq);
            var c = map("id", id, "episode", s(e, "id"), "body", body, "at", iso(now()), "likes", 0.0);
            st.comments.put(id, c);
            st.mine.add(id);
            return map("comment", comment(c));
        });
        q("addCommentLike", env -> {
            var c = comment((String) input(env).get("commentId"));
            if (st.liked.add(s(c, "id"))) st.set(c, "likes", i(c, "likes") + 1);
            return map("comment", comment(c));
        });
        q("removeCommentLike", env -> {
            var c = comment((String) input(env).get("commentId"));
            if (st.liked.remove(s(c, "id"))) st.set(c, "likes", Math.max(0, i(c, "likes") - 1));
            return map("comment", comment(c));
        });
        q("reportComment", env -> { var c = comment((String) input(env).get("commentId")); st.reported.add(s(c, "id")); return map("comment", comment(c)); });
        q("updateCommentVisibilityStatus", env -> {
            var c = comment((String) input(env).get("commentId"));
            if ("CONTRIBUTOR_ONLY".equals(input(env).get("visibilityStatus"))) st.hidden.add(s(c, "id")); else st.hidden.remove(s(c, "id"));
            return map("comment", comment(c));
        });
        q("receiveTodaysLoginBonus", env -> map("receivedLoginBonus", bonus(st.receiveBonus()), "userAccount", user()));
        q("mylistMissionReceiveReward", env -> { st.receiveMission((String) input(env).get("id")); return userPayload(); });
        q("mylistMissionVisitMylist", env -> map("mission", mission(st.progress(st.mission("VISIT_MYLIST"), 1))));
        q("mylistMissionCompleteReadingEpisode", env -> {
            var s = st.seriesOf((String) input(env).get("episodeId"));
            var ms = st.mission("READ_FROM_MYLIST");
            if (s != null && st.mylist().contains(s(s, "id"))) st.progress(ms, 1);
            return map("mission", mission(ms));
        });
        q("completeReadingEpisode", env -> {
            var e = st.findEpisode((String) input(env).get("episodeId"));
            int point = 0;
            if (i(e, "point") > 0 && st.gotPoint.add(s(e, "id"))) { point = i(e, "point"); st.addFreePoints(point, "読了ポイント"); }
            return map("point", point, "episode", episode(e));
        });
        q("startPremiumTrialPromotion", env -> {
            var t = m(st.user, "trial");
            if (!"ELIGIBLE".equals(s(t, "status"))) throw new ApiErr(400, "NOT_ELIGIBLE", "trial not available");
            t.putAll(map("status", "ONGOING", "startAt", iso(now()), "expiresAt", iso(now().plusDays(7))));
            return userPayload();
        });
        q("cancelPremiumTrialPromotion", env -> { m(st.user, "trial").put("status", "NOT_ELIGIBLE"); return userPayload(); });
        // The follow-up named by the request is marked as shown: it is no longer pending.
        q("markPremiumTrialPromotionFollowUp", env -> {
            var t = m(st.user, "trial");
            if (Objects.equals(t.get("followUp"), input(env).get("type"))) t.put("followUp", null);
            return userPayload();
        });
        q("addUserDevice", env -> { st.devices.add(new LinkedHashMap<>(input(env))); return map("isSuccess", true); });
        q("updateRegistrationToken", env -> { st.registrationToken = (String) input(env).get("registrationToken"); return map("isSuccess", true); });
        q("earnSpecialOffer", env -> {
            if (b(st.user, "specialOffer")) { st.user.put("specialOffer", false); st.addTickets(1); }
            return userPayload();
        });
        q("purchaseViaTicket", env -> {
            var e = st.findEpisode((String) input(env).get("id"));
            var s = st.parent.get(s(e, "id"));
            if (st.readable(e)) throw new ApiErr(400, "ALREADY_PURCHASED", "already readable");
            if (!st.ticketable(e)) throw new ApiErr(400, "NOT_PURCHASABLE_VIA_TICKET", "this episode is not for tickets");
            if (!st.charged(s(s, "id"))) throw new ApiErr(400, "TICKET_NOT_CHARGED", "no ticket available for this episode");
            st.rent(e, "ticket");
            if (!st.unlimited(s(s, "id"))) st.nextCharge.put(s(s, "id"), now().plusSeconds(CHARGE_SECONDS));
            return map("product", episode(e));
        });
        q("purchaseViaEventTicket", env -> {
            var e = st.findEpisode((String) input(env).get("id"));
            if (st.readable(e)) throw new ApiErr(400, "ALREADY_PURCHASED", "already readable");
            if (!st.ticketable(e)) throw new ApiErr(400, "NOT_PURCHASABLE_VIA_TICKET", "this episode is not for tickets");
            if (i(st.user, "eventTickets") < 1) throw new ApiErr(400, "NO_EVENT_TICKET", "no event ticket left");
            st.addTickets(-1);
            st.rent(e, "ticket");
            return map("product", episode(e), "userAccount", user());
        });
        q("enableDralaTec", env -> {
            var s = st.findSeries((String) input(env).get("id"));
            if (!b(s, "supportsTicket")) throw new ApiErr(400, "NOT_SUPPORTED", "series has no tickets");
            st.unlimitedEnd.put(s(s, "id"), now().plusDays(1).toLocalDate().atStartOfDay(TOKYO));
            return map("series", series(s), "userAccount", user());
        });
        q("applyReferralCode", env -> {
            String code = String.valueOf(input(env).get("referralCode")).trim();
            var c = m(st.data, "referralCampaign");
            var referred = m(st.user, "referred");
            boolean ok = !code.isEmpty() && !code.equalsIgnoreCase(s(st.user, "referralCode")) && "NOT_REFERRED".equals(s(referred, "status"));
            if (ok) {
                referred.putAll(map("status", "REFERRED", "expiresAt", iso(now().plusDays(i(c, "referredDays")))));
                st.addTickets(i(c, "referredTickets"));
                st.addFreePoints(i(c, "referredPoint"), "友だち招待コード");
            }
            return map("isSuccess", ok, "referralProfile", referral().get("referralProfile"), "userAccount", user());
        });
        q("claimReferralReward", env -> {
            String id = db((String) input(env).get("id"));
            var c = m(st.data, "referralCampaign");
            var done = m(c, "completeReward");
            Map<String, Object> r = l(c, "rewards").stream().filter(x -> id.equals(s(x, "id"))).findFirst()
                    .orElse(id.equals(s(done, "id")) ? done : null);
            if (r == null) throw new ApiErr(404, "NOT_FOUND", "no reward " + id);
            String status = r == done ? completeStatus(c) : s(r, "status");
            boolean ok = "ELIGIBLE".equals(status);
            if (ok) {
                r.put("status", "CLAIMED");
                if (i(r, "point") > 0) st.addFreePoints(i(r, "point"), "友だち招待特典");
                st.addTickets(i(r, "tickets"));
            }
            return map("isSuccess", ok, "referralProfile", referral().get("referralProfile"), "userAccount", user());
        });
    }
}
