/*
 * Static setter that stores the given EventListener in a FreeSeriesCampaignsFragment's dependency
 * field; the caller supplies both arguments.
 */
package com.torritor.cyvezo.presentation.discover.campaign.view;

import app.analytics.event.EventListener;

public final class FreeSeriesCampaignsFragmentMembersInjector {
    public static void injectFragmentField(FreeSeriesCampaignsFragment instance, EventListener fragmentField) {
        instance.dependency = fragmentField;
    }
}
