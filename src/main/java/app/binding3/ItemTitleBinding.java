/*
 * Abstract data-binding base for an item layout with a title, an icon and a value view.
 * ItemTitleBindingImpl supplies the views, and the static bind methods attach a binding to a view
 * that is already inflated by going through ViewDataBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class ItemTitleBinding extends ViewDataBinding {
   @NonNull
   public final TextView valueView;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final ImageView iconView;

   protected ItemTitleBinding(Object obj, View root, int i, TextView titleView, ImageView iconView, TextView valueView) {
      super(obj, root, i);
      this.titleView = titleView;
      this.iconView = iconView;
      this.valueView = valueView;
   }

   public static ItemTitleBinding bind(@NonNull View view) {
      // Uses the process-wide default DataBindingComponent, so a caller without a custom component
      // need not pass one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemTitleBinding bind(@NonNull View view, @Nullable Object obj) {
      // The layout id lets the data-binding mapper choose the concrete binding class for this
      // view; the cast expects that class to be an ItemTitleBinding.
      return (ItemTitleBinding) ViewDataBinding.bind(obj, view, LayoutIds.item_title);
   }

}
