/*
 * Holds a class name string, equal to DownloadNames.fragmentClassName, in a mutable static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsNames {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.h0";
}
