/*
 * Reports download availability as an Observable, with connectivity checked once when load is
 * called rather than on each subscription.
 */
package app.download

import app.data.store.ObservableLoader
import app.model.value.Availability
import app.network.NetworkRepository
import app.repository3.DownloadRepository
import app.repository3.InvalidatableRepository
import io.reactivex.Observable

class DownloadAvailability(
    private val networkRepository: NetworkRepository,
    private val downloadRepository: DownloadRepository,
    private val myAccountRepository: InvalidatableRepository,
) : ObservableLoader {

    override fun load(): Observable<Availability> {
        // Online, availability follows the account's premium flag from observe(true). Offline, it
        // first emits whether anything is downloaded and then the premium flag from a single
        // fetch; concat keeps that order.
        return if (networkRepository.isConnected())
            myAccountRepository.observe(true)
                .map { Availability(it.isPremium) }
        else
            Observable
                .concat(
                    Observable.just(Availability(downloadRepository.hasAnyDownloads())),
                    myAccountRepository.fetch().map { Availability(it.isPremium) }.toObservable(),
                )
    }
}
