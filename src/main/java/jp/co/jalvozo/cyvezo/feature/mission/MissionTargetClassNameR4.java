package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds a class name string, identical to the one in MissionTargetClassNameQ4.
 */
public final class MissionTargetClassNameR4 {
    public static String className = "jp.co.jalvozo.cyvezo.feature.mission.n4";
}
