/*
 * Drives the series detail content area from six bound values. Each setter records its own dirty
 * bit and requests a rebind. executeBindings uses the three flags to work out which of the compose
 * view, left container and right container are shown, and whether the whole area is shown. It then
 * passes the series detail, banner model and click listener to the two included banner bindings.
 * Dirty bits are read and cleared under the object's lock, and each pass ends by running the
 * children's pending bindings so they update in the same pass.
 */
package seriesdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding2.ViewBindingAdapters;
import app.binding3.ActionItemBinding;
import app.catalog.BannerModel;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailBr;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailLayoutIds;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.VisibilityControl;

public class SeriesDetailContentBindingImpl extends SeriesDetailContentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six bound views: root 0, compose view 1, left container 2 and right container 3.
        // view_subscription_banner is included inside the left container as binding 4, and
        // view_single_banner inside the right container as binding 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"view_subscription_banner"},
            new int[] {4},
            new int[] {SeriesDetailLayoutIds.viewSubscriptionBanner});
        sIncludes.setIncludes(3, 
            new String[] {"view_single_banner"},
            new int[] {5},
            new int[] {ui.LayoutRes.viewSingleBanner});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ItemBadgeBinding subscriptionBanner;
    // 0x1: banner, 0x2: seriesDetail, 0x4: uiState, 0x8: secondaryFlag, 0x10: clickListener,
    // 0x20: tertiaryFlag, 0x40: primaryFlag, 0x80: invalidateAll; all bits set until the first pass
    private long dirtyFlags = -1;

    public SeriesDetailContentBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    private SeriesDetailContentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // One local field, id 0, the banner binding that onFieldChange routes to onBannerChanged.
        super(_bindingComponent, _root, 1
            , (ComposeView) _bindings[1]
            , (FrameLayout) _bindings[2]
            , (FrameLayout) _bindings[3]
            , (ActionItemBinding) _bindings[5]
            );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.subscriptionBanner = (ItemBadgeBinding) _bindings[4];
        this.setContainedBinding(subscriptionBanner);
        this.composeView.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.setContainedBinding(bannerBinding);
        setRootTag(_root);
        invalidateAll();
    }

    private boolean onBannerChanged(ActionItemBinding bannerBinding, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1; other field ids return false and trigger
        // no rebind.
        if (fieldId == SeriesDetailBr._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionBanner.hasPendingBindings()) {
            return true;
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests, so this bit alone redoes every
                // step, including the one-time setVisible(true) on the subscription banner.
                dirtyFlags = 0x80L;
        }
        subscriptionBanner.invalidateAll();
        bannerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBannerChanged((ActionItemBinding) object, fieldId);
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionBanner.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTertiaryFlag(@Nullable Boolean tertiaryFlag) {
        this.tertiaryFlag = tertiaryFlag;
        synchronized (this) {
            // The setters differ only in value, bit and notified id; several calls made before the
            // pass runs are merged into one pass.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(SeriesDetailBr.tertiaryFlag);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(SeriesDetailBr.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSeriesDetail(@Nullable VisibilityControl seriesDetail) {
        this.seriesDetail = seriesDetail;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SeriesDetailBr.seriesDetail);
        super.requestRebind();
    }

    @Override
    public void setPrimaryFlag(@Nullable Boolean primaryFlag) {
        this.primaryFlag = primaryFlag;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(SeriesDetailBr.primaryFlag);
        super.requestRebind();
    }

    @Override
    public void setSecondaryFlag(@Nullable Boolean secondaryFlag) {
        this.secondaryFlag = secondaryFlag;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(SeriesDetailBr.secondaryFlag);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable BannerModel uiState) {
        this.uiState = uiState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(SeriesDetailBr.uiState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so every step of this pass uses the same values
        // even if a setter runs meanwhile.
        final VisibilityControl seriesDetail = this.seriesDetail;
        final BannerModel uiState = this.uiState;
        final Boolean secondaryFlag = this.secondaryFlag;
        final android.view.View.OnClickListener clickListener = this.clickListener;
        final Boolean tertiaryFlag = this.tertiaryFlag;
        final Boolean primaryFlag = this.primaryFlag;
        boolean rootLayoutVisible = false;
        boolean secondaryVisible;
        // 0x88 means invalidateAll or a change to the secondary flag.
        if ((dirtyFlags & 0x88L) != 0) {
            secondaryVisible = safeUnbox(secondaryFlag);
        } else {
            secondaryVisible = false;
        }
        boolean tertiaryValue = (dirtyFlags & 0xa0L) != 0 ? safeUnbox(tertiaryFlag) : false;
        // 0xe8 covers invalidateAll and the primary, tertiary and secondary bits, which are the
        // inputs to the whole area's visibility.
        long primaryDirty = dirtyFlags & 0xe8L;
        boolean primaryVisible;
        if (primaryDirty != 0) {
            primaryVisible = safeUnbox(primaryFlag);
            if (primaryDirty != 0) {
                if (primaryVisible) {
                    // The 0x200 and 0x100 bits live only in this local copy and record which
                    // branch was taken, for the steps below.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            primaryVisible = false;
        }
        // the secondary flag is read again whenever the primary one is off
        if ((dirtyFlags & 0x100L) != 0) {
            secondaryVisible = safeUnbox(secondaryFlag);
        }
        long secondaryDirty = dirtyFlags & 0xe8L;
        boolean primaryOrSecondary;
        if (secondaryDirty != 0) {
            // When the primary flag is on, the secondary value is not consulted.
            primaryOrSecondary = primaryVisible ? true : secondaryVisible;
            if (secondaryDirty != 0) {
                if (primaryOrSecondary) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            primaryOrSecondary = false;
        }
        // the tertiary flag is read again whenever neither of the others is on
        boolean tertiaryVisible = (dirtyFlags & 0x400L) != 0 ? safeUnbox(tertiaryFlag) : tertiaryValue;
        // Example: after only setTertiaryFlag(true), with the primary and secondary flags null,
        // the local flags start at 0x20. The steps above then set 0x100 and 0x400, tertiaryVisible
        // re-reads true, and the area is shown. composeView and leftContainer are left untouched
        // because 0xc0 and 0x88 do not match.
        long rootDirty = dirtyFlags & 0xe8L;
        if (rootDirty != 0) {
            // the whole layout is shown when any of the three flags is on
            rootLayoutVisible = primaryOrSecondary ? true : tertiaryVisible;
        }
        if (rootDirty != 0) {
            // Runs only when one of the three flags or invalidateAll is dirty, so changes to the
            // banner, listener or series detail never alter the area's visibility.
            ViewBindingAdapters.setVisibilityFlag(this.rootLayout, rootLayoutVisible);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only a full invalidation reaches this step; no bound value controls it.
            this.subscriptionBanner.setVisible(true);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.subscriptionBanner.setItem(seriesDetail);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With mask 0xc0, the compose view follows the primary flag alone.
            ViewBindingAdapters.setVisibilityFlag(this.composeView, primaryVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The left container, which holds the subscription banner, follows the secondary flag
            // alone, whatever the primary flag is.
            ViewBindingAdapters.setVisibilityFlag(this.leftContainer, secondaryVisible);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // When this runs, tertiaryVisible equals the unboxed tertiary flag whichever way it
            // was read, so the right container follows that flag alone.
            ViewBindingAdapters.setVisibilityFlag(this.rightContainer, tertiaryVisible);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The banner model here, and the click listener below, are sent to the single banner's
            // binding only when that value or invalidateAll is dirty.
            this.bannerBinding.setAction(uiState);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.bannerBinding.setClickListener(clickListener);
        }
        // Runs the children's pending bindings now, so the values set above reach their views in
        // this pass.
        ViewDataBinding.executeBindingsOn(subscriptionBanner);
        ViewDataBinding.executeBindingsOn(bannerBinding);
    }
}
