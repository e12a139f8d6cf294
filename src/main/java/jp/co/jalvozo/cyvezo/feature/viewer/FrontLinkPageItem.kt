/*
 * Shows one front-link page in a Groupie list. Binding loads the page image with Glide, wires a
 * tap area to onTapAd when the page has an adUrl, and reports the page through onShow. The
 * progress bar is shown while the image loads. A failure hides it and, when an action bar binding
 * is present, hands that binding an item whose block repeats the load; a success clears that item.
 * A layout-change listener on the image resizes the tap area once the image grows, and the
 * listener is kept in a field so unbind can remove it before the view is reused.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import binding.ItemFrontLinkBinding
import app.binding3.ActionBarBinding as ViewApology
import app.image2.ImageSourceWrapper
import app.listing.ResourceListener
import app.navigation3.fnv1aHash
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import com.xwray.groupie.Item as EpoxyItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import app.action.ActionState as TaskQueue
import viewer.page.FrontLinkPage as AdPage
import viewer.page.FrontLinkPage as PageImage

/**
 * The item ID is a hash of "FrontLinkPage_" plus the page number, so two items for the same page
 * number get the same ID whatever else differs.
 */
class FrontLinkPageItem(
    private val page: AdPage,
    private val onShow: (AdPage) -> Unit,
    private val onTapAd: (AdPage, adUrl: String) -> Unit,
) : BindableItem<ItemFrontLinkBinding>(fnv1aHash("FrontLinkPage_${page.number}")) {

    /**
     * Set on every bind and cleared in unbind; holds the listener this item added so it can be
     * taken off a recycled image view.
     */
    private var adLayoutChangeListener: View.OnLayoutChangeListener? = null

    override fun getLayout() = R.layout.item_front_link

    override fun bind(viewBinding: ItemFrontLinkBinding, position: Int) {
        viewBinding.apply {
            root.context.also { context ->
                loadAdImage(
                    context,
                    page,
                    adImage,
                    progressBar,
                    actionBar
                )
            }
            // Without an adUrl, any earlier click listener is cleared here.
            adClickView.setOnClickListener(page.adUrl?.let { adUrl -> View.OnClickListener { onAdClick(adUrl, it) } })
            // Each bind adds a fresh listener to adImage; removing it in unbind keeps a reused
            // image view from collecting listeners from earlier binds.
            adImage.addOnLayoutChangeListener(View.OnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                onAdLayoutChange(
                    this,
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }.also { adLayoutChangeListener = it })
        }

        // Called on every bind, including rebinds of the same item, after the image load has been
        // started.
        onShow(page)
    }

    private fun onAdClick(adUrl: String, view: View) {
        onTapAd(page, adUrl)
    }

    /**
     * viewBinding is the binding captured at bind time, so the tap area resized is the one in the
     * same row as the image.
     */
    private fun onAdLayoutChange(
        viewBinding: ItemFrontLinkBinding,
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (view != null) {
            // Acts only when the height grows, e.g. from 0 to 900 px once the image arrives; a
            // shrink or an unchanged height does nothing.
            if (bottom - top > oldBottom - oldTop) {
                viewBinding.adImage.also { adImageView ->
                    adImageView.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Waits for a layout pass in which the image has a non-zero measured
                            // size, then removes itself so the tap area is sized once per growth.
                            if (adImageView.measuredWidth > 0 && adImageView.measuredHeight > 0) {
                                adImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // The tap area covers 15% of the grown image height.
                                viewBinding.adClickView.also { adClickView ->
                                    val lp = adClickView.layoutParams
                                    // view is the image that changed layout; a measured height of
                                    // 1,000 px gives a tap area 150 px tall, with toInt dropping
                                    // any fraction.
                                    lp.height = (view.measuredHeight * 0.15).toInt()
                                    adClickView.layoutParams = lp
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Starts one Glide load into imageView; the first lambda takes a possibly null GlideException
     * and goes to the failure handler, the second takes the Drawable and goes to the ready
     * handler.
     */
    private fun loadAdImage(
        context: Context,
        page: PageImage,
        imageView: ImageView,
        progressBar: ContentLoadingProgressBar,
        viewApology: ViewApology?
    ) {
        // Shown before every load, including retries, and hidden again by either outcome handler.
        progressBar.show()
        // target supplies both the URI that is loaded and the request options applied to it.
        val target = ImageSourceWrapper(page.imageSource)
        Glide.with(context).load(target.uri).apply(target.toParams())
            .listener(
                ResourceListener(
                    { e: GlideException? ->
                        onImageLoadFailed(
                            progressBar,
                            viewApology,
                            context,
                            page,
                            imageView,
                            e
                        )
                    },
                    { obj: Drawable ->
                        onImageReady(
                            progressBar,
                            viewApology,
                            obj
                        )
                    }
                )
            )
            .into(imageView)
    }

    private fun onImageLoadFailed(
        progressBar: ContentLoadingProgressBar,
        viewApology: ViewApology?,
        context: Context,
        page: PageImage,
        imageView: ImageView,
        e: GlideException?
    ) {
        val toHideMove = progressBar
        toHideMove.hide()
        // Without an action bar binding, a failure only hides the progress bar and no retry item
        // is set.
        if (viewApology != null) {
            // The item's one added block reruns loadAdImage with the same views, so a retry goes
            // through the same progress bar and handlers, and a second failure sets a fresh item.
            viewApology.setItem(
                TaskQueue.obtain().also { taskQueue: TaskQueue ->
                    taskQueue.add {
                        retryAdImageLoad(
                            context,
                            page,
                            imageView,
                            progressBar,
                            viewApology
                        )
                    }

                }
            )
        }
    }

    /**
     * Takes a non-null viewApology because it is only reached from the branch that already checked
     * it.
     */
    private fun retryAdImageLoad(
        context: Context,
        page: PageImage,
        imageView: ImageView,
        progressBar: ContentLoadingProgressBar,
        viewApology: ViewApology
    ) {
        loadAdImage(context, page, imageView, progressBar, viewApology)
    }

    private fun onImageReady(
        progressBar: ContentLoadingProgressBar,
        viewApology: ViewApology?,
        obj: Drawable
    ) {
        val toHideMove = progressBar
        toHideMove.hide()
        // A successful load, including one after a retry, clears the item set by an earlier
        // failure.
        if (viewApology != null) {
            viewApology.setItem(null)
        }
    }

    override fun initializeViewBinding(view: View): ItemFrontLinkBinding =
        ItemFrontLinkBinding.bind(view)

    override fun unbind(viewHolder: GroupieViewHolder<ItemFrontLinkBinding>) {
        // The field is nulled after removal so a second unbind does nothing.
        adLayoutChangeListener?.let { viewHolder.binding.adImage.removeOnLayoutChangeListener(it) }
        adLayoutChangeListener = null
        super.unbind(viewHolder)
    }

    /**
     * Matches items for the same page even when their callbacks differ; equals also compares the
     * callbacks, so such items count as the same item but changed.
     */
    override fun isSameAs(other: EpoxyItem<*>): Boolean =
        other is FrontLinkPageItem && this.page == other.page

    /**
     * Returns the new item itself, so a change is always reported with a non-null payload.
     */
    override fun getChangePayload(newItem: EpoxyItem<*>): Any? = newItem

    /**
     * Combines the same three fields that equals compares, using the multiply-by-31 step; keep
     * both methods in step when adding a field.
     */
    override fun hashCode(): Int {
        var result = page.hashCode()
        result = 31 * result + onShow.hashCode()
        result = 31 * result + onTapAd.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrontLinkPageItem) return false

        if (page != other.page) return false
        if (onShow != other.onShow) return false
        if (onTapAd != other.onTapAd) return false

        return true
    }

    override fun toString(): String {
        return "FrontLinkPageItem(page=$page, onShow=$onShow, onTapAd=$onTapAd)"
    }

}
