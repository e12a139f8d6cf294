/*
 * Describes the selections for a banner that points at a series. The series is read through its
 * identifiers plus a Series-typed fragment that reuses SeriesListItemFields.fields, and the banner
 * contributes only its databaseId. Reading fields here initialises SeriesListItemFields first,
 * since seriesRefFields reaches into it.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a banner that links to a series.
 */
internal object BannerSeriesFields {
    /**
     * __typename is requested alongside the fragment, whose type condition and possible types are
     * both Series.
     */
    private val seriesRefFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledFragment.Builder("Series", listOf("Series"))
            .selections(SeriesListItemFields.fields).build(),
    )
    private val bannerRefFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    )
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(seriesRefFields).build(),
        CompiledField.Builder("banner", ImageBanner.type.notNull())
            .selections(bannerRefFields).build(),
    )
}
