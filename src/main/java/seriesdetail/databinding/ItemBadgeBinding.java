/*
 * Declares the abstract binding for a badge layout, an icon inside a constraint root, with a
 * VisibilityControl item and a visible flag as bindable inputs that the implementing subclass
 * turns into view state.
 */
package seriesdetail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.VisibilityControl;

public abstract class ItemBadgeBinding extends ViewDataBinding {

   @Bindable
   protected VisibilityControl item;
   @Bindable
   protected boolean visible;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final ConstraintLayout rootLayout;

   protected ItemBadgeBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ConstraintLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.iconView = iconView;
      this.rootLayout = rootLayout;
   }

   // 设置 VisibilityControl 内嵌的对象
   public abstract void setItem(@Nullable VisibilityControl item);

   /**
    * In the implementation this flag feeds bindClipToOutline on the icon, while the item decides
    * the root's visibility and handles clicks.
    */
   public abstract void setVisible(boolean visible);
}
