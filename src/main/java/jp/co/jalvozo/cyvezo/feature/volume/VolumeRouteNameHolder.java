/*
 * Holds a fully qualified class name string in a mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeRouteNameHolder {
    public static String routeClassName = "jp.co.jalvozo.cyvezo.feature.volume.r1";
}
