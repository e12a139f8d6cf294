/*
 * Switches to a main tab by relaunching TopActivity. navigateToTab maps the TabType to a
 * NavigationGraph tab id, builds the intent with TopActivity.createIntent and the clearTask flag,
 * and starts it from the fragment. Factory.getInstance returns this single object.
 */
package app.navigation

import android.content.Intent
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.cyroza.NavigationGraph
import com.torritor.cyvezo.presentation.top.view.TopActivity
import com.safedk.android.utils.Logger
import ui.navigation.TabNavigator
import ui.navigation.TabNavigator.TabType

@StabilityInferred(parameters = 0)
internal object MainTabNavigatorImpl : TabNavigator {
    /**
     * A when used as an expression must be exhaustive, so any new TabType needs its own branch
     * here before this compiles.
     */
    @IdRes
    private fun TabType.tabToIdRes() = when (this) {
        TabType.Top -> NavigationGraph.topTabId
        TabType.FreeSerial -> NavigationGraph.freeSerialTabId
        TabType.Premium -> NavigationGraph.premiumTabId
        TabType.My -> NavigationGraph.myTabId
    }

    override fun navigateToTab(fragment: Fragment, tab: TabType, clearTask: Boolean) {
        // requireActivity throws if the fragment is not attached to an activity, so call this only
        // while it is attached.
        val activity = fragment.requireActivity()
        val intent = TopActivity.createIntent(activity, tab.tabToIdRes(), clearTask)
        fragment.startActivitySafely(intent)
    }

    // Logs the call through SafeDK before starting the activity; a null intent is ignored.
    @JvmStatic
    fun Fragment.startActivitySafely(intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        startActivity(intent)
    }

    object Factory {
        fun getInstance(): TabNavigator = MainTabNavigatorImpl
    }
}
