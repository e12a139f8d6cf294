/*
 * Shows one past series as a thumbnail and title in a Groupie grid and, on tap, asks the view
 * model to open it along with the magazine label's id and title. The id is hashed from the series
 * id, so the diff matches items by series across updates.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.view.View
import app.binding.ImageBindingAdapters.loadImageUriTemplate
import app.common.strings.toImageUriTemplate
import app.navigation3.fnv1aHash
import app.viewmodel.SeriesHeader
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.zenvelix.binding.ThumbnailItemBinding

data class ZenvelixPastSeriesItem(
    private val zenvelixPastSeries: SeriesHeader,
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
    private val viewModel: ZenvelixLatestMagazineViewModel
) : BindableItem<ThumbnailItemBinding>("zenvelix_past_series_${zenvelixPastSeries.id}".fnv1aHash()) {

    override fun getLayout(): Int = R.layout.thumbnail_item

    override fun bind(
        viewBinding: ThumbnailItemBinding,
        position: Int
    ) {
        with(viewBinding) {
            // The image template is built from the subtitle; a null subtitle reaches the loader as
            // null.
            thumbnail.loadImageUriTemplate(zenvelixPastSeries.subtitle?.toImageUriTemplate())
            caption.text = zenvelixPastSeries.title
            root.setOnClickListener {
                viewModel.openPastSeries(zenvelixPastSeries, magazineLabelId, magazineLabelTitle)
            }
        }
    }

    /**
     * Always one column, so with a span count of 3, three items fill a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun initializeViewBinding(view: View): ThumbnailItemBinding =
        ThumbnailItemBinding.bind(view)

    /**
     * A non-null payload lets the cell rebind in place instead of running the default change
     * animation.
     */
    override fun getChangePayload(newItem: Item<*>): Any? = newItem
}
