/*
 * Wraps a ranking identifier string so it can be passed in an Android Parcel. writeToParcel writes
 * the single string, and the Parcel constructor reads it back in the same order.
 */
package jp.co.jalvozo.cyvezo.domain.model.id

import android.os.Parcel
import android.os.Parcelable

data class RankingId(val rawValue: String) : Parcelable {
  val value: String get() = rawValue

  /**
   * Throws NullPointerException if the parcel holds a null string at this position.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(rawValue)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RankingId> {
    override fun createFromParcel(parcel: Parcel): RankingId {
      return RankingId(parcel)
    }

    override fun newArray(size: Int): Array<RankingId?> {
      return arrayOfNulls(size)
    }
  }
}
