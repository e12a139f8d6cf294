/*
 * Builds, once, the tree of Apollo compiled selections that describes which fields the home screen
 * query asks for and how its response data is shaped. Small private selection lists are composed
 * bottom-up, and each is nested into its parent field through selections(), until homeSelections
 * holds every root entry; getHomeSelections is the only way out. Shared field sets come from
 * imported fragment objects such as ImageBannerSelection and SeriesSummarySelections2, each
 * wrapped in a type-conditioned fragment beside a __typename field. Object properties initialize
 * in source order, so each list must stay declared above every list that nests it.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import app.cyvezo.schema.CyvezoSeriesCampaignType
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
   * Selection for each item under the topAppBanners alias: __typename plus the ImageBanner
   * fragment. The other banner lists below repeat this two-entry shape as separate values, so one
   * placement's fields can change without touching the others.
   */
  private val topAppBannerSelections: List<CompiledSelection> = run {
    // __typename is selected as a non-null String so each item reports its concrete type; the
    // fragment below is matched against that name through its possible types list.
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    // Type condition "ImageBanner" with possible types ["ImageBanner"], so
    // ImageBannerSelection.fields apply only to items whose __typename is ImageBanner.
    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    // __typename comes first, ahead of the fragment, as in every fragment-bearing list in this
    // object.
    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Same __typename-plus-ImageBanner shape as topAppBannerSelections, nested under the
   * firstBenefitBanners alias.
   */
  private val firstBenefitBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Same banner shape, nested under the topSmallMagazineBanners alias, whose root field is not
   * bannerGroup.
   */
  private val topSmallMagazineBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Same banner shape, nested under the topSmallDaysBanners alias.
   */
  private val topSmallDaysBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Same banner shape, nested under the topSmallBanners alias.
   */
  private val topSmallBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Same banner shape, nested under the topSmallFriendInvitationBanners alias.
   */
  private val topSmallFriendInvitationBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Innermost level of the ranking path: each ranked Series node is read through the
   * WorkAuthorFields fragment, behind __typename.
   */
  private val seriesSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val seriesFragment = CompiledFragment.Builder("Series",
        listOf("Series")).selections(WorkAuthorFields.fields).build()

    listOf(
      __typename,
      seriesFragment
    )
  }

  /**
   * Wraps the series leaf as the non-null node of one edge.
   */
  private val seriesNodeSelections: List<CompiledSelection> = run {
    val seriesField = CompiledField.Builder("node",
        SeriesType.seriesType.notNull()).selections(seriesSelections).build()

    listOf(
      seriesField
    )
  }

  /**
   * edges is typed [SeriesEdge!]!: notNull() on the item, then list(), then notNull() on the list,
   * so neither the list nor any entry may be null. The full path is
   * seriesRankings.series.edges.node.
   */
  private val seriesEdgeSelections: List<CompiledSelection> = run {
    val seriesField = CompiledField.Builder("edges",
        SeriesEdgeType.type.notNull().list().notNull()).selections(seriesNodeSelections).build()

    listOf(
      seriesField
    )
  }

  /**
   * Fields of one ranking. The series connection gets the value 5 through
   * SeriesRankingType.firstArgument. highlightSeriesIds is the only list in this block that may be
   * null, and its entries may be null too, because list() is applied without any notNull().
   */
  private val seriesRankingsSelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder("name", StringScalar.type.notNull()).build(),
      CompiledField.Builder("label", StringScalar.type.notNull()).build(),
      CompiledField.Builder("aggregatedAt", DateTimeType.type.notNull()).build(),
      CompiledField.Builder("aggregationSpan", IntScalar.type.notNull()).build(),
      CompiledField.Builder("highlightSeriesIds", SeriesIdType.type.list()).build(),
      CompiledField.Builder("series",
          SeriesConnectionType.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(SeriesRankingType.firstArgument).value(5).build()
      )).selections(seriesEdgeSelections).build()
    )
  }

  /**
   * Each episode in the comment ranking is read through the EpisodeRankFields fragment on
   * EpisodeCommentRankingItem, behind __typename.
   */
  private val episodeCommentRankingItemSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val episodeRankFragment = CompiledFragment.Builder("EpisodeCommentRankingItem",
        listOf("EpisodeCommentRankingItem")).selections(EpisodeRankFields.fields).build()

    listOf(
      __typename,
      episodeRankFragment
    )
  }

  /**
   * aggregatedAt plus a [EpisodeCommentRankingItem!]! list; this block is nested under
   * episodeCommentRanking in homeSelections.
   */
  private val episodeCommentRankingSelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder("aggregatedAt", DateTimeType.type.notNull()).build(),
      CompiledField.Builder("episodes",
          EpisodeCommentRankingItemType.type.notNull().list().notNull()).selections(episodeCommentRankingItemSelections).build()
    )
  }

  /**
   * The seven day lists, friday through wednesday, each hold __typename plus an UpdateOfTheDay
   * fragment over SerialEpisodesSelections.serialSelections. They are identical in content and
   * differ only in which serialsDaily field nests them.
   */
  private val fridaySelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val updateOfTheDayFragment = CompiledFragment.Builder("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).selections(SerialEpisodesSelections.serialSelections).build()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * Monday entry, same content as fridaySelections.
   */
  private val mondaySelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val updateOfTheDayFragment = CompiledFragment.Builder("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).selections(SerialEpisodesSelections.serialSelections).build()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * Saturday entry, same content as fridaySelections.
   */
  private val saturdaySelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val updateOfTheDayFragment = CompiledFragment.Builder("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).selections(SerialEpisodesSelections.serialSelections).build()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * Sunday entry, same content as fridaySelections.
   */
  private val sundaySelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val updateOfTheDayFragment = CompiledFragment.Builder("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).selections(SerialEpisodesSelections.serialSelections).build()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * Thursday entry, same content as fridaySelections.
   */
  private val thursdaySelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val updateOfTheDayFragment = CompiledFragment.Builder("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).selections(SerialEpisodesSelections.serialSelections).build()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * Tuesday entry, same content as fridaySelections.
   */
  private val tuesdaySelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val updateOfTheDayFragment = CompiledFragment.Builder("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).selections(SerialEpisodesSelections.serialSelections).build()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * Wednesday entry, same content as fridaySelections.
   */
  private val wednesdaySelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val updateOfTheDayFragment = CompiledFragment.Builder("UpdateOfTheDay",
        listOf("UpdateOfTheDay")).selections(SerialEpisodesSelections.serialSelections).build()

    listOf(
      __typename,
      updateOfTheDayFragment
    )
  }

  /**
   * Seven non-null UpdateOfTheDay fields, listed in alphabetical order of name from friday to
   * wednesday. Each is paired with its own day list built above.
   */
  private val serialsDailySelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder("friday", UpdateOfTheDayType.type.notNull()).selections(fridaySelections).build(),
      CompiledField.Builder("monday", UpdateOfTheDayType.type.notNull()).selections(mondaySelections).build(),
      CompiledField.Builder("saturday", UpdateOfTheDayType.type.notNull()).selections(saturdaySelections).build(),
      CompiledField.Builder("sunday", UpdateOfTheDayType.type.notNull()).selections(sundaySelections).build(),
      CompiledField.Builder("thursday", UpdateOfTheDayType.type.notNull()).selections(thursdaySelections).build(),
      CompiledField.Builder("tuesday", UpdateOfTheDayType.type.notNull()).selections(tuesdaySelections).build(),
      CompiledField.Builder("wednesday", UpdateOfTheDayType.type.notNull()).selections(wednesdaySelections).build()
    )
  }

  /**
   * Items of weeklyMagazineGroups are __typename plus a MagazineLabel fragment over
   * MagazineIssueSelections.magazineSelections; the women and monthly lists below have the same
   * content.
   */
  private val weeklyMagazineGroupSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val magazineIssueFragment = CompiledFragment.Builder("MagazineLabel",
        listOf("MagazineLabel")).selections(MagazineIssueSelections.magazineSelections).build()

    listOf(
      __typename,
      magazineIssueFragment
    )
  }

  /**
   * Same MagazineLabel shape, nested under the womenMagazineGroups alias.
   */
  private val womenMagazineGroupSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val magazineIssueFragment = CompiledFragment.Builder("MagazineLabel",
        listOf("MagazineLabel")).selections(MagazineIssueSelections.magazineSelections).build()

    listOf(
      __typename,
      magazineIssueFragment
    )
  }

  /**
   * Same MagazineLabel shape, nested under the monthlyMagazineGroups alias.
   */
  private val monthlyMagazineGroupSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val magazineIssueFragment = CompiledFragment.Builder("MagazineLabel",
        listOf("MagazineLabel")).selections(MagazineIssueSelections.magazineSelections).build()

    listOf(
      __typename,
      magazineIssueFragment
    )
  }

  /**
   * Items of ticketAvailableSeriesSlice.seriesList, read through SeriesSummarySelections2 on
   * Series.
   */
  private val seriesListSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val seriesFragment = CompiledFragment.Builder("Series",
        listOf("Series")).selections(SeriesSummarySelections2.selections).build()

    listOf(
      __typename,
      seriesFragment
    )
  }

  /**
   * totalCount plus a [Series!]! seriesList. The slice field that nests this block is itself
   * nullable at the root.
   */
  private val ticketAvailableSeriesSelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder("totalCount", IntScalar.type.notNull()).build(),
      CompiledField.Builder("seriesList",
          SeriesType.seriesType.notNull().list().notNull()).selections(seriesListSelections).build()
    )
  }

  /**
   * Series banner items use BannerFeedFields under a SeriesBanner type condition.
   */
  private val seriesBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val seriesBannerFragment = CompiledFragment.Builder("SeriesBanner",
        listOf("SeriesBanner")).selections(BannerFeedFields.fields).build()

    listOf(
      __typename,
      seriesBannerFragment
    )
  }

  /**
   * Series inside each free campaign's slice are read through VolumeSelections, not the summary
   * fragment used by the ticket and finished lists.
   */
  private val freeSeriesSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val seriesFragment = CompiledFragment.Builder("Series",
        listOf("Series")).selections(VolumeSelections.volumeSelections).build()

    listOf(
      __typename,
      seriesFragment
    )
  }

  /**
   * Same totalCount plus seriesList pair as ticketAvailableSeriesSelections, but its items use
   * freeSeriesSelections.
   */
  private val freeSeriesSliceSelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder("totalCount", IntScalar.type.notNull()).build(),
      CompiledField.Builder("seriesList",
          SeriesType.seriesType.notNull().list().notNull()).selections(freeSeriesSelections).build()
    )
  }

  /**
   * Each campaign asks for 12 series through CyvezoSeriesCampaignType.firstArgument. totalCount is
   * selected as well, so the full size stays available even when more than 12 exist.
   */
  private val freeSeriesCampaignSelections: List<CompiledSelection> = run {
    // Besides the slice, target and label are both non-null. The full path is
    // cyvezoFreeSeriesCampaignList.seriesSlice.seriesList.
    listOf(
      CompiledField.Builder("seriesSlice", SeriesSlice.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(CyvezoSeriesCampaignType.firstArgument).value(12).build()
      )).selections(freeSeriesSliceSelections).build(),
      CompiledField.Builder("target",
          CyvezoSeriesCampaignTarget.type.notNull()).build(),
      CompiledField.Builder("label", StringScalar.type.notNull()).build()
    )
  }

  /**
   * Finished series items reuse SeriesSummarySelections2, the same fragment as
   * seriesListSelections.
   */
  private val finishedSeriesItemSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val seriesFragment = CompiledFragment.Builder("Series",
        listOf("Series")).selections(SeriesSummarySelections2.selections).build()

    listOf(
      __typename,
      seriesFragment
    )
  }

  /**
   * Only seriesList is selected here, with no totalCount, unlike the ticket and campaign slices.
   */
  private val finishedSeriesListSelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder("seriesList", SeriesType.seriesType.notNull().list().notNull()).selections(finishedSeriesItemSelections).build()
    )
  }

  /**
   * Sends 18 through SerialGroupFields.firstArgument and the string "SHUFFLE" through
   * SerialGroupFields.sortArgument. The full path is finishedSeriesList.seriesSlice.seriesList.
   */
  private val finishedSeriesSliceSelections: List<CompiledSelection> = run {
    listOf(
      CompiledField.Builder("seriesSlice",
          SeriesSlice.type.notNull()).arguments(listOf(
          CompiledArgument.Builder(SerialGroupFields.firstArgument).value(18).build(),
          CompiledArgument.Builder(SerialGroupFields.sortArgument).value("SHUFFLE").build()
      )).selections(finishedSeriesListSelections).build()
    )
  }

  /**
   * Same banner shape, nested under the bottomBanners alias.
   */
  private val bottomBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Same banner shape, nested under the bottomFriendInvitationBanners alias.
   */
  private val bottomFriendInvitationBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Same banner shape, nested under the premiumTrialBanners alias.
   */
  private val premiumTrialBannerSelections: List<CompiledSelection> = run {
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    val bannerImageField = CompiledFragment.Builder("ImageBanner",
        listOf("ImageBanner")).selections(ImageBannerSelection.fields).build()

    listOf(
      __typename,
      bannerImageField
    )
  }

  /**
   * Root selection set. Each local val builds one root entry, and the final listOf fixes their
   * order.
   */
  private val homeSelections: List<CompiledSelection> = run {
    // Root __typename, selected alongside the Query fragment further down.
    val __typename = CompiledField.Builder("__typename",
        StringScalar.type.notNull()).build()

    // bannerGroup is used eight times at the root with different arguments. GraphQL does not allow
    // one field name to repeat in a selection set with differing arguments, so each use carries a
    // unique alias, which becomes its key in the response. The type [ImageBanner!] means the list
    // may be null but its items may not. This one sends "top_app" through QueryType.groupName1 and
    // false through QueryType.requiresLinkUrl1.
    val bannerGroupField = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("topAppBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("top_app").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(false).build()
    )).selections(topAppBannerSelections).build()

    // Differs from topAppBanners only in its group name and alias; requiresLinkUrl1 stays false.
    val bannerGroupField1 = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("firstBenefitBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("first_benefit_top_app").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(false).build()
    )).selections(firstBenefitBannerSelections).build()

    // This entry is not a bannerGroup. It keys on QueryType.id with "top_small_app_magazines"
    // and sends no link-URL flag, unlike its neighbours.
    val bannerGroupField2 = CompiledField.Builder("recentlyPublishedMagazineImageBanners",
        ImageBanner.type.notNull().list()).alias("topSmallMagazineBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.id).value("top_small_app_magazines").build()
    )).selections(topSmallMagazineBannerSelections).build()

    // Group name "top_small_app_cyvezo"; requiresLinkUrl1 false.
    val bannerGroupField3 = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("topSmallDaysBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("top_small_app_cyvezo").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(false).build()
    )).selections(topSmallDaysBannerSelections).build()

    // Group name "top_small_app"; requiresLinkUrl1 false.
    val bannerGroupField4 = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("topSmallBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("top_small_app").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(false).build()
    )).selections(topSmallBannerSelections).build()

    // This is the first bannerGroup entry sent with requiresLinkUrl1 true. The three bannerGroup
    // entries below also send true, while the four above send false.
    val bannerGroupField5 = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("topSmallFriendInvitationBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("referral_campaign_top_small_app").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(true).build()
    )).selections(topSmallFriendInvitationBannerSelections).build()

    // seriesRankings takes no arguments; its list may be null but its items may not.
    val seriesRankingsField = CompiledField.Builder("seriesRankings",
        SeriesRankingType.type.notNull().list()).selections(seriesRankingsSelections).build()

    // Unlike most root fields, this result may be null, since EpisodeCommentRankingType.type has
    // no notNull(). It sends "original" through QueryType.name1 and 5 through QueryType.id.
    val episodeCommentRankingField = CompiledField.Builder("episodeCommentRanking",
        EpisodeCommentRankingType.type).arguments(listOf(
        CompiledArgument.Builder(QueryType.name1).value("original").build(),
        CompiledArgument.Builder(QueryType.id).value(5).build()
    )).selections(episodeCommentRankingSelections).build()

    // Spreads the root-level fields of QueryFields.fields at this position, with type condition
    // and possible types both "Query".
    val queryFragment = CompiledFragment.Builder("Query",
        listOf("Query")).selections(QueryFields.fields).build()

    // serialsDaily itself may be null, while its seven day fields may not.
    val serialsDailyField = CompiledField.Builder("serialsDaily",
        SerialsDailyType.type).selections(serialsDailySelections).build()

    // cyvezoMagazineGroup is used three times with different QueryType.groupName2 strings, so each
    // use needs its own alias. All three send "OPEN_AT_DESC" through QueryType.sort1.
    val cyvezoMagazineGroupField = CompiledField.Builder("cyvezoMagazineGroup",
        MagazineLabelType.magazineLabelType.notNull().list()).alias("weeklyMagazineGroups").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName2).value("週刊誌・隔週の雑誌").build(),
        CompiledArgument.Builder(QueryType.sort1).value("OPEN_AT_DESC").build()
    )).selections(weeklyMagazineGroupSelections).build()

    // Same field and sort as weeklyMagazineGroups, with a different group name and alias.
    val cyvezoMagazineGroupField1 = CompiledField.Builder("cyvezoMagazineGroup",
        MagazineLabelType.magazineLabelType.notNull().list()).alias("womenMagazineGroups").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName2).value("女性誌").build(),
        CompiledArgument.Builder(QueryType.sort1).value("OPEN_AT_DESC").build()
    )).selections(womenMagazineGroupSelections).build()

    // Same field and sort as weeklyMagazineGroups, with a different group name and alias.
    val cyvezoMagazineGroupField2 = CompiledField.Builder("cyvezoMagazineGroup",
        MagazineLabelType.magazineLabelType.notNull().list()).alias("monthlyMagazineGroups").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName2).value("月刊誌").build(),
        CompiledArgument.Builder(QueryType.sort1).value("OPEN_AT_DESC").build()
    )).selections(monthlyMagazineGroupSelections).build()

    // The result is a nullable SeriesSlice; sends 18 through QueryType.id.
    val ticketAvailableSeriesSliceField = CompiledField.Builder("ticketAvailableSeriesSlice",
        SeriesSlice.type).arguments(listOf(
        CompiledArgument.Builder(QueryType.id).value(18).build()
    )).selections(ticketAvailableSeriesSelections).build()

    // Sends "advertised_app" through QueryType.sort2; the list may be null but its items may not.
    val seriesBannerGroupField = CompiledField.Builder("seriesBannerGroup",
        SeriesBannerType.type.notNull().list()).arguments(listOf(
        CompiledArgument.Builder(QueryType.sort2).value("advertised_app").build()
    )).selections(seriesBannerSelections).build()

    // Takes no arguments at the root; the 12-item argument sits one level down, on each campaign's
    // seriesSlice.
    val cyvezoFreeSeriesCampaignListField = CompiledField.Builder("cyvezoFreeSeriesCampaignList",
        CyvezoSeriesCampaignType.type.notNull().list()).selections(freeSeriesCampaignSelections).build()

    // serialGroup is aliased finishedSeriesList and typed by SerialGroupFields.serialGroupType,
    // with a string passed through QueryType.databaseId1. Its slice arguments, 18 and SHUFFLE, are
    // set one level down in finishedSeriesSliceSelections.
    val serialGroupField = CompiledField.Builder("serialGroup",
        SerialGroupFields.serialGroupType).alias("finishedSeriesList").arguments(listOf(
        CompiledArgument.Builder(QueryType.databaseId1).value("完結作品").build()
    )).selections(finishedSeriesSliceSelections).build()

    // Group name "bottom_app" with requiresLinkUrl1 true.
    val bannerGroupField6 = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("bottomBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("bottom_app").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(true).build()
    )).selections(bottomBannerSelections).build()

    // Group name "referral_campaign_bottom_app" with requiresLinkUrl1 true.
    val bannerGroupField7 = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("bottomFriendInvitationBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("referral_campaign_bottom_app").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(true).build()
    )).selections(bottomFriendInvitationBannerSelections).build()

    // Group name "premium_trial_promotion_top_large_app" with requiresLinkUrl1 true.
    val bannerGroupField8 = CompiledField.Builder("bannerGroup",
        ImageBanner.type.notNull().list()).alias("premiumTrialBanners").arguments(listOf(
        CompiledArgument.Builder(QueryType.groupName1).value("premium_trial_promotion_top_large_app").build(),
        CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(true).build()
    )).selections(premiumTrialBannerSelections).build()

    // Twenty-one root entries: __typename, nineteen fields and the Query fragment. Every response
    // key here, alias or plain name, is distinct, so any new bannerGroup or cyvezoMagazineGroup
    // entry needs a fresh alias.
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
   * Returns the one list built when the object initialized, so every caller shares the same
   * instance, exposed through the read-only List type.
   */
  public fun getHomeSelections(): List<CompiledSelection> = homeSelections
}
