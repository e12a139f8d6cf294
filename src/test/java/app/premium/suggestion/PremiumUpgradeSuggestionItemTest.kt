package app.premium.suggestion

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import jp.co.jalvozo.cyvezo.feature.premium.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.FragmentHostActivity
import testing.FragmentTestApp
import widget.VisibilityItem

/**
 * J78: the premium top's upgrade hint row (PremiumTopFragment's premium item) is drawn through its
 * data binding; its close icon and its upgrade button reach the two handlers the screen gives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class PremiumUpgradeSuggestionItemTest {
    @Test
    fun hintRowHandsCloseAndUpgradeTapsToTheScreen() {
        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(VisibilityItem(PremiumUpgradeSuggestionItem({ taps += "close" }, { taps += "upgrade" }), true))
            }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        row.requireViewById<View>(R.id.premium_upgrade_action_button).performClick()
        row.requireViewById<View>(R.id.premium_upgrade_close_icon).performClick()
        assertEquals(listOf("upgrade", "close"), taps)
    }
}
