/*
 * Abstract data-binding base for the viewer overlay: an included apology action bar, a
 * ComposeView, a fragment container and a progress bar, plus a bindable ActionState. Subclasses
 * set the state through the abstract setViewerState and push it into the include. getViewerState
 * returns whatever is currently stored in the protected field. getContainer returns the fragment
 * container passed to the constructor.
 */
package app.binding.viewer;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.binding3.ActionBarBinding;

import app.action.ActionState;

abstract public class ViewerOverlayBaseBinding extends ViewDataBinding {
    @NonNull
    public final ActionBarBinding apologyBinding;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The field is protected so that the subclass's setter and binding pass can use it directly.
     */
    @Bindable
    protected ActionState viewerState;
    protected ViewerOverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBarBinding apologyBinding
            , ComposeView composeView, FragmentContainerView fragmentContainer, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apologyBinding = apologyBinding;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
    }
    public abstract void setViewerState(@Nullable ActionState viewerState);

    /** The state the apology include shows, or null when it is hidden. */
    @Nullable
    public ActionState getViewerState() {
        return viewerState;
    }

    /** The container the viewer fragments go into (the same view as fragmentContainer). */
    @NonNull
    public FragmentContainerView getContainer() {
        return fragmentContainer;
    }
}
