package jp.co.jalvozo.cyvezo.feature.mission;

import app.analytics.event.ScreenTracker;

/**
 * Static setter that writes the given ScreenTracker into the instance's screenTracker field and
 * assigns nothing else.
 */
public final class MissionListFragmentMembersInjector {
    public static void injectViewModelFactory(MissionListFragment instance, ScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }
}
