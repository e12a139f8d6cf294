package testing

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseFragment
import jp.co.jalvozo.cyvezo.feature.top.TopDirections
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds
import jp.co.jalvozo.cyvezo.feature.purchase.R as PurchaseR
import top.R

/** The purchase dialog as a user meets it in the viewer of the app on the stand-in server. */
class Purchase(private val server: AppOnStubServer, private val activity: TopActivity) {

    /** The purchase host the graph added over the shell's screen, while it is there. */
    fun host(): PurchaseFragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<PurchaseFragment>().firstOrNull()

    /** Opens the viewer on [episode] from the home, as its episode links do. */
    fun openViewer(episode: String): ViewerContainerFragment {
        server.navController(activity).navigate(TopDirections.actionToViewer(EpisodeId(episode)))
        return server.waitFor { server.current(activity) as? ViewerContainerFragment }
    }

    /** The confirm screen of the purchase dialog once its modal data is in and [ready] holds on it. */
    fun confirm(ready: (View) -> Boolean = { true }): View {
        var seen: View? = null
        return runCatching {
            server.waitFor {
                val dialog = host()?.childFragmentManager?.findFragmentByTag("PurchaseDialogFragment")
                val nav = dialog?.childFragmentManager?.findFragmentById(PurchaseR.id.purchase_content_container) as? NavHostFragment
                nav?.childFragmentManager?.fragments?.firstOrNull()?.view?.also { seen = it }
                    ?.takeIf { it.requireViewById<TextView>(PurchaseR.id.purchase_series_title).text.isNotEmpty() && ready(it) }
            }
        }.getOrElse {
            error("confirm screen not ready: ${seen?.let(::shownTexts)}")
        }
    }

    /** Waits until the purchase is gone and the viewer shows a book again. */
    fun backInViewer(): ViewerContainerFragment = server.waitFor {
        (server.current(activity) as? ViewerContainerFragment)?.takeIf {
            host() == null && it.childFragmentManager.findFragmentById(ViewerIds.frame_viewer) != null
        }
    }
}
