/*
 * View ids held as literal integers in mutable statics, so they do not follow changes to the R.id
 * table.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsViewIds {
    public static int settingsToolbar = 2131296631;
    public static int settingsList = 2131296680;
    public static int settingsSwitch = 2131296868;
    public static int settingsContainer = 2131297057;
    public static int settingsFooter = 2131297464;
}
