/*
 * Passes the repository's authentication Flow through unchanged so callers can observe
 * authentication state.
 */
package app.domain.usecase

import app.auth.Authentication
import app.auth3.AuthRepository
import kotlinx.coroutines.flow.Flow

class AuthStateUseCase(private val authenticationRepository: AuthRepository) {
    fun observeAuthState(): Flow<Authentication> = authenticationRepository.observeAuthentication()
}
