/*
 * Static setters a component uses to store a TimeSource and a LaunchViewModel provider into a
 * LaunchActivity.
 */
package com.torritor.cyvezo.presentation.launch.view;

import javax.inject.Provider;
import app.common.time.TimeSource;

public final class LaunchActivityMembersInjector {
    public static void injectTimeSource(LaunchActivity instance, TimeSource timeSource) {
        instance.analyticsTracker = timeSource;
    }

    public static void injectViewModelProvider(LaunchActivity instance, Provider<LaunchViewModel> viewModelProvider) {
        // A Provider is stored rather than a view model, so no instance is obtained until the
        // activity calls get().
        instance.viewModelProvider = viewModelProvider;
    }
}
