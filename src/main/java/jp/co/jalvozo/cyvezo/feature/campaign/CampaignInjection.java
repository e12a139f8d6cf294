/*
 * Field setter that assigns a ScreenTracker straight to an AllGenresFragment's screenTracker,
 * replacing any earlier value.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

import app.analytics.event.ScreenTracker;

public final class CampaignInjection {
    public static void injectPresenter(AllGenresFragment instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }
}
