/*
 * Groupie list item that shows one Profile as a free-campaign tile. Its stable id is the value
 * fnv1aHash gives for the profile's id code. bind loads the thumbnail from the profile's image URI
 * template, fills the title and a free label, and routes taps to onClick with the profile and the
 * campaign label. The vertical-layout width change happens once, when the view binding is created.
 * equals and hashCode cover all four constructor values, the callback included.
 */
package app.view

import android.view.View
import android.view.ViewGroup

import app.binding.ImageBindingAdapters.loadImageUriTemplate
import app.common.strings.toImageUriTemplate
import app.databinding.FreeCampaignSeriesItemBinding
import app.navigation3.fnv1aHash
import app.viewmodel.Profile
import com.xwray.groupie.viewbinding.BindableItem

class FreeCampaignSeriesItem(
    private val series: Profile,
    private val campaignLabel: String,
    private val verticalLayout: Boolean = false,
    private val onClick: (Profile, String) -> Unit
): BindableItem<FreeCampaignSeriesItemBinding>(series.id.code.fnv1aHash()) {

    private fun onItemClick(view: View) {
        onClick(series, campaignLabel)
    }

    override fun getLayout(): Int {
        return R.layout.free_campaign_series_item
    }

    override fun bind(viewBinding: FreeCampaignSeriesItemBinding, position: Int) {
        // A null url or nested url passes null on to loadImageUriTemplate.
        viewBinding.thumbnailImageView.loadImageUriTemplate(series.url?.url?.toImageUriTemplate())

        viewBinding.titleTextView.text = series.title
        // The label text is image_label_free formatted with series.count; campaignLabel is only
        // handed to onClick.
        viewBinding.campaignLabelTextView.text = viewBinding.root.context.getString(R.string.image_label_free, series.count)

        viewBinding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    override fun getSpanSize(
        spanCount: Int,
        position: Int
    ): Int {
        // Always one span, whatever the grid's span count.
        return 1
    }

    override fun initializeViewBinding(view: View): FreeCampaignSeriesItemBinding {
        val binding = FreeCampaignSeriesItemBinding.bind(view)
        // Done here rather than in bind, so the stretched width is set once for each inflated
        // view.
        if (verticalLayout) {
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return binding
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeCampaignSeriesItem) return false
        if (series != other.series) return false
        if (campaignLabel != other.campaignLabel) return false
        if (verticalLayout != other.verticalLayout) return false
        // A lambda compares by reference, so two items built with different lambda objects are
        // unequal even for the same profile and label.
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        var result = series.hashCode()
        result = 31 * result + campaignLabel.hashCode()
        result = 31 * result + verticalLayout.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreeCampaignSeriesItem(series=$series, campaignLabel=$campaignLabel, verticalLayout=$verticalLayout, onClick=$onClick)"
    }
}
