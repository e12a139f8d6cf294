/*
 * Drives a plan card from four variables: a PremiumPlan badge state and three strings. Each setter
 * stores its value in a base-class field, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * bits are set. The badge state chooses between premium and standard resources for the label text,
 * plan name image, icon, three text colors and two background tints. The strings go straight into
 * text views.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.premium.PremiumPlanView;
import app.binding.ImageBindingAdapters;
import app.BindingFlags;
import app.IdRes2;
import app.view.ColorIds;
import app.view.DimenIds;
import app.view.StringIds;

public class PlanItemBindingImpl extends PlanCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 10 are the views reached through binding tags, which the constructor clears
     * below. The ids here fill slots 11 to 19 of the 20-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit values: 1 badge state, 2 setTitle, 4 setPeriod, 8 setPrice, 16 invalidateAll. Starting
     * at -1 marks everything dirty, and the constructor's invalidateAll then replaces that value
     * with 16.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(IdRes2.plan_heading, 11);
        sViewsWithIds.put(IdRes2.plan_content, 12);
        sViewsWithIds.put(IdRes2.plan_detail, 13);
        sViewsWithIds.put(IdRes2.plan_description, 14);
        sViewsWithIds.put(IdRes2.plan_notice, 15);
        sViewsWithIds.put(IdRes2.plan_image, 16);
        sViewsWithIds.put(IdRes2.plan_label, 17);
        sViewsWithIds.put(IdRes2.plan_caption, 18);
        sViewsWithIds.put(IdRes2.plan_footnote, 19);
    }

    public PlanItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private PlanItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[16], (ConstraintLayout) objArr[0], (TextView) objArr[1], (TextView) objArr[17], (ConstraintLayout) objArr[12], (View) objArr[3], (ImageView) objArr[4], (TextView) objArr[2], (TextView) objArr[11], (ImageView) objArr[6], (TextView) objArr[19], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[5], (TextView) objArr[15], (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[18], (View) objArr[10]);
        // Clears the tags the layout used for binding lookup, so these views end up with no tag.
        this.container.setTag(null);
        this.planLabelView.setTag(null);
        this.planBackground.setTag(null);
        this.planNameImageView.setTag(null);
        this.titleView.setTag(null);
        this.planIconView.setTag(null);
        this.periodView.setTag(null);
        this.priceView.setTag(null);
        this.subLabelView.setTag(null);
        this.noteView.setTag(null);
        this.accentView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 16, so a full invalidate refreshes all
            // views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setBadgeState(@Nullable PremiumPlanView.PremiumPlan premiumPlan) {
        this.badgeState = premiumPlan;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingFlags.badgeState);
        super.requestRebind();
    }

    @Override
    public void setPeriod(@Nullable String str) {
        this.periodText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingFlags.period);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String str) {
        this.titleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingFlags.price);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String str) {
        this.priceText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingFlags.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset in one locked step. A setter that runs during binding
            // therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PremiumPlanView.PremiumPlan premiumPlan = this.badgeState;
        String price = this.priceText;
        String period = this.periodText;
        String title = this.titleText;
        // 0x11 is bit 1 from setBadgeState plus bit 16 from invalidateAll. The badge-dependent
        // values are worked out only when one of them is set.
        long planDirty = dirtyFlags & 0x11L;
        int planIconRes = 0;
        boolean isPremium;
        int planNameImageRes;
        int subLabelColor;
        int noteColor;
        String planLabel;
        int priceColor;
        int backgroundTint;
        int accentTint;
        if (planDirty != 0L) {
            // Any other state, including null, counts as standard.
            isPremium = premiumPlan == PremiumPlanView.PremiumPlan.PREMIUM;
            if (planDirty != 0L) {
                // These bits are ORed into the local copy only. Two of them are read below to pick
                // the icon resource.
                dirtyFlags |= isPremium ? 349504L : 174752L;
            }
            // A null state gives resource 0 for the plan name image.
            planNameImageRes = premiumPlan != null ? premiumPlan.getPlanNameImageRes() : 0;
            subLabelColor = ViewDataBinding.getColorFromResource(this.subLabelView, isPremium ? DimenIds.premium_accent : DimenIds.standard_accent);
            noteColor = ViewDataBinding.getColorFromResource(this.noteView, isPremium ? DimenIds.premium_accent : DimenIds.standard_accent);
            planLabel = isPremium ? this.planLabelView.getResources().getString(StringIds.plan_premium_label) : this.planLabelView.getResources().getString(StringIds.plan_standard_label);
            priceColor = ViewDataBinding.getColorFromResource(this.priceView, isPremium ? DimenIds.premium_accent : DimenIds.standard_accent);
            backgroundTint = isPremium ? ViewDataBinding.getColorFromResource(this.planBackground, DimenIds.premium_accent) : ViewDataBinding.getColorFromResource(this.planBackground, DimenIds.standard_accent);
            accentTint = ViewDataBinding.getColorFromResource(this.accentView, isPremium ? DimenIds.premium_accent : DimenIds.standard_accent);
        } else {
            // When the badge state is not dirty, these defaults never reach the views, because the
            // same 0x11 check guards the view updates below.
            planLabel = null;
            planNameImageRes = 0;
            priceColor = 0;
            backgroundTint = 0;
            accentTint = 0;
            subLabelColor = 0;
            isPremium = false;
            noteColor = 0;
        }
        // Each mask pairs one setter bit with the invalidate bit 16. For example, after only
        // setPeriod the flags are 4, so periodDirty is 4 and the other three masks are 0, and only
        // periodView is updated.
        long priceDirty = dirtyFlags & 0x12L;
        long periodDirty = dirtyFlags & 0x14L;
        long titleDirty = dirtyFlags & 0x18L;
        // Each icon resource is non-zero only when its bit was ORed in above. The premium flag
        // then chooses between the two.
        int standardIconRes = (dirtyFlags & 0x20000L) != 0L ? ColorIds.icon_plan_standard : 0;
        int premiumIconRes = (dirtyFlags & 0x40000L) != 0L ? ColorIds.icon_plan_premium : 0;
        long planBindDirty = dirtyFlags & 0x11L;
        if (planBindDirty != 0L) {
            planIconRes = isPremium ? premiumIconRes : standardIconRes;
        }
        if (planBindDirty != 0L) {
            TextViewBindingAdapter.setText(this.planLabelView, planLabel);
            ImageBindingAdapters.setImageRes(this.planNameImageView, planNameImageRes);
            ImageBindingAdapters.setImageRes(this.planIconView, planIconRes);
            this.priceView.setTextColor(priceColor);
            this.subLabelView.setTextColor(subLabelColor);
            this.noteView.setTextColor(noteColor);
            // setBackgroundTintList exists from API 21, so older builds skip the two tints while
            // the text colors still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.planBackground.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTint));
                this.accentView.setBackgroundTintList(Converters.convertColorToColorStateList(accentTint));
            }
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (periodDirty != 0L) {
            TextViewBindingAdapter.setText(this.periodView, period);
        }
        if (priceDirty != 0L) {
            TextViewBindingAdapter.setText(this.priceView, price);
        }
    }

    /**
     * Sets one of the layout's variables by its BR id; any other id is not set here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingFlags.badgeState == variableId) {
            setBadgeState((PremiumPlanView.PremiumPlan) variable);
        } else if (BindingFlags.period == variableId) {
            setPeriod((String) variable);
        } else if (BindingFlags.price == variableId) {
            setPrice((String) variable);
        } else if (BindingFlags.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
