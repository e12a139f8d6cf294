package jp.co.jalvozo.cyvezo.feature.zenvelix

import androidx.lifecycle.SavedStateHandle
import common.BaseViewModel2
import savedstate.savedStateProperty

class ZenvelixViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel2() {
    /**
     * Backed by savedStateHandle, false by default.
     */
    var isSelectedTabWhenInitialized: Boolean by savedStateProperty(savedStateHandle, false)
}
