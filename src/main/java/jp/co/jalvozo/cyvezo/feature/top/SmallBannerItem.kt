/*
 * Groupie item that shows one Episode banner image and reports taps to the given callback. Its
 * item id is the fnv1aHash of the episode id. Equality and hashing use the whole banner plus the
 * callback, so Groupie's diffing treats a changed banner or callback as changed content.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import app.binding.ImageBindingAdapters.loadImageUrl
import ui.top.TopBannerBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.viewmodel.Episode
import app.navigation3.fnv1aHash

internal class SmallBannerItem(
    private val banner: Episode,
    private val onClickItem: (Episode) -> Unit
) : BindableItem<TopBannerBinding>(
    banner.id.fnv1aHash()
) {

    override fun bind(viewBinding: TopBannerBinding, position: Int) {
        viewBinding.image.apply {
            loadImageUrl(banner.url)
            // Clips the image to the view's outline, so a shaped outline also crops the picture.
            clipToOutline = true
            setOnClickListener {
                onClickItem(banner)
            }
        }
    }

    override fun initializeViewBinding(view: View): TopBannerBinding {
        return TopBannerBinding.bind(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallBannerItem) return false

        if (banner != other.banner) return false
        if (onClickItem != other.onClickItem) return false

        return true
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        // The replacement item itself is handed over as the change payload for a partial rebind.
        return newItem
    }

    override fun hashCode(): Int {
        var result = banner.hashCode()
        result = 31 * result + onClickItem.hashCode()
        return result
    }

    override fun getLayout(): Int = R.layout.top_banner

    override fun toString(): String {
        return "SmallBannerItem(banner=" + banner + ", onClickItem=" + onClickItem + ")"
    }

}
