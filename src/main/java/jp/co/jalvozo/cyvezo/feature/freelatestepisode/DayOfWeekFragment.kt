/*
 * Shows one weekday's free latest episodes as a Compose screen hosted inside a parent fragment.
 * The view model is taken from the parent, so every weekday page observes the same load state, and
 * each page picks the timeline for the day in its navigation arguments. Errors from the view model
 * appear as a snackbar whose action triggers a reload. Clicks in the content are forwarded to view
 * model handlers, and a screen view is tracked on each resume.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.event.DayOfWeekSerial
import app.analytics.event.ScreenTracker
import app.theme.AppTheme
import app.view.ComposeViewFactory
import app.view.NestedScrollInteropBox
import app.view.StringIds
import app.view.nestedScrollInteropForNonScrollable
import app.viewmodel.SeriesCore
import app.viewmodel.Timeline
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import errors.ErrorMessages
import java.time.DayOfWeek
import app.viewmodel2.autoConsumeWith
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DayOfWeekFragment : DayOfWeekFragmentBase() {
    companion object {
        /**
         * Builds the whole screen as a lambda that captures the fragment, so it reads the
         * fragment's view model and arguments at composition time rather than holding its own
         * copies.
         */
        @Suppress("LongMethod")
        private fun renderScreen(fragment: DayOfWeekFragment): @Composable () -> Unit = {
            AppTheme {
                val loadState by fragment.viewModel.uiState.collectAsState()
                // Stays null until a Loaded state with non-null data arrives; other states leave
                // the last value untouched, so the previous list stays visible while a later state
                // is pending.
                var episodeList by remember { mutableStateOf<Timeline?>(null) }

                // Re-runs on every change of loadState, reassigning episodeList only for Loaded.
                LaunchedEffect(key1 = loadState) {
                    when (val uiState = loadState) {
                        is FreeLatestEpisodeLoadState.Loaded -> {
                            // If data or serialsDaily is null the current list is kept, not
                            // cleared.
                            uiState.data?.serialsDaily?.let { serialsDaily ->
                                episodeList =
                                    when (fragment.args.dayOfWeek) {
                                        DayOfWeek.MONDAY -> serialsDaily.monday
                                        DayOfWeek.TUESDAY -> serialsDaily.tuesday
                                        DayOfWeek.WEDNESDAY -> serialsDaily.wednesday
                                        DayOfWeek.THURSDAY -> serialsDaily.thursday
                                        DayOfWeek.FRIDAY -> serialsDaily.friday
                                        DayOfWeek.SATURDAY -> serialsDaily.saturday
                                        DayOfWeek.SUNDAY -> serialsDaily.sunday
                                    }
                            }
                        }
                        else -> {
                            // no-op
                        }
                    }
                }

                val snackbarHostState = remember { SnackbarHostState() }
                // Resolved during composition because stringResource is composable and cannot be
                // called inside the effect below; it becomes the snackbar's action label.
                val errorSnackTextId = stringResource(StringIds.fallback_error_msg)
                // Keyed on Unit, so the collection starts once when this composable enters and
                // launchIn(this) cancels it when the effect leaves.
                LaunchedEffect(Unit) {
                    fragment.viewModel.errorState
                        .autoConsumeWith(fragment.viewModel::onErrorConsumed)
                        .onEach {
                            // ErrorMessages.message maps the emitted error to a string resource
                            // for getString.
                            val downloadTxt = fragment.resources.getString(ErrorMessages.message(it))
                            // showSnackbar suspends until the snackbar is dismissed or its action
                            // is tapped, so the next error in onEach waits for this one.
                            val result = snackbarHostState.showSnackbar(downloadTxt, errorSnackTextId)
                            if (result == SnackbarResult.ActionPerformed) {
                                // Only an action tap reloads; a plain dismissal does nothing.
                                fragment.viewModel.reload()
                            }
                        }
                        .launchIn(this)
                }

                Scaffold(
                    snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
                ) { paddingValues ->
                    NestedScrollInteropBox(
                        Modifier.padding(top = paddingValues.calculateTopPadding()),
                    ) {
                        val timeline = episodeList
                        // Three outcomes: a timeline shows content; no timeline before Loaded
                        // shows a spinner; Loaded with no timeline for the day leaves the area
                        // empty.
                        if (timeline != null) {
                            val dayOfWeek = fragment.args.dayOfWeek

                            // Forwards the series id, title and the day supplied by the content,
                            // not the fragment's argument day.
                            val onSeriesDayChanged: (SeriesCore, DayOfWeek) -> Unit = { mySeries, day ->
                                fragment.viewModel.onEpisodeClicked(
                                    mySeries.databaseId,
                                    mySeries.title,
                                    day,
                                )
                            }

                            // Wraps the raw label id string in MagazineLabelId before handing it
                            // on.
                            val onMagazineLabelClicked: (SeriesCore, String, String) -> Unit =
                                { series, labelId, labelName ->
                                    fragment.viewModel.onSeriesClicked(
                                        series.databaseId,
                                        series.title,
                                        MagazineLabelId(labelId),
                                        labelName,
                                    )
                                }

                            // The completed-series and one-shot/newcomer callbacks each pass the
                            // day they receive to their own view model handler.
                            val onDaySelected: (DayOfWeek) -> Unit = { fragment.viewModel.onCompletedListClicked(it) }
                            val onDayReselected: (DayOfWeek) -> Unit = { fragment.viewModel.onNewcomerClicked(it) }
                            val onSeriesSelected: (String) -> Unit =
                                { fragment.viewModel.onMagazineClicked(it) }

                            DayOfWeekContent(
                                latestEpisodes = timeline,
                                dayOfWeek = dayOfWeek,
                                isTodayUpdate = fragment.viewModel.isToday(fragment.args.dayOfWeek),
                                onSelectOriginalSeries = onSeriesDayChanged,
                                onSelectMagazineSeries = onMagazineLabelClicked,
                                onSelectCompletedSeries = onDaySelected,
                                onSelectOneShotAndNewcomerAward = onDayReselected,
                                onSelectSeeMoreMagazineSeries = onSeriesSelected,
                            )
                        } else if (loadState !is FreeLatestEpisodeLoadState.Loaded) {
                            Box(
                                modifier = Modifier.fillMaxSize().nestedScrollInteropForNonScrollable(),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be assigned before onResume runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenTracker: ScreenTracker

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: DayOfWeekFragmentArgs by navArgs()

    // Shares the view model of the parent fragment.
    private val viewModel: FreeLatestEpisodeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Returns a ComposeView from the factory with the screen lambda bound to this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeViewFactory.createComposeView(this, renderScreen(this))

    override fun onResume() {
        super.onResume()
        // Tracks on every resume, not only the first, tagging the screen with this page's weekday.
        screenTracker.trackScreen(screen = DayOfWeekSerial(dayOfWeek = args.dayOfWeek))
    }
}
