package jp.co.jalvozo.cyvezo.feature.mission;

/**
 * Holds a class name string, identical to the one in MissionTargetClassNameT1.
 */
public final class MissionTargetClassNameS1 {
    public static String className = "jp.co.jalvozo.cyvezo.feature.mission.q1";
}
