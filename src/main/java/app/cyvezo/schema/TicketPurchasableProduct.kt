package app.cyvezo.schema

import r1.t0_2

class TicketPurchasableProduct {
    companion object {
        /**
         * Reads EpisodeFields.episodeType, so EpisodeFields initializes before this companion.
         */
        val type: t0_2 = t0_2("TicketPurchasableProduct", EpisodeFields.episodeType)
    }
}
