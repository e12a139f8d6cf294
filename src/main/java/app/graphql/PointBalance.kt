package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar

internal object PointBalance {

  /**
   * total is fetched alongside paid and free rather than summed here. nextExpiresAt is the only
   * date field.
   */
  internal val fields: List<s> = listOf(
    m.a_2("total", o.b(IntScalar.type)).c(),
    m.a_2("paid", o.b(IntScalar.type)).c(),
    m.a_2("free", o.b(IntScalar.type)).c(),
    m.a_2("nextExpires", o.b(IntScalar.type)).c(),
    m.a_2("nextExpiresAt", DateTimeType.type).c(),
  )
}
