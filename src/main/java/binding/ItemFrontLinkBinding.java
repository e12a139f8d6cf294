/*
 * Binds the item_front_link layout by looking up its views by id and keeping them in final fields.
 * The private constructor leaves bind as the only way to get an instance. bind checks that every
 * required view exists before building the binding, so callers can use each field without null
 * checks.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import app.binding.viewer.ViewerApologyBindingImpl;
import app.binding3.ActionBarBinding;
import jp.co.jalvozo.cyvezo.feature.viewer.R;
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds;

/**
 * View binding of a vertical-viewer front link page (item_front_link): the ad image, its tap area
 * along the bottom, the loading bar and the apology with its retry.
 */
public final class ItemFrontLinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final View adClickView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Although typed as ActionBarBinding, this field is filled by bind with a
     * ViewerApologyBindingImpl that wraps the pageApology view.
     */
    @NonNull
    public final ActionBarBinding actionBar;

    private ItemFrontLinkBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
            @NonNull View adClickView, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ActionBarBinding actionBar) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.adClickView = adClickView;
        this.progressBar = progressBar;
        this.actionBar = actionBar;
    }

    @NonNull
    public static ItemFrontLinkBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the root is not a FrameLayout, before any view is looked
        // up.
        FrameLayout root = (FrameLayout) rootView;
        // The image, progress bar and apology use shared ViewerIds, while the click area's id
        // comes from this module's R.
        ImageView adImage = root.findViewById(ViewerIds.pageImage);
        View adClickView = root.findViewById(R.id.frontLinkAdClick);
        ContentLoadingProgressBar progressBar = root.findViewById(ViewerIds.pageProgressBar);
        View apology = root.findViewById(ViewerIds.pageApology);
        // If any of the four views is missing, the bind fails at once with a NullPointerException
        // that names the layout.
        if (adImage == null || adClickView == null || progressBar == null || apology == null) {
            throw new NullPointerException("Missing required view in item_front_link");
        }
        return new ItemFrontLinkBinding(root, adImage, adClickView, progressBar,
                new ViewerApologyBindingImpl(null, apology));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
