/*
 * Opens purchase for a Product from the table of episodes in the viewer, through the
 * TableOfEpisodesDirections purchase action and navigateSafe.
 */
package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesDirections
import jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents.TableOfEpisodesNavigator

@StabilityInferred(parameters = 0)
internal class TableOfContentsNavigatorImpl : TableOfEpisodesNavigator() {
    override fun openPurchase(product: Product) {
        val dir = TableOfEpisodesDirections.actionToPurchase(product)
        navigateSafe(dir)
    }
}
