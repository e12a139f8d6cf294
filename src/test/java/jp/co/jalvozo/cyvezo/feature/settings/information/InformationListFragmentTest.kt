package jp.co.jalvozo.cyvezo.feature.settings.information

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.analytics3.SchedulerProvider
import app.catalog.FeedItemModel
import app.navigation.InformationNavigatorImpl
import app.repository5.Loader
import app.series.action.RefreshAllAction
import com.torritor.cyvezo.R
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J61: the notice list loads through InformationListViewModel, records the view time once the
 * list is read, and shows each notice's title and issue date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class InformationListFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    @Test
    fun listsNoticesAndRecordsViewTime() {
        var recorded = 0
        val notices = listOf(
            FeedItemModel(DateTimeString("2026-12-01T10:00:00+09:00"), "https://reader-app.example/info/1", "", "年末年始のお知らせ"),
            FeedItemModel(DateTimeString("2026-11-20T10:00:00+09:00"), "https://reader-app.example/info/2", "", "メンテナンスのお知らせ"),
        )
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val schedulers = object : SchedulerProvider {
            override fun mainThread(): Scheduler = Schedulers.trampoline()
            override fun io(): Scheduler = Schedulers.trampoline()
        }
        app.viewModels = mapOf<Class<*>, (androidx.lifecycle.SavedStateHandle) -> androidx.lifecycle.ViewModel>(InformationListViewModel::class.java to { _ ->
            InformationListViewModel(
                object : Loader {
                    override fun load(): Single<List<FeedItemModel>> = Single.just(notices)
                },
                object : RefreshAllAction {
                    override fun refreshAll(): Completable = Completable.fromAction { recorded++ }
                },
                schedulers,
                InformationNavigatorImpl(),
            )
        })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<android.view.View>(android.R.id.content)!!, NavController(activity))
        val fragment = InformationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, recorded)
        assertEquals(1, app.events.size)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("年末年始のお知らせ", row.findViewById<TextView>(R.id.informationTitle)!!.text.toString())
        assertEquals("2026/12/01", row.findViewById<TextView>(R.id.informationDate)!!.text.toString())
    }
}
