/*
 * Viewer page carrying only its two position numbers, which it can pass through an Android Parcel;
 * withNumber copies it with a new number.
 */
package viewer.page

import android.os.Parcel
import android.os.Parcelable

data class BackMatterRecommendPage(
    override val number: Int,
    override val contentNumber: Int
) : Page, Parcelable {
  /**
   * Reads the two ints in the order writeToParcel writes them, number then contentNumber; swapping
   * either side would mix the fields up.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readInt(),
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(number)
    parcel.writeInt(contentNumber)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun withNumber(number: Int): Page {
    return copy(number = number)
  }

  companion object CREATOR : Parcelable.Creator<BackMatterRecommendPage> {
    override fun createFromParcel(parcel: Parcel): BackMatterRecommendPage {
      return BackMatterRecommendPage(parcel)
    }

    override fun newArray(size: Int): Array<BackMatterRecommendPage?> {
      return arrayOfNulls(size)
    }
  }
}
