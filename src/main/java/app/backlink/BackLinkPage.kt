/*
 * A parcelable viewer page holding one required and one optional link slot; it never reports a
 * content number, and withNumber returns a renumbered copy.
 */
package app.backlink

import android.os.Parcelable
import app.catalog.LinkSlotModel
import kotlinx.parcelize.Parcelize
import viewer.page.Page

@Parcelize
data class BackLinkPage(
    override val number: Int,
    val firstLinkSlot: LinkSlotModel,
    val secondLinkSlot: LinkSlotModel?
) : Page, Parcelable {
    override val contentNumber: Int?
        get() = null

    fun withNumber(number: Int): BackLinkPage = copy(number = number)
}
