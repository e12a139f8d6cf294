package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds a class name string, identical to the one in MissionTargetClassNameM0.
 */
public final class MissionTargetClassNameL0 {
    public static String className = "jp.co.jalvozo.cyvezo.feature.mission.j0";
}
