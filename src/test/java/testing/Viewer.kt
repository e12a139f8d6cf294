package testing

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.presentation.top.view.TopActivity
import com.torritor.cyvezo.presentation.viewer.horizontal.view.pager.HorizontalViewerPager
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds

/** The shown text view under [view] whose text is [text], after a layout pass of the window. */
fun shownText(view: View, text: String): TextView? {
    layOut(view)
    return findShown(view, hasText(text)) as TextView?
}

/**
 * Taps what shows [text] under [root] as a user would: a clickable Compose element, or else the
 * clickable view holding a text view with that text (a tab, a button, a row). False when nothing shows it.
 */
fun tapText(root: View, text: String): Boolean {
    val node = AppOnStubServer.composeNodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            generateSequence(listOf(node)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
                .any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }
    if (node != null) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }
    var target: View? = shownText(root, text) ?: return false
    while (target != null && !target.isClickable && !target.hasOnClickListeners()) target = target.parent as? View
    return target?.performClick() ?: false
}

/** A finger's tap (down, then up) in the middle of [view]. */
fun touch(view: View) {
    val x = view.width / 2f
    val y = view.height / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
}

/**
 * From the home of the shell, scrolls to the series [seriesTitle], taps it and on its page taps
 * the button that reads its first episode; gives back the viewer that opens.
 */
fun AppOnStubServer.readFirstEpisode(activity: TopActivity, seriesTitle: String): ViewerContainerFragment {
    tapOnHome(activity, seriesTitle)
    // A series read before in this test offers to continue where it was left (its first episode here).
    val series = waitFor { (current(activity) as? SeriesDetailFragment)?.takeIf { shownTexts(it.requireView()).any { it == "第1話を読む" || it == "続きを読む" } } }
    tapText(series.requireView(), "第1話を読む") || tapText(series.requireView(), "続きを読む")
    return waitFor { current(activity) as? ViewerContainerFragment }
}

/** Scrolls the home's list to the first element showing [text] and taps it. */
fun AppOnStubServer.tapOnHome(activity: TopActivity, text: String) {
    tapInList(waitFor { current(activity).view?.findViewById<RecyclerView>(com.torritor.cyvezo.R.id.recyclerView) }, text)
}

/** The reader (paged or scrolling) the viewer shows once its book has loaded. */
fun AppOnStubServer.readerOf(viewer: ViewerContainerFragment): Fragment =
    waitFor { viewer.childFragmentManager.findFragmentById(ViewerIds.frame_viewer)?.takeIf { it.view != null } }

/** A tap in the middle of the paged reader: its controls show (or hide). */
fun AppOnStubServer.tapPageCenter(reader: HorizontalViewerFragment) {
    reader.requireView().findViewById<HorizontalViewerPager>(jp.co.jalvozo.cyvezo.feature.viewer.R.id.horizontalViewerViewPager)!!.gestureListener!!.onCenterTap()
    idle()
}

/** Turns the paged reader's pages as a user swipes, up to the page whose fragment is a [T]; gives back that fragment. */
inline fun <reified T : Fragment> AppOnStubServer.turnTo(reader: HorizontalViewerFragment): T {
    val pager = reader.requireView().findViewById<HorizontalViewerPager>(jp.co.jalvozo.cyvezo.feature.viewer.R.id.horizontalViewerViewPager)!!
    for (item in 0 until pager.adapter!!.count) {
        pager.currentItem = item
        idle()
        reader.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }?.let { return it }
    }
    error("no ${T::class.simpleName} in the book")
}

/** The sheet (or dialog) of type [T] that the shell's nav host shows, once it shows. */
inline fun <reified T : DialogFragment> AppOnStubServer.sheet(activity: TopActivity): T = waitFor { MyPage.shown<T>(activity) }

/**
 * Every text under a sheet's [view], its lists laid out in full first (nothing lays out a dialog's window here).
 * Not for a Compose list: measured unbounded, a LazyColumn throws and keeps its last layout; read it with composeTexts.
 */
fun sheetTexts(view: View): List<String> {
    view.measure(0, 0)
    view.layout(0, 0, 1080, 1920)
    fun all(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it)) }
        else -> emptyList()
    }
    return all(view) + AppOnStubServer.composeTexts(view)
}
