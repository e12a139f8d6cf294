/*
 * Backs a RecyclerView list of series episodes, one EpisodeListItemView per row. It keeps every
 * loaded episode in sourceEpisodes and derives the shown list from it with the current
 * VisibilityFilter; each update rebuilds that shown list before telling RecyclerView what changed.
 * Row taps go through onEpisodeClicked, which emits the episode on purchaseSubject or readSubject
 * for outside subscribers.
 */
package app.episodelist.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.EpisodeDetailModel
import app.catalog.SeriesEpisodesModel
import app.extensions.itemAt
import app.extensions.itemCount
import app.extensions.plus
import app.navigation3.identity
import app.purchase3.VisibilityFilter
import app.reading.ReadEpisode
import product.ProductInfo
import product.PurchaseState
import stream.EventSubject
import stream.PublishEventSubject

class EpisodeListAdapter : RecyclerView.Adapter<ComposeViewHolder<EpisodeListItemView>>() {
  /**
   * Receives tapped episodes whose state calls for a purchase flow, FREE ones included;
   * readSubject receives those already readable.
   */
  val purchaseSubject: EventSubject<EpisodeDetailModel> = PublishEventSubject.create()
  val readSubject: EventSubject<EpisodeDetailModel> = PublishEventSubject.create()

  /** 表示されているエピソード一覧 */
  private var _displayedEpisodes = SeriesEpisodesModel.empty()

  /** ソースにあるすべてのエピソード */
  var sourceEpisodes = SeriesEpisodesModel.empty()
    private set

  /** 初期状態では[VisibilityFilter.SHOW_ALL]が指定される */
  private var filter = VisibilityFilter.SHOW_ALL

  @SuppressLint("NotifyDataSetChanged")
  fun setEpisodes(episodes: SeriesEpisodesModel) {
    updateEpisodes(episodes)
    notifyDataSetChanged()
  }

  private fun updateEpisodes(episodes: SeriesEpisodesModel) {
    sourceEpisodes = episodes
    _displayedEpisodes = sourceEpisodes.filterPurchased(filter)
  }

  /**
   * Does not notify; setFilter pairs it with a full refresh because any row may appear or vanish.
   */
  private fun applyFilter(newFilter: VisibilityFilter) {
    filter = newFilter

    _displayedEpisodes = sourceEpisodes.filterPurchased(filter)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setFilter(newFilter: VisibilityFilter) {
    applyFilter(newFilter)
    notifyDataSetChanged()
  }

  /**
   * The start is read before the update, and only appended episodes passing the filter are
   * counted; e.g. 10 rows shown, 5 appended, 3 passing gives an insert of 3 at position 10. The
   * local itemCount shadows the adapter's own.
   */
  fun appendEpisodes(episodes: SeriesEpisodesModel) {
    val positionStart = itemCount
    val itemCount = episodes.filterPurchased(filter).itemCount()
    updateEpisodes(sourceEpisodes + episodes)
    notifyItemRangeInserted(positionStart, itemCount)
  }

  /**
   * Every shown row is marked changed since a purchase may alter any episode; the count is taken
   * after the update.
   */
  fun onPurchaseResult(purchaseResult: ProductInfo) {
    updateEpisodes(sourceEpisodes.applyPurchaseResult(purchaseResult))
    notifyItemRangeChanged(0, itemCount)
  }

  fun onHistoriesLoaded(histories: List<ReadEpisode>) {
    updateEpisodes(sourceEpisodes.markEpisodesRead(histories))
    notifyItemRangeChanged(0, itemCount)
  }

  private fun onEpisodeClicked(episode: EpisodeDetailModel) {
    // Using the when as an expression makes it exhaustive, so a new PurchaseState value won't
    // compile until handled here.
    return when (episode.toPurchaseDetail(false)) {
      PurchaseState.SHOULD_PURCHASE,
      PurchaseState.SHOULD_PURCHASE_VIA_TICKET,
      PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD,
      PurchaseState.FREE -> purchaseSubject.onNext(episode)

      PurchaseState.CAN_READ ->
        readSubject.onNext(episode)

      PurchaseState.CAN_NOT_PURCHASE -> Unit      // ここは何もしない
    }.identity
  }

  override fun getItemCount() = _displayedEpisodes.itemCount()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder<EpisodeListItemView> {
    return ComposeViewHolder(EpisodeListItemView(parent.context))
  }

  override fun onBindViewHolder(holder: ComposeViewHolder<EpisodeListItemView>, position: Int) {
    val episode = _displayedEpisodes.itemAt(position)

    holder.composeView.apply {
      this.episodeDetail = episode
      this.onClick = { onEpisodeClicked(episode) }
    }
  }
}
