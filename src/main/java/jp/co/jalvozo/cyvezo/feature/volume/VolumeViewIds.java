/*
 * Holds seven mutable static view ids for volume screens, each a hard-coded int literal rather
 * than an R class reference.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeViewIds {
    public static int volumeListViewId = 2131296649;
    public static int volumeDetailViewId = 2131296715;
    public static int volumeTitleViewId = 2131296716;
    public static int volumeCoverViewId = 2131296963;
    public static int volumePriceViewId = 2131297405;
    public static int volumeDateViewId = 2131297451;
    public static int volumeButtonViewId = 2131297469;
}
