/*
 * Describes a purchasable item: its id, title and optional thumbnail template, its purchase state,
 * and the series it belongs to. The series is read through a Series-typed fragment that reuses
 * SeriesThumbnailFields.fields, so changes there alter this selection too. Touching fields
 * initialises that object first.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.PurchaseInfoType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a purchasable item with its series.
 */
internal object SeriesDetailFields {
    /**
     * unitPrice may be null, while hasPurchased and isFree are declared non-null.
     */
    private val purchaseInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("unitPrice", IntScalar.type).build(),
        CompiledField.Builder("hasPurchased", BooleanType.type.notNull()).build(),
        CompiledField.Builder("isFree", BooleanType.type.notNull()).build(),
    )
    /**
     * __typename sits next to the fragment, which applies only when the series object is of type
     * Series.
     */
    private val seriesRefFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesThumbnailFields.fields).build(),
    )
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("purchaseInfo", PurchaseInfoType.purchaseInfoType.notNull())
            .selections(purchaseInfoFields).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(seriesRefFields).build(),
    )
}
