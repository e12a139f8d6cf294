package model

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

/**
 * One magazine label of the home's magazine units (the cachable home query's cyvezoMagazineGroup
 * lists): the label, its logo and its latest issue with the episodes in it. The home names the
 * label's publisher id its brand key and the logo its cover image.
 */
data class Magazine(
    val __typename: String,
    val databaseId: String,
    val title: String,
    val publisherId: String,
    val updatePeriodText: String?,
    val logoImageUrl: String?,
    val latestIssue: LatestIssue?,
) {
    val id: String get() = databaseId
    val brandKey: String get() = publisherId
    val coverImage: String? get() = logoImageUrl

    data class LatestIssue(
        val title: String,
        val openAt: ZonedDateTime,
        val episodes: List<Episode>,
    )

    data class Episode(
        val databaseId: String,
        val title: String,
        val thumbnailUriTemplate: String?,
        val series: Series,
    ) {
        val id: String get() = databaseId
    }

    data class Series(
        val databaseId: SeriesId,
        val title: String,
    ) {
        val id: SeriesId get() = databaseId
    }
}
