package app.res;

/**
 * Theme attributes the app reads from its theme at run time.
 */
public final class ThemeAttrs {
    public static int colorSurface = com.google.android.material.R.attr.colorSurface;

    private ThemeAttrs() {}
}
