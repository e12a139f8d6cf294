/*
 * Injection contract for DownloadPreferenceFragment; BaseDownloadPreferenceFragment casts its
 * component to this type.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public interface DownloadPreferenceFragmentInjector {
    void injectDownloadPreferenceFragment(DownloadPreferenceFragment fragment);
}
