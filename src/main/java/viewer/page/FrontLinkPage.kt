/*
 * Viewer page showing an image from a plain Uri, with a series title and an optional ad link; it
 * has no contentNumber and parcels its four fields in declaration order.
 */
package viewer.page

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.image.ContentRequest
import app.image.PlainUriRequest

data class FrontLinkPage(
  override val number: Int,
  val imageUri: Uri,
  val adUrl: String?,
  val seriesTitle: String
) : Page, ImageSourceHolder, Parcelable {
  /**
   * Fixed to null; this page carries no content number.
   */
  override val contentNumber: Int? get() = null

  /**
   * adUrl is the only field read as nullable; a missing Uri or title fails the non-null assertion.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readParcelable<Uri>(FrontLinkPage::class.java.classLoader)!!,
    parcel.readString(),
    parcel.readString()!!,
  )

  override val imageSource: ContentRequest get() = PlainUriRequest(imageUri)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(number)
    parcel.writeParcelable(imageUri, flags)
    parcel.writeString(adUrl)
    parcel.writeString(seriesTitle)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun withNumber(number: Int): FrontLinkPage {
    return copy(number = number)
  }

  companion object CREATOR : Parcelable.Creator<FrontLinkPage> {
    override fun createFromParcel(parcel: Parcel): FrontLinkPage {
      return FrontLinkPage(parcel)
    }

    override fun newArray(size: Int): Array<FrontLinkPage?> {
      return arrayOfNulls(size)
    }
  }
}
