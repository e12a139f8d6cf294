/*
 * View model for one magazine label tile that supplies the latest issue's thumbnail and the label
 * title, keeps an observable newly-published flag for a fixed time, and sends its detail to the
 * tap observer.
 */
package app.magazine.label

import androidx.databinding.ObservableBoolean
import app.magazine3.MagazineLabelDetail
import app.reading.ReadMagazine
import app.ui.item.MagazineItemViewModel
import io.reactivex.Observer as y_2
import java.util.Date
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

class MagazineLabelItem(
    private var magazineLabelDetail: MagazineLabelDetail,
    private val time: Date,
    private val onTapLabel: y_2<MagazineLabelDetail>
) : MagazineItemViewModel {
    private val available = ObservableBoolean(magazineLabelDetail.isNewlyPublishedAt(time))
    override fun getImageUriTemplate(): ImageUriTemplate? = magazineLabelDetail.latestMagazine.thumbnailUriTemplate
    override fun getTitle(): String = magazineLabelDetail.magazineLabel.title

    fun refreshReadState(readMagazines: List<ReadMagazine>) {
        // The detail is replaced, so later taps send the copy with reads applied, and the next
        // line updates bound views.
        magazineLabelDetail = magazineLabelDetail.withReadMagazines(readMagazines)
        getSelected().set(magazineLabelDetail.isNewlyPublishedAt(time))
    }

    override fun onTap() {
        onTapLabel.onNext(magazineLabelDetail)
    }

    override fun getSelected() = available
}
