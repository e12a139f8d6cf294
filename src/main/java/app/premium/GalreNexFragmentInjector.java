package app.premium;

/**
 * Entry point that injects the fields of GalreNexFragment.
 */
public interface GalreNexFragmentInjector {
    /**
     * Called once per fragment instance from PremiumBaseFragment.inject.
     */
    void inject(GalreNexFragment galreNexFragment);
}
