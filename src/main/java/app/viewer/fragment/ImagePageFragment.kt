/*
 * Provides a base fragment that loads one viewer page image with Glide while showing a progress
 * bar, and that offers a retry through an apology bar when loading fails. The gesture callbacks
 * only forward to the GestureListener defaults, so subclasses override just the ones they need.
 * loadImage can be called again by its own retry action, with the same page and views.
 */
package app.viewer.fragment

import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import app.binding3.ActionBarBinding
import app.image2.ImageSourceWrapper
import app.listing.ResourceListener
import app.action.ActionState
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.GenericTransitionOptions
import viewer.page.ImageSourceHolder
import ui.input.GestureListener

open class ImagePageFragment : Fragment, GestureListener {

    constructor() : super()

    /**
     * The layout id is passed to Fragment, which inflates it as the fragment's view.
     */
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onDown(x: Float, y: Float): Boolean {
        return super.onDown(x, y)
    }

    override fun onScroll(x: Float, y: Float): Boolean {
        return super.onScroll(x, y)
    }

    override fun onFling(x: Float, y: Float): Boolean {
        return super.onFling(x, y)
    }

    override fun onScaleBegin(x: Float, y: Float): Boolean {
        return super.onScaleBegin(x, y)
    }

    override fun onScale(scale: Float): Boolean {
        return super.onScale(scale)
    }

    override fun onShowPress() {
        super.onShowPress()
    }

    override fun onLongPress() {
        super.onLongPress()
    }

    protected fun loadImage(page: ImageSourceHolder, imageView: ImageView, progressBar: ContentLoadingProgressBar, viewApology: ActionBarBinding?) {
        progressBar.show()

        val source = ImageSourceWrapper(page.imageSource)

        // Glide.with(this) ties the request to the fragment's lifecycle; the page's own parameters
        // are applied, the image appears without a fade, and it loads at high priority.
        Glide
            .with(this)
            .load(source.uri)
            .apply(source.toParams())
            .transition(GenericTransitionOptions.withNoTransition())
            .priority(Priority.HIGH)
            .listener(ResourceListener(
                onLoadFailed = {
                    progressBar.hide()

                    // On failure, offer a retry that loads the same page again
                    if (viewApology != null) {
                        // Each failure builds a fresh state whose retry repeats the whole load,
                        // progress bar included.
                        val state = ActionState.create()
                        state.setRetryAction { loadImage(page, imageView, progressBar, viewApology) }
                        viewApology.setItem(state)
                    }
                },
                onResourceReady = {
                    progressBar.hide()

                    viewApology?.setItem(null)
                }
            ))
            .into(imageView)
    }
}
