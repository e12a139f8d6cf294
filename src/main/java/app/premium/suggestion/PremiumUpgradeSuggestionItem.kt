/*
 * One carousel row that suggests a premium upgrade, with its close icon and upgrade action wired
 * to the two callbacks it is built with.
 */
package app.premium.suggestion

import android.view.View
import app.carousel.ViewBindingCarouselModel
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds
import premium.databinding.PremiumActionButtonBinding

/**
 * As a data class, equality compares the two lambdas, which are usually equal only as the same
 * instance, so an item rebuilt with new lambdas counts as different.
 */
data class PremiumUpgradeSuggestionItem(
    private val onClickClose: (View) -> Unit,
    private val onClickUpgrade: (View) -> Unit,
) : ViewBindingCarouselModel<PremiumActionButtonBinding>() {

    override fun getLayout(): Int = PremiumLayoutIds.recyclerItemPremiumUpgradeSuggestion

    override fun bind(viewBinding: PremiumActionButtonBinding, position: Int) {
        viewBinding.setIconClickListener { view -> onClickClose(view) }
        viewBinding.setActionClickListener { view -> onClickUpgrade(view) }
    }
}
