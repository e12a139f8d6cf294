/*
 * Custom view that shows up to two back-link images and reports taps as LinkSlotModel values.
 * Setting backLinkPage reloads both images through Glide and rewires the click listeners. The
 * owner supplies onClickItem to handle taps.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.backlink.BackLinkPage
import app.catalog.LinkSlotModel
import com.bumptech.glide.Glide
import app.binding.viewer.ImagePairBinding
import app.common.strings.toImageUriTemplate

/**
 * バックリンクを最大2つ表示するカスタム View.
 */
internal class BackLinkPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImagePairBinding.inflate(LayoutInflater.from(context), this)
    private val requestManager by lazy { Glide.with(context) }

    /**
     * A value equal to the current one is ignored, so binding the same page again does not restart
     * the image loads.
     */
    var backLinkPage: BackLinkPage? = null
        set(value) {
            if (value == field) {
                return
            }
            field = value
            updatePageButtons(value)
        }

    var onClickItem: ((LinkSlotModel) -> Unit)? = null

    private fun updatePageButtons(page: BackLinkPage?) {
        // The first image is clickable only when a page is set, and the second only when that page
        // has a second slot. This keeps the checkNotNull calls in the listeners from throwing.
        binding.firstImage.setOnClickListener(prevClickListener.takeIf { page != null })
        binding.secondImage.setOnClickListener(nextClickListener.takeIf { page?.secondLinkSlot != null })
        if (page == null) {
            requestManager.clear(binding.firstImage)
            requestManager.clear(binding.secondImage)
            return
        }
        val (_, firstSlot, secondSlot) = page
        requestManager
            .load(firstSlot.imageUrl.toImageUriTemplate())
            .into(binding.firstImage)
            .clearOnDetach()
        // With no second slot, load gets null for the second image. clearOnDetach makes Glide
        // clear each request when its image view is detached.
        requestManager
            .load(secondSlot?.imageUrl?.toImageUriTemplate())
            .into(binding.secondImage)
            .clearOnDetach()
    }

    private val prevClickListener = View.OnClickListener {
        onClickItem?.invoke(checkNotNull(backLinkPage?.firstLinkSlot))
    }

    private val nextClickListener = View.OnClickListener {
        onClickItem?.invoke(checkNotNull(backLinkPage?.secondLinkSlot))
    }
}
