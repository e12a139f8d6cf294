/*
 * Decides whether a magazine may be opened, completing on success or failing with
 * UnavailableContentException. fetchMagazine reads network connectivity at subscription. When
 * connected, it requires a premium account; when offline, it requires a downloaded copy that has
 * not expired. The rules are enforced by throwing inside doOnSuccess, which Rx turns into an error
 * signal. ignoreElement then drops the value, so only completion or failure remains.
 */
package app.magazine4

import account2.MyAccount
import app.common.time.TimeSource
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException.CauseType
import com.torritor.cyvezo.domain.model.id.MagazineId
import app.magazine.api.MagazineApi
import app.magazine.model.DownloadProgress
import app.repository3.DownloadRepository
import app.repository3.InvalidatableRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import app.network.NetworkRepository

class MagazineAccessChecker(
    private val myAccountRepository: InvalidatableRepository,
    private val networkRepository: NetworkRepository,
    private val downloadRepository: DownloadRepository,
    private val timeRepository: TimeSource,
) : MagazineApi {

    override fun fetchMagazine(magazineId: MagazineId): Completable {
        // Deferring means isConnected is read at each subscription rather than when fetchMagazine
        // is called, so a resubscribed Completable sees current connectivity.
        return Single.defer { observeNetworkConnected() }
            .flatMapCompletable { isNetworkConnected -> resolveAccess(magazineId, isNetworkConnected) }
    }

    private fun observeNetworkConnected(): Single<Boolean> {
        return Single.just(networkRepository.isConnected())
    }

    private fun resolveAccess(
        magazineId: MagazineId,
        isNetworkConnected: Boolean,
    ): CompletableSource {
        return if (isNetworkConnected) {
            checkPremiumAccess()
        } else {
            checkOfflineAccess(magazineId)
        }
    }

    private fun checkOfflineAccess(magazineId: MagazineId): Completable {
        // Any lookup error, whatever its type, is replaced by an OFFLINE error.
        return downloadRepository.findDownloadProgress(magazineId)
            .onErrorResumeNext { throwable ->
                Single.error(UnavailableContentException(CauseType.OFFLINE))
            }
            .doOnSuccess { verifyOffline(it) }
            .ignoreElement()
    }

    private fun verifyOffline(progress: DownloadProgress) {
        // Download state is checked first, so a copy that is not downloaded reports OFFLINE even
        // if it is also expired.
        if (!progress.isDownloadedState()) {
            throw UnavailableContentException(CauseType.OFFLINE)
        }
        if (progress.isExpired(timeRepository.now())) {
            throw UnavailableContentException(CauseType.CLOSED_CONTENT)
        }
    }

    private fun checkPremiumAccess(): Completable {
        // Online access ignores downloads entirely, and errors from fetching the account pass
        // through unchanged.
        return myAccountRepository.fetch()
            .doOnSuccess { verifyPremium(it) }
            .ignoreElement()
    }

    private fun verifyPremium(account: MyAccount) {
        if (!account.isPremium) {
            throw UnavailableContentException(CauseType.PREMIUM_CONTENT)
        }
    }
}
