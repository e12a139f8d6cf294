/*
 * Records where reading of a book stopped, as a content number and scroll offset plus the highest
 * content page number. It can travel in a Parcel between Android components, with its fields
 * written and read in one fixed order.
 */
package app.reader.model

import android.os.Parcel
import android.os.Parcelable
import com.torritor.cyvezo.domain.model.id.BookId

data class LastReadPage(
    val bookId: BookId,
    val contentNumber: Int,
    val scroll: Int,
    var maxContentPageNumber: Int
) : Parcelable {

  /**
   * The order here must match createFromParcel exactly, because swapping two Int writes would
   * silently mix up the values.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(bookId, flags)
    dest.writeInt(contentNumber)
    dest.writeInt(scroll)
    dest.writeInt(maxContentPageNumber)
  }

  override fun describeContents() = 0


  companion object {
    @JvmField
    val CREATOR: android.os.Parcelable.Creator<LastReadPage> = object : android.os.Parcelable.Creator<LastReadPage> {
      override fun createFromParcel(parcel: Parcel): LastReadPage {
        return LastReadPage(
            bookId = parcel.readParcelable<BookId>(LastReadPage::class.java.classLoader) as BookId,
            contentNumber = parcel.readInt(),
            scroll = parcel.readInt(),
            maxContentPageNumber = parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<LastReadPage?> {
        return arrayOfNulls(size)
      }
    }
  }


}
