/*
 * Builds a Groupie list row that shows a title and an optional "more" button, using ViewBinding
 * for the views. The numeric item id given to the superclass is the `fnv1aHash()` of the string
 * `id`. `equals` and `hashCode` decide when diffing treats two rows as the same content.
 */
package app.view

import android.view.View
import app.R
import app.databinding.ListSubtitleItemBinding
import app.navigation3.fnv1aHash
import com.xwray.groupie.viewbinding.BindableItem
import java.util.UUID

/**
 * If no `id` is passed, a random UUID is used, so each such item gets its own id and does not
 * match any earlier item.
 */
class ListSubtitleItem(
    private val id: String = UUID.randomUUID().toString(),
    private val title: CharSequence? = null,
    private val onClickMore: (() -> Unit)? = null
) : BindableItem<ListSubtitleItemBinding>(id.fnv1aHash()) {

    override fun getLayout(): Int = R.layout.list_subtitle_item

    override fun initializeViewBinding(view: View): ListSubtitleItemBinding {
        return ListSubtitleItemBinding.bind(view)
    }

    override fun bind(viewBinding: ListSubtitleItemBinding, position: Int) {
        viewBinding.apply {
            titleTextView.text = title

            moreButton.apply {
                // Button visibility and click listener depend on the same null check. A recycled
                // view that is rebound without a callback therefore hides the button and also
                // drops the old listener.
                visibility = if (onClickMore != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setOnClickListener(
                    if (onClickMore != null) {
                        View.OnClickListener { onClickMore.invoke() }
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * Compares the same three fields that `hashCode` combines. Keep both methods in step when
     * adding a property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListSubtitleItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (onClickMore != other.onClickMore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (onClickMore?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ListSubtitleItem(id=$id, title=$title, onClickMore=$onClickMore)"
    }
}
