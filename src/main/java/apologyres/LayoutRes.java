package apologyres;

/**
 * The apology (error with retry) layout the viewer overlay includes, bound as an ActionBarBinding.
 */
public final class LayoutRes {
    public static int viewApology = jp.co.jalvozo.cyvezo.feature.viewer.R.layout.viewer_apology;
}
