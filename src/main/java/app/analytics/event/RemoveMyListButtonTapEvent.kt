/*
 * Remove variant of the my-list button tap. It passes the action "remove" and the label
 * "remove_mylist" to the base class.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * The fields are declared again here so that the data class can build equals and toString from
 * them.
 */
data class RemoveMyListButtonTapEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val referrer: String,
) : MyListButtonTapEvent2(
    seriesId = seriesId,
    seriesTitle = seriesTitle,
    referrer = referrer,
    action = "remove",
    label = "remove_mylist",
) {
    override fun toString(): String =
        "RemoveMyListButtonTapped(seriesId=$seriesId, seriesTitle=$seriesTitle, referrer=$referrer)"
}
