/*
 * Layout resource ids in mutable statics; the first is a literal integer, while the other two
 * reference R.layout entries by name.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public final class SettingsLayouts {
    public static int settingsFragmentLayout = 2131493170;
    public static int settingsItemLayout = com.torritor.cyvezo.R.layout.item_contact_reason;
    public static int settingsHeaderLayout = com.torritor.cyvezo.R.layout.item_contact_header;
}
