/*
 * Singleton event with fixed mypage texts for a sort-order tap, carrying no parameters or state.
 */
package app.analytics.event

object ReadableProductsNotPurchasedSortTap : AnalyticsEvent2(), TrackingEvent2 {
    override val category = "mypage"
    override val label = "sort_order_tap"
    override val name: String = "tap_readable_products_not_purchased"
    override val path: String = "not_purchased"
}
