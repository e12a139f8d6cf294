/*
 * Describes a series' basic info: ids, title, the author's name, freeEpisodeOr0ptEpisodeCount, a
 * short description, ticket support, mylist state and two thumbnail templates. Only id,
 * databaseId, title, author and mylisted are required; every other field may be null.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

internal object SeriesInfo {

  private val nameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringScalar.type.notNull()).build(),
  )

  /**
   * subThumbnailUriTemplate is aliased to subThumbnailSquareWithLogo, so the SQUARE_WITH_LOGO URL
   * arrives under that key instead of under the field name that SeriesDetail keeps.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("author", AuthorType.type.notNull())
      .selections(nameFields)
      .build(),
    CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
    CompiledField.Builder("shortDescription", StringScalar.type).build(),
    CompiledField.Builder("supportsTicket", BooleanType.type).build(),
    CompiledField.Builder("mylisted", BooleanType.type.notNull()).build(),
    CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
    CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
      .alias("subThumbnailSquareWithLogo")
      .arguments(
        listOf(
          CompiledArgument.Builder(SeriesType.type1)
            .value("SQUARE_WITH_LOGO")
            .build(),
        ),
      )
      .build(),
  )
}
