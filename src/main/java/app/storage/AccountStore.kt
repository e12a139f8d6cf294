/*
 * Keeps the current account in a BehaviorSubject shared by all instances; saves push into it,
 * observers get the latest and later values, and getMyAccount emits once or fails.
 */
package app.storage

import account2.MyAccount
import com.torritor.cyvezo.data.repository.exception.NotFoundException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import repository.MyAccountRepository

class AccountStore : MyAccountRepository {

    override fun observeMyAccount(): Observable<MyAccount> = accountSubject

    /**
     * Deferred so hasValue is checked at subscription, not when the Single is built.
     */
    override fun getMyAccount() = Single.defer { getCurrentAccount() }

    override fun saveMyAccount(
        myAccount: MyAccount
    ) = accountSubject.onNext(myAccount)


    companion object {

        private val accountSubject = BehaviorSubject.create<MyAccount>()

        private fun getCurrentAccount(): Single<MyAccount> =
            accountSubject.let { subject ->
                when (subject.hasValue()) {
                    true -> subject.take(1).singleOrError()
                    else -> Single.error(NotFoundException())
                }
            }
    }
}
