/*
 * Shows one banner episode as a clickable image in a grid list that either spans the whole row or
 * fills one column. bind loads the image, sets its accessibility text and click handler, then
 * picks grid margins from the row position flags.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.Item as EpoxyItem
import app.binding.ImageBindingAdapters
import app.navigation3.fnv1aHash
import app.viewmodel.Episode
import ui.top.TopImageBinding

data class BottomBannerItem(
  private val banner: Episode,
  private val isFullWidth: Boolean,
  private val isTopItem: Boolean,
  private val isLeftItem: Boolean,
  private val onClickItem: (Episode) -> Unit,
) : BindableItem<TopImageBinding>(
  "bottom_banner_${banner.id}".fnv1aHash()
) {
  override fun getLayout() = R.layout.top_image

  /**
   * Full-width banners take every span of the row; others take one, so with a span count of 2 two
   * half banners share a row.
   */
  override fun getSpanSize(spanCount: Int, position: Int) = if (isFullWidth) spanCount else 1

  /**
   * Returns the new item itself, so any change is reported with a non-null payload.
   */
  override fun getChangePayload(newItem: EpoxyItem<*>): Any? = newItem

  override fun bind(viewBinding: TopImageBinding, position: Int) {
    viewBinding.image.run {
      with(ImageBindingAdapters) { loadImageUrl(banner.url) }
      contentDescription = banner.label
      clipToOutline = true
      setOnClickListener { onClickItem(banner) }
    }
    viewBinding.root.run {
      val resources = viewBinding.root.resources
      val topSpacing = resources.getDimensionPixelSize(R.dimen.bottom_banner_top_margin)
      val spacing = resources.getDimensionPixelSize(app.view.R.dimen.content_horizontal_margin)
      val spacingMid = resources.getDimensionPixelSize(R.dimen.bottom_banner_spacing)
      updateLayoutParams<GridLayoutManager.LayoutParams> {
        if (isFullWidth) {
          setMargins(spacing, if (isTopItem) topSpacing else 0, spacing, spacingMid)
        } else {
          // Half-width items get the outer margin only on their screen-edge side and half the
          // middle spacing toward their neighbour. With spacingMid 16, a left and right pair end
          // up 8 plus 8, so 16 pixels apart.
          setMargins(
            if (isLeftItem) spacing else spacingMid / 2,
            if (isTopItem) topSpacing else 0,
            if (isLeftItem) spacingMid / 2 else spacing,
            spacingMid,
          )
        }
      }
    }
  }

  override fun initializeViewBinding(view: View) = TopImageBinding.bind(view)
}
