package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Static switch: isEnabled returns true on every call, so any check on it passes.
 */
public final class MissionFeatureFlagsB {
    public static boolean isEnabled() {
        return true;
    }
}
