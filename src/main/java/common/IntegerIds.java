package common;

/**
 * Integer resources named through common.IntegerIds.
 */
public final class IntegerIds {
    /** How long the viewer's reading-direction hint stays up, in milliseconds. */
    public static int reading_direction_hint_duration = R.integer.reading_direction_hint_duration;

    private IntegerIds() {
    }
}
