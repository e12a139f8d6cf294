/*
 * Holds the fixed texts for a my-page bonus banner tap and takes no parameters.
 */
package app.analytics.event

object MyListBonusBanner : AnalyticsEvent2(), TrackingEvent2 {
    override val category get() = "mypage"
    override val label get() = "tap"
    override val name get() = "tap_mypage_ml_bns_mission_banner"
    override val path get() = "mylist_bonus_banner"
}
