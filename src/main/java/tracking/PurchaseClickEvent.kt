package tracking

import app.analytics.event.Event
import com.torritor.cyvezo.domain.model.id.MagazineId

/** A purchase button on a premium top magazine was tapped. */
data class PurchaseClickEvent(
    private val magazineId: MagazineId,
    private val magazineTitle: String,
) : Event() {
    override val category: String = "premium_top"
    override val label: String = "tap_purchase"
    override val path: String get() = "premium_top/$magazineTitle"
}
