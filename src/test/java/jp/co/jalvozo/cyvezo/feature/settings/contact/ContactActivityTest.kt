package jp.co.jalvozo.cyvezo.feature.settings.contact

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.feedback2.FeedbackType
import com.torritor.cyvezo.R
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J60: with ContactPresenterImpl (as DaggerAppComponent sets it) the screen lists a header and
 * every FeedbackType; a tapped reason opens a mail chooser addressed with that reason's subject,
 * or, with no mail app, a notice dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class ContactActivityTest {

    @Test
    fun reasonOpensMailChooserOrNoticeWithoutMailApp() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.injectActivity = { ContactActivityInjections.setEntryPoint(it as ContactActivity, ContactPresenterImpl()) }
        val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(1 + FeedbackType.entries.size, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val firstReason = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(activity.getString(FeedbackType.QUESTION.titleRes), firstReason.findViewById<TextView>(R.id.title)!!.text.toString())

        // Nothing handles mail: a notice instead of the chooser.
        firstReason.performClick()
        assertNotNull(ShadowDialog.getLatestDialog())

        val chooser = ComponentName("android", "ChooserActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        firstReason.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        val mail = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains(activity.getString(FeedbackType.QUESTION.titleRes)))
    }
}
