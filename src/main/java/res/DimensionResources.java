package res;

/**
 * Theme resources the screens wrap their inflaters in.
 */
public final class DimensionResources {
    public static int Theme_CyveZo = R.style.Theme_CyveZo;
}
