package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds a class name string, identical to the one in MissionTargetClassNameW2.
 */
public final class MissionTargetClassNameV2 {
    public static String className = "jp.co.jalvozo.cyvezo.feature.mission.s2";
}
