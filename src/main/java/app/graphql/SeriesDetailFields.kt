package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.PurchaseInfoType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a purchasable item with its series.
 */
internal object SeriesDetailFields {
    /**
     * Holds the fields read under purchaseInfo: price, whether the item was already bought, and
     * whether it is free.
     */
    private val purchaseInfoFields: List<s> = listOf(
        m.a_2("unitPrice", IntScalar.type).c(),
        m.a_2("hasPurchased", o.b(BooleanType.type)).c(),
        m.a_2("isFree", o.b(BooleanType.type)).c(),
    )
    /**
     * The Series entry reuses SeriesThumbnailFields, so this item and series thumbnails read the
     * same series fields. Adding a field there also widens this selection.
     */
    private val seriesRefFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        n.a_2("Series", listOf("Series"))
            .b(SeriesThumbnailFields.fields).a(),
    )
    /**
     * Reads purchaseInfoFields and seriesRefFields, so those lists must stay declared above this
     * one.
     */
    val fields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
        m.a_2("purchaseInfo", o.b(PurchaseInfoType.purchaseInfoType))
            .e(purchaseInfoFields).c(),
        m.a_2("series", o.b(SeriesType.seriesType))
            .e(seriesRefFields).c(),
    )
}
