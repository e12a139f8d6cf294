/*
 * Signs a user in and then moves local reading data from the previous user to the new one.
 */
package app.usecase4

import app.account.usecase.LoginRepository
import app.reading2.RealmLastReadPageRepository
import app.auth3.AuthRepository
import app.repository4.SeriesEpisodeRepository
import app.repository4.SeriesVolumeRepository
import io.reactivex.Completable

class SignInUseCaseImpl(
    private val authenticationRepository: AuthRepository,
    private val readEpisodeRepository: SeriesEpisodeRepository,
    private val readVolumeRepository: SeriesVolumeRepository,
    private val lastReadPageDataStore: RealmLastReadPageRepository,
) : LoginRepository {
    override fun login(
        email: String,
        password: String
    ): Completable {
        // The old authentication is read before login so that both user ids are known; if find
        // fails, login never runs.
        return authenticationRepository.find()
            .flatMap { oldAuth ->
                authenticationRepository.login(email, password)
                    .map { newAuth ->
                        oldAuth to newAuth
                    }
            }
            .flatMapCompletable {
                val from = it.first
                val to = it.second

                // All three run at once. The result completes when every one has completed and
                // errors as soon as any one fails.
                Completable.mergeArray(
                    readEpisodeRepository.deleteBetween(from.userId, to.userId),
                    readVolumeRepository.deleteBetween(from.userId, to.userId),
                    lastReadPageDataStore.mergeUsers(from.userId, to.userId),
                )
            }
    }
}
