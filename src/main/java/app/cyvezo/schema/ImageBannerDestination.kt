package app.cyvezo.schema

import r1.t0_2

class ImageBannerDestination {
    companion object {
        /**
         * Reads both destination companions, so they initialize before this one.
         */
        val type: t0_2 = t0_2("ImageBannerDestination",
                ImageBannerDestinationRandomEpisodeType.type,
                ImageBannerDestinationFeaturedSeriesCollection.type)
    }
}
