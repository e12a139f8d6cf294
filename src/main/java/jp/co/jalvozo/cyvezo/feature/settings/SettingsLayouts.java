package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsLayouts {
    /**
     * Static but not final, so any reassignment is seen by every later reader.
     */
    public static int settingsFragmentLayout = 2131493170;
    public static int settingsItemLayout = 2131493174;
    public static int settingsHeaderLayout = 2131493177;
}
