package model

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * An episode that earns points when read to the end (kandoku), as the home's notice section shows
 * it: read from the uncachable top query's pointGettableEpisodesWhenCompleteReading (fragment
 * TopKandokuEpisode). [id] is the episode's databaseId, [thumbnailUrl] its first page image;
 * [completeReading] is null when the server sends no completeReadingInfo.
 */
data class KandokuEpisode(
    val id: String,
    val thumbnailUrl: String?,
    val series: Series,
    val completeReading: CompleteReading?,
) {
    data class Series(
        val id: SeriesId,
        val title: String,
        val shortDescription: String?,
        val intervalLabel: String?,
        val dayOfWeekLabel: String?,
        val freeEpisodeCount: Int?,
    )

    /** [isCompleted]: the visitor already got the points; [points]: what reading to the end gives. */
    data class CompleteReading(
        val isCompleted: Boolean,
        val points: Int,
    )
}
