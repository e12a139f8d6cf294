/*
 * Runs the registration view model against a mock HTTP server: GraphQL loading of the sign-up
 * bonus, live validation through a recording view, then submission to the register endpoint and
 * recording of the terms version from a fake agreement repository. Rx work runs on trampoline
 * schedulers and the main looper is pumped by hand.
 */
package account.registration

import agreement.data.AgreementRepository
import android.content.Context
import app.analytics3.SchedulerProvider
import app.auth.Authentication
import app.auth.UserId
import app.auth3.AuthRepository
import app.di2.AppModule
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.di3.GsonProvider
import app.graphql2.ApolloServiceImpl
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import app.model.AccessToken
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import app.repository.UserAccountRepositoryImpl
import app.usecase4.SignUpUseCaseImpl
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The e-mail sign-up form validates as the user types, then submits the address and password
 * to `user_account/register` and records the pending terms version once registered.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRegistrationViewModelTest {
    /**
     * Records error and field callbacks by name, while submit state is kept separately as its
     * latest value.
     */
    private class FormView : RegistrationView {
        override var email = ""
        override var password = ""
        val calls = mutableListOf<String>()
        var submitOn = false
        override fun showEmailError(error: IllegalEmailAddressException) { calls += "emailError" }
        override fun showPasswordError(error: IllegalPasswordException) { calls += "passwordError" }
        override fun setSubmitEnabled(active: Boolean) { submitOn = active }
        override fun showEmailField() { calls += "emailOk" }
        override fun showPasswordField() { calls += "passwordField" }
        /**
         * The terms callback is logged as registered, which the end of the test expects as the
         * last entry.
         */
        override fun onTermsClick() { calls += "registered" }
        override fun onCloseClick() {}
        override fun onBackClick() {}
        override fun onLoginClick() {}
        override fun onPrivacyPolicyClick() {}
        override fun onActiveChanged(active: Boolean) {}
        override fun onError(throwable: Throwable) {}
        override fun onSignUpClick() {}
        override fun setLoading(active: Boolean) {}
        override fun showError(throwable: Throwable) { calls += "error:" + throwable.javaClass.simpleName }
    }

    /**
     * Every call answers at once with the same fixed authentication, and auth state never emits.
     */
    private val anonymous = object : AuthRepository {
        val auth = Authentication(UserId("u1"), AccessToken("tok"), false)
        override fun observeAuthState(): Flow<Authentication?> = emptyFlow()
        override fun find() = Single.just(auth)
        override fun getUserAccount(userId: String) = Single.just(auth)
        override fun login(email: String, password: String) = Single.just(auth)
        override fun logout() = Single.just(auth)
        override fun onDeleteAuthentication() = Completable.complete()
        override fun findOrFetch() = Single.just(auth)
    }

    private val recorded = mutableListOf<String>()
    private val agreements = object : AgreementRepository {
        // Both checks give "7", and each recorded version is appended to recorded.
        override suspend fun checkRequiredAgreementIfLoggedIn(): String? = "7"
        override suspend fun checkRequiredAgreement(): String? = "7"
        override suspend fun recordAgreement(version: String) { recorded += version }
    }

    /**
     * Pumps the main looper every 10 ms until the condition holds or 5 s pass; a timeout is
     * silent, so the next assertion reports it.
     */
    private fun idle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    @Test
    fun validatesInputThenRegistersAndRecordsTheTermsVersion() {
        val server = MockWebServer()
        server.start()
        val context = RuntimeEnvironment.getApplication() as Context
        // AppLinks is pointed at the mock server, whose register path the request is checked
        // against below.
        AppLinks.setDelegate(ServerAppLinks(context, server.url("/").toString()))
        // Responses are served in order: first the GraphQL user account, then an empty 200 for the
        // register call.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u1","signUpBonusPointForApp":300}}}"""
            )
        )
        server.enqueue(MockResponse().setResponseCode(200))
        // One 1 MiB in-memory store is shared by the Apollo client and ApolloServiceImpl.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val apollo = ApolloClient.Builder().serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters().addInterceptor(OperationNameInterceptor()).store(store).build()
        val module = AppModule()
        val registerApi = module.provideRegisterApi(module.provideGsonRetrofit(OkHttpClient(), GsonProvider.gson))
        // Trampoline runs Rx work on the calling thread instead of a pool.
        val schedulers = object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        val vm = AccountRegistrationViewModel(
            SignUpUseCaseImpl(UserAccountRepositoryImpl(registerApi), anonymous), schedulers, ApolloServiceImpl(apollo, store), agreements,
        )
        val view = FormView()
        vm.attachView(view)
        vm.reload()
        // Loading is asynchronous, so the test waits for the account data; the 300 comes from the
        // canned response.
        idle { vm.formState2.value.data != null }
        assertEquals(300, vm.formState2.value.data!!.userAccount.signUpBonusPointForApp)
        // Taking the GraphQL request here leaves the register request as the next one taken.
        server.takeRequest()
        ShadowLooper.idleMainLooper()

        view.email = "reader@mail.example"
        view.password = "short"
        // "reader@" fails the pattern, and only the e-mail error is logged.
        vm.onEmailChanged("reader@")
        assertEquals(listOf("emailError"), view.calls)
        vm.onEmailChanged(view.email)
        vm.onPasswordChanged(view.password)
        // The log must hold both the password field and the password error, in any order.
        assertTrue(view.calls.containsAll(listOf("passwordField", "passwordError")))
        assertFalse(view.submitOn)
        view.password = "correct-horse-8"
        vm.onPasswordChanged(view.password)
        // The terms and privacy boxes are still unticked.
        assertFalse(view.submitOn)

        // submit is called directly, so the disabled button does not stop it.
        vm.submit()
        val request = server.takeRequest()
        assertEquals("/api/v1/user_account/register", request.path)
        val body = request.body.readUtf8()
        // The address must appear, and "reader@" must come before the password, so the body
        // carries the address ahead of the password.
        assertTrue(body, body.contains("reader@mail.example") && body.indexOf("reader@") < body.indexOf("correct-horse-8"))
        // The terms version is recorded asynchronously, so the test waits for it.
        idle { recorded.isNotEmpty() }
        assertTrue(view.calls.last() == "registered")
        // Exactly one version, the fake's "7", was recorded.
        assertEquals(listOf("7"), recorded)
        server.shutdown()
    }
}
