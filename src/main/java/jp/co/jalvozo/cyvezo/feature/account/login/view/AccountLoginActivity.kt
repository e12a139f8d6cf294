/*
 * Forwards every edit and tap to LoginPresenter and turns its callbacks into field errors, the
 * submit button's state, toasts or a finished screen. The email and password properties read the
 * live field text on each access, so they match what is on screen. The presenter is attached in
 * onCreate and detached in onDestroy, which limits its callbacks to this activity's lifetime.
 */
package jp.co.jalvozo.cyvezo.feature.account.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.app.ActivityCompat
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.mapper.settings.SettingLinkType
import app.util.DeepLinkUrlBuilder
import app.util.toViewIntent
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException
import login.LoginPresenter
import login.LoginView

/**
 * E-mail login screen over LoginPresenter: the presenter validates each edit, logs in, and
 * reports back; a completed login closes the screen with RESULT_OK.
 */
class AccountLoginActivity : Hilt_AccountLoginActivity(), LoginView {

    /**
     * viewModels creates the presenter lazily on first use and keeps it across configuration
     * changes; a recreated activity attaches itself to the same instance.
     */
    private val presenter by viewModels<LoginPresenter>()

    /**
     * Each access looks the view up again; requireViewById throws if the layout has no view with
     * that id.
     */
    private val emailInput get() = requireView<EditText>(R.id.loginEmail)
    private val passwordInput get() = requireView<EditText>(R.id.loginPassword)

    override val email: String get() = emailInput.text.toString()
    override val password: String get() = passwordInput.text.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_login)
        setTitle(R.string.loginTitle)
        presenter.attach(this)
        // The Editable passed to the callback is nullable, so a null is turned into an empty
        // string.
        emailInput.doAfterTextChanged { presenter.onEmailChanged(it?.toString().orEmpty()) }
        passwordInput.doAfterTextChanged { presenter.onPasswordChanged(it?.toString().orEmpty()) }
        requireView<Button>(R.id.loginSubmit).setOnClickListener { presenter.onLoginClicked() }
        requireView<TextView>(R.id.loginForgotPassword).setOnClickListener { presenter.onChangePasswordClicked() }
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showEmailError(error: IllegalEmailAddressException) {
        emailInput.error = error.causeRule.describe(this)
    }

    override fun showPasswordError(error: IllegalPasswordException) {
        passwordInput.error = error.causeRule.describe(this)
    }

    override fun setSubmitEnabled(active: Boolean) {
        requireView<Button>(R.id.loginSubmit).isEnabled = active
    }

    override fun showEmailField() {
        // Null removes the error icon and message set by showEmailError.
        emailInput.error = null
    }

    override fun showPasswordField() {
        passwordInput.error = null
    }

    override fun onLoginCompleted(loginCompleted: Boolean) {
        // The result is set before finish so the calling activity receives RESULT_OK; the boolean
        // argument is not read.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showExternalSettings(externalSettingsItem: SettingLinkType) {
        startActivity(
            DeepLinkUrlBuilder.buildArticleUri(externalSettingsItem.toArticleLink(), externalSettingsItem.getTitle(this))
                .toViewIntent()
        )
    }

    override fun showNetworkError() {
        Toast.makeText(this, R.string.loginNetworkError, Toast.LENGTH_SHORT).show()
    }

    override fun showApiError(error: ApiException) {
        // An exception without a message falls back to the generic error string.
        Toast.makeText(this, error.message ?: getString(R.string.errorOccurred), Toast.LENGTH_SHORT).show()
    }

    override fun showUnknownError() {
        Toast.makeText(this, R.string.unexpectedError, Toast.LENGTH_SHORT).show()
    }

    private fun <T : View> requireView(id: Int): T = ActivityCompat.requireViewById(this, id)

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AccountLoginActivity::class.java)
    }
}
