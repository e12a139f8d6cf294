/*
 * Identifies a magazine as a BookId of kind MAGAZINE, which is the type asMagazineId casts to. It
 * is parcelled as its code string alone and rebuilt by CREATOR from that string.
 */
package com.torritor.cyvezo.domain.model.id

import android.os.Parcel
import android.os.Parcelable
import app.viewer2.ContentType

data class MagazineId(override val code: String) : BookId {

    // 数字のみで構成されているかを確認する
    fun isCodeNumeric(): Boolean {
        // The pattern is anchored to the whole code and needs at least one digit, so 0123 passes
        // while 12a or -1 fails.
        return code.matches(numericRegex)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val kind: ContentType get() = ContentType.MAGAZINE

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MagazineId> {
            override fun createFromParcel(parcel: Parcel): MagazineId {
                return MagazineId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MagazineId?> {
                return arrayOfNulls(size)
            }
        }

        private val numericRegex = "^[0-9]+$".toRegex()
    }
}
