/*
 * Declares a header binding with three bindable inputs, a magazine issue view model and two click
 * listeners, which are set through abstract setters. Its static inflate methods create the binding
 * from a layout.
 */
package premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.magazine.label.MagazineIssueItemViewModel;
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds;

public abstract class PremiumHeaderBinding extends ViewDataBinding {

    @Bindable
    protected MagazineIssueItemViewModel plan;

    @Bindable
    protected View.OnClickListener firstClickListener;

    @Bindable
    protected View.OnClickListener secondClickListener;

    protected PremiumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPlan(@Nullable MagazineIssueItemViewModel plan);

    public abstract void setFirstClickListener(@Nullable View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(@Nullable View.OnClickListener secondClickListener);
    /**
     * Delegates to the overload that takes a component, passing DataBindingUtil's default binding
     * component.
     */
    @NonNull
    public static PremiumHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the viewThumbnailMagazineIssueSizeFree layout and returns its binding;
     * inflateInternal's generic return supplies the type. attachToRoot has LayoutInflater's
     * meaning: when it is true, the view is added to root.
     */
    @Deprecated
    @NonNull
    public static PremiumHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, PremiumLayoutIds.viewThumbnailMagazineIssueSizeFree, root, attachToRoot, component);
    }
}
