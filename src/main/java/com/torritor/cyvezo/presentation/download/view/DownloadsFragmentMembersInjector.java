/*
 * Static setter that stores the given EventListener in a DownloadsFragment's eventTracker field;
 * the caller supplies the instance.
 */
package com.torritor.cyvezo.presentation.download.view;

import app.analytics.event.EventListener;

public final class DownloadsFragmentMembersInjector {
    public static void injectFragmentField(DownloadsFragment instance, EventListener fragmentField) {
        instance.eventTracker = fragmentField;
    }
}
