/*
 * Abstract data-binding base that holds the ten views of a list-item layout, from the root
 * ConstraintLayout to the chevron image, as public final fields set once in the constructor. It
 * declares no bindable variables. A subclass maps the inflated views and passes them in.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView chevronView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView titleView;

    /**
     * The parameters arrive in the order container, title, icon, arrow, subtitle, divider, thumb,
     * price, badge, chevron. This differs from the field declaration order, so a subclass must
     * pass its views in the parameter order.
     */
    protected PlanItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, View view2, ImageView imageView3, TextView textView3, ImageView imageView4, ImageView imageView5) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.titleView = textView;
        this.iconView = imageView;
        this.arrowView = imageView2;
        this.subtitleView = textView2;
        this.divider = view2;
        this.thumbView = imageView3;
        this.priceView = textView3;
        this.badgeView = imageView4;
        this.chevronView = imageView5;
    }
}
