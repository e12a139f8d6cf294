/*
 * Declares the navigation contract for the table of episodes: each subclass opens the purchase
 * screen for a given product.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import ui.navigation.NavigatorBase

abstract class TableOfEpisodesNavigator : NavigatorBase() {
    abstract fun openPurchase(product: Product)
}
