/*
 * Wraps a URL template string and fills its {width} and {height} placeholders with concrete sizes.
 * The nested adapters and the Parcelable methods let one value pass through Moshi, Gson and
 * Android parcels, each storing only the bare rawValue string.
 */
package jp.co.jalvozo.cyvezo.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.common.strings.toImageUriTemplate

data class ImageUriTemplate(
  val rawValue: String,
) : Parcelable {
  object Adapter {
    @FromJson
    fun fromJson(value: String?) = value?.toImageUriTemplate()

    @ToJson
    fun toJson(value: ImageUriTemplate?) = value?.rawValue
  }

  companion object CREATOR : Parcelable.Creator<ImageUriTemplate> {
    override fun createFromParcel(parcel: Parcel) = ImageUriTemplate(
      rawValue = parcel.readString()!!,
    )

    override fun newArray(size: Int) = arrayOfNulls<ImageUriTemplate>(size)
  }

  class GsonAdapter : TypeAdapter<ImageUriTemplate>() {
    /**
     * A JSON null is consumed and read as a null template; any other token must be a string.
     */
    override fun read(reader: JsonReader) = if (reader.peek() == JsonToken.NULL) {
      reader.nextNull()
      null
    } else {
      reader.nextString()?.let {
        ImageUriTemplate(
          rawValue = it,
        )
      }
    }

    override fun write(writer: JsonWriter, value: ImageUriTemplate?) {
      if (value == null) {
        writer.nullValue()
      } else {
        writer.value(value.rawValue)
      }
    }
  }

  /**
   * Replaces every occurrence of each placeholder. For example, "img/{width}x{height}.png" with
   * 320 and 240 gives "img/320x240.png". A template without placeholders comes back unchanged.
   */
  fun resolve(width: Int, height: Int): String = rawValue
    .replace("{width}", width.toString())
    .replace("{height}", height.toString())

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(rawValue)
  }
}
