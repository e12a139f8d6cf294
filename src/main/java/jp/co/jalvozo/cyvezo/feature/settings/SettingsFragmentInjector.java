/*
 * Injection contract for SettingsFragment; BaseSettingsFragment casts its component to this type.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
