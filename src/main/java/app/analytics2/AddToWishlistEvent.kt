/*
 * Logs the AppsFlyer add-to-wishlist event for a series, sending the volume id code from the
 * series properties as the content id.
 */
package app.analytics2

import android.content.Context
import eventproperties.SeriesEventProperties

class AddToWishlistEvent(
    private val seriesEventProperties: SeriesEventProperties
) : AnalyticsEvent() {
    override fun send(context: Context) {
        trackEvent(
            context,
            "af_add_to_wishlist",
            mapOf("af_content_id" to seriesEventProperties.volumeId().code)
        )
    }
}
