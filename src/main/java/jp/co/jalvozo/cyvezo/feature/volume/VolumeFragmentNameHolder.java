/*
 * Holds a fully qualified class name string in a mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeFragmentNameHolder {
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.volume.e0";
}
