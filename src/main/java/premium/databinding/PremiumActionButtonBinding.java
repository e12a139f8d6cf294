/*
 * Holds the views of an action row as public final references: title and subtitle text, icon
 * image, action button and the constraint root. It also holds two bindable click listeners, one
 * for the icon and one for the action button, which a subclass applies through the abstract
 * setters.
 */
package premium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PremiumActionButtonBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener iconClickListener;

    @Bindable
    protected View.OnClickListener actionClickListener;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Receives each view already located by the subclass and only stores it. Because the view
     * fields are final, they keep the same views for the binding's whole life.
     */
    protected PremiumActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconImage, ConstraintLayout rootLayout, TextView subtitleText, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    public abstract void setIconClickListener(@Nullable View.OnClickListener iconClickListener);

    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);
}
