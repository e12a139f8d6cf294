/*
 * A section header made of an inflated binding inside this ConstraintLayout. The icon, title,
 * detail, subtitle and "more" button are driven by nullable properties. Each property writes its
 * value into its child view and sets that child to GONE when the value is null and to VISIBLE
 * otherwise. The title, detail and icon do this in custom setters. The subtitle and click handler
 * use ObservableProperty delegates whose afterChange does the same work.
 */
package jp.co.jalvozo.cyvezo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewListSectionHeaderBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ListSectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewListSectionHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null value clears the drawable as well as hiding the icon, so no old image stays behind.
     */
    @DrawableRes
    var iconRes: Int? = null
        set(value) {
            field = value
            if (value != null) {
                binding.iconImageView.setImageResource(value)
            } else {
                binding.iconImageView.setImageDrawable(null)
            }
            binding.iconImageView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.titleTextView.text = value
            binding.titleTextView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var detail: CharSequence? = null
        set(value) {
            field = value
            binding.detailTextView.text = value
            binding.detailTextView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    /**
     * Runs after every assignment to subtitle, so the text and visibility always follow the newest
     * value.
     */
    private class SubtitleObserver(initialValue: CharSequence?, private val view: ListSectionHeaderView) : ObservableProperty<CharSequence?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
            view.binding.subtitleTextView.visibility = if (newValue == null) View.GONE else View.VISIBLE
            view.binding.subtitleTextView.text = newValue
        }
    }

    private val subtitleDelegate = SubtitleObserver(null, this)

    var subtitle: CharSequence? by subtitleDelegate

    /**
     * Wraps the Kotlin lambda as an OnClickListener and ignores which view was clicked.
     */
    private class MoreButtonClickListener(private val listener: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            listener()
        }
    }

    /**
     * A null handler hides the button and removes its click listener; a non-null one shows the
     * button and wraps the handler.
     */
    private class MoreButtonObserver(initialValue: (() -> Unit)?, private val view: ListSectionHeaderView) : ObservableProperty<(() -> Unit)?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: (() -> Unit)?, newValue: (() -> Unit)?) {
            view.binding.moreButton.visibility = if (newValue == null) View.GONE else View.VISIBLE
            view.binding.moreButton.setOnClickListener(if (newValue != null) MoreButtonClickListener(newValue) else null)
        }
    }

    private val moreButtonClickDelegate = MoreButtonObserver(null, this)

    var onMoreButtonClick: (() -> Unit)? by moreButtonClickDelegate
}
