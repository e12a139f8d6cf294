/*
 * Hosts the agreement screen in Compose: it collects the view model's UI state, passes taps on to
 * the view model, and finishes with RESULT_OK whenever the view model emits a submit event.
 * Tapping the terms link both tells the view model and opens the terms-of-use article through a
 * view intent. Callers build the launch intent with createIntent, which stores the mode and
 * version as extras.
 */
package jp.co.jalvozo.cyvezo.feature.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.safedk.android.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import app.mapper.settings.SettingLinkType
import app.theme.DaysTheme
import app.util.DeepLinkUrlBuilder
import app.util.toViewIntent

@AndroidEntryPoint
class AgreementActivity : Hilt_AgreementActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance outlives configuration
     * changes.
     */
    private val viewModel: AgreementViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val state by viewModel.uiState.collectAsState()

            // Keyed on Unit, so the collector starts once when the content enters composition;
            // each submit event closes the screen with RESULT_OK.
            LaunchedEffect(Unit) {
                viewModel.submitEvents.collect {
                    setResult(RESULT_OK)
                    finish()
                }
            }

            DaysTheme {
                AgreementScreen(
                    uiState = state,
                    error = viewModel.errorEvents,
                    onTapTerms = {
                        viewModel.onOpenTermsOfUse()
                        openTermsOfUse()
                    },
                    onTapSubmit = {
                        viewModel.onTapSubmit()
                    },
                    onTapClose = { finish() },
                )
            }
        }
    }

    /**
     * Turns the terms-of-use link type and its localized title into an article deep link, then
     * starts it as a view intent.
     */
    private fun openTermsOfUse() {
        val type = SettingLinkType.TERMS_OF_USE
        startActivitySafely(
            this,
            DeepLinkUrlBuilder.buildArticleUri(type.toArticleLink(), type.getTitle(this)).toViewIntent(),
        )
    }

    companion object {
        fun createIntent(context: Context, mode: AgreementType, version: String): Intent =
            Intent(context, AgreementActivity::class.java).apply {
                // The mode is stored as its enum name string, not as the enum value.
                putExtra("mode", mode.name)
                putExtra("version", version)
            }

        // Logs the call through SafeDK, then starts the activity; a null intent is ignored.
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
