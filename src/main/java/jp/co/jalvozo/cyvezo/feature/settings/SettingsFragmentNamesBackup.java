/*
 * Holds a class name string, equal to SettingsFragmentNamesAlt's, in a mutable static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsFragmentNamesBackup {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.u5";
}
