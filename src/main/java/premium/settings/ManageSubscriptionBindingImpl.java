/*
 * Binds the subscription management layout. The constructor maps the inflated view tree into an
 * eight-slot array, keeps two rows and five included bindings, and marks everything dirty. Each
 * setter stores a variable, raises its dirty bit and schedules a rebind. executeBindings then
 * clears the bits under the lock and pushes only the changed values into the includes before
 * running their own pending bindings. mDirtyFlags is the state shared by all these methods,
 * guarded by synchronizing on this.
 */
package premium.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import account.BR;
import account.LayoutIds;
import app.binding3.DescriptionItemBinding;
import app.binding3.ItemBinding;
import app.binding3.LabelItemBinding;
import app.comic.BadgeState;
import app.premium.menu.MenuItem2;
import app.view.StringIds;
import settingsui.LayoutRes;

public class ManageSubscriptionBindingImpl extends ManageSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call gives the view index that holds the includes, their layout names,
        // the binding-array slots they fill and their layout ids. Here index 0, the root, holds
        // the include placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_settings_subscription_manage"},
            new int[] {5},
            new int[] {LayoutIds.view_settings_subscription_manage});
        // Index 1, itemsRow, holds the label include and the item-and-description include in slots
        // 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"view_settings_item_label", "view_settings_item_and_description"},
            new int[] {3, 4},
            new int[] {LayoutRes.view_settings_item_label, LayoutRes.view_settings_item_and_description});
        // Index 2, unsubscribeRow, holds the item include and the unsubscribe include in slots 6
        // and 7. With the views at 0 to 2, this fills all eight slots.
        sIncludes.setIncludes(2, 
            new String[] {"view_settings_item", "view_unsubscribe_premium"},
            new int[] {6, 7},
            new int[] {LayoutRes.view_settings_item, LayoutIds.view_unsubscribe_premium});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout itemsRow;
    @Nullable
    private final LabelItemBinding manageItem;
    @Nullable
    private final DescriptionItemBinding labelItem;
    @NonNull
    private final LinearLayout unsubscribeRow;
    @Nullable
    private final ItemBinding labelDescriptionItem;
    @Nullable
    private final UnsubscribePremiumBinding unsubscribeInclude;

    public ManageSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the slot array described by sIncludes. Its length, 8,
        // must exceed the highest slot used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ManageSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Only subscriptionManage, local field 0, is handled by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (BackLinkPageBinding) bindings[5], (LinearLayout) bindings[0]
            );
        // setContainedBinding links each include to this binding, so the include's rebind requests
        // are routed through this one.
        setContainedBinding(this.subscriptionManage);
        this.itemsRow = (LinearLayout) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.itemsRow.setTag(null);
        this.manageItem = (LabelItemBinding) bindings[3];
        setContainedBinding(this.manageItem);
        this.labelItem = (DescriptionItemBinding) bindings[4];
        setContainedBinding(this.labelItem);
        this.unsubscribeRow = (LinearLayout) bindings[2];
        this.unsubscribeRow.setTag(null);
        this.labelDescriptionItem = (ItemBinding) bindings[6];
        setContainedBinding(this.labelDescriptionItem);
        this.unsubscribeInclude = (UnsubscribePremiumBinding) bindings[7];
        setContainedBinding(this.unsubscribeInclude);
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with only the invalidate-all bit, so
        // the first pass sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the invalidate-all bit, and every mask in executeBindings contains it. Plain
        // assignment, not OR, drops any other pending bits, because the full rebind covers them
        // anyway.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each include is also invalidated, so its whole state rebinds, not only the values this
        // binding pushes into it.
        manageItem.invalidateAll();
        labelItem.invalidateAll();
        subscriptionManage.invalidateAll();
        labelDescriptionItem.invalidateAll();
        unsubscribeInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first; otherwise any include with pending
            // work also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (manageItem.hasPendingBindings()) {
            return true;
        }
        if (labelItem.hasPendingBindings()) {
            return true;
        }
        if (subscriptionManage.hasPendingBindings()) {
            return true;
        }
        if (labelDescriptionItem.hasPendingBindings()) {
            return true;
        }
        if (unsubscribeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR id to the typed setter. An unknown id returns false and changes nothing; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.premiumDescription == variableId) {
            setPremiumDescription((MenuItem2) variable);
        }
        else if (BR.unsubscribeListener == variableId) {
            setUnsubscribeListener((View.OnClickListener) variable);
        }
        else if (BR.manageListener == variableId) {
            setManageListener((View.OnClickListener) variable);
        }
        else if (BR.itemLabel == variableId) {
            setItemLabel((BadgeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to every include so that all of them observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        manageItem.setLifecycleOwner(lifecycleOwner);
        labelItem.setLifecycleOwner(lifecycleOwner);
        subscriptionManage.setLifecycleOwner(lifecycleOwner);
        labelDescriptionItem.setLifecycleOwner(lifecycleOwner);
        unsubscribeInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPremiumDescription(@Nullable MenuItem2 PremiumDescription) {
        // Every setter follows the same order: store the value, OR in its bit under the lock,
        // notify property observers, then schedule a rebind. A pass that sees the bit therefore
        // also sees the value. This setter uses bit 0x2.
        this.mPremiumDescription = PremiumDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.premiumDescription);
        super.requestRebind();
    }
    @Override
    public void setUnsubscribeListener(@Nullable View.OnClickListener UnsubscribeListener) {
        // Bit 0x8. This listener ends up on labelItem.
        this.mUnsubscribeListener = UnsubscribeListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.unsubscribeListener);
        super.requestRebind();
    }
    @Override
    public void setManageListener(@Nullable View.OnClickListener ManageListener) {
        // Bit 0x4. This listener ends up on manageItem.
        this.mManageListener = ManageListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.manageListener);
        super.requestRebind();
    }
    @Override
    public void setItemLabel(@Nullable BadgeState ItemLabel) {
        // Bit 0x10. This value ends up as labelDescriptionItem's badge.
        this.mItemLabel = ItemLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionManage((BackLinkPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionManage(BackLinkPageBinding SubscriptionManage, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and returns true; a single-property
        // change of the include returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItem2 premiumDescription = mPremiumDescription;
        View.OnClickListener manageListener = mManageListener;
        View.OnClickListener unsubscribeListener = mUnsubscribeListener;
        BadgeState itemLabel = mItemLabel;

        // Each mask is one variable's bit plus 0x20. Example: after the constructor the flags are
        // 0x20, so every block runs. A later setItemLabel alone leaves 0x10, so only the 0x30
        // block runs and the other rows keep their values.
        if ((dirtyFlags & 0x24L) != 0) {
            this.manageItem.setOnClickListener(manageListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These fixed resource strings are read only on invalidate-all, because no variable
            // affects them.
            this.manageItem.setTitle(getRoot().getResources().getString(StringIds.request_invoice));
            this.labelItem.setDescription(getRoot().getResources().getString(StringIds.item_description_subscription));
            this.labelItem.setTitle(getRoot().getResources().getString(StringIds.option_unsubscribe));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.labelItem.setOnClickListener(unsubscribeListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.labelDescriptionItem.setBadge(itemLabel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.unsubscribeInclude.setItem(premiumDescription);
        }
        // Runs each include's pending bindings now, so the values pushed above appear in this same
        // pass.
        executeBindingsOn(manageItem);
        executeBindingsOn(labelItem);
        executeBindingsOn(subscriptionManage);
        executeBindingsOn(labelDescriptionItem);
        executeBindingsOn(unsubscribeInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionManage
        flag 1 (0x2L): premiumDescription
        flag 2 (0x4L): manageListener
        flag 3 (0x8L): unsubscribeListener
        flag 4 (0x10L): itemLabel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
