/*
 * Enumerates six purchase kinds, with Other listed last.
 */
package jp.co.jalvozo.cyvezo.domain.model.purchase

enum class PurchasedType {
    SeriesTicket,
    UnlimitedChargingSeriesTicket,
    EventTicket,
    VideoReward,
    Point,
    Other,
}
