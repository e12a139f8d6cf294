/*
 * Holds the same class name string as VolumeFragmentNameHolder, in a separate field.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeFragmentNameMirror {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.volume.e0";
}
