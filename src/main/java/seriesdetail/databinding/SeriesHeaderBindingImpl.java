/*
 * Feeds the series header's banner. setUiState and setClickListener, called directly or through
 * setVariable, store their value, set a dirty bit and request a rebind. executeBindings passes
 * whichever value changed to the binding of the included single-banner layout, then runs that
 * child's bindings in the same pass. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the child.
 */
package seriesdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.ActionItemBinding;
import app.catalog.BannerModel;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailBr;

public class SeriesHeaderBindingImpl extends SeriesHeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three bound views: root 0, container 1, and view_single_banner included inside the
        // container as binding 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"view_single_banner"},
            new int[] {2},
            new int[] {ui.LayoutRes.viewSingleBanner});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ActionItemBinding bannerBinding;
    // 0x1: uiState, 0x2: clickListener, 0x4: invalidateAll; all bits set until the first pass
    private long dirtyFlags = -1;

    public SeriesHeaderBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private SeriesHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Zero local fields, so onFieldChange has nothing to observe and returns false.
        super(_bindingComponent, _root, 0
            , (FrameLayout) _bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.bannerBinding = (ActionItemBinding) _bindings[2];
        this.setContainedBinding(bannerBinding);
        setRootTag(_root);
        // Replaces the initial all-ones mask with 0x4 and schedules the first pass, so both values
        // reach the banner even if neither setter is called.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending while the banner still has work, even if this binding's own
        // flags are clear.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        bannerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setUiState(@Nullable BannerModel uiState) {
        this.uiState = uiState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under headerUiState, the same id that setVariable maps to this setter.
        notifyPropertyChanged(SeriesDetailBr.headerUiState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Read and cleared in one locked step, so a setter called during the pass sets new
            // bits and brings another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        final BannerModel uiState = this.uiState;
        final android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x5 means the model changed or invalidateAll; 0x6 means the listener changed or
        // invalidateAll. Example: after only setClickListener the flags are 0x2, so only
        // setClickListener on the banner runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bannerBinding.setAction(uiState);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.bannerBinding.setClickListener(clickListener);
        }
        // The child's pending work runs here so the new values reach the banner's views in this
        // pass.
        ViewDataBinding.executeBindingsOn(bannerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two header ids. A value of the wrong type throws
        // ClassCastException from the cast.
        if (SeriesDetailBr.headerUiState == variableId) {
            setUiState((BannerModel) variable);
        } else if (SeriesDetailBr.headerClickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SeriesDetailBr.headerClickListener);
        super.requestRebind();
    }
}
