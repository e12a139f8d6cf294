package jp.co.jalvozo.cyvezo.feature.account.registration.view

import account.registration.AccountRegistrationViewModel
import agreement.data.AgreementRepository
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.usecase.LoginGateway
import app.analytics3.SchedulerProvider
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.navigation3.AppLinks
import app.navigation3.ServerAppLinks
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.R
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.testApolloService

/**
 * J47: the sign-up screen binds its form to AccountRegistrationViewModel: what the user types is
 * what gets registered once both agreements are ticked, and a finished registration shows the
 * "check your mail" dialog whose button opens the mail app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class AccountRegistrationActivityTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun registersWhatWasTypedAndPointsToTheMailApp() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u1","signUpBonusPointForApp":300}}}"""
            )
        )
        AppLinks.setDelegate(ServerAppLinks(RuntimeEnvironment.getApplication(), server.url("/").toString()))
        val service = testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        val registered = mutableListOf<Pair<String, String>>()
        val recorded = mutableListOf<String>()
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(AccountRegistrationViewModel::class.java to { _ ->
            AccountRegistrationViewModel(
                object : LoginGateway {
                    override fun login(email: String, password: String): Completable =
                        Completable.fromAction { registered += email to password }
                },
                object : SchedulerProvider {
                    override fun mainThread() = Schedulers.trampoline()
                    override fun io() = Schedulers.trampoline()
                },
                service,
                object : AgreementRepository {
                    override suspend fun checkRequiredAgreementIfLoggedIn(): String? = "7"
                    override suspend fun checkRequiredAgreement(): String? = "7"
                    override suspend fun recordAgreement(version: String) { recorded += version }
                },
            )
        })
        val activity = Robolectric.buildActivity(AccountRegistrationActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[AccountRegistrationViewModel::class.java]
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.formState2.value.data == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(300, viewModel.formState2.value.data!!.userAccount.signUpBonusPointForApp)

        activity.findViewById<EditText>(R.id.registration_email_input)!!.setText("reader@mail.example")
        activity.findViewById<EditText>(R.id.registration_password_input)!!.setText("correct-horse-8")
        // The two agreement links of the compose section: each opens its page and ticks its box.
        viewModel.closeRegistration()
        viewModel.clearForm()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(viewModel.submitEnabled.value)

        viewModel.submit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("reader@mail.example" to "correct-horse-8"), registered)
        assertEquals(listOf("7"), recorded)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // showPrivacyPolicy leads to onSignUpClick, which opens the mail app.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.hasCategory(Intent.CATEGORY_APP_EMAIL) })
    }
}
