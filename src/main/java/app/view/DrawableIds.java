package app.view;

/**
 * Each value equals its name's suffix. The values span 2131165281 to 2131166324, which is above
 * every dimen and below every color.
 */
public final class DrawableIds {

    public static int drawable_2131165281 = 2131165281;

    public static int drawable_2131165379 = 2131165379;

    public static int drawable_2131165382 = 2131165382;

    public static int drawable_2131165400 = 2131165400;

    public static int drawable_2131165401 = 2131165401;

    public static int drawable_2131165405 = 2131165405;

    public static int drawable_2131165406 = 2131165406;

    public static int drawable_2131165407 = 2131165407;

    public static int drawable_2131165408 = 2131165408;

    public static int drawable_2131165409 = 2131165409;

    public static int drawable_2131165410 = 2131165410;

    public static int drawable_2131166032 = 2131166032;

    public static int drawable_2131166034 = 2131166034;

    public static int drawable_2131166038 = 2131166038;

    public static int drawable_2131166310 = 2131166310;

    public static int drawable_2131166311 = 2131166311;

    public static int drawable_2131166312 = 2131166312;

    public static int drawable_2131166324 = 2131166324;

}
