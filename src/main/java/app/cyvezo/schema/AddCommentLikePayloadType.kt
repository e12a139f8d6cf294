/*
 * Exposes a shared Apollo ObjectType descriptor named AddCommentLikePayload, built once with the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class AddCommentLikePayloadType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("AddCommentLikePayload").build()
  }
}
