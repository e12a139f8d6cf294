/*
 * Exposes a shared Apollo ObjectType descriptor named UpdateCommentVisibilityStatusPayload, built
 * once with the companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class UpdateCommentVisibilityStatusPayloadType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("UpdateCommentVisibilityStatusPayload").build()
  }
}
