package pager

import account2.PremiumStatus
import app.magazine3.MagazineLabelDetail
import app.magazine3.MagazineLabelGroup
import app.reading.ReadMagazine
import io.reactivex.subjects.Subject
import java.util.Date
import model.MagazineSelection

/**
 * One premium top tab: a magazine label group, whose labels for the member's premium status are
 * listed whatever the tab's items' visibility. Picks go out through selections, reload requests
 * through refreshes.
 */
class PremiumTabModel(
    private var group: MagazineLabelGroup,
    private val premiumStatus: PremiumStatus,
    val time: Date,
    private val selections: Subject<MagazineSelection>,
    private val refreshes: Subject<Unit>,
) {
    private var isVisible = true

    val title: String
        get() = group.getCategoryTitle()

    /** The labels of the member's plan (MagazineLabelGroup.getLabelsFor): the tab items' visibility hides none of them. */
    val labels: List<MagazineLabelDetail>
        get() = group.getLabelsFor(premiumStatus)

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    fun setReadMagazines(readMagazines: List<ReadMagazine>) {
        group = group.withReadMagazines(readMagazines)
    }

    fun select(label: MagazineLabelDetail) = selections.onNext(MagazineSelection(label.magazineLabel))

    fun requestRefresh() = refreshes.onNext(Unit)
}
