/*
 * Binds one series preview into a two-line horizontal list row, showing its thumbnail, title,
 * price and a free badge. Taps on the row go to the view model together with the list type the row
 * belongs to.
 */
package jp.co.jalvozo.cyvezo.feature.top

import adapters.BindableItem
import android.view.View
import androidx.core.view.isVisible
import binding.loadImageUriTemplate
import databinding.TwoLineHorizontalListSeriesBinding
import hashing.fnv1aHash
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import strings.toImageUriTemplate
import app.viewmodel.SeriesPreview

/**
 * The id passed to BindableItem is fnv1aHash of series.id.code, so rows for the same series code
 * get the same id.
 */
data class TwoLineHorizontalListSeriesItem(
    private val series: SeriesPreview,
    private val type: VerticalSeriesListType,
    private val viewModel: CyroZa
) : BindableItem<TwoLineHorizontalListSeriesBinding>(
    series.id.code.fnv1aHash()
) {
    override fun bind(viewBinding: TwoLineHorizontalListSeriesBinding, position: Int) = with(viewBinding) {
        thumbnailImageView.loadImageUriTemplate(series.url?.toImageUriTemplate())
        titleTextView.text = series.title
        priceTextView.text = series.price
        // A null isFree counts as not free, so the chip is hidden.
        freeChip.isVisible = series.isFree ?: false
        root.setOnClickListener {
            viewModel.onClickSeries(series.id, series.title, type)
        }
    }

    override fun getLayoutId(): Int =
        jp.co.jalvozo.cyvezo.feature.top.R.layout.two_line_horizontal_list_series

    override fun createViewBinding(view: View): TwoLineHorizontalListSeriesBinding =
        TwoLineHorizontalListSeriesBinding.bind(view)
}
