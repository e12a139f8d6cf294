package testing

import android.view.View
import android.view.ViewGroup
import com.torritor.cyvezo.presentation.top.view.TopActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import stub.server.StubServer

/**
 * Gives every series of the stand-in server episodes and volumes numbered up to [count]: more than
 * the server's page of 20, so their lists come in several pages.
 */
@Suppress("UNCHECKED_CAST")
fun AppOnStubServer.lengthenSeries(count: Int) = StubServer.indexSeries(http) {
    for (series in StubServer.data(http)["series"] as List<MutableMap<String, Any?>>) {
        fun extend(key: String, prefix: String, title: (Int) -> String) {
            val list = series[key] as MutableList<Map<String, Any?>>
            if (list.isEmpty()) return
            for (n in list.size + 1..count) {
                list += (list.last() + mapOf("id" to "$prefix${series["id"]}${"%03d".format(n)}", "n" to n.toDouble(), "title" to title(n), "price" to 30.0))
            }
        }
        extend("episodes", "8", { "第${it}話" })
        extend("volumes", "9", { "${series["title"]} ${it}巻" })
    }
}

/** Runs [block] and returns the request lines the stand-in server logged meanwhile ("GET http://…/api/v1/… -> 200"). */
fun requestsDuring(block: () -> Unit): List<String> {
    val out = System.out
    val copy = ByteArrayOutputStream()
    System.setOut(PrintStream(object : java.io.OutputStream() {
        override fun write(b: Int) { out.write(b); synchronized(copy) { copy.write(b) } }
    }, true))
    try {
        block()
    } finally {
        System.setOut(out)
    }
    return synchronized(copy) { copy.toString(Charsets.UTF_8) }.lines().filter { it.matches(Regex("^(GET|POST) \\S+ -> \\d+$")) }
}

/** The shown views under this one whose id is named [name]. */
fun View.named(name: String): List<View> {
    val own = if (isShown && id != View.NO_ID && runCatching { resources.getResourceEntryName(id) }.getOrNull() == name) listOf(this) else emptyList()
    return own + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).named(name) } else emptyList()
}

/** Waits for the login bonus the shell greets a user with and closes it, as the user would. */
fun AppOnStubServer.closeLoginBonus(activity: TopActivity) {
    val host = activity.supportFragmentManager.findFragmentById(top.R.id.nav_host_fragment)!!.childFragmentManager
    fun shown() = host.fragments.filterIsInstance<jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogFragment>().firstOrNull()?.dialog as? androidx.appcompat.app.AlertDialog
    val bonus = waitFor { shown() }
    waitFor { bonus.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.takeIf { it.isShown } }.performClick()
    waitFor { host.fragments.none { it is jp.co.jalvozo.cyvezo.feature.mission.LoginBonusDialogFragment }.takeIf { it } }
}

/**
 * Opens the page of the series 星降る街のレシピ帳 as a tap on it in the home screen does (the home
 * navigator's series-detail move), once the login bonus is closed.
 */
fun AppOnStubServer.openSeriesFromHome(activity: TopActivity): SeriesDetailFragment {
    closeLoginBonus(activity)
    navController(activity).navigate(jp.co.jalvozo.cyvezo.feature.top.TopDirections.actionToSeriesDetail(com.torritor.cyvezo.domain.model.id.SeriesId("1001")))
    val page = waitFor { current(activity) as? SeriesDetailFragment }
    waitFor { (page.view?.named("toolbar")?.firstOrNull() as? androidx.appcompat.widget.Toolbar)?.title?.takeIf { it.isNotEmpty() } }
    return page
}

fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

