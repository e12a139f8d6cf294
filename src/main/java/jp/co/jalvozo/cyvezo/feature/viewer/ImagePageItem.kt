/*
 * A Groupie list item that shows one ImagePage sized to the list's width. bind scales the page by
 * recyclerViewWidth over the page width, applies that size to the image view and the container
 * height, and then starts a Glide load. preload builds the same request without a target so a
 * caller can prefetch it. Both requests override to the page's original width and height. On
 * failure a retry action that reruns loadImage is set on the actionBar binding, and on success it
 * is cleared. The item id is the fnv1aHash of the page number.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import app.binding3.ActionBarBinding
import databinding.ImagePageBinding
import app.navigation3.fnv1aHash
import app.image2.ImageSourceWrapper as ImageRequest
import com.xwray.groupie.Item as EpoxyItem
import app.listing.ResourceListener as GlideListener
import viewer.page.ImagePage
import resources.ResourceIds
import app.action.ActionState as TaskQueue
import com.xwray.groupie.viewbinding.BindableItem

internal data class ImagePageItem(
    private val page: ImagePage,
    private val recyclerViewWidth: Int
) : BindableItem<ImagePageBinding>(
    "ImagePage_${page.number}".fnv1aHash()
) {

    val imageWidth: Int
        get() = page.size.width

    val imageHeight: Int
        get() = page.size.height

    /**
     * progressBar is shown here and hidden in both listener callbacks. The retry closure captures
     * the same context, page and views and calls loadImage again, so each further failure installs
     * a new retry action.
     */
    private fun loadImage(
        context: Context,
        page: ImagePage,
        imageView: ImageView,
        progressBar: ContentLoadingProgressBar,
        viewApology: ActionBarBinding?
    ) {
        progressBar.show()
        // ImageRequest wraps page.imageSource and supplies both the URI and the extra options
        // applied through toParams.
        val request = ImageRequest(page.imageSource)
        // withNoTransition makes the image appear without a fade once ready.
        Glide.with(context)
            .load(request.uri)
            .apply(request.toParams())
            .transition(GenericTransitionOptions.withNoTransition())
            .listener(
                GlideListener(
                    onLoadFailed = { _ ->
                        progressBar.hide()
                        // 失敗時は再読み込みできるようにする
                        viewApology?.setItem(
                            TaskQueue
                                .obtain()
                                .also { retry ->
                                    retry.add {
                                        loadImage(
                                            context = context,
                                            page = page,
                                            imageView = imageView,
                                            progressBar = progressBar,
                                            viewApology = viewApology
                                        )
                                    }
                                }
                        )
                    },
                    onResourceReady = { _ ->
                        progressBar.hide()
                        viewApology?.setItem(null)
                    }
                )
            )
            .override(imageWidth, imageHeight)
            .into(imageView)
    }

    /**
     * Reassigning layoutParams, not just mutating them, is what makes the view request a new
     * layout. The view must already have layout params, as views inflated into a parent do.
     */
    private fun View.setViewHeight(height: Int) {
        val layoutParams = layoutParams
        layoutParams.height = height
        this.layoutParams = layoutParams
    }

    private fun View.setViewSize(size: Size) {
        val layoutParams = layoutParams
        layoutParams.width = size.width
        layoutParams.height = size.height
        this.layoutParams = layoutParams
    }

    override fun bind(viewBinding: ImagePageBinding, position: Int) {
        // Float division avoids integer truncation: a 1080 list width and a 720 page width give a
        // ratio of 1.5, where Int division would give 1. The laid-out size then comes from
        // page.scale with that ratio.
        val ratio = recyclerViewWidth.toFloat() / page.size.width
        val scaledSize = page.scale(ratio).size
        viewBinding.imageView.setViewSize(scaledSize)
        viewBinding.pageContainer.setViewHeight(scaledSize.height)
        // The size is set before loading, so the row holds its final height while the progress bar
        // shows.
        loadImage(
            context = viewBinding.root.context,
            page = page,
            imageView = viewBinding.imageView,
            progressBar = viewBinding.progressBar,
            viewApology = viewBinding.actionBar
        )
    }

    override fun getLayout(): Int =
        ResourceIds.imagePageItem

    /**
     * Compares page and width, so the same page at a new list width counts as a different item.
     */
    override fun isSameAs(other: EpoxyItem<*>): Boolean = when(other) {
        is ImagePageItem -> this.page == other.page && this.recyclerViewWidth == other.recyclerViewWidth
        else -> false
    }

    /**
     * The new item itself is handed back as the change payload.
     */
    override fun getChangePayload(newItem: EpoxyItem<*>): Any? = newItem

    override fun initializeViewBinding(view: View): ImagePageBinding = ImagePageBinding.bind(view)

    /**
     * Uses the same URI, params and override size as loadImage, so the prefetched result can match
     * the later load, and returns the builder for the caller to start.
     */
    fun preload(requestManager: RequestManager): RequestBuilder<*> {
        val request = ImageRequest(page.imageSource)
        return requestManager
            .load(request.uri)
            .apply(request.toParams())
            .override(imageWidth, imageHeight)
    }
}
