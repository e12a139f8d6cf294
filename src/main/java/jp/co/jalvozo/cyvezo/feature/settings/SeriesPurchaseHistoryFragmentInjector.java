/*
 * Injection contract for SeriesPurchaseHistoryFragment; BaseSeriesPurchaseHistoryFragment casts
 * its component to it.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public interface SeriesPurchaseHistoryFragmentInjector {
    void injectSeriesPurchaseHistoryFragment(SeriesPurchaseHistoryFragment fragment);
}
