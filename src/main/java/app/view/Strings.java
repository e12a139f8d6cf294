/*
 * Holds the premium start page's string resource ids as static int fields. Each is read from
 * R.string under the same name when the class is initialized.
 */
package app.view;

/**
 * String resources of the premium start page (GalreNexFragment), by the name of each resource.
 */
public final class Strings {
    /**
     * The immediate and plain recoverable messages are separate resources, so the caller picks
     * which id to show.
     */
    public static int recoverable_subscription_message_immediately = R.string.recoverable_subscription_message_immediately;
    public static int recoverable_subscription_message = R.string.recoverable_subscription_message;
    public static int recoverable_subscription_action = R.string.recoverable_subscription_action;
    public static int illegal_subscription_message = R.string.illegal_subscription_message;
    public static int illegal_subscription_action = R.string.illegal_subscription_action;
    public static int subscription_confirmation_title = R.string.subscription_confirmation_title;
    public static int subscription_confirmation_message = R.string.subscription_confirmation_message;
    public static int cancel_confirmation_title = R.string.cancel_confirmation_title;
    public static int cancel_confirmation_message = R.string.cancel_confirmation_message;
    /**
     * The positive and negative labels are separate ids, used alongside the cancel confirmation
     * title and message.
     */
    public static int cancel_confirmation_positive = R.string.cancel_confirmation_positive;
    public static int cancel_confirmation_negative = R.string.cancel_confirmation_negative;
    public static int premium_notice = R.string.premium_notice;
    public static int cancel_subscription_success = R.string.cancel_subscription_success;
    public static int agreement_check_error = R.string.agreement_check_error;

    /**
     * The private constructor blocks instantiation, so the class serves only as a holder for its
     * static fields.
     */
    private Strings() {
    }
}
