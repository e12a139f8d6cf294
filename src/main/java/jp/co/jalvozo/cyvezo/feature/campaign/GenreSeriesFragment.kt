/*
 * Shows the series of one genre in a Compose view, taking the genre id and name from the fragment
 * arguments that newInstance packs. The id goes, with a SavedStateHandle, to the injected factory
 * that builds the view model. The name feeds both the composable heading and the screen-tracking
 * event sent on each resume. onCreateView hands the nav controller and the view lifecycle owner to
 * the view model before it builds the compose content.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import app.theme.DaysTheme
import app.view.createComposeView
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GenreSeriesFragment : SeriesFragmentBase() {

    companion object {

        private const val ARGS_GENRE_ID = "ARGS_GENRE_ID"
        private const val ARGS_GENRE_NAME = "ARGS_GENRE_NAME"

        /**
         * Arguments should be set through here, since genreId and genreName throw from
         * requireNotNull if either key is missing.
         */
        fun newInstance(id: String, name: String): GenreSeriesFragment {
            return GenreSeriesFragment().apply {
                arguments = bundleOf(
                    ARGS_GENRE_ID to id,
                    ARGS_GENRE_NAME to name
                )
            }
        }
    }

    @Inject
    internal lateinit var viewModelFactory: GenreSeriesViewModel.GenreSeriesViewModelFactory

    @Inject
    lateinit var screenTracker: ScreenTracker

    /**
     * Lazy, so the arguments are read only on first use, once the fragment holds them.
     */
    private val genreId: String by lazy {
        requireNotNull(requireArguments().getString(ARGS_GENRE_ID))
    }

    private val genreName: String by lazy {
        requireNotNull(requireArguments().getString(ARGS_GENRE_NAME))
    }

    /**
     * The anonymous factory ignores modelClass and returns the injected factory's result with an
     * unchecked cast to T. The fragment arguments become the handle's default values.
     */
    private val viewModel: GenreSeriesViewModel by viewModels(
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle, genreId) as T
                }
            }
        }
    )

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        screenTracker.trackScreen(ScreenRoute.FreeSeriesRoute.Genre(genreName))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, because a recreated view has a new view lifecycle owner.
        viewModel.bindNavController(this.viewLifecycleOwner, findNavController())
        return createComposeView {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        DaysTheme {
            SeriesContent()
        }
    }

    @Composable
    private fun SeriesContent() {
        GenreSeries(
            viewModel = viewModel,
            genreName = genreName
        )
    }
}
