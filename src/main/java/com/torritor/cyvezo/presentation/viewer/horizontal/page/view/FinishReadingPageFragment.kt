/*
 * Hosts the end-of-reading page as a Compose screen wrapped in AppTheme and driven by a
 * FinishReadingViewModel.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.view.createComposeView
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.viewer.FinishReadingViewModel
import jp.co.jalvozo.cyvezo.feature.viewer.findViewerContainer
import app.series.featured.FeaturedSeriesBase
import app.theme.AppTheme

@AndroidEntryPoint
class FinishReadingPageFragment: Hilt_FinishReadingPageFragment() {
    @Inject
    lateinit var viewModelFactory: FeaturedSeriesBase

    /**
     * Scoped to the owner returned by findViewerContainer rather than to this fragment, so the
     * ViewModel lives as long as that owner, and any other fragment asking that owner for the same
     * type gets the same instance.
     */
    private val viewModel by viewModels<FinishReadingViewModel>(
        ownerProducer = {
            findViewerContainer()
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            AppTheme {
                FinishReadingPage(
                    viewModel = viewModel,
                )
            }
        }
    }
}
