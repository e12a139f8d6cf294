/*
 * Exposes a magazine item's selection flag, image template, title and tap handler for binding.
 */
package app.ui.item

import androidx.databinding.ObservableBoolean
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

interface MagazineItemViewModel {
    fun getSelected(): ObservableBoolean
    fun getImageUriTemplate(): ImageUriTemplate?
    fun getTitle(): String
    fun onTap()
}
