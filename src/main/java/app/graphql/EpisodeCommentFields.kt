package app.graphql

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a comment.
 */
internal object EpisodeCommentFields {
    /**
     * likeCount uses BigIntScalar, unlike the Int counts in most other lists, so it must be
     * decoded with that scalar.
     */
    val fields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("body", o.b(StringScalar.type)).c(),
        m.a_2("isVisitorLiked", o.b(BooleanType.type)).c(),
        m.a_2("isVisitorReportable", o.b(BooleanType.type)).c(),
        m.a_2("likeCount", o.b(BigIntScalar.type)).c(),
        m.a_2("publishedAt", o.b(DateTimeType.dateTimeType)).c(),
    )
}
