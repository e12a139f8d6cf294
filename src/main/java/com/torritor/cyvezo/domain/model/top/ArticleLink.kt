/*
 * Wraps an article URL string so that it can be passed as a Parcelable, writing and reading back
 * the single string.
 */
package com.torritor.cyvezo.domain.model.top

import android.os.Parcel
import android.os.Parcelable

class ArticleLink(val url: String) : Parcelable {
    /** The link's address, as callers that load it read it. */
    val value: String get() = url

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    class ArticleLinkParcelCreator : Parcelable.Creator<ArticleLink> {
        /**
         * The !! throws if a null string is read, so writeToParcel must always have written a
         * string first.
         */
        override fun createFromParcel(parcel: Parcel): ArticleLink = ArticleLink(parcel.readString()!!)

        override fun newArray(size: Int): Array<ArticleLink?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleLink> = ArticleLinkParcelCreator()
    }
}
