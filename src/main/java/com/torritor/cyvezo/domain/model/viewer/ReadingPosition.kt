/*
 * Holds a content id, its type and a page index, and passes them between components as a
 * Parcelable. Typed ids are derived on demand: bookIdentifier goes through BookIdFactory,
 * magazineId is taken from that result, and episodeId is built directly only when the type is
 * EPISODE. Equality and hashing use all three fields, so two positions in the same book on
 * different pages are not equal.
 */
package com.torritor.cyvezo.domain.model.viewer

import android.os.Parcel
import android.os.Parcelable
import app.book.BookIdFactory
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId

/**
 * 読書中の位置を表すオブジェクト
 *
 * @param bookId コンテンツid（EpisodeId の episodeId, MagazineId の magazineId）
 * @param bookType コンテンツ種別（ContentType.EPISODE / ContentType.MAGAZINE）
 * @param pageIndex 読書中のページ位置
 */
class ReadingPosition(
    val bookId: String,
    val bookType: ContentType,
    val pageIndex: Int = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadingPosition> = ReadingPositionParcelCreator()
    }

    override fun describeContents() = 0

    /**
     * The field order here must match the reads in createFromParcel: the id, then the type name,
     * then the page index.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bookId)
        dest.writeString(bookType.name)
        dest.writeInt(pageIndex)
    }

    class ReadingPositionParcelCreator : Parcelable.Creator<ReadingPosition> {
        /**
         * Throws on a null string, or on a type name that ContentType does not contain.
         */
        override fun createFromParcel(parcel: Parcel): ReadingPosition = ReadingPosition(
            parcel.readString()!!,
            ContentType.valueOf(parcel.readString()!!),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ReadingPosition?> = arrayOfNulls(size)
    }

    val bookIdentifier: BookId
        get() = BookIdFactory.createBookId(bookType, bookId)

    val magazineId: MagazineId?
        get() = bookIdentifier.asMagazineId()

    /**
     * Returns null for any type other than EPISODE, without going through BookIdFactory.
     */
    val episodeId: EpisodeId?
        get() = if (bookType == ContentType.EPISODE) EpisodeId(bookId) else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadingPosition) return false

        if (bookId != other.bookId) return false
        if (bookType != other.bookType) return false
        return pageIndex == other.pageIndex
    }

    /**
     * Uses a 31-multiplier combine: with an id hash h, a type hash t and page 2, the result is
     * (31*h + t)*31 + 2, and it wraps silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = bookId.hashCode()
        result = 31 * result + bookType.hashCode()
        result = 31 * result + pageIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReadingPosition(bookId=$bookId, bookType=$bookType, pageIndex=$pageIndex)"
    }
}
