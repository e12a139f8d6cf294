package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.view.StringIds

/**
 * The when has no else branch, so adding a FinishReadingEvent subtype fails to compile until it is
 * mapped here.
 */
@StringRes
private fun FinishReadingEvent.menuTitleRes(): Int {
    return when (this) {
        is FinishReadingEvent.AddToMyListEvent -> StringIds.menuTitleAddToMyList
        is FinishReadingEvent.MenuTitleShareItem -> StringIds.menuTitleShare
        is FinishReadingEvent.MenuTitleBackItem -> StringIds.menuTitleBack
        is FinishReadingEvent.MenuTitleSettingsItem -> StringIds.menuTitleSettings
        is FinishReadingEvent.MenuTitleDefaultItem -> StringIds.menuTitleDefault
    }
}

/**
 * Walks up the parent fragments until it finds a ViewerContainerFragment. It throws
 * NullPointerException if no ancestor is one.
 */
fun Fragment.findViewerContainer(): ViewerContainerFragment = when (val parent = parentFragment) {
    is ViewerContainerFragment -> parent
    else -> parent!!.findViewerContainer()
}
