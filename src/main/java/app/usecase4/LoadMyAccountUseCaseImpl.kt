package app.usecase4

import app.account.usecase.ContentLoader
import app.repository3.InvalidatableRepository
import account2.MyAccount
import io.reactivex.Single

class LoadMyAccountUseCaseImpl(
    private val myAccountRepository: InvalidatableRepository,
) : ContentLoader {
    /**
     * Fetches the account from the server each time (fetch() renews the cache), so a load after a
     * login, a logout or a restore shows the account as it is now.
     */
    override fun load(): Single<MyAccount> = myAccountRepository.fetch()
}
