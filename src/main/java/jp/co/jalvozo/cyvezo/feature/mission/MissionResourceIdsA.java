package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds one resource id as a fixed number in a mutable static field.
 */
public final class MissionResourceIdsA {
    public static int resourceId = 2131623942;
}
