/*
 * Static setter that writes the given ScreenTracker into an
 * AccountInheritingSubscriptionAttentionFragment's screenTracker field, replacing any earlier
 * value; a null fragment throws NullPointerException.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

import app.analytics.event.ScreenTracker;

public final class AccountInheritingSubscriptionAttentionFieldInjector {
    public static void setAttentionSet(AccountInheritingSubscriptionAttentionFragment accountInheritingSubscriptionAttentionFragment, ScreenTracker screenTracker) {
        accountInheritingSubscriptionAttentionFragment.screenTracker = screenTracker;
    }
}
