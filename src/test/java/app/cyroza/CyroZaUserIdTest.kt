/*
 * Builds CyroZa from reflective fakes and the Unconfined dispatcher, so coroutine work starts on
 * the calling thread, then idles the main looper so anything posted there runs before the
 * assertions. Each fake answers only the methods named for it and throws on any other. The three
 * read-record stores and the Apollo mutation each append to calls, so the list shows which steps
 * ran and in what order. The Apollo fake answers the account query with the chosen account id,
 * while the auth fake returns the stored id.
 */
package app.cyroza

import android.os.Looper
import app.auth.Authentication
import app.auth.UserId
import agreement.data.AgreementRepository
import app.auth3.AuthRepository
import app.billing2.AppPreferences
import app.domain.usecase.CheckPaymentStatus
import app.domain.usecase.ReceiveLoginBonus
import app.domain.usecase.UpdateSubscriptionStatus
import app.graphql2.AccountQuery
import app.graphql2.ApolloService
import app.model.AccessToken
import com.apollographql.apollo.api.ApolloResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.time.Clock
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Session start sync (and the shell's agreement rule): on resume, a stored user id that differs from the account's is reconciled in the read records. */
@RunWith(RobolectricTestRunner::class)
class CyroZaUserIdTest {

    /**
     * Shared log of side effects; JUnit creates a new instance for each test, so it starts empty
     * every time.
     */
    private val calls = mutableListOf<String>()

    /** An interface whose named methods answer from [answers]; any other call fails. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
        // If a name is given twice, the later answer wins.
        val map = answers.toMap()
        // Methods without parameters get null args, which is replaced by an empty array before the
        // answer runs.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            map[m.name]?.invoke(args ?: emptyArray()) ?: throw UnsupportedOperationException(m.name)
        } as T
    }

    /**
     * args[0] is the old id and args[1] the new one, so moving from old to new with "episodes"
     * logs "episodes old->new".
     */
    private fun record(name: String): (Array<Any?>) -> Any? = { args ->
        calls += "$name ${(args[0] as UserId).code}->${(args[1] as UserId).code}"
        Completable.complete()
    }

    private fun cyroZa(storedId: String, accountId: String, agreement: String? = null): CyroZa {
        fun auth(id: String) = Authentication(UserId(id), AccessToken("t"), true)
        // The query answer wraps accountId, which the sync compares with storedId.
        val apollo = fake<ApolloService>("mutation" to { _ -> calls += "mutation"; null }, "query" to { args ->
            ApolloResponse.Builder(args[0] as AccountQuery, UUID.randomUUID())
                .data(AccountQuery.Data2(AccountQuery.Data2.UserAccount(accountId))).build()
        })
        // The same Unconfined dispatcher is passed for both dispatcher parameters.
        return CyroZa(
            Dispatchers.Unconfined, Dispatchers.Unconfined, Clock.systemUTC(),
            UpdateSubscriptionStatus(fake(), fake(), fake(), apollo),
            fake(), CheckPaymentStatus(fake(), fake()),
            fake<AppPreferences>("getObserveHasMissionNotification" to { _ -> flowOf(false) }), fake(), fake(),
            ReceiveLoginBonus(apollo), fake(), fake(),
            fake<AuthRepository>(
                "find" to { _ -> Single.just(auth(storedId)) },
                "getUserAccount" to { args -> Single.just(auth(args[0] as String)) }
            ),
            fake("deleteBetween" to record("episodes")),
            fake("deleteBetween" to record("volumes")),
            fake("markPagesRangeRead" to record("pages")),
            apollo, fake<AgreementRepository>("checkRequiredAgreementIfLoggedIn" to { _ -> agreement })
        )
    }

    private fun resumeWith(storedId: String, accountId: String) {
        // A new CyroZa for each resume, built with the given stored and account ids.
        cyroZa(storedId, accountId).updateUserIdIfNeeded()
        // idle() runs every task queued on the main looper; without it the assertions could run
        // before the sync finishes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun changedUserIdMovesReadRecordsToTheNewId() {
        resumeWith(storedId = "old", accountId = "new")
        // The moves run for episodes, then volumes, then pages, each from the old id to the new
        // one.
        assertEquals(listOf("episodes old->new", "volumes old->new", "pages old->new"), calls)
    }

    @Test
    fun sameUserIdLeavesReadRecordsAlone() {
        resumeWith(storedId = "same", accountId = "same")
        // With matching ids not even the mutation is logged.
        assertEquals(emptyList<String>(), calls)
    }

    /** A pending re-agreement wins; no login bonus is requested on that visit. */
    @Test
    fun pendingAgreementIsShownInsteadOfTheLoginBonus() {
        // The agreement repository reports version "2" as still to be accepted.
        val top = cyroZa("same", "same", agreement = "2")
        top.onTopScreenShown()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TopEvent.RequireReAgreement("2"), top.observeUiState().value?.value)
        // Mutations would be logged in calls too, so an empty list shows that none was sent.
        assertEquals(emptyList<String>(), calls)
    }
}
