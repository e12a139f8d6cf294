package app.usecase4

import app.account.usecase.LogoutRepository
import app.auth3.AuthRepository
import io.reactivex.Completable

class ClearAccountUseCaseImpl(
    private val authenticationRepository: AuthRepository,
) : LogoutRepository {
    /**
     * Callers see only completion or error; logout's emitted value is dropped.
     */
    override fun logout(): Completable = authenticationRepository.logout().ignoreElement()
}
