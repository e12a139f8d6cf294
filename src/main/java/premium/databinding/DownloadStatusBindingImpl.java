/*
 * Binds a magazine issue view model and a click listener onto a four-view download-status widget:
 * a root layout, a circular progress view and two icons. Each setter stores its value, sets a bit
 * in dirtyFlags under the object lock and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and updates only the views whose inputs changed. Bit 0x1
 * stands for plan, 0x2 for the click listener and 0x4 for a full invalidation, so mask 0x7 means
 * anything changed and 0x5 means plan or everything.
 */
package premium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torritor.cyvezo.presentation.common.view.progress.CircularProgressView;

import app.comic.ProgressBindingAdapter;
import app.magazine.label.MagazineIssueItemViewModel;
import jp.co.jalvozo.cyvezo.feature.premium.BR;

public class DownloadStatusBindingImpl extends DownloadStatusBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // No included layouts and no id-only views exist here, so mapBindings finds every view
        // through its binding tag alone.
        INCLUDED_LAYOUTS = null;
        SPARSE_VIEW_IDS = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CircularProgressView progressView;
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;

    /**
     * Starts with every bit set; the constructor's invalidateAll immediately narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public DownloadStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: 0 root layout, 1 progress view, 2 first icon, 3 second
        // icon. The private constructor casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private DownloadStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                      Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // answers false.
        super(bindingComponent, root, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);

        this.progressView = (CircularProgressView) bindings[1];
        this.progressView.setTag(null);

        this.firstIcon = (ImageView) bindings[2];
        this.firstIcon.setTag(null);

        this.secondIcon = (ImageView) bindings[3];
        this.secondIcon.setTag(null);

        this.setRootTag(root);
        // Forces the first executeBindings to update every view, not just the changed ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full invalidation already covers every narrower
            // bit.
            this.dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingField) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, telling the caller this binding has
        // no such variable.
        if (BR.plan == variableId) {
            setPlan((MagazineIssueItemViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(@Nullable MagazineIssueItemViewModel nPlan) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.plan = nPlan;

        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        // The change is announced under BR.plan.
        notifyPropertyChanged(BR.plan);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setter running during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MagazineIssueItemViewModel plan = this.plan;
        View.OnClickListener clickListener = this.clickListener;

        boolean planStartButtonVisible = false;
        boolean planProgressVisible = false;
        int progressViewVisibility = 0;
        int firstIconVisibility = 0;
        int secondIconVisibility = 0;
        boolean planDownloadActive = false;
        int progressViewDownloadProgressPercentage = 0;

        long dirtyFlags_0x7 = dirtyFlags & 0x7L;
        long dirtyFlags_0x5 = dirtyFlags & 0x5L;
        if (dirtyFlags_0x7 != 0) {

            boolean dirtyFlags_0x5_enable = false;
            if (dirtyFlags_0x5 != 0) {
                // With a null plan every value keeps its default, so the progress view and both
                // icons end up GONE and the progress is 0.
                if (plan != null) {
                    // read plan.isProgressVisible
                    boolean planIsProgressVisible = plan.isProgressVisible();
                    // read plan.isCompletedMarkVisible
                    boolean planIsCompletedMarkVisible = plan.isCompletedMarkVisible();
                    // read plan.isStartButtonVisible
                    boolean planStartButtonVisible1 = plan.isStartButtonVisible();
                    // read plan.getDownloadProgressPercentage()
                    int planDownloadProgressPercentage = plan.getDownloadProgressPercentage();

                    // Through these locals, the progress view follows isProgressVisible, the
                    // second icon follows isCompletedMarkVisible and the first icon follows
                    // isStartButtonVisible.
                    dirtyFlags_0x5_enable = planIsProgressVisible;
                    planStartButtonVisible = planIsCompletedMarkVisible;
                    planProgressVisible = planStartButtonVisible1;
                    progressViewDownloadProgressPercentage = planDownloadProgressPercentage;
                }
            }

            // Read whenever anything changed, because the root's clickability depends on it even
            // when only the listener was replaced (bit 0x2).
            if (plan != null) {
                // read plan.isDownloadActive
                planDownloadActive = plan.isDownloadActive();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dirtyFlags_0x5_enable) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (planStartButtonVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (planProgressVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if (dirtyFlags_0x5_enable) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                progressViewVisibility = 0;
            } else {
                progressViewVisibility = 8;
            }
            if (planStartButtonVisible) {
                secondIconVisibility = 0;
            } else {
                secondIconVisibility = 8;
            }
            if (planProgressVisible) {
                firstIconVisibility = 0;
            } else {
                firstIconVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // setOnClick attaches the listener and makes the root clickable only while a download
            // is active. For example, after setClickListener alone (0x2), the listener is
            // reattached with the current isDownloadActive value and the visibilities stay
            // untouched.
            ViewBindingAdapter.setOnClick(this.rootLayout, clickListener, planDownloadActive);
        }

        // Trace: setPlan leaves dirtyFlags at 0x1, so 0x1 & 0x5 is nonzero and all three
        // visibilities plus the progress percentage are pushed to the views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressView.setVisibility(progressViewVisibility);

            ProgressBindingAdapter.setCircularProgress(this.progressView, progressViewDownloadProgressPercentage);

            this.firstIcon.setVisibility(firstIconVisibility);

            this.secondIcon.setVisibility(secondIconVisibility);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 alone triggers only the root click binding in executeBindings.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
}
