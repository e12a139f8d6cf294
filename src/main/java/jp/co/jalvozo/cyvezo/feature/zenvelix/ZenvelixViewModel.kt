/*
 * Keeps whether a tab was selected at initialization, stored through the SavedStateHandle and
 * defaulting to false.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import androidx.lifecycle.SavedStateHandle
import app.viewmodel2.BaseViewModel2
import savedstate.delegates.savedStateDelegate

class ZenvelixViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel2() {
    var isSelectedTabWhenInitialized: Boolean by savedStateHandle.savedStateDelegate(false)
}
