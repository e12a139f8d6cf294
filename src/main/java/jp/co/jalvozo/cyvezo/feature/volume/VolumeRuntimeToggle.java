/*
 * Reports the volume runtime switch as on; the result is a constant true.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeRuntimeToggle {
    public static boolean isVolumeRuntimeEnabled() { return true; }
}
