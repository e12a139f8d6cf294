/*
 * Exercises EmailPasswordPresenter's validation through a fake view that logs each callback in
 * order and a presenter that supplies only a view and a FormState flow. Each test edits one field
 * and checks what both fields and the submit button report.
 */
package account

import account2.EmailAddress.EmailAddressRule
import account2.Password.PasswordRule
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign-up form: each edit revalidates both fields; submit needs both to pass. */
class EmailPasswordPresenterTest {

    /**
     * Each callback appends one entry, so the list shows both which callbacks ran and their order.
     */
    private class FormView(override var email: String = "", override var password: String = "") : EmailPasswordView {
        val calls = mutableListOf<String>()
        override fun showEmailError(error: IllegalEmailAddressException) { calls += "emailError:${error.causeRule}" }
        override fun showPasswordError(error: IllegalPasswordException) { calls += "passwordError:${error.causeRule}" }
        override fun setSubmitEnabled(active: Boolean) { calls += "submit:$active" }
        override fun showEmailField() { calls += "emailField" }
        override fun showPasswordField() { calls += "passwordField" }
    }

    /**
     * Form defines no edit handlers, so onEmailChanged and onPasswordChanged come from the
     * presenter type; attach and detach do nothing.
     */
    private class Form(override val view: FormView) : EmailPasswordPresenter<FormView> {
        override val formStateFlow = MutableStateFlow(FormState())
        override fun attach(view: FormView) = Unit
        override fun detach() = Unit
    }

    @Test
    fun submitIsEnabledOnlyWhenTheOtherFieldAlsoPasses() {
        val view = FormView(password = "short")
        val form = Form(view)

        form.onEmailChanged("reader@example.com")
        // A valid e-mail with a five-character password: the password reports its field, not its
        // error, and submit stays off.
        assertEquals(listOf("passwordField", "submit:false"), view.calls)

        // The view's e-mail is set by hand so the password edit below sees a valid address.
        view.email = "reader@example.com"
        view.calls.clear()
        form.onPasswordChanged("long-enough")
        assertEquals(listOf("emailField", "submit:true"), view.calls)
        // Both values reach the state flow once both pass.
        assertEquals(FormState(email = "reader@example.com", password = "long-enough"), form.formStateFlow.value)
    }

    @Test
    fun onlyTheEditedFieldShowsItsError() {
        val view = FormView(email = "not-an-address")
        val form = Form(view)

        form.onPasswordChanged("1234567")
        // Seven characters fail as too short, and the invalid e-mail is not reported on a password
        // edit.
        assertEquals(listOf("passwordError:${PasswordRule.TOO_SHORT}", "submit:false"), view.calls)

        view.calls.clear()
        form.onEmailChanged("not-an-address")
        assertEquals(listOf("emailError:${EmailAddressRule.INVALID_PATTERN}", "submit:false"), view.calls)
    }
}
