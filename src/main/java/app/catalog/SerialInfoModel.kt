/*
 * Holds a series' schedule labels, description and three ongoing flags, builds a display schedule
 * label from the interval and weekday labels, and writes and reads itself through an Android
 * Parcel in a fixed field order.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable

data class SerialInfoModel(val dayOfWeekLabel: String?,
                           val description: String?,
                           val intervalLabel: String?,
                           val isNewOngoing: Boolean,
                           val isOngoing: Boolean,
                           val isOngoingInMagazine: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SerialInfoModel> {
        override fun createFromParcel(parcel: Parcel): SerialInfoModel {
            return SerialInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<SerialInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the three nullable strings, then each Boolean from an int where any nonzero value
     * counts as true, in the same order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this(
        dayOfWeekLabel = parcel.readString(),
        description = parcel.readString(),
        intervalLabel = parcel.readString(),
        isNewOngoing = parcel.readInt() != 0,
        isOngoing = parcel.readInt() != 0,
        isOngoingInMagazine = parcel.readInt() != 0
    )

    /**
     * スケジュールに関する表示用文字列を取得する．
     */
    val scheduleLabel: String?
        get() = ScheduleLabelFormatter.formatScheduleLabel(intervalLabel, dayOfWeekLabel)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written before the flags here, and this order must stay in step with the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(dayOfWeekLabel)
            writeString(description)
            writeString(intervalLabel)
            // Each Boolean is stored as 1 or 0 with writeInt, which the constructor turns back by
            // testing for nonzero.
            writeInt(if (isNewOngoing) 1 else 0)
            writeInt(if (isOngoing) 1 else 0)
            writeInt(if (isOngoingInMagazine) 1 else 0)
        }
    }
}
