package app.view;

/**
 * Holds three entries, each equal to its name's suffix, from 2131361804 to 2131361872.
 */
public final class AnimIds {

    public static int anim_2131361804 = 2131361804;

    public static int anim_2131361806 = 2131361806;

    public static int anim_2131361872 = 2131361872;

    // Semantic names that callers use, each the app resource of that name.

    public static int freeSerialEpisodeColumnCount = R.integer.freeSerialEpisodeColumnCount;
}
