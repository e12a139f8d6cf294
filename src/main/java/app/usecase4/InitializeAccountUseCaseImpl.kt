package app.usecase4

import app.account.usecase.CompletableProvider
import app.auth3.AuthRepository
import io.reactivex.Completable

/**
 * Launch setup's account step: keeps the stored account, or gets and stores an anonymous token
 * when none is stored yet.
 */
class InitializeAccountUseCaseImpl(
    private val authenticationRepository: AuthRepository,
) : CompletableProvider {
    override val completable: Completable
        get() = authenticationRepository.findOrFetch().ignoreElement()
}
