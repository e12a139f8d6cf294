/*
 * Injection contract for AccountInheritingSubscriptionAttentionFragment; its base fragment casts
 * its component to this interface.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

public interface AccountInheritingSubscriptionAttentionFragmentInjector {
    void injectAccountInheritingSubscriptionAttentionFragment(AccountInheritingSubscriptionAttentionFragment fragment);
}
