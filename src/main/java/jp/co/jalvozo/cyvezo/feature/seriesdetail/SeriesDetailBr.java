package jp.co.jalvozo.cyvezo.feature.seriesdetail;

/**
 * Binding variable ids of this module's data-binding layouts (the ids the seriesdetail bindings
 * notify and accept in setVariable).
 */
public final class SeriesDetailBr {
    public static final int _all = 0;
    public static final int count = 1;
    public static final int headerClickListener = 2;
    public static final int headerUiState = 3;

    private SeriesDetailBr() {
    }
}
