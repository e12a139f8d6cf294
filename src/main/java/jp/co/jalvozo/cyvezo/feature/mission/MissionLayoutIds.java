package jp.co.jalvozo.cyvezo.feature.mission;

public final class MissionLayoutIds {
    /**
     * Mutable static ints, not final. Any code can reassign them at run time.
     */
    public static int resourceIdA = 2131492961;
    public static int resourceIdB = 2131493009;
    public static int resourceIdC = 2131493010;
    public static int resourceIdD = 2131493011;
    public static int resourceIdE = 2131493185;
}
