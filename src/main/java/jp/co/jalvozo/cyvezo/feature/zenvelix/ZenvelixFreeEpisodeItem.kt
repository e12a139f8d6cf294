/*
 * Shows one free episode from a Notice in a Groupie list row and passes clicks to
 * ZenvelixFreeMagazineViewModel, together with the magazine label the row belongs to. The row's
 * stable id is fnv1aHash of the episode URL, so Groupie matches a row across updates while that
 * URL stays the same.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.view.View
import app.zenvelix.binding.EpisodeViewBinding
import app.common.strings.toImageUriTemplate
import app.navigation3.fnv1aHash
import app.viewmodel.Notice
import com.xwray.groupie.viewbinding.BindableItem
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.xwray.groupie.Item

data class ZenvelixFreeEpisodeItem(
    val episode: Notice,
    val magazineLabelId: MagazineLabelId,
    val magazineLabelTitle: String,
    val viewModel: ZenvelixFreeMagazineViewModel,
) : BindableItem<EpisodeViewBinding>(episode.url.fnv1aHash()) {

    override fun getLayout(): Int = R.layout.item_zenvelix_episode

    /**
     * In a grid each row takes one span; for example, with spanCount 2 two episodes sit side by
     * side.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    /**
     * A non-null payload lets RecyclerView rebind the existing holder instead of running the
     * default change animation. The two-argument bind below never sees the payload and resets
     * every field.
     */
    override fun getChangePayload(newItem: Item<*>): Any = newItem

    override fun bind(viewBinding: EpisodeViewBinding, position: Int) {
        with(viewBinding.episodeView) {
            seriesThumbnailUriTemplate = episode.owner.description?.toImageUriTemplate()
            episodeThumbnailUriTemplate = episode.preview?.toImageUriTemplate()
            seriesTitle = episode.owner.title
            episodeTitle = episode.title
            // Fixed labels for every free episode: isDownloading true, isPurchased false and no
            // zenvelixCoin value.
            updateLabels(isFreeEpisode = true, isPurchasedEpisode = false, episodePrice = null)
            setOnClickListener {
                viewModel.openEpisode(episode, magazineLabelId = magazineLabelId, magazineLabelTitle = magazineLabelTitle)
            }
        }
    }

    override fun initializeViewBinding(view: View): EpisodeViewBinding =
        EpisodeViewBinding.bind(view)
}
