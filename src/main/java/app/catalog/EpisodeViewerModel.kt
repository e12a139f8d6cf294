/*
 * Turns the data for one episode into the viewer's page lists: image sources, front-link pages,
 * back-link pages paired two per page, ad pages and the finish-reading page. Each derived list is
 * a getter, so it is rebuilt from the stored fields on every access. Front links, back links and
 * ads are all empty whenever currentEpisode.isPurchasable() is true. The model crosses a Parcel
 * through writeToParcel and the CREATOR companion, which must handle fields in the same order.
 */
package app.catalog

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.backlink.BackLinkPage
import app.image.PlainUriRequest
import app.purchase3.Ticket
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.image.ImageSource
import app.viewer.PageImageMapper
import viewer.page.AdPage
import viewer.page.FinishReadingPage
import viewer.page.FrontLinkPage

/**
 * A null link-slot list stays distinct from an empty one across the Parcel: null is written as
 * flag 0, while an empty list is written as flag 1 and size 0 and comes back empty. pageLayouts
 * builds one AdPage per AdUnitKey entry, each with number 0 and contentNumber set to the image
 * count.
 */
data class EpisodeViewerModel(
        val author: AuthorModel,
        val backLinkSlots: List<LinkSlotModel>?,
        val canShowFinishReadingPage: Boolean,
        val currentEpisode: EpisodeDetailModel,
        val frontLinkSlots: List<LinkSlotModel>?,
        val imageSizes: List<ImageSizeModel>,
        val imageUris: List<String>,
        val nextEpisode: EpisodeModel?,
        val previousEpisode: EpisodeModel?,
        val series: SeriesDetailModel,
        val magazineLabel: MagazineLabelModel?,
        val ticket: Ticket?
) : Parcelable {
    /**
     * 広告のページ
     */
    val pageLayouts: List<AdPage>
        get() =
            if (currentEpisode.isPurchasable()) emptyList()
            else AdPage.AdUnitKey.entries.map { key ->
                AdPage(
                    number = 0,
                    contentNumber = imageUris.size,
                    adUnitKey = key,
                )
            }

    /**
     * バックリンク部分のページ
     */
    val spreadPairs: List<BackLinkPage>
        get() = when {
            // Back-link pages are dropped entirely when isPurchasable() is true, even if
            // backLinkSlots has entries.
            currentEpisode.isPurchasable() -> emptyList()
            // chunked(2) pairs slots in order, so five slots give pages numbered 0, 1 and 2, and
            // the last page has secondLinkSlot null; a null list gives no pages.
            backLinkSlots != null -> backLinkSlots.chunked(2).mapIndexed { index, slots ->
                BackLinkPage(
                    number = index,
                    firstLinkSlot = slots.first(),
                    secondLinkSlot = slots.getOrNull(1),
                )
            }
            else -> emptyList()
        }

    /**
     * 読了部分のページ
     */
    val pageInfo: FinishReadingPage
        get() = FinishReadingPage.create(0, imageUris.size, currentEpisode, series, author)

    val episodeId: EpisodeId get() = EpisodeId(currentEpisode.id)

    val seriesId: SeriesId get() = SeriesId(series.id)

    override fun describeContents() = 0

    /**
     * Each URI string is parsed, wrapped in a PlainUriRequest and passed through
     * PageImageMapper.map, and map keeps the order of imageUris.
     */
    val imageSources: List<ImageSource>
        get() = imageUris.map { PlainUriRequest(Uri.parse(it)) }.map { PageImageMapper.map(it) }

    val frontLinkItems: List<FrontLinkPage>
        get() = when {
            currentEpisode.isPurchasable() -> emptyList()
            // One page per slot, numbered from 0 in slot order; each slot's imageUrl is parsed to
            // a Uri, and every page carries the series title.
            frontLinkSlots != null -> frontLinkSlots.mapIndexed { index, linkSlot ->
                FrontLinkPage(
                    number = index,
                    imageUri = Uri.parse(linkSlot.imageUrl),
                    adUrl = linkSlot.url,
                    seriesTitle = series.title
                )
            }
            else -> emptyList()
        }

    /**
     * createFromParcel reads fields back in exactly this order, so adding, removing or reordering
     * a write here without the matching change there shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        author.writeToParcel(dest, flags)
        // Each nullable list is written as a presence flag (0 for null, 1 otherwise), followed by
        // its size and elements only when the flag is 1.
        backLinkSlots.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
                for (one in this) {
                    one.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeInt(if (canShowFinishReadingPage) 1 else 0)
        currentEpisode.writeToParcel(dest, flags)
        frontLinkSlots.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
                for (one in this) {
                    one.writeToParcel(dest, flags)
                }
            }
        }
        imageSizes.apply {
            dest.writeInt(size)
            for (one in this) {
                one.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(imageUris)
        nextEpisode.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        previousEpisode.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        series.writeToParcel(dest, flags)
        magazineLabel.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        ticket.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Status only moves forward: UNDEFINED becomes READING on the first call whatever the pages,
     * READING becomes READ once isAtOrPastPage is true, and READ stays READ. Going from UNDEFINED
     * to READ therefore takes at least two calls.
     */
    fun updateReadStatus(pageNumbers: List<Int>, readStatus: ReadStatus): ReadStatus = when (readStatus) {
        ReadStatus.UNDEFINED -> ReadStatus.READING
        ReadStatus.READING -> if (isAtOrPastPage(pageNumbers)) ReadStatus.READ else readStatus
        ReadStatus.READ -> ReadStatus.READ
    }

    /**
     * 引数のページまで読了済みか
     */
    fun isAtOrPastPage(pageNumbers: List<Int>): Boolean = with(imageUris.size + (frontLinkSlots?.size ?: 0)) {
        // The threshold is the image count plus the front-slot count. With 20 images and 2 front
        // slots it is 22, so [21, 22] gives true, [21] gives false, and an empty list gives false.
        pageNumbers.any { it >= this }
    }

    /**
     * Uses the same threshold as isAtOrPastPage but needs an exact match, so with 22 only page 22
     * counts, not 23.
     */
    fun containsPage(pageNumbers: List<Int>): Boolean = with(imageUris.size + (frontLinkSlots?.size ?: 0)) {
        pageNumbers.any { it == this }
    }

    /**
     * 進捗
     */
    val progress: Float get() = currentEpisode.number

    override fun toString(): String {
        return "ResponseEpisodeViewerModel(" +
            "author=$author, " +
            "backLinkSlots=$backLinkSlots, " +
            "canShowFinishReadingPage=$canShowFinishReadingPage, " +
            "currentEpisode=$currentEpisode, " +
            "frontLinkSlots=$frontLinkSlots, " +
            "imageSizes=$imageSizes, " +
            "imageUris=$imageUris, " +
            "nextEpisode=$nextEpisode, " +
            "previousEpisode=$previousEpisode, " +
            "series=$series, " +
            "magazineLabel=$magazineLabel, " +
            "ticket=$ticket" +
            ")"
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to recreate a Parcelable.
     */
    companion object CREATOR: Parcelable.Creator<EpisodeViewerModel> {
        /**
         * Kotlin evaluates arguments in the order they are written at the call site, so this list
         * sets the read order. Any read flag other than 0 is taken as present, or as true for the
         * Boolean.
         */
        override fun createFromParcel(parcel: Parcel) = EpisodeViewerModel(
                author = AuthorModel.CREATOR.createFromParcel(parcel),
                backLinkSlots = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt().let { size ->
                        ArrayList<LinkSlotModel>(size).apply {
                            for (i in 0 until size) {
                                add(LinkSlotModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                canShowFinishReadingPage = parcel.readInt() != 0,
                currentEpisode = EpisodeDetailModel.CREATOR.createFromParcel(parcel),
                frontLinkSlots = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt().let { size ->
                        ArrayList<LinkSlotModel>(size).apply {
                            for (i in 0 until size) {
                                add(LinkSlotModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                imageSizes = parcel.readInt().let { size ->
                    ArrayList<ImageSizeModel>(size).apply {
                        for (i in 0 until size) {
                            add(ImageSizeModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                imageUris = parcel.createStringArrayList()!!,
                nextEpisode = when (parcel.readInt()) {
                    0 -> null
                    else -> EpisodeModel.CREATOR.createFromParcel(parcel)
                },
                previousEpisode = when (parcel.readInt()) {
                    0 -> null
                    else -> EpisodeModel.CREATOR.createFromParcel(parcel)
                },
                series = SeriesDetailModel.CREATOR.createFromParcel(parcel),
                magazineLabel = when (parcel.readInt()) {
                    0 -> null
                    else -> MagazineLabelModel.CREATOR.createFromParcel(parcel)
                },
                ticket = when (parcel.readInt()) {
                    0 -> null
                    else -> Ticket.CREATOR.createFromParcel(parcel)
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<EpisodeViewerModel>(size)
    }
}
