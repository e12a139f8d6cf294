/*
 * Concrete binding for the title item layout. The public constructor maps the view tree into four
 * slots, and the private one hands those views to ItemTitleBinding. The layout declares no
 * variables, so executeBindings clears the single dirty bit that invalidateAll sets and touches no
 * view.
 */
package app.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.IdRes2;

public class ItemTitleBindingImpl extends ItemTitleBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   @NonNull
   private final RelativeLayout rootLayout;

   public ItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 4 is the slot count: one for the root plus the three ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
   }

   private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from argument order, because the superclass takes title, icon and
      // value, so slots 3, 2 and 1 are passed in that order.
      super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[2], (TextView)bindings[1]);
      // Starting at -1 marks every bit dirty until invalidateAll below narrows it to 1.
      this.mDirtyFlags = -1L;
      RelativeLayout relativeLayout = (RelativeLayout)bindings[0];
      this.rootLayout = relativeLayout;
      // Clears the tag that data binding put on the root layout while mapping, now that the view
      // is held in a field.
      relativeLayout.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // A nonzero value means executeBindings has not run since the last invalidateAll.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag this binding uses, and requestRebind then schedules
         // executeBindings.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // With no variables to push, running the bindings only resets the dirty state, so
         // hasPendingBindings turns false.
         this.mDirtyFlags = 0L;
      }
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(IdRes2.value_view, 1);
      sViewsWithIds.put(IdRes2.icon_view, 2);
      sViewsWithIds.put(IdRes2.title_view, 3);
   }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
