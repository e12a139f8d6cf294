/*
 * Abstract data-binding base for a checkable list row with an icon, a label and a bindable checked
 * flag that a subclass sets through setChecked. Rows are built with the inflate methods, which
 * inflate the layout and return its binding in one step.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public abstract class ListItemCheckBinding extends ViewDataBinding {
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView labelView;
   @Bindable
   protected boolean mChecked;

   protected ListItemCheckBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
      super(obj, view, i);
      iconView = imageView;
      labelView = textView;
   }

   @NonNull
   public static ListItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
      // Delegates to the four-argument form with the process-wide default DataBindingComponent.
      return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ListItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
      // Inflates the layout and returns its binding. attachToParent decides whether the root joins
      // viewGroup at once or is left for the caller to attach.
      return ViewDataBinding.inflateInternal(inflater, LayoutIds.list_item_check, viewGroup, attachToParent, obj);
   }

   public abstract void setChecked(boolean checked);
}
