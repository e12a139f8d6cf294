package app.usecase4

import app.account.usecase.CompletableProvider
import app.auth3.AuthRepository
import io.reactivex.Completable

class SignOutUseCaseImpl(
    private val authenticationRepository: AuthRepository,
) : CompletableProvider {
    /**
     * Whatever logout emits is discarded; callers see only completion or error.
     */
    override val completable: Completable get() = authenticationRepository.logout().ignoreElement()
}
