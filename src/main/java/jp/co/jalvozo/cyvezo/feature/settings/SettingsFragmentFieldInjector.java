/*
 * Static setter that stores the given SettingsItem set in a SettingsFragment's
 * debugSettingsItemPlugins field, replacing any earlier set.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

import java.util.Set;

public final class SettingsFragmentFieldInjector {
    public static void setSettingsFragmentSet(SettingsFragment settingsFragment, Set<SettingsItem> set) {
        settingsFragment.debugSettingsItemPlugins = set;
    }
}
