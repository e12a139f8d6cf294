/*
 * Holds a class name string, equal to SettingsActivityNames.activityClassName, in a mutable
 * static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsFragmentNames {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.x8";
}
