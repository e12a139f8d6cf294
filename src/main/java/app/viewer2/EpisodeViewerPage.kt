/*
 * Presents one episode as pageable viewer content by handing the EpisodeViewerModel's images,
 * sizes, link pages, ad layouts and finish page to AbstractViewerPages. It can also add a
 * back-matter recommend page. Most properties read straight through to the model's current
 * episode, series or author on each access. Moving backward or forward opens the previous or next
 * episode as a whole, not a page inside this one. The model and the recommend flag go into a
 * Parcel in a fixed order, and EpisodeCreator reads them back in that same order to rebuild the
 * page.
 */
package app.viewer2

import android.os.Parcel
import android.os.Parcelable
import android.util.Range
import app.catalog.EpisodeViewerModel
import app.comment.AuthorComment
import app.common.strings.toImageUriTemplate
import app.history.model.ReadingHistoryItem
import app.reader.model.ReaderPosition
import app.reader.model.ReadingDirection
import app.sharing.EpisodeSharable
import app.sharing.Sharable
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import content.ViewerContent
import java.time.Instant
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import price.PriceInfo
import viewer.page.BackMatterRecommendPage

class EpisodeViewerPage(model: EpisodeViewerModel, private val showBackMatterRecommend: Boolean) : AbstractViewerPages(
    imageSources = model.imageSources,
    isFirstPageSingle = model.currentEpisode.viewerSettings.isFirstPageSingle,
    imageSizes = model.imageSizes,
    frontLinkPages = model.frontLinkItems,
    backLinkPages = model.spreadPairs,
    adPages = model.pageLayouts,
    finishReadingPage = model.pageInfo,
    backMatterRecommendPage = if (showBackMatterRecommend) {
        /**
         * Built only when showBackMatterRecommend is true, and the base class gets null otherwise.
         * The second argument is the model's image URI count, so a 24-image episode passes 24.
         */
        BackMatterRecommendPage(0, model.imageUris.size)
    } else null
), ViewerContent {

    // Keeps the constructor argument so the getters and writeToParcel can reach the model after
    // construction.
    val episodeModel = model

    override val product: Product?
        get() = episodeModel.currentEpisode.product

    val isEpisodeReadable get() = episodeModel.canShowFinishReadingPage
    // True when the finish-reading page can be shown, or when there is no next episode. An episode
    // whose finish page can't be shown and which has a next episode gives false, so
    // createBackMatterRecommend returns null.
    val hasBackMatterRecommend: Boolean
        get() = isEpisodeReadable || episodeModel.nextEpisode == null
    // Worked out on first access and then cached, so later changes to the model's state don't
    // alter the returned comment.
    val backMatterRecommend by lazy {
        val createBackMatterRecommend = createBackMatterRecommend(this)
        createBackMatterRecommend
    }
    val priceInfo: PriceInfo
        get() = PriceInfo(episodeModel.currentEpisode.episodeId, episodeModel.series.toSeriesId(), episodeModel.author.toAuthorId())

    override val id: String
        get() = episodeModel.currentEpisode.id
    override val seriesIdValue: String
        get() = episodeModel.series.id
    override val title: String
        get() = episodeModel.series.title
    override val type: ContentType
        get() = ContentType.EPISODE
    val episodeId: EpisodeId
        get() = episodeModel.currentEpisode.episodeId
    val episodeTitle: String?
        get() = episodeModel.currentEpisode.title
    val episodeMeta
        get() = episodeModel.pageInfo
    val coverInfo
        get() = episodeModel.series.mylistState
    val readingInfo: Sharable
        get() = EpisodeSharable(episodeModel.currentEpisode, episodeModel.series)
    private var pageIndex: Int = 0

    override fun getReadingDirection(): ReadingDirection =
        ReadingDirection.parser.parse(episodeModel.currentEpisode.viewerSettings.direction)

    // Ignores viewerIndex and mode, so every page gets the current episode's title, which may be
    // null.
    override fun getPageLabel(viewerIndex: Int, mode: ViewerBook.PageMode): String? {
        // episodeは現在のエピソードタイトルでOK
        return episodeModel.currentEpisode.title
    }

    // Targets the whole previous episode with no page number, regardless of currentPageNumbers. It
    // is null when the model has no previous episode.
    override fun getPreviousTarget(currentPageNumbers: Range<Int>): ReaderPosition? {
        val previous = episodeModel.previousEpisode
        return previous?.let {
            ReaderPosition(ReadingPosition(it.getId(), ContentType.EPISODE))
        }
    }

    override fun getNextTarget(currentPageNumbers: Range<Int>): ReaderPosition? {
        val next = episodeModel.nextEpisode
        return next?.let {
            ReaderPosition(ReadingPosition(it.getId(), ContentType.EPISODE))
        }
    }

    val isShowBackMatterRecommend get() = showBackMatterRecommend

    override fun isFirstPageSingle(): Boolean = episodeModel.currentEpisode.viewerSettings.isFirstPageSingle

    // Converts a single-page index to its spread index in Single mode, then asks the model whether
    // that spread's page numbers are among its pages.
    fun isPageFinished(pageIndex: Int): Boolean {
        val index = getSpreadIndexOfPage(pageIndex, ViewerBook.PageMode.Single)
        return isPageInRange(index, ViewerBook.PageMode.Single)
    }

    fun isPageInRange(viewerIndex: Int, mode: ViewerBook.PageMode): Boolean {
        return episodeModel.containsPage(this.getPageNumbersForMode(viewerIndex, mode))
    }

    override fun setPageNumber(pageNumber: Int) {
        this.pageIndex = pageNumber
    }

    // For the thumbnail, the series sub-thumbnail's raw value comes first and thumbnailUriTemplate
    // is the fallback. When both are null, seriesThumbnailUrl is null.
    override fun toReadingHistory(readAt: Instant): ReadingHistoryItem {
        return ReadingHistoryItem(
            contentId = episodeId,
            seriesId = episodeModel.seriesId,
            readAt = readAt,
            contentTitle = episodeTitle,
            seriesTitle = title,
            authorName = episodeModel.author.name,
            seriesThumbnailUrl = (episodeModel.series.seriesSubThumbnail.rawValue
                ?: episodeModel.series.thumbnailUriTemplate)?.let { toImageUriTemplate(it) }
        )
    }

    override fun describeContents(): Int = 0

    // The write order must match EpisodeCreator.createFromParcel: the model first, then the flag
    // as 1 or 0. pageIndex is not written, so a restored page starts at 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        episodeModel.writeToParcel(dest, flags)
        dest.writeInt(if (showBackMatterRecommend) 1 else 0)
    }

    companion object {
        /**
         * The episode comment is used when it is non-null, and the series author comment is used
         * otherwise. An empty episode comment still wins over the series comment and then yields
         * null. The result is also null when hasBackMatterRecommend is false.
         */
        private fun createBackMatterRecommend(target: EpisodeViewerPage): AuthorComment? {
            target.episodeModel.let { model ->
                val content = model.currentEpisode.comment ?: model.series.authorComment
                return content.takeIf {
                    !it.isNullOrEmpty() && target.hasBackMatterRecommend
                }?.let { value ->
                        return AuthorComment(model.author.name, value)
                }
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeViewerPage> = EpisodeCreator()
    }

    class EpisodeCreator : Parcelable.Creator<EpisodeViewerPage> {
        /**
         * Reads the model and then the flag int, mirroring writeToParcel. Any nonzero value
         * restores showBackMatterRecommend as true.
         */
        override fun createFromParcel(parcel: Parcel): EpisodeViewerPage {
            return EpisodeViewerPage(
                EpisodeViewerModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(
            size: Int
        ): Array<EpisodeViewerPage?> {
            return arrayOfNulls(size)
        }
    }
}
