package app.view;

/**
 * Styleables that views read their XML attributes through: CircleButton's label and icon
 * (android:label, android:src of CircularProgress).
 */
public final class StyleableIds {

    public static int[] CircularProgress = R.styleable.CircularProgress;

    public static int CircularProgress_android_label = R.styleable.CircularProgress_android_label;

    public static int CircularProgress_android_src = R.styleable.CircularProgress_android_src;
}
