/*
 * Acts as the launch screen: it shows composable content while the view model runs setup, then
 * routes the user. onCreate picks up a deeplink extra, unless the app was reopened from recent
 * apps, and observes the view model state. On success it opens the deeplink, or the home screen if
 * there is none, and finishes. On failure it shows a dialog, and that dialog's retry callback
 * reruns setup through the view model. The view model comes from a Hilt-injected provider through
 * a custom factory.
 */
package com.torritor.cyvezo.presentation.launch.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.time.TimeSource
import app.cyroza.NavigationGraph
import com.torritor.cyvezo.presentation.top.view.TopActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity(), FailedSetupDialogFragment.RetryListener {

    @Inject
    lateinit var viewModelProvider: Provider<LaunchViewModel>
    /**
     * The factory reads viewModelProvider only when viewModel is first used, which happens in
     * onCreate after super.onCreate has injected the fields.
     */
    private val viewModel: LaunchViewModel by viewModels { createViewModelFactory(this) }

    @Inject
    lateinit var analyticsTracker: TimeSource

    companion object {

        /**
         * Kept in the companion object, so it works on the activity passed in rather than an
         * implicit receiver.
         */
        private fun handleViewState(
            activity: LaunchActivity,
            deeplink: String?,
            state: LaunchViewModel.LoadState
        ) {
            when (state) {
                is LaunchViewModel.LoadState.Success ->
                    /*
                        Android OSが最近使ったアプリから起動した場合はdeeplinkを削除している.
                        null の場合はメイン画面に遷移するのみ
                     */
                    activity.openDeeplink(deeplink)

                is LaunchViewModel.LoadState.Failure -> {
                    activity.showDialog()
                }
            }
        }

        private fun createViewModelFactory(activity: LaunchActivity): ViewModelProvider.Factory {
            val viewModelProvider = activity.viewModelProvider
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Each call takes a new instance from the provider. check throws
                    // IllegalStateException if any class other than LaunchViewModel is requested.
                    val viewModel: ViewModel = viewModelProvider.get()
                    check(modelClass == LaunchViewModel::class.java)
                    return viewModel as T
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A relaunch from history carries the old intent, so its deeplink is discarded here. The
        // user then lands on home instead of replaying the old link.
        val deeplink = intent.extras?.getString("comic-days.url").takeUnless { isFromRecentApp(intent) }
        observeViewState(deeplink)
        setContent(content = LaunchComposables.launchContent)
    }

    override fun retry() {
        // The observer from onCreate is still registered, so the next Success or Failure is
        // handled the same way.
        viewModel.runSetupCallback()
    }

    private fun isFromRecentApp(intent: Intent): Boolean {
        // Tests only the history bit. For example, flags with other bits set plus this bit still
        // return true.
        return (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) ==
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    }

    private fun openDeeplink(deeplink: String?) {
        if (deeplink == null) {
            startActivity(TopActivity.createIntent(this, NavigationGraph.Home))
        } else {
            // ACTION_VIEW leaves it to the system to choose which activity handles the URI.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            startActivity(intent)
        }
        // Called in both branches, so the launch screen does not stay on the back stack.
        finish()
    }

    private fun observeViewState(deeplink: String?) {
        // The observer is tied to this activity's lifecycle, and it uses the deeplink value
        // captured when the activity was created.
        viewModel.state.observe(this) { handleViewState(this, deeplink, it) }
    }

    private fun showDialog() {
        FailedSetupDialogFragment().showFailedSetupDialog(supportFragmentManager)
    }
}
