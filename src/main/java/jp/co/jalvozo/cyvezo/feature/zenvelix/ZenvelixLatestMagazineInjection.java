/*
 * Static setters that place a ScreenTracker and a view-model factory into a
 * ZenvelixLatestMagazineFragment, replacing earlier values.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix;

import app.analytics.event.ScreenTracker;

public final class ZenvelixLatestMagazineInjection {
    public static void injectPresenter(ZenvelixLatestMagazineFragment instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectAdapter(ZenvelixLatestMagazineFragment instance, ZenvelixLatestMagazineViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
