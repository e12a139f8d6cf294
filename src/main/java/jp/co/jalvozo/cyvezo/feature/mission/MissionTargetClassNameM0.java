package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds a class name string, identical to the one in MissionTargetClassNameL0.
 */
public final class MissionTargetClassNameM0 {
    public static String className = "jp.co.jalvozo.cyvezo.feature.mission.j0";
}
