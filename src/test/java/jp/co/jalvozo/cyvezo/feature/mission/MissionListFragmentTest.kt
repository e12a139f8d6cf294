package jp.co.jalvozo.cyvezo.feature.mission

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.MissionBonusRedeemClick
import app.analytics.event.MissionTicketSeriesTapEvent
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.billing2.AppPreferences
import app.billing2.MissionRepository
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.MissionListUseCase
import app.mission.BonusList
import app.mission.CompletedMission
import app.mission.Mission
import app.mission.MissionEvent
import app.mission.MissionGroup
import app.mission.MissionGroupList
import app.mission.MissionState
import app.mission.MissionType
import app.mission.ResponseMissionEvent
import app.mission.Reward
import app.util.MissionViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.ZonedDateTime

/**
 * J82: the mission list shows each group's missions; receiving a ready bonus sends the redeem
 * event through the use case and marks the row received; the ticket link opens the series list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class MissionListFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val deadline = ZonedDateTime.now().plusDays(3)
    private val ready = Mission(BonusList(listOf(Reward.EventTicket(2))), "作品を1話読む", MissionType("read_episode"), MissionState.ReadyToRedeem)
    private val notDone = Mission(BonusList(listOf(Reward.EventTicket(1))), "マイリストに登録する", MissionType("add_mylist"), MissionState.NotCompleted)
    private val posted = mutableListOf<MissionEvent>()
    private val repository = object : MissionRepository {
        override val isMissionFeatureEnabled = true
        override suspend fun getMissionSummary() =
            MissionGroupList(listOf(MissionGroup("今週のミッション", "weekly", deadline, deadline, listOf(ready, notDone))))
        override suspend fun onMissionEvent(missionEvent: MissionEvent): ResponseMissionEvent {
            posted += missionEvent
            val redeemed = if (missionEvent is MissionEvent.TriedToRedeem) {
                listOf(CompletedMission(ready.bonusList, ready.label, ready.type, deadline, deadline))
            } else emptyList()
            return ResponseMissionEvent(emptyList(), redeemed)
        }
        override suspend fun syncMissions() = Unit
        override suspend fun hasPendingMissions() = false
        override suspend fun fetchMissions() = emptyList<CompletedMission>()
        override suspend fun markMissionsCompleted(completedMissions: List<CompletedMission>) = Unit
    }
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences

    @Test
    fun showsMissionsRedeemsABonusAndOpensTheTicketSeriesList() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        var ticketSeriesOpened = 0
        val navigator = object : MissionActions() {
            override fun onRetry() { ticketSeriesOpened++ }
            override fun onDismiss() = Unit
            override fun onRefresh() = Unit
        }
        val screens = mutableListOf<ScreenRoute>()
        app.injectFragment = { (it as MissionListFragment).screenTracker = object : ScreenTracker {
            override fun trackScreen(screen: ScreenRoute) { screens += screen }
        } }
        val listener = (app.generatedComponent() as app.ui.binding.AnalyticsEntryPoint).eventListener()
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(
            MissionListViewModel::class.java to { handle ->
                MissionListViewModel(navigator, MissionListUseCase(repository, prefs), MissionEventUseCase(repository, prefs),
                    Dispatchers.Unconfined, listener, handle)
            },
            MissionViewModel::class.java to { _ -> MissionViewModel(listener) },
        )
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        val fragment = MissionListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ScreenRoute.MissionListRoute), screens)
        val view = fragment.requireView()
        assertEquals("1", view.findViewById<TextView>(R.id.countText)!!.text.toString())
        val list = view.findViewById<RecyclerView>(R.id.itemList)!!
        // The ticket series link, the group, the notes.
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val group = list.findViewHolderForAdapterPosition(1)!!.itemView
        val rows = group.findViewById<android.widget.LinearLayout>(R.id.missionRows)!!
        assertEquals(2, rows.childCount)
        assertEquals("作品を1話読む", rows.getChildAt(0).findViewById<TextView>(R.id.missionLabel)!!.text.toString())
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.receiveBonusButton)!!.visibility)
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById<View>(R.id.notAchievedMissionText)!!.visibility)

        rows.getChildAt(0).findViewById<View>(R.id.receiveBonusButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(MissionEvent.TriedToRedeem(ready.type, deadline), posted.last())
        assertEquals(MissionBonusRedeemClick("作品を1話読む", "read_episode"), app.events.last())
        val redeemedRow = (list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<android.widget.LinearLayout>(R.id.missionRows)!!).getChildAt(0)
        assertEquals(View.VISIBLE, redeemedRow.findViewById<View>(R.id.alreadyReceivedBonusText)!!.visibility)
        assertEquals(View.GONE, redeemedRow.findViewById<View>(R.id.receiveBonusButton)!!.visibility)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.seriesListLink)!!.performClick()
        assertEquals(1, ticketSeriesOpened)
        assertEquals(MissionTicketSeriesTapEvent, app.events.last())
    }
}
