/*
 * Author record that Gson fills from JSON keys "id" and "name" and that Android Parcel can carry,
 * with value equality over both fields.
 */
package com.torritor.cyvezo.domain.model.gen

import android.os.Parcel
import android.os.Parcelable
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.google.gson.annotations.SerializedName

/**
 * 作者情報
 */
class AuthorModel(
    @SerializedName("id")
    private val authorId: String,
    @SerializedName("name")
    private val authorName: String
) : Parcelable {

    fun getId(): String {
        return authorId
    }

    /**
     * A new AuthorId is wrapped around the raw string on each call.
     */
    fun toAuthorId(): AuthorId {
        return AuthorId(authorId)
    }

    fun getAuthorName(): String {
        return authorName
    }

    /**
     * This returns the same value as getAuthorName(); both read authorName.
     */
    val name: String
        get() = authorName

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, id then name, must match the two reads in createFromParcel, or the fields
     * would swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authorId)
        dest.writeString(authorName)
    }

    /**
     * Two authors are equal only when both id and name match, so one id with different names
     * counts as distinct.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AuthorModel) return false

        if (authorId != o.authorId) return false
        if (authorName != o.authorName) return false

        return true
    }

    /**
     * The result combines both fields with the multiplier 31, so it stays consistent with equals;
     * for example, id hash 1 and name hash 2 give 33.
     */
    override fun hashCode(): Int {
        var result = authorId.hashCode()
        result =
            31 * result + authorName.hashCode()
        return result
    }

    override fun toString(): String {
        return (("AuthorModel(id="
                + authorId
                + ", name="
                + authorName
                + ")"))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorModel> = object : Parcelable.Creator<AuthorModel> {
            override fun createFromParcel(parcel: Parcel): AuthorModel {
                // Each readString() is asserted non-null with !!, so a parcel lacking either
                // string throws NullPointerException.
                return AuthorModel(parcel.readString()!!, parcel.readString()!!)
            }

            // The array is filled with nulls, as Parcelable.Creator requires for later population.
            override fun newArray(size: Int): Array<AuthorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
