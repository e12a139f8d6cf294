/*
 * Assigns a ScreenTracker to a CampaignFragment's screenTracker field, replacing any previous
 * value on each call.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

import app.analytics.event.ScreenTracker;

public final class FreeSeriesInjection {
    public static void injectFreeSeriesPresenter(CampaignFragment instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }
}
