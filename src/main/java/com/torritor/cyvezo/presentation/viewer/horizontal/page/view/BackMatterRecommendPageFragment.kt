/*
 * Shows the viewer's back-matter recommendation page as Compose content inside a fragment. The
 * composable gets the same ViewModel instance as the viewer container and is wrapped in the app
 * theme and a Material 3 Surface.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.fragment.app.viewModels
import app.view.ComposeViewFactory
import jp.co.jalvozo.cyvezo.feature.viewer.BackMatterRecommendPage
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel
import jp.co.jalvozo.cyvezo.feature.viewer.findViewerContainer
import app.theme.DaysTheme

class BackMatterRecommendPageFragment : Hilt_PageImageFragment() {
    // ビューアコンテナと同じ ViewModel を共有する
    private val viewModel: ViewerContainerViewModel by viewModels(ownerProducer = { findViewerContainer() })

    /**
     * The view is built entirely in Compose, so this fragment inflates no XML layout and needs no
     * view binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeViewFactory.createComposeView(this) {
        DaysTheme {
            Surface {
                BackMatterRecommendPage(viewModel = viewModel)
            }
        }
    }
}
