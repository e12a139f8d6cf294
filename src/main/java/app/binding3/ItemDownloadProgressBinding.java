/*
 * View binding for the download progress overlay. bind casts the root to FrameLayout and finds
 * four children through ItemDownloadBinding.require, so a missing child fails with the same
 * NullPointerException naming its id.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torritor.cyvezo.R;
import com.torritor.cyvezo.presentation.common.view.progress.CircularProgressView;

/**
 * View binding of item_download_progress: a download's progress ring, start button and done mark.
 */
public final class ItemDownloadProgressBinding implements ViewBinding {
    /**
     * The root frame. progressContainer is a separate FrameLayout child found by its own id.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final CircularProgressView progress;
    @NonNull
    public final ImageView downloadStart;
    @NonNull
    public final ImageView downloadDone;

    private ItemDownloadProgressBinding(FrameLayout rootView, FrameLayout progressContainer,
            CircularProgressView progress, ImageView downloadStart, ImageView downloadDone) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.progress = progress;
        this.downloadStart = downloadStart;
        this.downloadDone = downloadDone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadProgressBinding bind(@NonNull View rootView) {
        // Lookups run in argument order, so the first absent id in this list is the one reported.
        // A child of the wrong class fails with ClassCastException.
        return new ItemDownloadProgressBinding((FrameLayout) rootView,
                ItemDownloadBinding.require(rootView, R.id.progress_container),
                ItemDownloadBinding.require(rootView, R.id.progress),
                ItemDownloadBinding.require(rootView, R.id.download_start),
                ItemDownloadBinding.require(rootView, R.id.download_done));
    }
}
