/*
 * Reports the volume feature as on; the method always returns true.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeFeatureToggle {
    public static boolean isVolumeFeatureEnabled() { return true; }
}
