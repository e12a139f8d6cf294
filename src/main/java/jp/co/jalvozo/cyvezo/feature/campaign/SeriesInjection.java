/*
 * Writes a ScreenTracker into a CampaignActivity's screenTracker field; it is a plain assignment,
 * so repeated calls overwrite it.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

import app.analytics.event.ScreenTracker;

public final class SeriesInjection {
    public static void injectSeriesPresenter(CampaignActivity instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }
}
