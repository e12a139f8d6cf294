package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.DateTimeType
import schema.EpisodeType
import app.cyvezo.schema.StringScalar

internal object EpisodeFreeSelection {
  /**
   * A free episode carries SeriesBrief.fields only when its __typename is "Episode"; other types
   * return just __typename.
   */
  private val episodeFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "Episode",
      listOf("Episode"),
    )
      .b(SeriesBrief.fields)
      .a(),
  )

  internal val fields: List<s> = listOf(
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("subtitle", StringScalar.type).c(),
    m.a_2("freeEpisodeStartAt", DateTimeType.type).c(),
    m.a_2("freeEpisodes", o.b(o.a(o.b(EpisodeType.type))))
      .e(episodeFields)
      .c(),
  )
}
