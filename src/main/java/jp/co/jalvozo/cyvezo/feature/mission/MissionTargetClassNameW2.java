package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds a class name string, identical to the one in MissionTargetClassNameV2.
 */
public final class MissionTargetClassNameW2 {
    public static String className = "jp.co.jalvozo.cyvezo.feature.mission.s2";
}
