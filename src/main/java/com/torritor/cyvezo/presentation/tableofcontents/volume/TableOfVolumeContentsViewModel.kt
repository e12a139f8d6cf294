/*
 * Loads a volume's table of contents into a state flow and saves the reader's chosen reading
 * position, reporting errors and completion to an attached LoopAdapter. attachView should come
 * first, since callbacks go through null-safe calls and do nothing while no view is set. Both
 * subscriptions are added to one shared disposables container, which onCleared handles together
 * with dropping the view.
 */
package com.torritor.cyvezo.presentation.tableofcontents.volume

import androidx.lifecycle.ViewModel
import bj.CompositeDisposable
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import d3.SchedulerProvider
import g8.PremiumTopPresenter
import java.io.IOException
import kl.CommonStrings
import kn.AppStrings
import kr.FlowKt
import kr.MutableStateFlow
import kr.MutableStateFlowFactory
import kr.StateFlow
import l5.TableOfContents
import l5.VolumeContent
import m7.SetNextReadingPositionUseCase
import n7.LoadTableOfVolumeContentsUseCase
import o2.addTo
import retrofit2.HttpException
import v8.LoopAdapter

internal class TableOfVolumeContentsViewModel(
    private val setNextReadingPosition: SetNextReadingPositionUseCase,
    private val loadTableOfVolumeContents: LoadTableOfVolumeContentsUseCase,
    private val schedulerProvider: SchedulerProvider
) : ViewModel(), PremiumTopPresenter {

    private var view: LoopAdapter? = null
    private val disposables = CompositeDisposable()

    /**
     * Holds null until a load succeeds; each success replaces the value, so a later load
     * overwrites an earlier table.
     */
    private val mutableContents: MutableStateFlow<TableOfContents?> = MutableStateFlowFactory.a(null)
    val contents: StateFlow<TableOfContents?> = FlowKt.b(mutableContents)

    override fun attachView(view: LoopAdapter) {
        this.view = view
    }

    override fun loadTableOfContents(volumeId: VolumeId, readingPosition: ReadingPosition) {
        // The success handler writes straight into mutableContents, so collectors of contents see
        // the new table, while a failure leaves the previous value unchanged.
        loadTableOfVolumeContents.execute(volumeId)
            .E(schedulerProvider.ioScheduler())
            .x(schedulerProvider.mainScheduler())
            .subscribe(
                { mutableContents.value = it },
                {
                    // Errors other than HTTP and I/O failures are ignored.
                    when (it) {
                        is HttpException -> view?.showError(CommonStrings.httpError)
                        is IOException -> view?.showError(AppStrings.networkError)
                    }
                }
            )
            .addTo(disposables)
    }

    override fun onVolumeContentSelected(volumeContent: VolumeContent) {
        // The view hears onNextPositionSet only after the position is saved; failures map to the
        // same messages as in loadTableOfContents.
        setNextReadingPosition.execute(volumeContent.readingPosition)
            .y(schedulerProvider.ioScheduler())
            .q(schedulerProvider.mainScheduler())
            .subscribe(
                { view?.onNextPositionSet() },
                {
                    when (it) {
                        is HttpException -> view?.showError(CommonStrings.httpError)
                        is IOException -> view?.showError(AppStrings.networkError)
                    }
                }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.d()
        // With view null, any later callback becomes a no-op through the null-safe calls.
        view = null
    }
}
