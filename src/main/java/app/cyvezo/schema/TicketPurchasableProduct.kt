/*
 * Defines the GraphQL union TicketPurchasableProduct with one possible type, taken from
 * EpisodeFields.episodeType.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.UnionType
class TicketPurchasableProduct {
    companion object {
        val type: UnionType = UnionType("TicketPurchasableProduct", EpisodeFields.episodeType)
    }
}
