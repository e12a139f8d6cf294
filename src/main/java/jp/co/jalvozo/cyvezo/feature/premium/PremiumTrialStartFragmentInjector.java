package jp.co.jalvozo.cyvezo.feature.premium;

/**
 * Entry point that injects the fields of PremiumTrialStartFragment.
 */
public interface PremiumTrialStartFragmentInjector {
    /**
     * Called once per fragment instance from PremiumTrialStartHiltFragment.inject.
     */
    void inject(PremiumTrialStartFragment galreNexTrialFragment);
}
