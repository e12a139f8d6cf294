/*
 * Selects a series' id, title and nullable episode count, plus the thumbnail template of its first
 * volume.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Volume

object VolumeSelections {
    /**
     * A private list separate from ThumbnailSelections that holds only thumbnailUriTemplate and is
     * applied to firstVolume.
     */
    private val thumbnailSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
    )
    /**
     * firstVolume is nullable, so a series without one returns null there and no thumbnail
     * template.
     */
    val volumeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
        CompiledField.Builder("firstVolume", Volume.type).selections(thumbnailSelections).build(),
    )
}
