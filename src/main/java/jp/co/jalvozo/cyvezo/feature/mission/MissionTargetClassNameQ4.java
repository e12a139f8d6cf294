package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds a class name string, identical to the one in MissionTargetClassNameR4.
 */
public final class MissionTargetClassNameQ4 {
    public static String className = "jp.co.jalvozo.cyvezo.feature.mission.n4";
}
