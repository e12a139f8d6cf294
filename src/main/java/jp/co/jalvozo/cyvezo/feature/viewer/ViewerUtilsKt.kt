/*
 * Small viewer helpers that map a finish-reading event to its menu title string and find the
 * enclosing viewer container fragment.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.view.StringIds

@StringRes
fun FinishReadingEvent.menuTitleRes(): Int {
    return when (this) {
        is FinishReadingEvent.AddToMyList -> StringIds.menuTitleAddToMyList
        is FinishReadingEvent.ShareProduct -> StringIds.menuTitleShare
        is FinishReadingEvent.OpenSeriesDetail -> StringIds.menuTitleSeriesDetail
        is FinishReadingEvent.RemoveFromMyList -> StringIds.menuTitleRemoveFromMyList
        is FinishReadingEvent.PurchaseProduct -> StringIds.menuTitlePurchase
    }
}

/**
 * Walks up parentFragment recursively until it finds a ViewerContainerFragment; if the chain of
 * parents ends first, the !! throws.
 */
fun Fragment.findViewerContainer(): ViewerContainerFragment = when (val parent = parentFragment) {
    is ViewerContainerFragment -> parent
    else -> parent!!.findViewerContainer()
}
