/*
 * Wraps a catalog magazine as the next or previous item related to the one being read. It exposes
 * a title, a thumbnail template and the publish time for display, and a reading position for the
 * viewer. It is Parcelable: the magazine is written first and the relation's enum name after it,
 * and the creator reads them back in that same order.
 */
package com.torritor.cyvezo.domain.model.tableofcontents.magazine

import android.os.Parcel
import android.os.Parcelable
import app.state.DisplayTime
import app.viewer2.ContentType
import app.common.strings.StringIds
import app.catalog.MagazineModel
import app.viewer7.ViewerPositionProvider
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

class RelatedMagazineContent(private val magazine: MagazineModel, val relation: Relation) : Parcelable,
    ViewerPositionProvider {
    /**
     * Each relation carries the string resource id used to label it.
     */
    enum class Relation(val stringId: Int) {
        NEXT(StringIds.next_related_magazine),
        PREVIOUS(StringIds.previous_related_magazine),
    }

    val title: String
        get() = magazine.title

    val imageUriTemplate: ImageUriTemplate?
        get() = magazine.thumbnailUriTemplate?.let { ImageUriTemplate(it) }

    /**
     * Fixed at 1, so readingPosition below always points at page index 0.
     */
    val pageCount: Int
        get() = 1

    val coverImageRef: DisplayTime
        get() = DisplayTime(magazine.publishedAt)

    /**
     * Targets the last page, pageCount - 1, which works out to 0 here.
     */
    override val readingPosition: ReadingPosition
        get() = ReadingPosition(
            magazine.id,
            ContentType.MAGAZINE,
            pageCount - 1,
        )

    /**
     * Matches on id and type only, ignoring the page index, whereas ReadingPosition.equals also
     * compares pages.
     */
    fun matchesPosition(readingPosition: ReadingPosition) =
        readingPosition.bookType == ContentType.MAGAZINE && readingPosition.bookId == magazine.id

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        magazine.writeToParcel(dest, flags)

        dest.writeString(relation.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedMagazineContent> = RelatedMagazineContentParcelCreator()
    }

    class RelatedMagazineContentParcelCreator : Parcelable.Creator<RelatedMagazineContent> {
        /**
         * The !! throws on a null string, and valueOf throws on a name that is not a Relation, so
         * these reads must stay in step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): RelatedMagazineContent = RelatedMagazineContent(
            MagazineModel.CREATOR.createFromParcel(parcel),
            Relation.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<RelatedMagazineContent?> = arrayOfNulls(size)
    }
}
