/*
 * Abstract data-binding base for the title_card layout. It holds the title, subtitle, frame
 * container and icon views plus a bindable ContentItem. Its static inflate methods create the
 * layout through ViewDataBinding.inflateInternal. setItem is left to the subclass, and getItem
 * returns whatever item was last stored.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.comic.ContentItem;
import app.LayoutRes;

public abstract class TitleCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView iconView;
    @Bindable
    protected ContentItem item;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    @Deprecated
    @NonNull
    public static TitleCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The parent viewGroup and the attach flag z are passed through to inflation unchanged;
        // obj is used as the DataBindingComponent.
        return (TitleCardBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.title_card, viewGroup, z, obj);
    }

    @NonNull
    public static TitleCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable ContentItem contentItem);

    @Nullable
    public ContentItem getItem() {
        return item;
    }

    protected TitleCardBinding(Object obj, View view, int i, TextView textView, TextView textView2, FrameLayout frameLayout, ImageView imageView) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.container = frameLayout;
        this.iconView = imageView;
    }
}
