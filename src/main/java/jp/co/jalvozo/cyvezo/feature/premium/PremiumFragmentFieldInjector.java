/*
 * Static setter that puts the given EventListener into a PremiumTopFragment's eventTracker field,
 * without checks.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

import app.analytics.event.EventListener;

public final class PremiumFragmentFieldInjector {
    public static void setFragmentDependency(PremiumTopFragment premiumFragment, EventListener eventTracker) {
        premiumFragment.eventTracker = eventTracker;
    }
}
