/*
 * Abstract data-binding base for a premium plan card. It holds the card's views under two sets of
 * names, plus the bindable text and badge state that a subclass pushes into them. The constructor
 * stores each view under its slot-style name and then assigns many of the same objects to a second
 * set of fields, so pairs such as cardLayout and container are one object. The purchase button is
 * not passed in but is looked up by id on the root. PremiumFragmentBindingImpl drives the card
 * through setPrice, setPeriod, setBadgeState and setTitle.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.IdRes2;

import app.premium.PremiumPlanView;

public abstract class PlanCardBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected String titleText;
    @Nullable
    @Bindable
    protected String priceText;
    @Nullable
    @Bindable
    protected String periodText;
    /**
     * mBadgeState and badgeState are separate fields of the same type, and writing one leaves the
     * other as it was.
     */
    @Nullable
    @Bindable
    protected PremiumPlanView.PremiumPlan mBadgeState;
    /**
     * The badge state as PlanItemBindingImpl stores and reads it.
     */
    @Nullable
    protected PremiumPlanView.PremiumPlan badgeState;

    /**
     * Arguments arrive in the order the layout's views were mapped, and each is copied into its
     * matching field before the aliases are assigned.
     */
    protected PlanCardBinding(Object obj, View view, int i, ImageView iconView, ConstraintLayout cardLayout, TextView nameView, TextView descView, ConstraintLayout contentLayout, View dividerView, ImageView statusIcon,
                              TextView labelView, TextView valueView, ImageView arrowIcon, TextView tagView, TextView tagTwo, TextView tagThree, TextView tagFour, TextView tagFive, TextView tagSix, TextView tagSeven, TextView tagEight, TextView tagNine, View bottomDivider) {
        super(obj, view, i);
        this.iconView = iconView;
        this.cardLayout = cardLayout;
        this.nameView = nameView;
        this.descView = descView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.statusIcon = statusIcon;
        this.labelView = labelView;
        this.valueView = valueView;
        this.arrowIcon = arrowIcon;
        this.tagView = tagView;
        this.tagTwo = tagTwo;
        this.tagThree = tagThree;
        this.tagFour = tagFour;
        this.tagFive = tagFive;
        this.tagSix = tagSix;
        this.tagSeven = tagSeven;
        this.tagEight = tagEight;
        this.tagNine = tagNine;
        this.bottomDivider = bottomDivider;
        // The names PlanItemBindingImpl binds, for the same views.
        this.container = cardLayout;
        this.planLabelView = nameView;
        this.titleView = labelView;
        // Some views get no second name: iconView, descView, contentLayout, valueView, tagView,
        // tagTwo, tagThree, tagFive and tagNine can be reached only under their first names.
        this.periodView = tagFour;
        this.priceView = tagSix;
        this.subLabelView = tagSeven;
        this.noteView = tagEight;
        this.planNameImageView = statusIcon;
        this.planIconView = arrowIcon;
        this.planBackground = dividerView;
        this.accentView = bottomDivider;
        // Found by findViewById on the root view handed to super, which searches that view and its
        // descendants when the constructor runs.
        this.purchaseButton = view.findViewById(IdRes2.purchase_button);
    }

    /**
     * These fields point to the same widgets as the fields further down, so a change made through
     * either name shows on the same view.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView planLabelView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView periodView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subLabelView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final ImageView planNameImageView;
    @NonNull
    public final ImageView planIconView;
    @NonNull
    public final View planBackground;
    @NonNull
    public final View accentView;
    /**
     * The plan's purchase button (id purchase_button in the card's layout).
     */
    @NonNull
    public final Button purchaseButton;

    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView tagSeven;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView tagThree;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView tagFour;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView tagFive;
    @NonNull
    public final TextView tagSix;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView tagEight;
    @NonNull
    public final TextView tagTwo;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView tagNine;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView tagView;

    /**
     * PremiumFragmentBindingImpl calls these four on its featureList, each one only when the dirty
     * bits for that value are set.
     */
    public abstract void setBadgeState(@Nullable PremiumPlanView.PremiumPlan premiumPlan);

    public abstract void setPeriod(@Nullable String value);

    public abstract void setPrice(@Nullable String value);

    public abstract void setTitle(@Nullable String value);
}
