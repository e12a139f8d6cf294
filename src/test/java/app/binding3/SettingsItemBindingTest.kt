/*
 * Inflates settings row layouts through DataBindingUtil, which picks the concrete binding class
 * through the app's mapper. The tests check that class, the bound title, the hidden empty
 * description, and that the binding can be found again from its root view.
 */
package app.binding3

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torritor.cyvezo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Shared UI kit: a settings row inflates through the app's data-binding mapper and shows what it is bound to. */
@RunWith(RobolectricTestRunner::class)
class SettingsItemBindingTest {

    /**
     * T is inferred from the variable it is assigned to; a binding of another type fails with
     * ClassCastException there.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false)

    @Test
    fun settingsRowShowsItsTitleAndHidesAMissingDescription() {
        val binding: DescriptionItemBinding = inflate(R.layout.view_settings_item_and_description)

        // Only the title is set; the description stays unset.
        binding.setTitle("通知設定")
        binding.executePendingBindings()

        assertTrue(binding is ViewSettingsItemAndDescriptionBinding)
        assertEquals("通知設定", binding.titleView.text.toString())
        // An unset description hides its view entirely.
        assertEquals(View.GONE, binding.descriptionView.visibility)
    }

    @Test
    fun aBindingIsFoundAgainFromItsRootView() {
        val binding: LabelItemBinding = inflate(R.layout.view_settings_item_label)

        // === checks identity: the same binding instance, not an equal one.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(binding.root) === binding)
    }
}
