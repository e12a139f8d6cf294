/*
 * Holds one magazine label group for display: its title, one MagazineLabelItem per label allowed
 * for the premium status, and a banner flag, and passes read state and banner taps on.
 */
package app.magazine.label

import account2.PremiumStatus
import app.magazine3.MagazineLabelDetail
import app.magazine3.MagazineLabelGroup
import app.reading.ReadMagazine
import io.reactivex.Observer as y_2
import java.util.Date

class MagazineLabelGroupItem(
    magazineLabelGroup: MagazineLabelGroup,
    premiumStatus: PremiumStatus,
    time: Date,
    onTapLabel: y_2<MagazineLabelDetail>,
    private val onTapBanner: y_2<Unit>,
    isBannerVisible: Boolean = false
) {
    val groupName: String = magazineLabelGroup.getCategoryTitle()
    /**
     * Every item shares the same time and tap observer.
     */
    val labels: List<MagazineLabelItem> = magazineLabelGroup.getLabelsFor(premiumStatus).map {
        MagazineLabelItem(it, time, onTapLabel)
    }
    var isBannerVisible: Boolean = isBannerVisible

    /**
     * Each label recomputes its own newly-published flag.
     */
    fun markRead(readMagazines: List<ReadMagazine>) {
        labels.forEach { it.refreshReadState(readMagazines) }
    }

    fun tapBanner() {
        onTapBanner.onNext(Unit)
    }
}
