/*
 * Streams authentication changes after the first value, dropping consecutive duplicates. For
 * example, emissions A, A, B, B, A reach collectors as A, B, A.
 */
package app.usecase4

import app.account.usecase.ViewerStateStream
import app.auth.Authentication
import app.auth3.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class ObserveAccountUseCaseImpl(
    private val authenticationRepository: AuthRepository,
) : ViewerStateStream {
    override val states: Flow<Authentication> get() =
        authenticationRepository.observeAuthentication().drop(1).distinctUntilChanged()
}
