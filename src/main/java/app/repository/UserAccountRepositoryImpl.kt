package app.repository

import app.data.model.RequestUserAccountRegisterEntity
import app.network.api.RegisterApi
import app.repository3.AuthRepository
import io.reactivex.Completable

// Network implementation for user account operations

class UserAccountRepositoryImpl(
    private val userAccountApi: RegisterApi
) : AuthRepository {

    // Sends the email and password to the user account API
    override fun login(
        email: String,
        password: String
    ): Completable {
        // Login completes through the register endpoint: the email and password are sent as an
        // RequestUserAccountRegisterEntity.
        return userAccountApi.registerAccount(
            RequestUserAccountRegisterEntity(email, password)
        )
    }
}
