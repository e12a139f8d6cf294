/*
 * Contract for switching a fragment to one of four tabs, with a clearTask flag.
 */
package ui.navigation

import androidx.fragment.app.Fragment

interface TabNavigator {
    enum class TabType {
        Top, FreeSerial, Premium,My
    }

    fun navigateToTab(fragment: Fragment, tab: TabType, clearTask: Boolean)
}
