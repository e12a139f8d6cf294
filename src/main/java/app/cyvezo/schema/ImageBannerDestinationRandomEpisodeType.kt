/*
 * Holds one prebuilt Apollo ObjectType descriptor for the GraphQL type
 * ImageBannerDestinationRandomEpisode.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ImageBannerDestinationRandomEpisodeType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ImageBannerDestinationRandomEpisode").build()
  }
}
