/*
 * Signs up and then logs in with the given email and password.
 */
package app.usecase4

import app.account.usecase.LoginGateway
import app.auth3.AuthRepository
import app.repository3.AuthRepository as AccountRepository
import io.reactivex.Completable

class SignUpUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthRepository,
) : LoginGateway {
    override fun login(
        email: String,
        password: String
    ): Completable {
        // login is subscribed only after signUp completes; if signUp errors, login is skipped.
        return authenticationRepository.signUp()
            .andThen(accountRepository.login(email, password))
    }
}
