package app.usecase4

import app.account.usecase.CompletableProvider
import app.repository.AuthRepository
import io.reactivex.Completable

class SignOutUseCaseImpl(
    private val authenticationRepository: AuthRepository,
) : CompletableProvider {
    /**
     * Whatever signOut emits is discarded; callers see only completion or error.
     */
    override fun getCompletable(): Completable = authenticationRepository.signOut().ignoreElement()
}
