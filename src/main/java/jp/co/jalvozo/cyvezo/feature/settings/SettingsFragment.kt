/*
 * Hosts the settings screen as a Compose view inside a fragment, wiring together a view model,
 * navigation and analytics. onCreateView must run first, because it fetches the analytics service
 * that onPause uses and attaches navigation to the view model before the composable tree is built.
 * Each resume asks the view model to reload settings. When debug items are injected, a lambda that
 * adds a sorted debug section to a lazy list is passed to Settings; otherwise null is passed.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import app.analytics.AnalyticsService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.view.createComposeView
import app.ui.binding.analyticsService
import app.theme.AppTheme

class SettingsFragment : BaseSettingsFragment() {

    private val viewModel: SettingsViewModel by viewModels()
    private lateinit var analyticsService: AnalyticsService

    /**
     * Must be assigned before composition, since reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var debugSettingsItemPlugins: Set<@JvmSuppressWildcards SettingsItem>

    override fun onPause() {
        super.onPause()
        // Depends on analyticsService having been assigned in onCreateView.
        analyticsService.trackScreenExit()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        analyticsService = requireActivity().analyticsService
        viewModel.attachNavigation(viewLifecycleOwner, findNavController())
        return createComposeView {
            ScreenContent()
        }
    }

    @Composable
    private fun ScreenContent() {
        AppTheme {
            SettingsContent()
        }
    }

    @Composable
    private fun SettingsContent() {
        // Keyed on the fragment instance, so the same callback object survives recomposition.
        val onBack = remember<() -> Unit>(this) {
            {
                findNavController().navigateUp()
            }
        }
        // The debug section is only shown when debug item plugins are present.
        val debugSection = if (debugSettingsItemPlugins.isNotEmpty()) {
            remember(this) {
                { scope: LazyListScope ->
                    scope.settingsSection(title = "デバッグ") {
                        val items = debugSettingsItemPlugins
                            .sortedWith { itemA: SettingsItem, itemB: SettingsItem ->
                                compareValues(itemA.position, itemB.position)
                            }
                        items.forEach { item ->
                            item {
                                item.Content()
                            }
                        }
                    }
                }
            }
        } else {
            null
        }

        Settings(
            viewModel = viewModel,
            onBack = onBack,
            additionItemBuilder = debugSection
        )
    }
}
