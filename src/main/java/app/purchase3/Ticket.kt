/*
 * Carries a ticket's charge state, parsed from JSON under Gson field names, and decides whether
 * the ticket can be used at a given time. It also writes itself to an Android Parcel and reads
 * itself back, in one fixed field order.
 */
package app.purchase3

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString
import com.google.gson.annotations.SerializedName

data class Ticket(

    @field:SerializedName("charged_at")
    val chargedAt: DateTimeString,

    @field:SerializedName("charge_seconds")
    val chargeSeconds: Int,

    @field:SerializedName("is_charged")
    val isCharged: Boolean,

    @field:SerializedName("readable_seconds")
    val readableSeconds: Int
) : Parcelable {

    /**
     * True when already charged, or when chargedAt is at or before atTime. With chargedAt 10:00,
     * an atTime of 10:00 gives true, while 09:59 gives false unless the ticket is charged.
     */
    fun isAvailableAt(atTime: ZonedDateTime = ZonedDateTime.now()): Boolean {
        return isCharged || !chargedAt.toZonedDateTime().isAfter(atTime)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = object : Parcelable.Creator<Ticket> {

            // Reads the fields in exactly the order writeToParcel writes them, and turns isCharged
            // back from its 0 or 1 int, so both methods must change together.
            override fun createFromParcel(source: Parcel): Ticket {
                return Ticket(
                    parcelableCreator<DateTimeString>().createFromParcel(source),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<Ticket?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        chargedAt.writeToParcel(dest, flags)
        dest.writeInt(chargeSeconds)
        dest.writeInt(if (isCharged) 1 else 0)
        dest.writeInt(readableSeconds)
    }
}
