package account;

/**
 * Layout resources of the account screens, by the names their bindings and activities use.
 */
public final class LayoutIds {
    public static int activityAccountRegistration = R.layout.activity_account_registration;
    public static int view_form_account_registration = R.layout.view_form_account_registration;
}
