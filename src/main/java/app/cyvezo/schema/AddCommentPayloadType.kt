/*
 * Exposes a shared Apollo ObjectType descriptor named AddCommentPayload, built once with the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class AddCommentPayloadType {
  companion object {
    public val type: ObjectType = ObjectType.Builder("AddCommentPayload").build()
  }
}
