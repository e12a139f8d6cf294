/*
 * Abstract data-binding base for the premium screen. It holds the plain views, three nested
 * bindings (a Series2, a PlanCardBinding and a GenreNavigator) and five bindable values.
 * PremiumFragmentBindingImpl maps the layout, passes the views to this constructor and implements
 * the five setters, each of which stores a value and asks for a rebind.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.premium.PremiumPlanView;

public abstract class PremiumFragmentBinding extends ViewDataBinding {
    /**
     * The bindable fields start null, hold the last values given to the setters, and are read by
     * the subclass's executeBindings.
     */
    @Nullable
    @Bindable
    protected PremiumPlanView.PremiumPlan mBadgeState;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final Button continueButton;
    @Nullable
    @Bindable
    protected String priceText;
    @Nullable
    @Bindable
    protected String titleText;
    /**
     * Nested binding that the subclass marks as contained and asks about pending changes,
     * invalidation and lifecycle along with this one.
     */
    @NonNull
    public final GenreNavigator secondaryPlan;
    @Nullable
    @Bindable
    protected String periodText;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout footerLayout;
    @Nullable
    @Bindable
    protected String mTrialText;
    /**
     * Nested PlanCardBinding into which the subclass's executeBindings forwards price, period,
     * badge state and the trial text.
     */
    @NonNull
    public final PlanCardBinding featureList;

    /**
     * Parameters follow the slot order of the mapped layout; the views are only stored here, and
     * the subclass links the nested bindings.
     */
    protected PremiumFragmentBinding(Object obj, View view, int i, ImageView playButton, ImageView closeButton, ImageView planIcon, Series2 planInfo, LinearLayout planContainer, TextView descriptionView, TextView subtitleView,
                                     PlanCardBinding featureList, Button continueButton, RelativeLayout footerLayout, GenreNavigator secondaryPlan, Button restoreButton) {
        super(obj, view, i);
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.planIcon = planIcon;
        this.planInfo = planInfo;
        this.planContainer = planContainer;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.featureList = featureList;
        this.continueButton = continueButton;
        this.footerLayout = footerLayout;
        this.secondaryPlan = secondaryPlan;
        this.restoreButton = restoreButton;
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView planIcon;
    @NonNull
    public final Series2 planInfo;
    @NonNull
    public final LinearLayout planContainer;
    @NonNull
    public final Button restoreButton;
    @NonNull
    public final ImageView playButton;

    /**
     * Each setter stores its value and requests a rebind, and the change reaches the views only
     * when executeBindings runs.
     */
    public abstract void setBadgeState(@Nullable PremiumPlanView.PremiumPlan premiumPlan);

    public abstract void setPeriod(@Nullable String value);

    public abstract void setPrice(@Nullable String value);

    public abstract void setTitle(@Nullable String value);

    public abstract void setTrial(@Nullable String value);
}
