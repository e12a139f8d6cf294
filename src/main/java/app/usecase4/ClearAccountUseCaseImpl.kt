package app.usecase4

import app.account.usecase.LogoutRepository
import app.repository.AuthRepository
import io.reactivex.Completable

class ClearAccountUseCaseImpl(
    private val authenticationRepository: AuthRepository,
) : LogoutRepository {
    /**
     * Callers see only completion or error; clearAccount's emitted value is dropped.
     */
    override fun logout(): Completable = authenticationRepository.clearAccount().ignoreElement()
}
