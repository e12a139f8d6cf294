/*
 * Stores the current account and serves it as a stream or a one-shot Single.
 */
package repository

import account2.MyAccount
import io.reactivex.Observable
import io.reactivex.Single

interface MyAccountRepository {
    fun observeMyAccount(): Observable<MyAccount>
    fun getMyAccount(): Single<MyAccount>
    fun saveMyAccount(myAccount: MyAccount)
}
