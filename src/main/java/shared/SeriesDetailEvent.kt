package shared

/**
 * Events shared between the series detail screens.
 */
sealed class SeriesDetailEvent {

    class Purchased(
        private val isPurchase: Boolean,
        private val hasCoinPurchased: Boolean,
    ) : SeriesDetailEvent() {
        fun isPurchase(): Boolean = isPurchase

        fun hasCoinPurchased(): Boolean = hasCoinPurchased
    }
}
