/*
 * Binds a settings item list layout. The constructor maps a seven-slot view array into two
 * LinearLayouts and five included bindings and marks everything dirty. Each setter stores a
 * listener or the title, raises one dirty bit and schedules a rebind. executeBindings clears the
 * bits under the lock and pushes only changed values into the includes, plus fixed strings on
 * invalidate-all, before running their pending bindings. mDirtyFlags, guarded by synchronizing on
 * this, is the shared state.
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
import app.binding3.LabelItemBinding;
import app.view.StringIds;
import settingsui.LayoutRes;

public class SettingsItemsBindingImpl extends SettingsItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, itemsRow, holds the includes in slots 4, 5 and 6: the back-link page, itemLabel
        // and freeTrialItem.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_settings_subscription_manage", "view_settings_item_and_description", "view_settings_item_label"},
            new int[] {4, 5, 6},
            new int[] {LayoutIds.view_settings_subscription_manage, LayoutRes.view_settings_item_and_description, LayoutRes.view_settings_item_label});
        // Index 1, planRow, holds slot 2 (itemDescription) and slot 3 (priceItem).
        sIncludes.setIncludes(1, 
            new String[] {"view_settings_item_and_description", "view_settings_item_label"},
            new int[] {2, 3},
            new int[] {LayoutRes.view_settings_item_and_description, LayoutRes.view_settings_item_label});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final LabelItemBinding freeTrialItem;
    @NonNull
    private final LinearLayout planRow;
    @Nullable
    private final LabelItemBinding priceItem;

    public SettingsItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 7 covers the views at 0 and 1 and the includes at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (BackLinkPageBinding) bindings[4], (LinearLayout) bindings[0]
            , (DescriptionItemBinding) bindings[5]
            , (DescriptionItemBinding) bindings[2]
            );
        // Links each include to this binding, so the include's rebind requests go through it.
        setContainedBinding(this.subscriptionManage);
        this.freeTrialItem = (LabelItemBinding) bindings[6];
        setContainedBinding(this.freeTrialItem);
        this.planRow = (LinearLayout) bindings[1];
        this.planRow.setTag(null);
        this.priceItem = (LabelItemBinding) bindings[3];
        setContainedBinding(this.priceItem);
        // itemsRow came from the super constructor; clearing its tag removes the marker
        // mapBindings used to find it.
        this.itemsRow.setTag(null);
        setContainedBinding(this.itemLabel);
        setContainedBinding(this.itemDescription);
        setRootTag(root);
        // Overwrites the all-ones start value with only bit 0x200, so the first pass writes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit and is part of every mask in executeBindings.
                mDirtyFlags = 0x200L;
        }
        // Each include is invalidated too, so its full state rebinds as well.
        itemDescription.invalidateAll();
        priceItem.invalidateAll();
        subscriptionManage.invalidateAll();
        itemLabel.invalidateAll();
        freeTrialItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is pending if it has dirty bits of its own or if any include has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDescription.hasPendingBindings()) {
            return true;
        }
        if (priceItem.hasPendingBindings()) {
            return true;
        }
        if (subscriptionManage.hasPendingBindings()) {
            return true;
        }
        if (itemLabel.hasPendingBindings()) {
            return true;
        }
        if (freeTrialItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.itemClickListener == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        }
        else if (BR.primaryListener == variableId) {
            setPrimaryListener((View.OnClickListener) variable);
        }
        else if (BR.secondaryListener == variableId) {
            setSecondaryListener((View.OnClickListener) variable);
        }
        else if (BR.manageClickListener == variableId) {
            setManageClickListener((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all five includes.
        super.setLifecycleOwner(lifecycleOwner);
        itemDescription.setLifecycleOwner(lifecycleOwner);
        priceItem.setLifecycleOwner(lifecycleOwner);
        subscriptionManage.setLifecycleOwner(lifecycleOwner);
        itemLabel.setLifecycleOwner(lifecycleOwner);
        freeTrialItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
        // Order: store the value, OR in bit 0x20 under the lock, notify, then schedule a rebind.
        // This listener lands on freeTrialItem.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setPrimaryListener(@Nullable View.OnClickListener PrimaryListener) {
        // Bit 0x80. Lands on itemDescription.
        this.mPrimaryListener = PrimaryListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.primaryListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryListener(@Nullable View.OnClickListener SecondaryListener) {
        // Bit 0x100. Lands on priceItem.
        this.mSecondaryListener = SecondaryListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.secondaryListener);
        super.requestRebind();
    }
    @Override
    public void setManageClickListener(@Nullable View.OnClickListener ManageClickListener) {
        // Bit 0x8. Lands on itemLabel.
        this.mManageClickListener = ManageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.manageClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Bit 0x10. Becomes itemDescription's description.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionManage((BackLinkPageBinding) object, fieldId);
            case 1 :
                return onChangeItemLabel((DescriptionItemBinding) object, fieldId);
            case 2 :
                return onChangeItemDescription((DescriptionItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionManage(BackLinkPageBinding SubscriptionManage, int fieldId) {
        // Only a BR._all change marks the bit and returns true; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLabel(DescriptionItemBinding ItemLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(DescriptionItemBinding ItemDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits that a concurrent setter raises for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener manageClickListener = mManageClickListener;
        String title = mTitle;
        View.OnClickListener itemClickListener = mItemClickListener;
        View.OnClickListener primaryListener = mPrimaryListener;
        View.OnClickListener secondaryListener = mSecondaryListener;

        // The fixed strings and freeTrialItem's action flag are set only on invalidate-all,
        // because no variable feeds them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.freeTrialItem.setIsAction(true);
            this.freeTrialItem.setTitle(getRoot().getResources().getString(StringIds.cancel));
            this.priceItem.setTitle(getRoot().getResources().getString(StringIds.price));
            this.itemLabel.setDescription(getRoot().getResources().getString(StringIds.current_plan));
            this.itemLabel.setTitle(getRoot().getResources().getString(StringIds.my_account));
            this.itemDescription.setTitle(getRoot().getResources().getString(StringIds.label_preferences));
        }
        // Each mask pairs one variable bit with 0x200. Example: setManageClickListener then
        // setTitle give 0x18. Only the 0x208 and 0x210 blocks run, so itemLabel's listener and
        // itemDescription's description change and the rest stay as they were.
        if ((dirtyFlags & 0x220L) != 0) {
            this.freeTrialItem.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.priceItem.setOnClickListener(secondaryListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.itemLabel.setOnClickListener(manageClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.itemDescription.setDescription(title);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.itemDescription.setOnClickListener(primaryListener);
        }
        // Runs each include's pending bindings so the values above appear in this pass.
        executeBindingsOn(itemDescription);
        executeBindingsOn(priceItem);
        executeBindingsOn(subscriptionManage);
        executeBindingsOn(itemLabel);
        executeBindingsOn(freeTrialItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionManage
        flag 1 (0x2L): itemLabel
        flag 2 (0x4L): itemDescription
        flag 3 (0x8L): manageClickListener
        flag 4 (0x10L): title
        flag 5 (0x20L): itemClickListener
        flag 7 (0x80L): primaryListener
        flag 8 (0x100L): secondaryListener
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
