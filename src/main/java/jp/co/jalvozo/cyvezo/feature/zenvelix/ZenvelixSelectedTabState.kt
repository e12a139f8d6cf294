/*
 * Keeps one flag, whether a tab was selected at initialization, in a delegate on the
 * SavedStateHandle, starting as false.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel2
import savedstate.delegates.savedStateDelegate

class ZenvelixSelectedTabState(savedStateHandle: SavedStateHandle) : BaseViewModel2() {
    @get:JvmName("isSelectedTabWhenInitialized")
    var isSelectedTabWhenInitialized: Boolean by savedStateHandle.savedStateDelegate(false)
}
