package app.usecase4

import app.account.usecase.CompletableProvider
import app.auth3.AuthRepository
import io.reactivex.Completable

class SignOutUseCaseImpl(
    private val authenticationRepository: AuthRepository,
) : CompletableProvider {
    /**
     * Launch setup's account step (LaunchViewModel.initializeAccount): whatever findOrFetch emits
     * (the stored account, or a new anonymous one) is discarded; callers see only completion or error.
     */
    override val completable: Completable
        get() = authenticationRepository.findOrFetch().ignoreElement()
}
