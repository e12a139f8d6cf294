/*
 * Backs the settings screen. Each open call is forwarded to SettingsNavigator. The screen reads
 * three state flows: the UI state of the settings query, a cache-cleared flag and the current
 * theme. loadSettings, clearCache and updateTheme start coroutines in viewModelScope, so their
 * work is cancelled when the ViewModel is cleared.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.billing2.AppPreferences
import app.common.strings.ThemeMode
import app.domain.usecase.ClearLocalCacheUseCase
import app.graphql2.ApolloService
import app.graphql2.SettingsQuery
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import com.torritor.cyvezo.domain.model.top.ArticleLink
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging.Logger2

class SettingsViewModel(
    private val apolloService: ApolloService,
    private val preferencesRepository: AppPreferences,
    private val navigator: SettingsNavigator,
    private val clearCacheUseCase: ClearLocalCacheUseCase,
) : ViewModel() {
    /**
     * Starts as a default UiState. loadSettings moves it to loading, then to success or error.
     */
    private val mutableSettings = MutableStateFlow(UiState<SettingsQuery.Data2>())
    private val settings = mutableSettings.asStateFlow()
    /**
     * Becomes true only after a cache clear succeeds, and stays true until dismissCacheCleared
     * resets it.
     */
    private val mutableCacheCleared = MutableStateFlow(false)
    private val cacheCleared = mutableCacheCleared.asStateFlow()
    /**
     * Until the preference flow emits, readers see ThemeMode.defaultTheme(). WhileSubscribed()
     * with no timeout stops collecting as soon as the last subscriber leaves, and the last value
     * is kept while stopped.
     */
    private val theme =
        preferencesRepository.themeObservable
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                ThemeMode.defaultTheme(),
            )

    fun openHelp() {
        navigator.openHelp()
    }

    fun openAccount() {
        navigator.openAccount()
    }

    fun openNotificationSettings() {
        navigator.openNotificationSettings()
    }

    fun openTerms() {
        navigator.openTerms()
    }

    fun openLicenses() {
        navigator.openLicenses()
    }

    fun openPrivacyPolicy() {
        navigator.openPrivacyPolicy()
    }

    fun openTransmissionRules() {
        navigator.openTransmissionRules()
    }

    fun openAbout() {
        navigator.openAbout()
    }

    fun openRateApp() {
        navigator.openRateApp()
    }

    fun openArticle(articleLink: ArticleLink, title: String) {
        navigator.openArticle(articleLink, title)
    }

    // Rows of the settings list (Settings.kt) that lead to another screen.
    fun openPurchasePoint() = navigator.openPurchasePoint()

    fun openInformation() = navigator.openInformation()

    fun openDownloadSettings() = navigator.openDownloadSettings()

    fun openPurchasePointAndBonusHistory() = navigator.openPurchasePointAndBonusHistory()

    fun openPurchaseSeriesHistory() = navigator.openPurchaseSeriesHistory()

    fun openContact() = navigator.openContact()

    fun openAccountTransfer() = navigator.openAccountTransfer()

    /**
     * Hands the lifecycle and NavController to the navigator, which the open methods above then
     * call.
     */
    fun attachNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.attachNavigation(lifecycle, navController)
    }

    /**
     * Saves and applies the theme in a coroutine, so the caller returns before the change takes
     * effect.
     */
    fun updateTheme(theme: ThemeMode) {
        viewModelScope.launch {
            // Wait briefly before saving and applying the selected theme
            runCatching {
                delay(100)
                preferencesRepository.theme = theme
                // This sets the night mode for the whole process, not just this screen.
                AppCompatDelegate.setDefaultNightMode(theme.nightMode)
            }
        }
    }

    fun clearCache() {
        viewModelScope.launch {
            // On failure the error is only logged and the flag stays false, so the UI shows no
            // confirmation.
            try {
                clearCacheUseCase.clearCache()
                mutableCacheCleared.value = true
            } catch (e: Throwable) {
                Logger2.d(e)
            }
        }
    }

    fun dismissCacheCleared() {
        mutableCacheCleared.value = false
    }

    /**
     * Together with dismissCacheCleared, this lets the UI show the confirmation once and then
     * clear it.
     */
    fun getCacheCleared(): StateFlow<Boolean> = cacheCleared

    fun getTheme(): StateFlow<ThemeMode> = theme

    fun getSettings(): StateFlow<UiState<SettingsQuery.Data2>> = settings

    fun loadSettings() {
        // Skips the call while a fetch is running. Because the loading state is set before the
        // launch, a second call right after the first returns here instead of starting a parallel
        // fetch.
        if (settings.value.isLoading) { return }
        mutableSettings.setLoading()
        viewModelScope.launch {
            // Any exception from the fetch, including the one thrown by dataOrThrow, ends up in
            // the error state rather than propagating.
            runCatching { apolloService.fetchSettings() }
                .onSuccess { mutableSettings.setSuccess(it) }
                .onFailure { mutableSettings.setError(it) }
        }
    }
}
