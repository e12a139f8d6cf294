/*
 * Records a tap that adds a series to the my-list, handing fixed action and label values to
 * MyListButtonTapEvent2.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class AddMyListButtonTapped2(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val referrer: String,
) : MyListButtonTapEvent2(
    seriesId = seriesId,
    seriesTitle = seriesTitle,
    referrer = referrer,
    action = "add",
    label = "add_mylist",
) {
    /**
     * Prints the name without the trailing 2 and leaves out the action and label.
     */
    override fun toString(): String =
        "AddMyListButtonTapped(seriesId=$seriesId, seriesTitle=$seriesTitle, referrer=$referrer)"
}
