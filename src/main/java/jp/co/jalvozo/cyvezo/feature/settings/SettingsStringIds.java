package jp.co.jalvozo.cyvezo.feature.settings;

import com.torritor.cyvezo.R;

/** String ids the settings hub names; each is the app string of that name. */
public final class SettingsStringIds {
    public static int cacheClearedMessage = R.string.cacheClearedMessage;
}
