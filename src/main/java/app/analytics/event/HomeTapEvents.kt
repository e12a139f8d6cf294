package app.analytics.event

/** The home view model's names (feature/top/CyroZa) for the home tap events. */
internal typealias ClickMoreLatestMagazineSeriesEvent = ClickMoreLatestMagazineSeries

/** See [ClickMoreLatestMagazineSeriesEvent]. */
internal typealias ClickMoreOriginalSeriesEvent = ClickMoreOriginalSeries

/** Tap on a series of the home comment ranking. */
typealias CommentRankingTapEvent = analytics.ClickCommentRanking

/** Tap on a series of the home completed-series list. */
typealias CompletedSeriesTapEvent = CompletedSeriesEvent

/** Tap on a home banner that opens a random episode. */
typealias HomeRandomEpisodeBannerTap = ClickHomeRandomEpisodeBanner

/**
 * Tap on a home banner that opens a featured series collection. The home view model passes the
 * collection id as seriesId; the event reports only that id, so the title is not sent.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeSeriesCollectionBannerTap(seriesId: String, seriesTitle: String?): ClickHomeSeriesCollectionBanner =
    ClickHomeSeriesCollectionBanner(jp.co.jalvozo.cyvezo.domain.model.id.Id(seriesId))

/** Tap on a series of the home kandoku point list. */
typealias KandokuPointGetSeriesTap = ClickKandokuEpisode
