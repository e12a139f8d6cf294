/*
 * Viewer page for one image, with its scroll offset and display size. scale and withScroll return
 * changed copies, and the ContentRequest is rebuilt from the parcelable ImageSource on each read.
 */
package viewer.page

import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import app.image.ContentRequest
import app.image.ImageSource
import kotlin.math.roundToInt

data class ImagePage(
    override val number: Int,
    override val contentNumber: Int,
    override val scroll: Int = 0,
    val parcelableImageSource: ImageSource,
    val size: Size = Size(-1, -1)
) : Page, ImageSourceHolder, Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readParcelable<ImageSource>(ImagePage::class.java.classLoader)!!,
      parcel.readSize()
  )

  override val imageSource: ContentRequest
    get() = parcelableImageSource.toContentRequest()

  fun scale(scaleFactor: Float): ImagePage {
    return copy(size = scaleSize(size, scaleFactor))
  }

  fun withScroll(scroll: Int): ImagePage {
    return copy(scroll = scroll)
  }

  /**
   * Width is truncated, and height is scaled by the ratio the truncated width actually reached,
   * then rounded: 101x50 at 0.5 gives width 50, ratio about 0.495 and height 25. The default -1x-1
   * size scaled by 2 becomes -2x-2.
   */
  private fun scaleSize(size: Size, scaleFactor: Float): Size {
    val newWidth = (size.width * scaleFactor).toInt()
    val ratio: Float = newWidth.toFloat() / size.width
    val newHeight = (size.height * ratio).roundToInt()
    return Size(newWidth, newHeight)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // Write order must match the parcel constructor's read order.
      writeInt(number)
      writeInt(contentNumber)
      writeInt(scroll)
      writeParcelable(parcelableImageSource, flags)
      writeSize(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }


  companion object CREATOR : Parcelable.Creator<ImagePage> {
    override fun createFromParcel(parcel: Parcel): ImagePage {
      return ImagePage(parcel)
    }

    override fun newArray(size: Int): Array<ImagePage?> {
      return arrayOfNulls(size)
    }
  }
}
