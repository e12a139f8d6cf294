/*
 * Static setters that assign dependencies directly to a FreeSeriesContainerFragment's fields,
 * overwriting them on each call.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

import app.upgrade.VersionIntentFactory;

import app.analytics.event.ScreenTracker;

public final class FreeSeriesContainerInjection {
    /**
     * The VersionIntentFactory parameter is stored in the agreementNavigator field.
     */
    public static void injectContainerPresenter(FreeSeriesContainerFragment instance, VersionIntentFactory agreementNavigator) {
        instance.agreementNavigator = agreementNavigator;
    }

    public static void injectPresenter(FreeSeriesContainerFragment instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    /**
     * Stores the view-model factory in the viewModelFactory field.
     */
    public static void injectAdapter(FreeSeriesContainerFragment instance, FreeSeriesContainerViewModel.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
