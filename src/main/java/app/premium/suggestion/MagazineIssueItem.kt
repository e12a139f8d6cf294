/*
 * Carousel row for one magazine issue. bind puts the view model into the binding and routes root
 * and download clicks to two callbacks, each receiving the view model rather than the View. The
 * list diff uses a hash of the issue code as id and compares whole view models.
 */
package app.premium.suggestion

import android.view.View
import app.carousel.ViewBindingCarouselModel
import app.magazine.label.MagazineIssueItemViewModel
import app.navigation3.fnv1aHash
import listitem.EpoxyItem
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds
import premium.databinding.PremiumBookItemBinding

data class MagazineIssueItem(
    private val magazineIssueItemViewModel: MagazineIssueItemViewModel,
    private val onItemClick: (MagazineIssueItemViewModel) -> Unit,
    private val onClickDownload: (MagazineIssueItemViewModel) -> Unit,
) : ViewBindingCarouselModel<PremiumBookItemBinding>(magazineIssueItemViewModel.id.code.fnv1aHash()) {
    private fun dispatchItemClick(view: View) {
        onItemClick(magazineIssueItemViewModel)
    }

    private fun dispatchDownloadClick(view: View) {
        onClickDownload(magazineIssueItemViewModel)
    }

    override fun getLayoutId() = PremiumLayoutIds.recyclerItemMagazineIssue

    override fun bind(viewBinding: PremiumBookItemBinding, position: Int) {
        viewBinding.plan = magazineIssueItemViewModel
        viewBinding.setRootListener { dispatchItemClick(it) }
        viewBinding.setDownloadListener { dispatchDownloadClick(it) }
    }

    override fun isSameItem(other: EpoxyItem<*>): Boolean {
        return other is MagazineIssueItem &&
                other.magazineIssueItemViewModel == magazineIssueItemViewModel
    }

    /**
     * Returns the new item as the payload when it is a MagazineIssueItem, and null otherwise.
     */
    override fun getChangePayload(newItem: EpoxyItem<*>): Any? {
        return newItem as? MagazineIssueItem
    }
}
