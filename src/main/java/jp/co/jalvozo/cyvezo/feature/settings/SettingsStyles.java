/*
 * Holds one style resource id as a literal integer in a mutable static.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsStyles {
    public static int settingsTheme = 2132148233;
}
