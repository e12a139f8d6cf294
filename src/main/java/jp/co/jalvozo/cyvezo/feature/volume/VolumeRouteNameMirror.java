/*
 * Holds the same class name string as VolumeRouteNameHolder, in a separate field.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeRouteNameMirror {
    public static String routeClassName = "jp.co.jalvozo.cyvezo.feature.volume.r1";
}
