package jp.co.jalvozo.cyvezo.feature.premium;

/**
 * Entry point that injects the fields of PremiumTopFragment.
 */
public interface PremiumFragmentInjector {
    /**
     * Called once per fragment instance from PremiumHiltFragment.inject.
     */
    void inject(PremiumTopFragment premiumFragment);
}
