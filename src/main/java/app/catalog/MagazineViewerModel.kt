/*
 * Carries one magazine's contents list, page images and sizes, label and optional neighbouring
 * magazines across a Parcel. It also derives ids, image requests and read status from them.
 * writeToParcel and the CREATOR companion must agree on the field order, and read status ends at
 * the last content entry's endAt rather than at a page count.
 */
package app.catalog

import android.net.Uri
import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import app.image.ContentRequest
import app.image.PlainUriRequest
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

data class MagazineViewerModel(
        val contents: List<ContentModel>,
        val currentMagazine: MagazineDetail,
        val imageSizes: List<ImageSizeModel>,
        val imageUris: List<String>,
        val magazineLabel: MagazineLabelModel,
        val nextMagazine: MagazineModel?,
        val previousMagazine: MagazineModel?
) : Parcelable {

    val magazineId: MagazineId
        get() = MagazineId(currentMagazine.id)

    /**
     * The label's id is returned as it is, whereas magazineId wraps the raw id of currentMagazine
     * in a new MagazineId on each access.
     */
    val magazineLabelId: MagazineLabelId 
        get() = magazineLabel.id

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "ResponseMagazineViewerModel(" +
            "contents=$contents, " +
            "currentMagazine=$currentMagazine, " +
            "imageSizes=$imageSizes, " +
            "imageUris=$imageUris, " +
            "magazineLabel=$magazineLabel, " +
            "nextMagazine=$nextMagazine, " +
            "previousMagazine=$previousMagazine" +
            ")"
    }


    companion object CREATOR: Parcelable.Creator<MagazineViewerModel> {
        /**
         * Arguments are read in the written order, which must match writeToParcel. Non-null lists
         * are a size followed by elements, and nullable magazines are a 0/1 flag. MagazineDetail
         * is read through kotlinx.parcelize's parcelableCreator rather than a CREATOR reference.
         */
        override fun createFromParcel(parcel: Parcel) = MagazineViewerModel(
                contents = parcel.readInt().let { size ->
                    ArrayList<ContentModel>(size).apply {
                        for (i in 0 until size) {
                            add(ContentModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                currentMagazine = parcelableCreator<MagazineDetail>().createFromParcel(parcel),
                imageSizes = parcel.readInt().let { size ->
                    ArrayList<ImageSizeModel>(size).apply {
                        for (i in 0 until size) {
                            add(ImageSizeModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                imageUris = parcel.createStringArrayList()!!,
                magazineLabel = app.catalog.MagazineLabelModel.CREATOR.createFromParcel(parcel),
                nextMagazine = when (parcel.readInt()) {
                    0 -> null
                    else -> app.catalog.MagazineModel.CREATOR.createFromParcel(parcel)
                },
                previousMagazine = when (parcel.readInt()) {
                    0 -> null
                    else -> app.catalog.MagazineModel.CREATOR.createFromParcel(parcel)
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<MagazineViewerModel>(size)
    }

    /**
     * This order is what createFromParcel reads back; changing one side alone misaligns every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        contents.apply {
            dest.writeInt(size)
            for (one in this) {
                one.writeToParcel(dest, flags)
            }
        }
        currentMagazine.writeToParcel(dest, flags)
        imageSizes.apply {
            dest.writeInt(size)
            for (one in this) {
                one.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(imageUris)
        magazineLabel.writeToParcel(dest, flags)
        nextMagazine.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        previousMagazine.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Unlike the episode model, the requests are not passed through PageImageMapper; each string
     * is only parsed and wrapped in a PlainUriRequest.
     */
    val imageSources: List<ContentRequest>
        get() = imageUris.map { PlainUriRequest(Uri.parse(it)) }

    /**
     * UNDEFINED moves to READING on the first call whatever the pages, READING moves to READ once
     * isAtOrPastPage is true, and READ is kept.
     */
    fun updateReadStatus(pageNumbers: List<Int>, readStatus: ReadStatus): ReadStatus = when (readStatus) {
        ReadStatus.UNDEFINED -> ReadStatus.READING
        ReadStatus.READING -> if (isAtOrPastPage(pageNumbers)) ReadStatus.READ else readStatus
        ReadStatus.READ -> ReadStatus.READ
    }

    /**
     * 引数のページまで読了済みか
     */
    fun isAtOrPastPage(pageNumbers: List<Int>): Boolean {
        // Only the last content entry's endAt is the threshold, not the largest one; with no
        // contents the elvis returns false from the whole function. With endAt 48, [47] gives
        // false while [48] or [50] gives true.
        return with(contents.lastOrNull()?.endAt ?: return false) {
            pageNumbers.any { it >= this }
        }
    }
}
