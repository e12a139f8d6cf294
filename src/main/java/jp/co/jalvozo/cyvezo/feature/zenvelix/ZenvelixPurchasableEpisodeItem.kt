/*
 * Shows one purchasable Catalog episode in the same row layout as the free item. Here the labels
 * come from the episode's stats, and clicks go to ZenvelixLatestMagazineViewModel. The row id is
 * fnv1aHash of episode.code.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.view.View
import app.zenvelix.binding.EpisodeViewBinding
import app.common.strings.toImageUriTemplate
import app.navigation3.fnv1aHash
import app.viewmodel.Catalog
import com.xwray.groupie.viewbinding.BindableItem
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.xwray.groupie.Item

data class ZenvelixPurchasableEpisodeItem(
    val episode: Catalog,
    val magazineLabelId: MagazineLabelId,
    val magazineLabelTitle: String,
    val viewModel: ZenvelixLatestMagazineViewModel,
) : BindableItem<EpisodeViewBinding>(episode.code.fnv1aHash()) {

    override fun getLayout(): Int = R.layout.item_zenvelix_episode

    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    /**
     * Returning newItem as the payload lets RecyclerView reuse the holder when content changes.
     * The data class equals also covers viewModel, so Groupie's default equals-based content check
     * counts a different viewModel as a change.
     */
    override fun getChangePayload(newItem: Item<*>): Any = newItem

    override fun bind(viewBinding: EpisodeViewBinding, position: Int) {
        with(viewBinding.episodeView) {
            seriesThumbnailUriTemplate = episode.series.subtitle?.toImageUriTemplate()
            episodeThumbnailUriTemplate = episode.note?.toImageUriTemplate()
            seriesTitle = episode.series.title
            episodeTitle = episode.title
            // isRead is passed as isFreeEpisode and isNew as isPurchasedEpisode, and count is
            // passed as the price.
            updateLabels(
                isFreeEpisode = episode.stats.isRead,
                isPurchasedEpisode = episode.stats.isNew,
                episodePrice = episode.stats.count,
            )
            setOnClickListener {
                viewModel.openEpisode(
                    episode = episode,
                    magazineLabelId = magazineLabelId,
                    magazineLabelTitle = magazineLabelTitle,
                )
            }
        }
    }

    override fun initializeViewBinding(view: View): EpisodeViewBinding =
        EpisodeViewBinding.bind(view)
}
