/*
 * Names the download preferences XML as the settings preference screen id.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

import com.torritor.cyvezo.R;

/** Preference screens of the settings. */
public final class SettingsPreferenceFixture {
    public static int preferenceScreenId = R.xml.download_preferences;

    private SettingsPreferenceFixture() {
    }
}
