/*
 * Declares a magazine label list item. It holds public references to the cover image, arrow image,
 * divider, content layout and constraint root. It also holds two bindable inputs: a magazine item
 * view model that supplies the item's data and a label group item that handles actions. Getters
 * expose the current inputs, a subclass applies them through the abstract setters, and static
 * inflate methods build the binding from the viewListItemMagazineLabel layout.
 */
package premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.magazine.label.MagazineLabelGroupItem;
import app.ui.item.MagazineItemViewModel;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds;

public abstract class PremiumTicketBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Null until setBookItem is called; getBookItem returns whatever was last set, including null.
     */
    @Bindable
    protected MagazineItemViewModel bookItem;

    @Bindable
    protected MagazineLabelGroupItem actionHandler;

    /**
     * Stores the views already located by the caller; none of them can be reassigned afterwards.
     */
    protected PremiumTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ConstraintLayout rootLayout, View divider, LinearLayout contentLayout, ImageView arrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
    }

    @Nullable
    public MagazineItemViewModel getBookItem() {
        return bookItem;
    }

    @Nullable
    public MagazineLabelGroupItem getActionHandler() {
        return actionHandler;
    }

    public abstract void setBookItem(@Nullable MagazineItemViewModel bookItem);

    public abstract void setActionHandler(@Nullable MagazineLabelGroupItem actionHandler);
    /**
     * Convenience overload that supplies DataBindingUtil's default binding component.
     */
    @NonNull
    public static PremiumTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates viewListItemMagazineLabel into root, attaching it only when attachToRoot is true,
     * and returns it typed as this binding.
     */
    @Deprecated
    @NonNull
    public static PremiumTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, PremiumLayoutIds.viewListItemMagazineLabel, root, attachToRoot, component);
    }
}
