/*
 * Builds a table-like list row: the constructor inflates the item layout into this
 * ConstraintLayout and sets a minimum height, and each property setter pushes its value into the
 * matching child view. The icon and text setters show their view only while the value is non-null,
 * and the icon size setter resizes the icon and the bottom divider together. Properties start at
 * their declared defaults without running their setters, so the row keeps the layout's own
 * visibility and sizes until a property is assigned.
 */
package jp.co.jalvozo.cyvezo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.R
import app.applyForegroundAttr
import binding.setViewHeight
import binding.setViewWidth
import app.databinding.ListItemBinding

/**
 * TableView風の行を実現するView
 */
class ListTileView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ListItemBinding.inflate(LayoutInflater.from(context), this)
        minHeight = resources.getDimensionPixelSize(R.dimen.normal_height)
        this.applyForegroundAttr(context, attrs, defStyleAttr)
    }

    /**
     * Selects which pair of icon and divider dimensions the iconSize setter applies.
     */
    enum class IconSize {
        Small,
        Large,
    }

    /**
     * Assigned in the three-argument constructor, which the other two delegate to, so it exists
     * before any setter can run.
     */
    private val binding: ListItemBinding

    /** アイコン画像 */
    @DrawableRes
    var iconRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.iconImageView.setImageResource(value)
            } else {
                binding.iconImageView.setImageDrawable(null)
            }
            // Null both clears the image and removes the icon from the layout, so the text moves
            // into its space.
            binding.iconImageView.visibility = if (value != null) VISIBLE else GONE
        }

    /** キャプション */
    var caption: CharSequence? = null
        set(value) {
            field = value
            binding.captionTextView.text = value
            // Only null hides the caption; an empty text keeps the view visible and taking space.
            binding.captionTextView.visibility = if (value != null) VISIBLE else GONE
        }

    /** 補足情報 */
    var detail: CharSequence? = null
        set(value) {
            field = value
            binding.detailTextView.text = value
            binding.detailTextView.visibility = if (value != null) VISIBLE else GONE
        }

    /** タイトル */
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.titleTextView.text = value
            binding.titleTextView.visibility = if (value != null) VISIBLE else GONE
        }

    /**
     * アイコン画像の大きさ。
     */
    var iconSize: IconSize = IconSize.Large
        set(value) {
            field = value

            // Divider width and icon size are switched in the same setter, so both always use the
            // same size variant.
            binding.bottomDivider.updateLayoutParams {
                width = resources.getDimensionPixelSize(when (value) {
                    IconSize.Small -> R.dimen.list_item_divider_width_small
                    IconSize.Large -> R.dimen.list_item_divider_width_large
                })
            }

            val size = resources.getDimensionPixelSize(when (value) {
                IconSize.Small -> R.dimen.list_item_icon_size_small
                IconSize.Large -> R.dimen.list_item_icon_size_large
            })
            binding.iconImageView.setViewWidth(size)
            binding.iconImageView.setViewHeight(size)
        }
}
