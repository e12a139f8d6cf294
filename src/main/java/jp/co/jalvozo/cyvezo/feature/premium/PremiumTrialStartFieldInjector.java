/*
 * Writes injected dependencies straight into PremiumTrialStartFragment's fields, one static setter
 * per field.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

import app.analytics.event.ScreenTracker;

import ui.navigation.TabNavigator;

public final class PremiumTrialStartFieldInjector {
    /**
     * The presenter argument is stored in screenTracker.
     */
    public static void setPresenter(PremiumTrialStartFragment premiumTrialStartFragment, ScreenTracker presenter) {
        premiumTrialStartFragment.screenTracker = presenter;
    }

    /**
     * The trialLoader argument, a TabNavigator, goes into topNavigator.
     */
    public static void setTrialLoader(PremiumTrialStartFragment premiumTrialStartFragment, TabNavigator trialLoader) {
        premiumTrialStartFragment.topNavigator = trialLoader;
    }
}
