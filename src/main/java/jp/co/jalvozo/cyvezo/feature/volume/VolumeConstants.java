/*
 * Holds three fixed int variable ids for the volume module, one of them 0.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public class VolumeConstants {
    public static final int volumeVariableId = 20;
    public static final int viewModelVariableId = 68;
    public static final int allVariableId = 0;
}
