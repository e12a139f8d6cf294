package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * Reads Node.type while this class initialises, so that value must already be built.
 */
public class CommentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Comment").interfaces(listOf(Node.type)).build()
  }
}
