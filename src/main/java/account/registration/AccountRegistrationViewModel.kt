/*
 * Drives an account registration form. The screen's input lives in registrationState, and
 * submitEnabled recomputes from that state plus the submitting and loading flags. load fetches
 * account data into formState and, on success, caches a required agreement version, which is
 * recorded only after a registration call succeeds. submit reads the credentials from the attached
 * view, runs the Rx login call on the io scheduler and handles the outcome on the main thread;
 * with no view attached, both credentials are empty strings. detach clears pending Rx work and
 * unlinks the view.
 */
package account.registration

import account.EmailPasswordPresenter
import account.FormState
import agreement.data.AgreementRepository
import androidx.lifecycle.viewModelScope
import app.account.usecase.LoginGateway
import app.analytics3.SchedulerProvider
import app.graphql2.AccountRegistrationQuery
import app.graphql2.ApolloService
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import app.viewmodel2.BaseViewModel2
import account2.EmailAddress
import account2.Password
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger2

class AccountRegistrationViewModel constructor(
    private val registerAccount: LoginGateway,
    private val schedulerProvider: SchedulerProvider,
    private val apolloService: ApolloService,
    private val agreementRepository: AgreementRepository,
) : BaseViewModel2(), EmailPasswordPresenter<RegistrationView> {

    override var view: RegistrationView? = null
    /**
     * Set only after a successful load and lookup; stays null if either fails, and then nothing is
     * recorded after registration.
     */
    private var pendingAgreementVersion: String? = null

    override val formStateFlow get() = registrationState
    override fun attach(view: RegistrationView) = attachView(view)

    private val disposables = CompositeDisposable()

    private val formState = MutableStateFlow(UiState<AccountRegistrationQuery.Data2>())
    private val registrationState = MutableStateFlow(FormState())
    /**
     * True from submit until the login call completes or the view detaches, and it blocks
     * duplicate submits.
     */
    private val submitting = MutableStateFlow(false)
    /**
     * Set by a failed registration and cleared once the email or password changes, so
     * submitEnabled stays false until the user edits the credentials.
     */
    private val loading = MutableStateFlow(false)

    val formState2 = formState.asStateFlow()

    /** The form's input, focus and agreement state, as the screen observes it. */
    fun formStateFlowSource(): StateFlow<FormState> = registrationState.asStateFlow()

    /** The account data loaded for the form (its sign-up bonus), as the screen observes it. */
    val formStateFlow2: StateFlow<UiState<AccountRegistrationQuery.Data2>> get() = formState2

    /** Unlinks the view when the screen stops (the screen reattaches it on restart). */
    fun dispose() = detach()

    /**
     * Started eagerly with false, so it holds a value before anyone collects. Example: a valid
     * email and password with only the terms confirmed gives false until the privacy policy is
     * confirmed too.
     */
    val submitEnabled = combine(
      registrationState,
      submitting,
      loading
    ) { form, submitting, loading ->
        val emailValid = runCatching { EmailAddress(form.email).validate() }.isSuccess
        val passwordValid = runCatching { Password(form.password).validate() }.isSuccess
        !submitting && !loading && emailValid && passwordValid &&
            form.isTermsOfUseConfirmed && form.isPrivacyPolicyConfirmed
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    init {
        // Only changes to the email and password pair reset loading. Toggling an agreement leaves
        // the pair equal, so distinctUntilChanged filters it out.
        viewModelScope.launch {
            registrationState
              .map { it.email to it.password }
              .distinctUntilChanged()
              .drop(1) // ignore the initial value
              .collect {
                  loading.value = false
              }
        }
    }

    private fun load() {
        formState.setLoading()
        viewModelScope.launch {
            runCatching {
                fetchUserAccount(apolloService)
            }.onSuccess {
                formState.setSuccess(it)
                // Runs only after the account data has loaded, so a failed load skips the
                // agreement lookup.
                loadPendingAgreementVersion()
            }.onFailure {
                Logger2.d(it)
                formState.setError(it)
            }
        }
    }

    private fun loadPendingAgreementVersion() {
        viewModelScope.launch {
            runCatching {
                agreementRepository.checkRequiredAgreement()
            }.onSuccess {
                pendingAgreementVersion = it
            }.onFailure {
                Logger2.e(it, "Failed to fetch agreement version on registration screen")
            }
        }
    }

    fun showPrivacyPolicy() {
        view?.onSignUpClick()
    }

    fun showTermsOfService() {
        view?.onBackClick()
    }

    fun closeRegistration() {
        view?.onCloseClick()
        registrationState.update { it.copy(isPrivacyPolicyConfirmed = true) }
    }

    private fun onRegisterSubmitted() {
        submitting.value = false
        view?.onTermsClick()

        recordPendingAgreementVersion()
    }

    private fun onRegisterFailed(e: Throwable) {
        loading.value = true
        submitting.value = false
        view?.setLoading(true)
        view?.showError(e)
    }

    private fun recordPendingAgreementVersion() {
        // With no cached version, the method returns without launching anything.
        val version = pendingAgreementVersion ?: return
        viewModelScope.launch {
            runCatching {
                agreementRepository.recordAgreement(version)
            }.onFailure {
                Logger2.e(it, "Failed to record agreement after registration")
            }
        }
    }

    fun submit() {
        // Ignores taps while a login is still in flight.
        if (submitting.value) return

        val password = view?.password ?: ""
        val email = view?.email ?: ""

        submitting.value = true
        view?.apply {
            setSubmitEnabled(false)
            setLoading(false)
        }
        // Each completed login is kept in disposables so that detach can cancel one still in
        // flight.
        registerAccount.login(email, password)
            .subscribeOn(schedulerProvider.io2())
            .observeOn(schedulerProvider.mainThread2())
            .subscribe({
                onRegisterSubmitted()
            }, {
                onRegisterFailed(it)
            }).addTo(disposables)
    }

    fun attachView(view: RegistrationView) {
        setView(view)
    }

    @JvmName("setRegistrationView") // setView is the view property's setter
    fun setView(view2: RegistrationView?) {
        view = view2
    }

    fun reload() {
        view?.setSubmitEnabled(false)
        load()
    }

    fun clearForm() {
        view?.onLoginClick()
        registrationState.update { it.copy(isTermsOfUseConfirmed = true) }
    }

    /**
     * Reads the agreements from registrationState, not from the arguments. Unlike submitEnabled,
     * it ignores the submitting and loading flags.
     */
    override fun isFormValid(emailValid: Boolean, passwordValid: Boolean): Boolean {
        return emailValid && passwordValid &&
               registrationState.value.let {
                   it.isTermsOfUseConfirmed
                   && it.isPrivacyPolicyConfirmed
               }
    }

    override fun detach() {
        disposables.clear()
        // Clearing disposables drops any pending login callback, so the flag is reset here or
        // every later submit would return at the guard.
        submitting.value = false
        setView(null)
    }

}
