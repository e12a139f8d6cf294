/*
 * Injection contract for AccountInheritingFragment; BaseAccountInheritingFragment casts its
 * component to this type.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public interface AccountInheritingFragmentInjector {
    void injectAccountInheritingFragment(AccountInheritingFragment fragment);
}
