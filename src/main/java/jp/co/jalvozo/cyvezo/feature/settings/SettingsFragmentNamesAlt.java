/*
 * Holds a class name string, equal to SettingsFragmentNamesBackup's, in a mutable static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsFragmentNamesAlt {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.u5";
}
