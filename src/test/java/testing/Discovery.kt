package testing

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixFragment

// Finding and tapping the views of the home and discovery screens as a user sees them.

/** Measures and lays out the window that holds [view], as a frame would. */
fun layOut(view: View) = view.rootView.run {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
}

/** The first shown view under [view] (itself included) that [match] accepts. */
fun findShown(view: View, match: (View) -> Boolean): View? = when {
    !view.isShown -> null
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findShown(view.getChildAt(it), match) }
    else -> null
}

fun hasText(text: String): (View) -> Boolean = { it is TextView && it.text.toString() == text }

/** The first list under [view], the screen's own (nested lists come later in the tree). */
fun firstList(view: View): RecyclerView = findShown(view) { it is RecyclerView } as RecyclerView

/** Scrolls [list] down row by row until a laid-out row holds a view that [match] accepts. */
fun scrollToRow(list: RecyclerView, match: (View) -> Boolean): View {
    for (position in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        layOut(list)
        (0 until list.childCount).map(list::getChildAt).firstOrNull { findShown(it, match) != null }?.let { return it }
    }
    error("no row shows it")
}

/** Taps the "more" button of the list row titled [title]. */
fun tapMore(list: RecyclerView, title: String) {
    val header = { v: View -> v is ViewGroup && findShown(v, hasText(title)) != null && findShown(v) { it is Button } != null }
    findShown(findShown(scrollToRow(list, header), header)!!) { it is Button }!!.performClick()
}

/**
 * Scrolls the home down to the magazine unit of [label] and taps its [button] (最新号を読む or
 * 号一覧); returns the magazine tab's page then shown.
 */
fun AppOnStubServer.openMagazine(shell: TopActivity, label: String, button: String): Fragment {
    val home = waitFor { current(shell) as? TopFragment }
    val unit = { v: View -> v is ViewRootForTest && label in AppOnStubServer.composeTexts(v) }
    waitFor { AppOnStubServer.tap(findShown(scrollToRow(firstList(home.requireView()), unit), unit)!!, button) }
    val tab = waitFor { current(shell) as? ZenvelixFragment }
    return waitFor { tab.childFragmentManager.fragments.singleOrNull { it.isResumed } }
}
