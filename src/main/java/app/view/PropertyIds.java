package app.view;

/**
 * Bindable property ids (the BR ids) of the detail action binding, by name.
 */
public final class PropertyIds {
    public static int buttonText = BR.buttonText;

    public static int clickListener = BR.clickListener;

    public static int iconRes = BR.iconRes;

    public static int subtitle = BR.subtitle;

    public static int title = BR.title;
}
