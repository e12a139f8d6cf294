package app.graphql.operation

import app.graphql.BannerFeedFields
import app.graphql.EpisodeRankFields
import app.graphql.ImageBannerSelection
import app.graphql.MagazineIssueSelections
import fragment.QueryFields
import app.graphql.SerialEpisodesSelections
import app.graphql.SeriesSummarySelections2
import app.graphql.VolumeSelections
import app.graphql.WorkAuthorFields
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeCommentRankingItemType
import app.cyvezo.schema.EpisodeCommentRankingType
import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialGroupFields
import app.cyvezo.schema.SerialsDailyType
import app.cyvezo.schema.SeriesBannerType
import schema.SeriesCampaignTarget
import schema.SeriesCampaignType
import app.cyvezo.schema.SeriesConnectionType
import app.cyvezo.schema.SeriesEdgeType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesRankingType
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UpdateOfTheDayType

/**
 * Compiled selection set of the home screen query.
 */
public object HomeQuery {
  /**
   * Every banner selection list in this object has the same two entries: __typename plus the
   * ImageBanner-conditioned fragment. They are separate values, so editing one does not affect the
   * others. A change to ImageBannerSelection.fields, however, reaches all of them.
   */
  private val topAppBannerSelections: List<r1.s> = run {
    // __typename is selected next to each type-conditioned fragment so the response object's type
    // can be checked against the condition ("ImageBanner").
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  private val firstBenefitBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  private val topSmallMagazineBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  private val topSmallDaysBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  private val topSmallBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  private val topSmallFriendInvitationBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Series fragment built from WorkAuthorFields, used only inside the ranking connection. The
   * list-style series selections below use SeriesSummarySelections2 or VolumeSelections instead.
   */
  private val seriesSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val seriesFragment = r1.n.a_2("Series",
        listOf("Series")).b(WorkAuthorFields.fields).a()

    listOf(
      __typename,
      seriesFragment
    )
  }

  /**
   * Must be declared after seriesSelections and before seriesEdgeSelections. Each initialiser
   * reads the previous list, and a later declaration would be seen as null.
   */
  private val seriesNodeSelections: List<r1.s> = run {
    val seriesField = r1.m.a_2("node",
        r1.o.b(SeriesType.type)).e(seriesSelections).c()

    listOf(
      seriesField
    )
  }

  private val seriesEdgeSelections: List<r1.s> = run {
    val seriesField = r1.m.a_2("edges",
        r1.o.b(r1.o.a(r1.o.b(SeriesEdgeType.type)))).e(seriesNodeSelections).c()

    listOf(
      seriesField
    )
  }

