/*
 * Declares the navigation actions a volume list screen can request, leaving each concrete
 * NavigatorBase subclass to decide how author, series, volume and purchase targets are opened.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import ui.navigation.NavigatorBase

abstract class VolumeListEventHandler : NavigatorBase() {

    abstract fun showAuthor(author: AuthorModel)

    abstract fun showSeries(seriesId: SeriesId, authorId: AuthorId)

    abstract fun showVolume(volumeId: VolumeId)

    /**
     * Takes the volume id as a raw string, unlike showVolume's typed VolumeId.
     */
    abstract fun showVolumeById(volumeIdString: String)

    abstract fun purchase(product: Product)
}
