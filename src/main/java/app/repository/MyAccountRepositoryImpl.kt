/*
 * Supplies the current account from a cache data store that network fetches keep filled.
 * fetch(true) always calls the network, while fetch(false) reads the store first and switches to
 * the network if that read errors. Each network success is saved to the store before it is
 * emitted, and observe emits one fetch result followed by the store's own stream.
 */
package app.repository

import account2.MyAccount
import app.network.api.AccountApi
import repository.MyAccountRepository
import app.repository3.InvalidatableRepository
import io.reactivex.Observable
import io.reactivex.Single
import mapping.AccountMapper

class MyAccountRepositoryImpl constructor(
    private val myAccountApi: AccountApi,
    private val myAccountCacheDataStore: MyAccountRepository
) : InvalidatableRepository {

    override fun observe(invalidateCache: Boolean): Observable<MyAccount> =
        if (invalidateCache) {
            // concat subscribes to the store stream only after the fetch completes, so its
            // emissions already reflect the fetched account.
            Observable.concat(
                fetch(invalidateCache = true).toObservable(),
                myAccountCacheDataStore.observeMyAccount()
            )
        } else {
            // A cache miss falls back on the network, as fetch(false) does; later saves follow.
            Observable.concat(
                fetch(invalidateCache = false).toObservable(),
                myAccountCacheDataStore.observeMyAccount().skip(1)
            )
        }

    override fun fetch(invalidateCache: Boolean): Single<MyAccount> {
        val result = myAccountApi.fetch()
            .map(AccountMapper::translate)
            .doOnSuccess(myAccountCacheDataStore::saveMyAccount)

        return if (invalidateCache) result
        else myAccountCacheDataStore.getMyAccount().onErrorResumeNext(result)
    }
}
