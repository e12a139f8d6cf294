package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import app.publisher.PublisherMagazine
import app.publisher.PublisherMagazineLabelId
import app.viewmodel.Premium
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

// The names DayOfWeekContent reads a day's FreeSerial data by.

/** When the day's serials were updated. */
internal val Timeline.updatedAt: ZonedDateTime get() = serialUpdatedDate

/** Episodes of this update (shown with the NEW mark). */
internal val Timeline.latestSeries: List<Premium> get() = latestEpisodes

/** Earlier episodes of the day's serials. */
internal val Timeline.pastSeries: List<Premium> get() = pastEpisodes

/** Magazines published that day, each with its free back-issue episodes. */
internal val Timeline.magazineUpdates: List<Timeline.Featured>? get() = publishedMagazines

internal val Timeline.Featured.publishedAt: ZonedDateTime get() = openAt

internal val Timeline.Featured.magazine: Timeline.Featured.FeaturedSeries get() = magazineLabel

/** The publisher id, which names the magazine brand ([PublisherMagazine]). */
internal val Timeline.Featured.FeaturedSeries.labelCode: String get() = publisherId

internal val Timeline.Featured.FeaturedSeries.id: String get() = databaseId

internal val Timeline.Featured.FeaturedSeries.issue: Timeline.Featured.FeaturedSeries.FeaturedChapters?
    get() = latestFreeBackIssue

internal val Timeline.Featured.FeaturedSeries.FeaturedChapters.episodes:
    List<Timeline.Featured.FeaturedSeries.FeaturedChapters.FeaturedChapter>
    get() = freeEpisodes

/** A newly started serial gets the badge on its card. */
internal val Premium.hasEpisode: Boolean get() = isNewOngoing

internal val SeriesCore.id: SeriesId get() = databaseId

internal val SeriesCore.favoriteCount: Int? get() = likeCount

/** URI template of the card image. */
internal val SeriesCore.imageUrl: String? get() = thumbnailUriTemplate

/** URI template of the horizontal image with the title logo, preferred on grid cards. */
internal val SeriesCore.smallImageUrl: String? get() = subThumbnailHorizontalWithLogo

internal val SeriesCore.subtitle: String? get() = shortDescription

/** A series readable free by waiting (ticket) carries the free mark. */
internal val SeriesCore.isFree: Boolean? get() = supportsTicket

internal fun PublisherMagazine.Companion.fromCode(code: String): PublisherMagazine? =
    findByPublisherId(code)

internal val PublisherMagazine.info: PublisherMagazineLabelId get() = labelId

internal val PublisherMagazineLabelId.id: String get() = rawValue

internal val PublisherMagazineLabelId.code: String get() = rawValue
