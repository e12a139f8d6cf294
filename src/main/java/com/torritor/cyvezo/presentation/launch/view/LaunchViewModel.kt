/*
 * Runs the app's launch setup in a view model. On creation it starts a coroutine that deletes
 * inconsistent downloads, initializes the account and runs setUpMyLike at the same time, then
 * publishes Success or Failure through state. Calling runSetupCallback runs the whole load again,
 * because setup stores itself as the callback.
 */
package com.torritor.cyvezo.presentation.launch.view

import app.account.usecase.CompletableProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.data.store.ReadHistoryDeleter
import app.viewmodel2.BaseViewModel
import app.viewmodel2.SafeMutableLiveData
import timber.log.Timber

class LaunchViewModel(
    private val initializeAccount: CompletableProvider,
    private val setUpMyLike: series.usecase.CompletableProvider,
    private val deleteInconsistentDownloads: ReadHistoryDeleter,
    private val defaultDispatcher: CoroutineDispatcher
) : BaseViewModel<LaunchViewModel.LoadState>() {
    /**
     * Each load run ends by assigning either Success or Failure here, so observers get one outcome
     * per attempt.
     */
    val state = SafeMutableLiveData<LoadState>()

    private var setupCallback: (() -> Unit)? = null

    // ---------------------------------------------------

    init {
        setup()
    }

    // ---------------------------------------------------

    fun setup() {
        // Storing a reference to this method is what lets runSetupCallback start a fresh load, for
        // example after a Failure.
        setupCallback = ::setup

        viewModelScope.launch {
            load()
        }

    }

    fun runSetupCallback() {
        // Each call launches another load without cancelling one that is still running.
        setupCallback?.invoke()
    }

    sealed class LoadState {
        object Success : LoadState()
        data class Failure(val throwable: Throwable) : LoadState()
    }

    private suspend fun load() {
        try {
            // The three tasks run in parallel and are awaited in order
            coroutineScope {
                val deleteTask = async(defaultDispatcher) {
                    // Errors emitted by the deletion are turned into normal completion, so a
                    // failed cleanup does not produce Failure.
                    deleteInconsistentDownloads.delete()
                        .ignoreElement()
                        .onErrorComplete()
                        .await()
                }

                val initAccountTask = async(defaultDispatcher) {
                    initializeAccount.completable.await()
                }
                val setupMyLikeTask = async(defaultDispatcher) {
                    setUpMyLike.completable.await()
                }

                // If one task fails, coroutineScope cancels the others and rethrows that error,
                // which reaches the catch below.
                deleteTask.await()
                initAccountTask.await()
                setupMyLikeTask.await()
            }
            state.assignValue(LoadState.Success)
        } catch (e: Throwable) {
            Timber.e(e)

            state.assignValue(LoadState.Failure(e))
        }
    }
}
