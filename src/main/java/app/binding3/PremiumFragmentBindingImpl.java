/*
 * Data binding for the premium screen. It maps thirteen view slots, three of which are nested
 * bindings from included layouts, and pushes five bindable values into the description text and
 * the nested plan card. A setter stores its value, ORs a bit into mDirtyFlags under the object
 * lock, announces the change and requests a rebind. executeBindings later takes and clears the
 * flags, applies only the values whose bits are set, and then runs each nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the three nested bindings,
 * which keeps them in step with this one.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.BindingFlags;
import app.IdRes2;
import app.LayoutIds;
import app.premium.PremiumPlanView;

public class PremiumFragmentBindingImpl extends PremiumFragmentBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, and the constructor's call to invalidateAll then replaces this
    * with 256.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final LinearLayout rootLayout;

   public PremiumFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 is the slot count, and the returned array is indexed as the two static tables describe.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
   }

   static {
      // Slot 1, the LinearLayout, hosts three includes. mapBindings puts their bindings in slots
      // 3, 4 and 5, which the constructor casts to Series2, PlanCardBinding and GenreNavigator.
      includedLayouts.setIncludes(1, new String[]{"view_login", "view_premium_price", "view_premium_second"},
              new int[]{3, 4, 5},
              new int[]{LayoutIds.view_login, LayoutIds.view_premium_price, LayoutIds.view_premium_second});
      // Views found by id go to slots 6 through 12; slots 0 to 2 are not in this table.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(IdRes2.play_button, 6);
      sViewsWithIds.put(IdRes2.close_button, 7);
      sViewsWithIds.put(IdRes2.plan_icon, 8);
      sViewsWithIds.put(IdRes2.plan_container, 9);
      sViewsWithIds.put(IdRes2.subtitle_view, 10);
      sViewsWithIds.put(IdRes2.restore_button, 11);
      sViewsWithIds.put(IdRes2.continue_button, 12);
   }

   private PremiumFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 3 is the number of local field ids this binding tracks, matching the three cases
      // handled in onFieldChange.
      super(bindingComponent, root, 3, (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[8], (Series2)bindings[3], (LinearLayout)bindings[9], (TextView)bindings[2], (TextView)bindings[10], (PlanCardBinding)bindings[4], (Button)bindings[12], (RelativeLayout)bindings[0], (GenreNavigator)bindings[5], (Button)bindings[11]);
      // Each of the three nested bindings is marked as contained by this one, here and again for
      // featureList and secondaryPlan below.
      setContainedBinding(this.planInfo);
      LinearLayout linearLayout = (LinearLayout)bindings[1];
      this.rootLayout = linearLayout;
      // Clears the tags that data binding set on these views while mapping, now that they are held
      // in fields.
      linearLayout.setTag(null);
      this.descriptionView.setTag(null);
      setContainedBinding(this.featureList);
      this.footerLayout.setTag(null);
      setContainedBinding(this.secondaryPlan);
      setRootTag(root);
      // Sets bit 256, so the first executeBindings applies every value, including those that are
      // still null.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // This binding's own flags are checked first, under the lock. The nested bindings are
         // asked only when nothing is pending here, and the first true answer ends the check.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.planInfo.hasPendingBindings()) {
         return true;
      } else if (this.featureList.hasPendingBindings()) {
         return true;
      } else {
         return this.secondaryPlan.hasPendingBindings();
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This is an assignment, not an OR, so pending bits are replaced by 256. Every mask in
         // executeBindings includes 256, so a full rebind follows.
         this.mDirtyFlags = 256L;
      }

      // The nested bindings are invalidated as well, so a full refresh reaches the included
      // layouts.
      this.planInfo.invalidateAll();
      this.featureList.invalidateAll();
      this.secondaryPlan.invalidateAll();
      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      // Each local field id maps to one nested binding: 0 the plan card, 1 the Series2 and 2 the
      // GenreNavigator, while any other id reports no change.
      switch(localFieldId) {
      case 0:
         return this.onChangeFirst((PlanCardBinding)variable, fieldId);
      case 1:
         return this.onChangeSecond((Series2)variable, fieldId);
      case 2:
         return this.onChangePlan((GenreNavigator)variable, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      // Passed on to the nested bindings so that their observations follow the same lifecycle as
      // this one.
      super.setLifecycleOwner(owner);
      this.planInfo.setLifecycleOwner(owner);
      this.featureList.setLifecycleOwner(owner);
      this.secondaryPlan.setLifecycleOwner(owner);
   }

   private boolean onChangeFirst(PlanCardBinding object, int id) {
      // Only a whole-object change (BindingFlags._all) marks this binding dirty. A change to a
      // single property of the nested binding returns false and leaves the flags alone; the other
      // two handlers work the same way with bits 2 and 4.
      if (id == BindingFlags._all) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeSecond(Series2 object, int id) {
      if (id == BindingFlags._all) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangePlan(GenreNavigator object, int id) {
      if (id == BindingFlags._all) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setPrice(@Nullable String price) {
      this.priceText = price;
      synchronized(this) {
         // Bit 128 marks the price, and executeBindings tests it with mask 384, which is 128 plus
         // the invalidate bit 256.
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(BindingFlags.price);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         // Copying and clearing under the lock means a setter that runs during the rest of this
         // method sets a fresh bit and starts another pass, so its change is not lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The values are read after the flags are cleared and outside the lock.
      String period = this.periodText;
      PremiumPlanView.PremiumPlan badgeState = this.mBadgeState;
      String trial = this.mTrialText;
      String title = this.titleText;
      String price = this.priceText;
      // Each mask is one setter bit plus 256: 264 = 8 + 256, 272 = 16 + 256, 288 = 32 + 256, 320 =
      // 64 + 256 and 384 = 128 + 256. For example, after only setPrice, dirtyFlags is 128; 128 &
      // 384 is nonzero, so the price is pushed, while 128 & 264 is 0, so the period is skipped.
      boolean periodChanged = (dirtyFlags & 264L) != 0L;
      boolean badgeChanged = (dirtyFlags & 272L) != 0L;
      boolean trialChanged = (dirtyFlags & 288L) != 0L;
      boolean priceChanged = (dirtyFlags & 384L) != 0L;
      boolean titleChanged;
      if ((dirtyFlags & 320L) != 0L) {
         titleChanged = true;
      } else {
         titleChanged = false;
      }

      if (titleChanged) {
         // The library adapter skips setText when the new text equals the current text.
         TextViewBindingAdapter.setText(this.descriptionView, title);
      }

      if (priceChanged) {
         // The plan card's setters only record the value and schedule the card's own rebind;
         // executeBindingsOn below makes the card apply the value in this same pass.
         this.featureList.setPrice(price);
      }

      if (periodChanged) {
         this.featureList.setPeriod(period);
      }

      if (badgeChanged) {
         this.featureList.setBadgeState(badgeState);
      }

      if (trialChanged) {
         this.featureList.setTitle(trial);
      }

      // Runs on every pass, whatever the flags, so each nested binding applies its own pending
      // changes now.
      ViewDataBinding.executeBindingsOn(this.planInfo);
      ViewDataBinding.executeBindingsOn(this.featureList);
      ViewDataBinding.executeBindingsOn(this.secondaryPlan);
   }

   @Override
   public void setPeriod(@Nullable String period) {
      this.titleText = period;
      synchronized(this) {
         this.mDirtyFlags |= 64L;
      }

      // Each setter announces its change by its BR id and then calls requestRebind, so several
      // setter calls made before the next frame are applied in a single executeBindings pass.
      this.notifyPropertyChanged(BindingFlags.period);
      super.requestRebind();
   }

   @Override
   public void setTrial(@Nullable String trial) {
      this.periodText = trial;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(BindingFlags.trial);
      super.requestRebind();
   }

   @Override
   public void setBadgeState(@Nullable PremiumPlanView.PremiumPlan badgeState) {
      this.mBadgeState = badgeState;
      synchronized(this) {
         // Bit 16, tested with mask 272, makes executeBindings forward this state to
         // featureList.setBadgeState.
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BindingFlags.badgeState);
      super.requestRebind();
   }

   @Override
   public void setTitle(@Nullable String title) {
      this.mTrialText = title;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(BindingFlags.title);
      super.requestRebind();
   }

   /**
    * Sets one of the layout's variables by its BR id; any other id is not set here.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Each branch casts without a check, so a value of the wrong type throws ClassCastException;
      // one case is a non-String passed with the price id.
      if (BindingFlags.badgeState == variableId) {
         setBadgeState((PremiumPlanView.PremiumPlan) variable);
      } else if (BindingFlags.period == variableId) {
         setPeriod((String) variable);
      } else if (BindingFlags.price == variableId) {
         setPrice((String) variable);
      } else if (BindingFlags.title == variableId) {
         setTitle((String) variable);
      } else if (BindingFlags.trial == variableId) {
         setTrial((String) variable);
      } else {
         return false;
      }
      return true;
   }
}
