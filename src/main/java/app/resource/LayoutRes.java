package app.resource;

import com.torritor.cyvezo.R;

/**
 * Layouts of the downloads screen and its rows.
 */
public final class LayoutRes {
    public static int DownloadsFragment = R.layout.activity_downloads;
    public static int DownloadListItem = R.layout.item_download;

    private LayoutRes() {
    }
}
