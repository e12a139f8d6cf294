package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeLayoutIds {
    public static int layoutVolumeList = 2131492904;
    /**
     * DataBinderMapperImpl copies this into its lookups once; later reassignment is unseen.
     */
    public static int layoutViewSectionVolumeSummary = 2131493196;
}
