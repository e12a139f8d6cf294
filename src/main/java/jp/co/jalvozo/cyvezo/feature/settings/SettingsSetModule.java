/*
 * Supplies a SettingsItem set made by passing the shared companion instance's getAllItems result
 * to c_2.c.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

import java.util.Set;

import vi.c_2;
import vi.d_2;

public final class SettingsSetModule implements d_2 {
    public static Set<SettingsItem> provideSettingsSet() {
        return c_2.c(SettingsItem.Companion.instance.getAllItems());
    }
}
