/*
 * Models the tabs of the free-series container: three fixed tabs with constant ids, kinds and
 * label resources, plus one tab per genre. The id gives each tab a Long key, and kind is the value
 * a requested tab is matched against.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import app.navigation3.fnv1aHash

sealed class TabItem {
    abstract val id: Long
    abstract val kind: String?

    object FreeVolumeTab : TabItem() {
        override val id: Long
            get() = 2L

        override val kind: String
            get() = "free_volume"

        val labelRes: Int
            get() = R.string.free_series_tab_free_volume
    }

    object CampaignTab : TabItem() {
        override val id: Long
            get() = 1L

        override val kind: String
            get() = "campaign"

        val labelRes: Int
            get() = R.string.free_series_tab_campaign
    }

    object AllGenresTab : TabItem() {
        override val id: Long
            get() = 0L

        override val kind: String
            get() = "all_genres"

        val labelRes: Int
            get() = R.string.free_series_tab_all_genres
    }

    data class Genre(
        val genreId: String,
        val name: String,
    ) : TabItem() {
        /**
         * Hashing genreId with fnv1aHash gives equal genres the same id. The fixed tabs use 0 to
         * 2.
         */
        override val id: Long
            get() = genreId.fnv1aHash()

        override val kind: String?
            get() = null
    }
}
