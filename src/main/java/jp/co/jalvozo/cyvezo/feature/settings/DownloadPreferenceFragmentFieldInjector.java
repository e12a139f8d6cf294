/*
 * Static setters that write dependencies straight into DownloadPreferenceFragment fields;
 * setDownloadQueue stores the given Clearable as cleanDownloads, replacing any earlier value.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

import app.data.store.Clearable;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DownloadPreferenceFragmentFieldInjector {
    public static void setDownloadQueue(DownloadPreferenceFragment downloadPreferenceFragment, Clearable clearable) {
        downloadPreferenceFragment.cleanDownloads = clearable;
    }

    /**
     * Stores the given dispatcher as the fragment's defaultDispatcher, overwriting any previous
     * one.
     */
    public static void setDownloadPolicy(DownloadPreferenceFragment downloadPreferenceFragment, CoroutineDispatcher realmCoroutineDispatcher) {
        downloadPreferenceFragment.defaultDispatcher = realmCoroutineDispatcher;
    }
}
