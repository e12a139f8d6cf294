/*
 * Binds a magazine issue view model and two click listeners onto a book item card that contains
 * three nested bindings: download status, a new-badge triangle and a release-finish overlay. Each
 * setter stores a value, sets a dirty bit and requests a rebind. executeBindings reads the plan,
 * updates this card's views and forwards the plan, the listener and the badge state into the
 * nested bindings, then runs their pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to all three children so they stay in
 * step with the parent.
 */
package premium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import java.util.Date;

import app.binding.ImageBindingAdapters;
import app.di.BindingAdapters;
import app.binding2.ViewBindingAdapters;
import app.binding3.NewBadgeBinding;
import app.binding3.ViewReleaseFinishBinding;
import app.magazine.label.MagazineIssueItemViewModel;
import common.LayoutRes;
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate;
import jp.co.jalvozo.cyvezo.feature.premium.BR;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds;

public class PremiumBookItemBindingImpl extends PremiumBookItemBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Ten slots. The root (slot 0) includes the download status at 8 and the new badge at 9.
        // The container frame (slot 1) includes the release-finish overlay at 7.
        INCLUDED_LAYOUTS = new IncludedLayouts(10);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"view_download_status", "badge_new_triangle"}, new int[]{8, 9},
                new int[]{PremiumLayoutIds.viewDownloadStatus, LayoutRes.badgeNewTriangle});
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"view_release_finish"}, new int[]{7},
                new int[]{LayoutRes.viewReleaseFinish});

        SPARSE_VIEW_IDS = null;
    }

    @Nullable
    private final NewBadgeBinding badgeNewInclude;
    @Nullable
    private final ViewReleaseFinishBinding releaseFinishInclude;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 download-status change, 0x2 plan, 0x4 download listener, 0x8 card listener, 0x10
     * full invalidation.
     */
    private long dirtyFlags = -1;

    public PremiumBookItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 10, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private PremiumBookItemBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] _bindingComponents) {
        // Slot order: 1 container frame, 2 thumbnail, 3 price, 4 title, 5 new-badge text, 6 date.
        // One local field is reserved; onFieldChange handles it.
        super(_bindingComponent, _root, 1, (TextView) _bindingComponents[5], (TextView) _bindingComponents[6],
                (TextView) _bindingComponents[3], (DownloadStatusBinding) _bindingComponents[8],
                (FrameLayout) _bindingComponents[1], (ImageView) _bindingComponents[2],
                (TextView) _bindingComponents[4]);
        this.newBadgeText.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        // setContainedBinding routes each nested binding's rebind requests through this parent, so
        // the children are bound from this binding's executeBindings.
        setContainedBinding(this.downloadStatus);
        this.rootLayout = (ConstraintLayout) _bindingComponents[0];
        this.rootLayout.setTag(null);
        this.badgeNewInclude = (NewBadgeBinding) _bindingComponents[9];
        setContainedBinding(this.badgeNewInclude);
        this.releaseFinishInclude = (ViewReleaseFinishBinding) _bindingComponents[7];
        setContainedBinding(this.releaseFinishInclude);
        this.containerFrame.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so a full rebind also redraws the views that only
        // they own.
        this.releaseFinishInclude.invalidateAll();
        this.downloadStatus.invalidateAll();
        this.badgeNewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending work for the card.
        if (releaseFinishInclude.hasPendingBindings()) {
            return true;
        }
        if (downloadStatus.hasPendingBindings()) {
            return true;
        }
        if (badgeNewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.releaseFinishInclude.setLifecycleOwner(lifecycleOwner);
        this.downloadStatus.setLifecycleOwner(lifecycleOwner);
        this.badgeNewInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDownloadStatusChanged((DownloadStatusBinding) object, fieldId);
        }
        return false;
    }

    private boolean onDownloadStatusChanged(DownloadStatusBinding DownloadStatus, int fieldId) {
        // Only a change reported for every field (BR._all) marks bit 0x1; a change to a single
        // property is ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The plan is registered under BR.item and the download listener under BR.clickListener.
        // Callers must use those ids, not names that match the setters.
        if (BR.item == variableId) {
            setPlan((MagazineIssueItemViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setDownloadListener((View.OnClickListener) variable);
        } else if (BR.rootClickListener == variableId) {
            setRootListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlan(@Nullable MagazineIssueItemViewModel Plan) {
        this.plan = Plan;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MagazineIssueItemViewModel plan = this.plan;

        View.OnClickListener downloadClickListener = this.downloadClickListener;
        View.OnClickListener rootClickListener = this.rootClickListener;

        String titleTextText = null;
        ImageUriTemplate thumbnailImageUrl = null;
        int releaseFinishVisibility = 0;
        boolean planClosed = false;
        boolean planNew = false;
        boolean planAlreadyRead = false;
        boolean rootClickable = false;
        int planDaysBeforeClosingCount = 0;
        // Mask 0x1a means plan, card listener or full invalidation, which are the inputs to the
        // card's clickability. Mask 0x12 means plan or full invalidation.
        long dirtyFlags_0x1a = dirtyFlags & 0x1aL;
        Date planPublishedDate = null;
        int priceTextVisibility = 0;
        if (dirtyFlags_0x1a != 0) {

            if ((dirtyFlags & 0x12L) != 0) {
                // With a null plan every read is skipped and the defaults stand: null title and
                // image, zero count, visibility 0 and false flags.
                if (plan != null) {
                    // read plan.daysBeforeClosingVisibility
                    priceTextVisibility = plan.getDaysBeforeClosingVisibility();
                }
                if (plan != null) {
                    // read plan.isNew
                    planNew = plan.isNew();
                }
                if (plan != null) {
                    // read plan.thumbnailImage
                    thumbnailImageUrl = plan.getThumbnailImage();
                }
                if (plan != null) {
                    // read plan.isAlreadyRead
                    planAlreadyRead = plan.isAlreadyRead();
                }
                if (plan != null) {
                    // read plan.title
                    titleTextText = plan.getTitle();
                }
                if (plan != null) {
                    // read plan.daysBeforeClosingCount
                    planDaysBeforeClosingCount = plan.getDaysBeforeClosingCount();
                }
                if (plan != null) {
                    // read plan.publishedDate
                    planPublishedDate = plan.getPublishedDate();
                }
            }

            // Read under 0x1a, not only 0x12, because replacing the card listener alone (0x8)
            // still needs the closed state to set clickability.
            if (plan != null) {
                // read plan.isClosed
                planClosed = plan.isClosed();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (planClosed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (planClosed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Trace: a closed plan gives rootClickable false and leaves the overlay at visibility
            // 0 (VISIBLE). An open or null plan gives rootClickable true and an INVISIBLE overlay.
            rootClickable = !planClosed;
            if ((dirtyFlags & 0x12L) != 0 && !planClosed) {
                // the release-finish overlay only shows for closed plans
                releaseFinishVisibility = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapters.setVisibilityFlag(this.newBadgeText, planAlreadyRead);

            BindingAdapters.bindDateText(this.dateText, planPublishedDate, null);

            // priceText gets its visibility from daysBeforeClosingVisibility and its text from
            // daysBeforeClosingCount.
            this.priceText.setVisibility(priceTextVisibility);

            BindingAdapters.bindCountText(this.priceText, planDaysBeforeClosingCount);

            // Passing the plan to the nested download-status binding marks it dirty; its views
            // update when executeBindingsOn runs below.
            this.downloadStatus.setPlan(plan);

            this.badgeNewInclude.setNew(planNew);

            this.releaseFinishInclude.getRoot().setVisibility(releaseFinishVisibility);

            ImageBindingAdapters.loadImage(this.thumbnailImage, thumbnailImageUrl);

            TextViewBindingAdapter.setText(
                    this.titleText, titleTextText);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The download listener is handed to the nested binding, which attaches it to its own
            // root. Mask 0x14 covers that listener or full invalidation.
            this.downloadStatus.setClickListener(downloadClickListener);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // For example, after setRootListener alone (0x8), 0x8 & 0x1a is nonzero, so isClosed
            // is re-read and the listener is attached with clickable set to !isClosed.
            ViewBindingAdapter.setOnClick(this.rootLayout, rootClickListener, rootClickable);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation; plan changes update the badge's new state, not this
            // flag.
            this.badgeNewInclude.setVisible(true);
        }

        // These run after every setter call above, so the nested bindings pick up this pass's
        // values at once instead of waiting for their own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.releaseFinishInclude);
        ViewDataBinding.executeBindingsOn(this.downloadStatus);
        ViewDataBinding.executeBindingsOn(this.badgeNewInclude);
    }

    @Override
    public void setRootListener(@Nullable View.OnClickListener rootListener) {
        this.rootClickListener = rootListener;
        synchronized (this) {
            // Bit 0x8 makes executeBindings re-read isClosed and reattach the card's click
            // handling.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rootClickListener);
        super.requestRebind();
    }

    @Override
    public void setDownloadListener(@Nullable View.OnClickListener downloadListener) {
        this.downloadClickListener = downloadListener;
        synchronized (this) {
            // Announced under BR.clickListener, the same id that setVariable maps to this setter.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
}
