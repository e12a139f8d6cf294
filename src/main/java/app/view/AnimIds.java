/*
 * Static int fields for animation values. Three hold literal integers equal to their name
 * suffixes, and the rest copy values from R when the class initializes, including one R.integer
 * value next to the R.anim ones.
 */
package app.view;

public final class AnimIds {

    /**
     * Literal values with no link to R, so they keep these numbers whatever R holds.
     */
    public static int anim_2131361804 = 2131361804;

    public static int anim_2131361806 = 2131361806;

    public static int anim_2131361872 = 2131361872;

    // Semantic names that callers use, each the app resource of that name.

    public static int freeSerialEpisodeColumnCount = R.integer.freeSerialEpisodeColumnCount;

    /** CircleButton's press/release and LikeButton's like animations. */
    public static int button_state_press = R.anim.button_state_press;
    public static int button_state_release = R.anim.button_state_release;
    public static int button_reveal = R.anim.button_reveal;
    public static int button_frame_anim = R.anim.button_frame_anim;
    public static int button_frame_anim_short = R.anim.button_frame_anim_short;
    public static int button_frame_appear = R.anim.button_frame_appear;
    public static int button_burst = R.anim.button_burst;
    public static int button_icon_bounce = R.anim.button_icon_bounce;
    public static int button_bounce = R.anim.button_bounce;
}
