/*
 * Injection contract for PointTransactionHistoryFragment; BasePointTransactionHistoryFragment
 * casts its component to it.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public interface PointTransactionHistoryFragmentInjector {
    void injectPointTransactionHistoryFragment(PointTransactionHistoryFragment fragment);
}
