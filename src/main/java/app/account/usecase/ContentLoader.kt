/*
 * Declares loading of the current MyAccount as a single-value asynchronous result.
 */
package app.account.usecase

import account2.MyAccount
import io.reactivex.Single

interface ContentLoader {
    fun load(): Single<MyAccount>
}
