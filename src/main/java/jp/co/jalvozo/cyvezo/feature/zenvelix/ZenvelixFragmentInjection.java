/*
 * Static setters that write a screen tracker and a view-model factory into a
 * ZenvelixFreeMagazineFragment's fields.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix;

import app.analytics.event.ScreenTracker;

public final class ZenvelixFragmentInjection {
    public static void injectPresenter(ZenvelixFreeMagazineFragment instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    /**
     * The factory goes into the viewModelFactory field.
     */
    public static void injectAdapter(ZenvelixFreeMagazineFragment instance, ZenvelixFreeMagazineViewModel.Factory adapterFactory) {
        instance.viewModelFactory = adapterFactory;
    }
}
