/*
 * Shows the issues in a magazine label and acts on the user's taps. It loads the label's magazines
 * and the account together, streams read-state and download progress into the attached view, and
 * opens the viewer, starts a download or goes to premium purchase. attachView must come first,
 * because every view call is null-safe and is skipped while no view is set. Use case work is
 * subscribed on the io scheduler and results arrive on the ui scheduler. All subscriptions go into
 * one shared container that onCleared releases.
 */
package com.torritor.cyvezo.presentation.premium.presenter

import account.LoadMyAccountUseCase
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import bj.a_2
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.DownloadWarning
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import common.CommonStrings
import download.ObserveDownloadProgressesUseCase
import download.StartOrStopDownloadingMagazineUseCase
import io.reactivex.Single
import java.io.IOException
import label.LoadMagazinesInLabelUseCase
import magazine.SubscribedMagazine
import navigation.Navigator
import presenter.PremiumTopPresenter
import read.ObserveReadMagazinesUseCase
import rx.addTo
import scheduler.SchedulerProvider
import strings.AppStrings
import time.TimeRepository
import view.MagazineIssueView
import viewer.CheckViewerAvailabilityUseCase

class MagazineIssueViewModel(
    private val loadMagazinesInLabel: LoadMagazinesInLabelUseCase,
    private val loadMyAccount: LoadMyAccountUseCase,
    private val observeReadMagazines: ObserveReadMagazinesUseCase,
    private val observeDownloadProgresses: ObserveDownloadProgressesUseCase,
    private val startOrStopDownloadingMagazine: StartOrStopDownloadingMagazineUseCase,
    private val checkViewerAvailability: CheckViewerAvailabilityUseCase,
    private val timeRepository: TimeRepository,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: Navigator,
) : ViewModel(), PremiumTopPresenter {

  private var view: MagazineIssueView? = null
  private val disposables = a_2()
  /**
   * Blocks overlapping availability checks from onSubscribed. It is reset on both success and
   * failure, so a repeated tap during a check is ignored.
   */
  private var isOpening = false
  override fun attachView(view: MagazineIssueView) {
    this.view = view
  }

  private fun loadIssueAndAccount(magazineLabelId: MagazineLabelId, onFinished: (() -> Unit)?) {
    // Read before the request starts, so showIssue gets the time of the call, not the time of the
    // response.
    val now = timeRepository.now()
    val magazines = loadMagazinesInLabel.execute(magazineLabelId)
    val account = loadMyAccount.load()
    // zip emits only when both sources succeed. If either fails, the error branch runs once and
    // maps IOException to the network message. onFinished runs on both paths, so the caller's
    // indicator always ends.
    Single.zip(magazines, account) { magazines, account ->
      magazines to account
    }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({ (magazines, account) ->
          view?.showIssue(magazines, account.premiumStatus(), now)
          onFinished?.invoke()
        }, { e ->
          if (e is IOException) view?.showError(AppStrings.networkError) else view?.showError(CommonStrings.genericError)
          onFinished?.invoke()
        })
        .addTo(disposables)
  }

  override fun loadMagazineLabel(magazineLabelId: MagazineLabelId) {
    view?.showLoading()

    // skip(1) drops the first emission, so showMagazines runs only on later read-state changes.
    // Errors from this stream and the progress stream cause no view call.
    observeReadMagazines.execute(magazineLabelId)
        .skip(1)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({ readMagazines ->
          view?.showMagazines(readMagazines)
        }, { e ->

        })
        .addTo(disposables)

    observeDownloadProgresses.execute()
        .observeOn(schedulerProvider.ui())
        .subscribe({ downloadProgress ->
          view?.showDownloadProgress(downloadProgress)
        }, { e ->

        })
        .addTo(disposables)

    // Ends the loading state shown at the top, whether the load succeeds or fails.
    loadIssueAndAccount(magazineLabelId) {
      view?.hideLoading()
    }
  }

  /**
   * Releasing the subscriptions and clearing the view means any late result reaches no view.
   */
  public override fun onCleared() {
    disposables.d()
    view = null
  }

  /**
   * Repeats the combined load without the loading indicator and signals the view with showReload
   * when it finishes either way.
   */
  override fun reloadLabel(magazineLabelId: MagazineLabelId) {
    loadIssueAndAccount(magazineLabelId) {
      view?.showReload()
    }
  }

  /**
   * The first attempt passes false for withoutWifi. Only a DownloadWarning leads to the retry with
   * true.
   */
  override fun downloadMagazine(magazineId: MagazineId) {
    startDownload(magazineId, false)
  }

  override fun onSubscribed(subscribedMagazine: SubscribedMagazine) {
    if (isOpening) return
    val magazineId = subscribedMagazine.magazineId()
    isOpening = true

    checkViewerAvailability.execute(magazineId)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({
          openMagazine(magazineId)
          isOpening = false
        }, { e ->
          when (e) {
            is UnavailableContentException -> {
              // Content that needs premium opens the purchase flow instead of showing an error.
              if (e.requiresToBePremium) {
                openPremiumPurchase()
              } else {
                view?.showError(e.localizedMessageId)
              }
            }
            is IOException -> {
              view?.showError(AppStrings.networkError)
            }
            else -> {
              view?.showError(CommonStrings.genericError)
            }
          }
          isOpening = false
        })
        .addTo(disposables)
  }

  private fun openPremiumPurchase() {
    navigator.openPremiumPurchase()
  }

  private fun openMagazine(magazineId: MagazineId) {
    navigator.openMagazine(magazineId)
  }

  /**
   * The same use case starts or stops a download, so success needs no view update. Error types
   * other than the two checked below produce no view call.
   */
  private fun startDownload(magazineId: MagazineId, withoutWifi: Boolean) {
    val completable = startOrStopDownloadingMagazine.execute(magazineId, withoutWifi)
    completable
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({
        }, { e ->
          if (e is DownloadException) {
            view?.showDownloadError(e)
          } else if (e is DownloadWarning) {
            // Retry without requiring Wi-Fi once the user accepts the warning
            view?.showDownloadWarning(e) {
              // If this retry raises another DownloadWarning, the view is asked again, each time
              // with true.
              startDownload(magazineId, true)
            }
          }
        })
        .addTo(disposables)
  }

  fun bindLifecycle(lifecycle: LifecycleOwner, navController: NavController) {
    navigator.bindLifecycle(lifecycle, navController)
  }

}
