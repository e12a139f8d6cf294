/*
 * Holds two layout ids: one from the R class, one a literal that DataBinderMapperImpl keys on.
 */
package jp.co.jalvozo.cyvezo.feature.volume;

public final class VolumeLayoutIds {
    public static int layoutVolumeList = com.torritor.cyvezo.R.layout.activity_volume_detail;
    public static int layoutViewSectionVolumeSummary = 2131493196;
}
