package app.usecase4

import app.account.usecase.ContentLoader
import app.repository3.InvalidatableRepository
import account2.MyAccount
import io.reactivex.Single

class LoadMyAccountUseCaseImpl(
    private val myAccountRepository: InvalidatableRepository,
) : ContentLoader {
    /**
     * Returns the repository's observe() Single unchanged, with no caching here.
     */
    override fun load(): Single<MyAccount> = myAccountRepository.observe().firstOrError()
}
