/*
 * Holds a class name string, equal to SettingsFragmentNames.fragmentClassName, in a mutable
 * static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsActivityNames {
    public static String activityClassName = "jp.co.jalvozo.cyvezo.feature.settings.x8";
}
