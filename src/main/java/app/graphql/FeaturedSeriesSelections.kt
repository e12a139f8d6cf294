/*
 * Builds the selection tree for a featured series, from series-level fields down to the first
 * episode and then to the source of each of that episode's page images. The innermost list is
 * declared first and the public list last. Object properties initialize in declaration order, and
 * each outer list reads the inner one while it is being built, so reordering them would break
 * that.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PageImage
import app.cyvezo.schema.ReadableProductAccessibility
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar

object FeaturedSeriesSelections {
    /**
     * Leaf selection shared by every page image: one required src string per image.
     */
    private val srcSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("src", StringScalar.type.notNull()).build(),
    )
    /**
     * Applied under firstEpisode. ichioshiPageImages is declared as a non-null list of non-null
     * PageImage, so the response may hold an empty list but not a null list or a null entry.
     */
    private val ichioshiSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("firstPageImageUrl", StringScalar.type).build(),
        CompiledField.Builder("ichioshiPageImages", PageImage.type.notNull().list().notNull())
            .selections(srcSelections)
            .build(),
        CompiledField.Builder("accessibility", ReadableProductAccessibility.type.notNull()).build(),
    )
    /**
     * firstEpisode has a nullable type, so a series without a first episode yields null there
     * instead of the nested fields.
     */
    val featuredSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("firstEpisode", EpisodeFields.episodeType)
            .selections(ichioshiSelections)
            .build(),
    )
}
