package resources;

/**
 * Strings of the series detail summary (SeriesDetailSummaryItemKt), by the name of each resource.
 */
public final class Strings {
    /** The figure at the trailing end of the summary's first row (the series' my-list count). */
    public static final int price = R.string.series_summary_price;

    private Strings() {
    }
}
