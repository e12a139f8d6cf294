package app;

/**
 * Bindable property ids (the BR ids) that the shared binding classes notify, by name.
 */
public final class BindingFlags {
    public static int _all = BR._all;

    public static int badgeState = BR.badgeState;

    public static int checked = BR.checked;

    public static int displayTime = BR.displayTime;

    public static int item = BR.item;

    public static int period = BR.period;

    public static int price = BR.price;

    public static int title = BR.title;

    public static int trial = BR.trial;
}
