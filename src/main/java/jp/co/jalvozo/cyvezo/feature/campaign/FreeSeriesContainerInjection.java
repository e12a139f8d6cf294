package jp.co.jalvozo.cyvezo.feature.campaign;

import navigation.AgreementNavigator;

import app.analytics.event.ScreenTracker;

/**
 * Each method sets one independent field, so their call order does not matter. None of them checks
 * for null.
 */
public final class FreeSeriesContainerInjection {
    public static void injectContainerPresenter(FreeSeriesContainerFragment instance, AgreementNavigator agreementNavigator) {
        instance.agreementNavigator = agreementNavigator;
    }

    public static void injectPresenter(FreeSeriesContainerFragment instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectAdapter(FreeSeriesContainerFragment instance, FreeSeriesContainerViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
