/*
 * Handles one viewer effect. A my-list add or remove shows a snackbar on the given view, a share
 * request launches a share activity, and opening another viewer passes the book id and purchase
 * type to the view model's purchase flow.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.view.View
import ui.feedback.SnackbarPresenter
import mylist.SeriesAddedToMyListSuccess
import mylist.SeriesRemovedFromMyListSuccess
import share.intent.ShareIntent
import util.exhaustive

internal suspend fun ViewerEffectCoroutine(
    view: View,
    fragment: ViewerContainerFragment,
    action: ViewerEffect
) {
    when (action) {
        is ViewerEffect.SeriesAddedToMyList -> {
            SnackbarPresenter.show(
                container = view,
                message = SeriesAddedToMyListSuccess()
            )
        }
        is ViewerEffect.SeriesRemovedFromMyList -> {
            SnackbarPresenter.show(
                container = view,
                message = SeriesRemovedFromMyListSuccess()
            )
        }
        is ViewerEffect.ShowShareOptions -> {
            // The context is needed to build the share intent, and requireContext throws if the
            // fragment is not attached.
            val context = fragment.requireContext()
            fragment.startActivity(ShareIntent(context, action.sharable))
        }
        is ViewerEffect.OpenOtherViewer -> {
            fragment.getViewModel().openPurchaseFlow(action.bookId, action.purchasedType)
        }
    }.exhaustive
}
