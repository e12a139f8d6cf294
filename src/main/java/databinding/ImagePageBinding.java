/*
 * Binds an inflated image page: the root frame, the page image, its progress bar and the apology
 * view, which bind wraps in a ViewerApologyBindingImpl and exposes as an ActionBarBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import app.binding.viewer.ViewerApologyBindingImpl;
import app.binding3.ActionBarBinding;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

/**
 * View binding of a vertical-viewer page (item_image_page): the page frame, its image, the
 * loading bar and the apology with its retry.
 */
public final class ImagePageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout pageContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ActionBarBinding actionBar;

    private ImagePageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
            @NonNull ContentLoadingProgressBar progressBar, @NonNull ActionBarBinding actionBar) {
        this.rootView = rootView;
        // The page container is the root frame itself, so pageContainer and getRoot() return the
        // same view.
        this.pageContainer = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.actionBar = actionBar;
    }

    @NonNull
    public static ImagePageBinding bind(@NonNull View rootView) {
        FrameLayout root = (FrameLayout) rootView;
        // These lookups call findViewById on the root, which, unlike findChildViewById, can also
        // match the root itself. All three ids are required, and any missing one fails bind.
        ImageView imageView = root.findViewById(ViewerIds.pageImage);
        ContentLoadingProgressBar progressBar = root.findViewById(ViewerIds.pageProgressBar);
        View apology = root.findViewById(ViewerIds.pageApology);
        if (imageView == null || progressBar == null || apology == null) {
            throw new NullPointerException("Missing required view in item_image_page");
        }
        // The apology wrapper is built with a null binding component.
        return new ImagePageBinding(root, imageView, progressBar, new ViewerApologyBindingImpl(null, apology));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