  /**
   * The ranking's "series" connection is capped at 5 entries through
   * SeriesRankingType.firstArgument. Other ranking metadata, such as the aggregation span and
   * highlight ids, is fetched alongside it.
   */
  private val seriesRankingsSelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("name", r1.o.b(StringScalar.type)).c(),
      r1.m.a_2("label", r1.o.b(StringScalar.type)).c(),
      r1.m.a_2("aggregatedAt", r1.o.b(DateTimeType.type)).c(),
      r1.m.a_2("aggregationSpan", r1.o.b(IntScalar.type)).c(),
      r1.m.a_2("highlightSeriesIds", r1.o.a(SeriesIdType.type)).c(),
      r1.m.a_2("series",
          r1.o.b(SeriesConnectionType.type)).b(listOf(
          r1.i.a_2(SeriesRankingType.firstArgument).b(5).a()
      )).e(seriesEdgeSelections).c()
    )
  }

  /**
   * Each ranking item carries __typename plus the EpisodeCommentRankingItem fragment from
   * EpisodeRankFields.
   */
  private val episodeCommentRankingItemSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val episodeRankFragment = r1.n.a_2("EpisodeCommentRankingItem",
        listOf("EpisodeCommentRankingItem")).b(EpisodeRankFields.fields).a()

    listOf(
      __typename,
      episodeRankFragment
    )
  }

  private val episodeCommentRankingSelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("aggregatedAt", r1.o.b(DateTimeType.type)).c(),
      r1.m.a_2("episodes",
          r1.o.b(r1.o.a(r1.o.b(EpisodeCommentRankingItemType.type)))).e(episodeCommentRankingItemSelections).c()
    )
  }

  private val fridaySelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val updateOfTheDayFragment = r1.n.a_2("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).b(SerialEpisodesSelections.serialSelections).a()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  private val mondaySelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val updateOfTheDayFragment = r1.n.a_2("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).b(SerialEpisodesSelections.serialSelections).a()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  private val saturdaySelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val updateOfTheDayFragment = r1.n.a_2("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).b(SerialEpisodesSelections.serialSelections).a()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  private val sundaySelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val updateOfTheDayFragment = r1.n.a_2("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).b(SerialEpisodesSelections.serialSelections).a()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  private val thursdaySelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val updateOfTheDayFragment = r1.n.a_2("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).b(SerialEpisodesSelections.serialSelections).a()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  private val tuesdaySelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val updateOfTheDayFragment = r1.n.a_2("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).b(SerialEpisodesSelections.serialSelections).a()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  private val wednesdaySelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val updateOfTheDayFragment = r1.n.a_2("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).b(SerialEpisodesSelections.serialSelections).a()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * The seven day fields are listed alphabetically rather than in weekday order. Each one points
   * to its own list, but all those lists use the same UpdateOfTheDay fragment selections.
   */
  private val serialsDailySelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("friday", r1.o.b(UpdateOfTheDayType.type)).e(fridaySelections).c(),
      r1.m.a_2("monday", r1.o.b(UpdateOfTheDayType.type)).e(mondaySelections).c(),
      r1.m.a_2("saturday", r1.o.b(UpdateOfTheDayType.type)).e(saturdaySelections).c(),
      r1.m.a_2("sunday", r1.o.b(UpdateOfTheDayType.type)).e(sundaySelections).c(),
      r1.m.a_2("thursday", r1.o.b(UpdateOfTheDayType.type)).e(thursdaySelections).c(),
      r1.m.a_2("tuesday", r1.o.b(UpdateOfTheDayType.type)).e(tuesdaySelections).c(),
      r1.m.a_2("wednesday", r1.o.b(UpdateOfTheDayType.type)).e(wednesdaySelections).c()
    )
  }

  private val weeklyMagazineGroupSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val magazineIssueFragment = r1.n.a_2("MagazineLabel",
        listOf("MagazineLabel")).b(MagazineIssueSelections.magazineIssueSelections).a()

    listOf(
      __typename,
      magazineIssueFragment
    )
  }

  private val womenMagazineGroupSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val magazineIssueFragment = r1.n.a_2("MagazineLabel",
        listOf("MagazineLabel")).b(MagazineIssueSelections.magazineIssueSelections).a()

    listOf(
      __typename,
      magazineIssueFragment
    )
  }

  private val monthlyMagazineGroupSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val magazineIssueFragment = r1.n.a_2("MagazineLabel",
        listOf("MagazineLabel")).b(MagazineIssueSelections.magazineIssueSelections).a()

    listOf(
      __typename,
      magazineIssueFragment
    )
  }

  private val seriesListSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val seriesFragment = r1.n.a_2("Series",
        listOf("Series")).b(SeriesSummarySelections2.selections).a()

    listOf(
      __typename,
      seriesFragment
    )
  }

  /**
   * totalCount and seriesList are selected together, so the count reflects the whole set while
   * seriesList holds at most the 18 requested.
   */
  private val ticketAvailableSeriesSelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("totalCount", r1.o.b(IntScalar.type)).c(),
      r1.m.a_2("seriesList",
          r1.o.b(r1.o.a(r1.o.b(SeriesType.type)))).e(seriesListSelections).c()
    )
  }

  private val seriesBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val seriesBannerFragment = r1.n.a_2("SeriesBanner",
        listOf("SeriesBanner")).b(BannerFeedFields.fields).a()

    listOf(
      __typename,
      seriesBannerFragment
    )
  }

  /**
   * Free-campaign series use VolumeSelections, unlike the ticket and finished lists, which use
   * SeriesSummarySelections2.
   */
  private val freeSeriesSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val seriesFragment = r1.n.a_2("Series",
        listOf("Series")).b(VolumeSelections.volumeSelections).a()

    listOf(
      __typename,
      seriesFragment
    )
  }

  private val freeSeriesSliceSelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("totalCount", r1.o.b(IntScalar.type)).c(),
      r1.m.a_2("seriesList",
          r1.o.b(r1.o.a(r1.o.b(SeriesType.type)))).e(freeSeriesSelections).c()
    )
  }

  /**
   * Each campaign asks for 12 series through SeriesCampaignType.firstArgument. totalCount is
   * selected as well, so the full size stays available even when more than 12 exist.
   */
  private val freeSeriesCampaignSelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("seriesSlice", r1.o.b(SeriesSlice.type)).b(listOf(
          r1.i.a_2(SeriesCampaignType.firstArgument).b(12).a()
      )).e(freeSeriesSliceSelections).c(),
      r1.m.a_2("target",
          r1.o.b(SeriesCampaignTarget.type)).c(),
      r1.m.a_2("label", r1.o.b(StringScalar.type)).c()
    )
  }

  private val finishedSeriesItemSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val seriesFragment = r1.n.a_2("Series",
        listOf("Series")).b(SeriesSummarySelections2.selections).a()

    listOf(
      __typename,
      seriesFragment
    )
  }

  /**
   * Holds only seriesList. totalCount is not selected for the finished-series group.
   */
  private val finishedSeriesListSelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("seriesList", r1.o.b(r1.o.a(r1.o.b(SeriesType.type)))).e(finishedSeriesItemSelections).c()
    )
  }

  /**
   * Sends 18 and the literal "SHUFFLE" as the sort value. Both are fixed strings in the query
   * rather than variables.
   */
  private val finishedSeriesSliceSelections: List<r1.s> = run {
    listOf(
      r1.m.a_2("seriesSlice",
          r1.o.b(SeriesSlice.type)).b(listOf(
          r1.i.a_2(SerialGroupFields.firstArgument).b(18).a(),
          r1.i.a_2(SerialGroupFields.sortArgument).b("SHUFFLE").a()
      )).e(finishedSeriesListSelections).c()
    )
  }

  private val bottomBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  private val bottomFriendInvitationBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  private val premiumTrialBannerSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    val bannerImageField = r1.n.a_2("ImageBanner",
        listOf("ImageBanner")).b(ImageBannerSelection.fields).a()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Root selection set for the home screen. Kotlin runs an object's property initialisers in
   * declaration order, so every list referenced here must be declared above this property. A list
   * declared further down would still be null when this block reads it.
   */
  private val homeSelections: List<r1.s> = run {
    val __typename = r1.m.a_2("__typename",
        r1.o.b(StringScalar.type)).c()

    // bannerGroup is selected nine times. Each entry differs only in its second name string (here
    // "topAppBanners") and its group arguments, so those strings must stay distinct from one
    // another.
    val bannerGroupField = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("topAppBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("top_app").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(false).a()
    )).e(topAppBannerSelections).c()

    val bannerGroupField1 = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("firstBenefitBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("first_benefit_top_app").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(false).a()
    )).e(firstBenefitBannerSelections).c()

    // This entry is not a bannerGroup. It keys on QueryType.getId with "top_small_app_magazines"
    // and sends no link-URL flag, unlike its neighbours.
    val bannerGroupField2 = r1.m.a_2("recentlyPublishedMagazineImageBanners",
        r1.o.a(r1.o.b(ImageBanner.type))).a("topSmallMagazineBanners").b(listOf(
        r1.i.a_2(QueryType.getId).b("top_small_app_magazines").a()
    )).e(topSmallMagazineBannerSelections).c()

    val bannerGroupField3 = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("topSmallDaysBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("top_small_app_cyvezo").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(false).a()
    )).e(topSmallDaysBannerSelections).c()

    val bannerGroupField4 = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("topSmallBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("top_small_app").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(false).a()
    )).e(topSmallBannerSelections).c()

    val bannerGroupField5 = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("topSmallFriendInvitationBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("referral_campaign_top_small_app").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(true).a()
    )).e(topSmallFriendInvitationBannerSelections).c()

    val seriesRankingsField = r1.m.a_2("seriesRankings",
        r1.o.a(r1.o.b(SeriesRankingType.type))).e(seriesRankingsSelections).c()

    // The "original" name and the value 5 are fixed in the query. Every request sends them
    // unchanged, and nothing here makes them configurable.
    val episodeCommentRankingField = r1.m.a_2("episodeCommentRanking",
        EpisodeCommentRankingType.type).b(listOf(
        r1.i.a_2(QueryType.name1).b("original").a(),
        r1.i.a_2(QueryType.id).b(5).a()
    )).e(episodeCommentRankingSelections).c()

    // Spreads QueryFields directly on the root "Query" type, next to the named fields. Any field
    // it selects is merged into this same level of the response.
    val queryFragment = r1.n.a_2("Query",
        listOf("Query")).b(QueryFields.fields).a()

    val serialsDailyField = r1.m.a_2("serialsDaily",
        SerialsDailyType.type).e(serialsDailySelections).c()

    // The three magazine groups share one shape and the "OPEN_AT_DESC" sort. Only the group name
    // strings differ, and those are sent verbatim as the server-side group names.
    val cyvezoMagazineGroupField = r1.m.a_2("cyvezoMagazineGroup",
        r1.o.a(r1.o.b(MagazineLabelType.magazineLabelType))).a("weeklyMagazineGroups").b(listOf(
        r1.i.a_2(QueryType.groupName2).b("週刊誌・隔週の雑誌").a(),
        r1.i.a_2(QueryType.sort1).b("OPEN_AT_DESC").a()
    )).e(weeklyMagazineGroupSelections).c()

    val cyvezoMagazineGroupField1 = r1.m.a_2("cyvezoMagazineGroup",
        r1.o.a(r1.o.b(MagazineLabelType.magazineLabelType))).a("womenMagazineGroups").b(listOf(
        r1.i.a_2(QueryType.groupName2).b("女性誌").a(),
        r1.i.a_2(QueryType.sort1).b("OPEN_AT_DESC").a()
    )).e(womenMagazineGroupSelections).c()

    val cyvezoMagazineGroupField2 = r1.m.a_2("cyvezoMagazineGroup",
        r1.o.a(r1.o.b(MagazineLabelType.magazineLabelType))).a("monthlyMagazineGroups").b(listOf(
        r1.i.a_2(QueryType.groupName2).b("月刊誌").a(),
        r1.i.a_2(QueryType.sort1).b("OPEN_AT_DESC").a()
    )).e(monthlyMagazineGroupSelections).c()

    // Requests 18 entries. The finished-series slice below asks for the same number, but the two
    // values are independent literals.
    val ticketAvailableSeriesSliceField = r1.m.a_2("ticketAvailableSeriesSlice",
        SeriesSlice.type).b(listOf(
        r1.i.a_2(QueryType.firstArgumentIdPlaceholder).b(18).a()
    )).e(ticketAvailableSeriesSelections).c()

    val seriesBannerGroupField = r1.m.a_2("seriesBannerGroup",
        r1.o.a(r1.o.b(SeriesBannerType.type))).b(listOf(
        r1.i.a_2(QueryType.sort2).b("advertised_app").a()
    )).e(seriesBannerSelections).c()

    val cyvezoFreeSeriesCampaignListField = r1.m.a_2("cyvezoFreeSeriesCampaignList",
        r1.o.a(r1.o.b(SeriesCampaignType.type))).e(freeSeriesCampaignSelections).c()

    // Looks up the group by the literal string under QueryType.databaseId1. The nested slice
    // supplies its own count and sort.
    val serialGroupField = r1.m.a_2("serialGroup",
        SerialGroupFields.serialGroupType).a("finishedSeriesList").b(listOf(
        r1.i.a_2(QueryType.databaseId1).b("完結作品").a()
    )).e(finishedSeriesSliceSelections).c()

    val bannerGroupField6 = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("bottomBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("bottom_app").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(true).a()
    )).e(bottomBannerSelections).c()

    val bannerGroupField7 = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("bottomFriendInvitationBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("referral_campaign_bottom_app").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(true).a()
    )).e(bottomFriendInvitationBannerSelections).c()

    val bannerGroupField8 = r1.m.a_2("bannerGroup",
        r1.o.a(r1.o.b(ImageBanner.type))).a("premiumTrialBanners").b(listOf(
        r1.i.a_2(QueryType.groupName1).b("premium_trial_promotion_top_large_app").a(),
        r1.i.a_2(QueryType.requiresLinkUrl1).b(true).a()
    )).e(premiumTrialBannerSelections).c()

    // This order is the order of the selection set. Dropping an entry here removes it from the
    // query even if its value is still built above.
    listOf(
      __typename,
      bannerGroupField,
      bannerGroupField1,
      bannerGroupField2,
      bannerGroupField3,
      bannerGroupField4,
      bannerGroupField5,
      seriesRankingsField,
      episodeCommentRankingField,
      queryFragment,
      serialsDailyField,
      cyvezoMagazineGroupField,
      cyvezoMagazineGroupField1,
      cyvezoMagazineGroupField2,
      ticketAvailableSeriesSliceField,
      seriesBannerGroupField,
      cyvezoFreeSeriesCampaignListField,
      serialGroupField,
      bannerGroupField6,
      bannerGroupField7,
      bannerGroupField8
    )
  }

  /**
   * Returns the one list built when the object is initialised, so every caller shares the same
   * instance.
   */
  public fun getHomeSelections(): List<r1.s> = homeSelections
}
