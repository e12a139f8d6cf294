/*
 * Describes a section header row for a Groupie list and binds its icon, title, subtitle and at
 * most one detail onto a ListSectionHeaderView. The secondary constructors all lead into the
 * primary one. They turn either a detail text or a more-button callback into a DetailItem, and
 * they default the id string to a fresh random UUID. That id string, passed through fnv1aHash,
 * becomes the Groupie item id. Data-class equality over the fields decides whether an item's
 * content changed.
 */
package app.view

import androidx.annotation.DrawableRes
import app.navigation3.fnv1aHash
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import jp.co.jalvozo.cyvezo.view.ListSectionHeaderView
import java.util.UUID

/**
 * A header built without an explicit idString gets a new UUID each time. Two otherwise identical
 * headers therefore get different item ids, barring a hash collision, and also compare unequal.
 */
data class ListSectionHeaderItem(
    @DrawableRes private val iconRes: Int?,
    private var title: CharSequence?,
    private var subtitle: CharSequence?,
    private var detailItem: DetailItem?,
    private val idString: String
) : Item<GroupieViewHolder>(idString.fnv1aHash()) {

    /**
     * A null detail leaves detailItem null, so the header binds with neither detail text nor a
     * more button.
     */
    constructor(
        @DrawableRes iconRes: Int? = null,
        title: CharSequence? = null,
        subtitle: CharSequence? = null,
        detail: CharSequence? = null,
        idString: String = UUID.randomUUID().toString()
    ) : this(
        iconRes = iconRes,
        title = title,
        subtitle = subtitle,
        detailItem = detail?.let { DetailItem.Factory.text(it) },
        idString = idString
    )

    /**
     * onMoreClick has no default, so every header built through this constructor shows a more
     * button.
     */
    constructor(
        @DrawableRes iconRes: Int? = null,
        title: CharSequence? = null,
        subtitle: CharSequence? = null,
        onMoreClick: () -> Unit,
        idString: String = UUID.randomUUID().toString()
    ) : this(
        iconRes = iconRes,
        title = title,
        subtitle = subtitle,
        detailItem = DetailItem.Factory.moreButton(onMoreClick),
        idString = idString
    )

    /**
     * A header with a more button whose id is [id]; the volume detail screen's section header.
     */
    constructor(
        id: String,
        title: CharSequence?,
        onAction1Click: () -> Unit
    ) : this(title = title, onMoreClick = onAction1Click, idString = id)

    /**
     * A header whose more button runs [action]; the home feed's section headers.
     */
    constructor(
        title: CharSequence?,
        subtitle: CharSequence?,
        action: () -> Unit
    ) : this(title = title, subtitle = subtitle, onMoreClick = action)

    override fun getLayout(): Int = LayoutIds.listSectionHeader

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The cast throws if the layout does not inflate a ListSectionHeaderView. Every view field
        // is assigned, null included, so a recycled view keeps nothing from its previous item.
        // Only one of detail and onMoreButtonClick can be non-null, because a failed safe cast
        // yields null.
        val headerView = viewHolder.itemView as ListSectionHeaderView
        headerView.iconRes = iconRes
        headerView.title = title
        headerView.subtitle = subtitle
        headerView.detail = (detailItem as? DetailItem.TextDetail)?.text
        headerView.onMoreButtonClick = (detailItem as? DetailItem.MoreButtonDetail)?.onClick
    }

    /**
     * Returns the new item itself, so a change between items with the same id always arrives with
     * a non-null payload.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return newItem
    }

    /**
     * Holds the header's optional trailing element. TextDetail compares by its text, and
     * MoreButtonDetail compares through the callback's own equals. These results feed the
     * data-class comparison of whole items.
     */
    sealed class DetailItem {
        class TextDetail(val text: CharSequence) : DetailItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TextDetail) return false
                if (text != other.text) return false
                return true
            }

            override fun hashCode(): Int {
                return text.hashCode()
            }

            override fun toString(): String {
                return "Text(text=$text)"
            }
        }

        class MoreButtonDetail(val onClick: () -> Unit) : DetailItem() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MoreButtonDetail) return false
                if (onClick != other.onClick) return false
                return true
            }

            override fun hashCode(): Int {
                return onClick.hashCode()
            }

            override fun toString(): String {
                return "MoreButton(onClick=$onClick)"
            }
        }

        companion object Factory {
            fun text(text: CharSequence): DetailItem {
                return TextDetail(text)
            }

            fun moreButton(onClick: () -> Unit): DetailItem {
                return MoreButtonDetail(onClick)
            }
        }
    }
}
