package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.StringScalar

internal object TitleSelection {

  /**
   * Same title and subtitle pair as EpisodeFreeSelection, with openAt in place of a free start
   * time.
   */
  internal val fields: List<s> = listOf(
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("subtitle", StringScalar.type).c(),
    m.a_2("openAt", o.b(DateTimeType.type)).c(),
  )
}
