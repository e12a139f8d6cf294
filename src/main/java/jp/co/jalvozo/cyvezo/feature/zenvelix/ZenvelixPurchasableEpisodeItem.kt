package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.view.View
import app.zenvelix.binding.EpisodeViewBinding
import app.common.strings.toImageUriTemplate
import app.navigation3.fnv1aHash
import app.viewmodel.Catalog
import bindingitem.BindingListItem
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import listitem.ListItem

/**
 * List row for a purchasable episode. The value passed to the base class is a hash of
 * episode.code, so rows with equal codes get equal values.
 */
data class ZenvelixPurchasableEpisodeItem(
    val episode: Catalog,
    val magazineLabelId: MagazineLabelId,
    val magazineLabelTitle: String,
    val viewModel: ZenvelixLatestMagazineViewModel,
) : BindingListItem<EpisodeViewBinding>(episode.code.fnv1aHash()) {

    override fun getLayoutId(): Int = R.layout.item_zenvelix_episode

    /**
     * Always one span, whatever spanCount is, so each episode fills one grid cell.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun getChangePayload(newItem: ListItem<*>): Any = newItem

    override fun bindItem(viewBinding: EpisodeViewBinding, position: Int) {
        with(viewBinding.zenvelixEpisodeView) {
            seriesThumbnailUriTemplate = episode.series.subtitle?.toImageUriTemplate()
            episodeThumbnailUriTemplate = episode.note?.toImageUriTemplate()
            seriesTitle = episode.series.title
            episodeTitle = episode.title
            updateLabels(
                isDownloading = episode.stats.isDownloading,
                isPurchased = episode.stats.isPurchased,
                zenvelixCoin = episode.stats.zenvelixCoin,
            )
            // The listener captures this item's episode and label, so rebinding a recycled view
            // replaces it with the current row's values.
            setOnClickListener {
                viewModel.openEpisode(
                    episode = episode,
                    magazineLabelId = magazineLabelId,
                    magazineLabelTitle = magazineLabelTitle,
                )
            }
        }
    }

    override fun createViewBinding(view: View): EpisodeViewBinding =
        EpisodeViewBinding.bind(view)
}
