/*
 * Mirrors the GraphQL enum ImageBannerFileType with two singleton objects, Image and Video, each
 * returning its wire string as rawValue. The companion lists both strings in type.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
public sealed interface ImageBannerFileType {
  public val rawValue: String

  public object Image : ImageBannerFileType {
    private val value: String = "IMAGE"

    public override val rawValue: String
      get() = value
  }

  public object Video : ImageBannerFileType {
    private val value: String = "VIDEO"

    public override val rawValue: String
      get() = value
  }

  public companion object {
    public val type: EnumType = EnumType("ImageBannerFileType", listOf("IMAGE", "VIDEO"))

    /**
     * The match is exact; any other string, "AUDIO" for example, becomes an
     * UnknownImageBannerFileType holding that string.
     */
    public fun fromRawValue(rawValue: String): ImageBannerFileType = when (rawValue) {
      "IMAGE" -> Image
      "VIDEO" -> Video
      else -> UnknownImageBannerFileType(rawValue)
    }
  }
}
