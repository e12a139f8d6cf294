/*
 * Entry point VolumeListFragmentBase casts its Hilt component to when injecting the list fragment.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public interface VolumeListInjector {
    void injectVolumeList(VolumeListFragment fragment);
}
