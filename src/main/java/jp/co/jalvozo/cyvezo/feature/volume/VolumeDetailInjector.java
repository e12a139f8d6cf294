/*
 * Entry point VolumeDetailFragmentBase casts its Hilt component to when injecting the detail
 * fragment.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public interface VolumeDetailInjector {
    void injectVolumeDetail(VolumeDetailFragment fragment);
}
