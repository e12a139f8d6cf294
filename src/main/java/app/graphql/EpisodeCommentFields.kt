/*
 * Lists the scalar fields read for one comment: identity, text, the visitor's like and report
 * flags, like count and publish time. Every field is declared non-null and none has
 * sub-selections, so the list is flat.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a comment.
 */
internal object EpisodeCommentFields {
    /**
     * likeCount is typed BigIntScalar, unlike the IntScalar counts in the other selections.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("body", StringScalar.type.notNull()).build(),
        CompiledField.Builder("isVisitorLiked", BooleanType.type.notNull()).build(),
        CompiledField.Builder("isVisitorReportable", BooleanType.type.notNull()).build(),
        CompiledField.Builder("likeCount", BigIntScalar.type.notNull()).build(),
        CompiledField.Builder("publishedAt", DateTimeType.dateTimeType.notNull()).build(),
    )
}
