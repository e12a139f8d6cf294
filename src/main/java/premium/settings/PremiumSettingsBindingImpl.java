/*
 * Binds the premium settings layout. The constructor maps a nine-slot view array into two rows,
 * the root and six included bindings, then marks everything dirty. Each of the seven setters
 * stores its variable, raises its own dirty bit and schedules a rebind. executeBindings then
 * clears the bits under the lock, resolves the subtitle when needed, and pushes only changed
 * values into the includes before running their pending bindings. mDirtyFlags, guarded by
 * synchronizing on this, is the state all these methods share.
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
import account.StringResolver;
import app.binding3.DescriptionItemBinding;
import app.binding3.ItemBinding;
import app.binding3.LabelItemBinding;
import app.comic.BadgeState;
import app.premium.menu.MenuItem2;
import app.view.StringIds;
import settingsui.LayoutRes;

public class PremiumSettingsBindingImpl extends PremiumSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, holds the includes for slots 5 and 8; slot 8 becomes descriptionItem.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_settings_subscription_manage", "view_settings_item_and_description"},
            new int[] {5, 8},
            new int[] {LayoutIds.view_settings_subscription_manage, LayoutRes.view_settings_item_and_description});
        // Index 1, itemsRow, holds slot 3 (item-and-description, the public itemDescription) and
        // slot 4 (label, itemInclude).
        sIncludes.setIncludes(1, 
            new String[] {"view_settings_item_and_description", "view_settings_item_label"},
            new int[] {3, 4},
            new int[] {LayoutRes.view_settings_item_and_description, LayoutRes.view_settings_item_label});
        // Index 2, unsubscribeRow, holds slots 6 and 7. With the views at 0 to 2, this fills all
        // nine slots.
        sIncludes.setIncludes(2, 
            new String[] {"view_settings_item", "view_unsubscribe_premium"},
            new int[] {6, 7},
            new int[] {LayoutRes.view_settings_item, LayoutIds.view_unsubscribe_premium});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final DescriptionItemBinding descriptionItem;
    @NonNull
    private final LinearLayout itemsRow;
    @Nullable
    private final LabelItemBinding itemInclude;
    @NonNull
    private final LinearLayout unsubscribeRow;
    @Nullable
    private final ItemBinding labelDescriptionItem;
    @Nullable
    private final UnsubscribePremiumBinding unsubscribeInclude;

    public PremiumSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length and has to exceed the highest slot used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PremiumSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange handles 0 as subscriptionManage and 1 as a
        // DescriptionItemBinding.
        super(bindingComponent, root, 2
            , (BackLinkPageBinding) bindings[5], (LinearLayout) bindings[0]
            , (DescriptionItemBinding) bindings[3]
            );
        // Links each include to this binding, so the include's rebind requests go through it.
        setContainedBinding(this.subscriptionManage);
        this.descriptionItem = (DescriptionItemBinding) bindings[8];
        setContainedBinding(this.descriptionItem);
        this.itemsRow = (LinearLayout) bindings[1];
        this.itemsRow.setTag(null);
        this.itemInclude = (LabelItemBinding) bindings[4];
        setContainedBinding(this.itemInclude);
        this.unsubscribeRow = (LinearLayout) bindings[2];
        this.unsubscribeRow.setTag(null);
        this.labelDescriptionItem = (ItemBinding) bindings[6];
        setContainedBinding(this.labelDescriptionItem);
        this.unsubscribeInclude = (UnsubscribePremiumBinding) bindings[7];
        setContainedBinding(this.unsubscribeInclude);
        this.rootLayout.setTag(null);
        // itemDescription was already assigned by the super constructor, so here it is only
        // linked.
        setContainedBinding(this.itemDescription);
        setRootTag(root);
        // Leaves only bit 0x2000 set, replacing the all-ones start value, so the first pass writes
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the invalidate-all bit and is part of every mask in executeBindings,
                // so one pass rewrites every value.
                mDirtyFlags = 0x2000L;
        }
        // Each include is invalidated too, so its full state rebinds.
        itemDescription.invalidateAll();
        itemInclude.invalidateAll();
        subscriptionManage.invalidateAll();
        labelDescriptionItem.invalidateAll();
        unsubscribeInclude.invalidateAll();
        descriptionItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding is pending if it has its own dirty bits or if any of the six includes
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDescription.hasPendingBindings()) {
            return true;
        }
        if (itemInclude.hasPendingBindings()) {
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
        if (descriptionItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR id to its setter. An unknown id returns false with nothing changed; a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.itemClickListener == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        }
        else if (BR.primaryListener == variableId) {
            setPrimaryListener((View.OnClickListener) variable);
        }
        else if (BR.subtitleProvider == variableId) {
            setSubtitleProvider((StringResolver) variable);
        }
        else if (BR.itemLabel == variableId) {
            setItemLabel((BadgeState) variable);
        }
        else if (BR.premiumDescription == variableId) {
            setPremiumDescription((MenuItem2) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.secondaryListener == variableId) {
            setSecondaryListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every include receives the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        itemDescription.setLifecycleOwner(lifecycleOwner);
        itemInclude.setLifecycleOwner(lifecycleOwner);
        subscriptionManage.setLifecycleOwner(lifecycleOwner);
        labelDescriptionItem.setLifecycleOwner(lifecycleOwner);
        unsubscribeInclude.setLifecycleOwner(lifecycleOwner);
        descriptionItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
        // Each setter stores the value first, then ORs in its bit under the lock, notifies
        // observers and schedules a rebind. Bit 0x40 here drives descriptionItem's click listener.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setPrimaryListener(@Nullable View.OnClickListener PrimaryListener) {
        // Bit 0x800. Drives itemDescription's click listener.
        this.mPrimaryListener = PrimaryListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.primaryListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitleProvider(@Nullable StringResolver SubtitleProvider) {
        // Bit 0x20. The resolver is called only during executeBindings, not here.
        this.mSubtitleProvider = SubtitleProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitleProvider);
        super.requestRebind();
    }
    @Override
    public void setItemLabel(@Nullable BadgeState ItemLabel) {
        // Bit 0x4. Becomes labelDescriptionItem's badge.
        this.mItemLabel = ItemLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemLabel);
        super.requestRebind();
    }
    @Override
    public void setPremiumDescription(@Nullable MenuItem2 PremiumDescription) {
        // Bit 0x80. Passed to unsubscribeInclude.setItem.
        this.mPremiumDescription = PremiumDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.premiumDescription);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Bit 0x8. The title becomes itemDescription's description, not its title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSecondaryListener(@Nullable View.OnClickListener SecondaryListener) {
        // Bit 0x1000. Drives itemInclude's click listener.
        this.mSecondaryListener = SecondaryListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.secondaryListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 marks bit 0x1 and local field 1 marks bit 0x2; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionManage((BackLinkPageBinding) object, fieldId);
            case 1 :
                return onChangeDescriptionItem((DescriptionItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionManage(BackLinkPageBinding SubscriptionManage, int fieldId) {
        // Only a whole-object change, BR._all, marks the bit and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionItem(DescriptionItemBinding DescriptionItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits that a setter raises during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgeState itemLabel = mItemLabel;
        String title = mTitle;
        StringResolver subtitleProvider = mSubtitleProvider;
        View.OnClickListener itemClickListener = mItemClickListener;
        MenuItem2 premiumDescription = mPremiumDescription;
        View.OnClickListener primaryListener = mPrimaryListener;
        View.OnClickListener secondaryListener = mSecondaryListener;
        String subtitle = null;

        // Mask 0x2020 is subtitleProvider's bit plus invalidate-all; the resolver is called with
        // the root view's Context.
        if ((dirtyFlags & 0x2020L) != 0) {

                // A null provider leaves subtitle null. Setting subtitleProvider to null therefore
                // gives flags 0x20, which also passes the later 0x2020 block and clears
                // descriptionItem's description.
                if (subtitleProvider != null) {
                    subtitle = subtitleProvider.resolveText(getRoot().getContext());
                }
        }
        // The fixed titles and the enabled state are set only on invalidate-all, because no
        // variable feeds them.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.descriptionItem.setEnabled(true);
            this.descriptionItem.setTitle(getRoot().getResources().getString(StringIds.cancel));
            this.itemInclude.setTitle(getRoot().getResources().getString(StringIds.price));
            this.itemDescription.setTitle(getRoot().getResources().getString(StringIds.label_preferences));
        }
        // Uses the same mask as the resolve step, so the description is set only when subtitle was
        // just computed.
        if ((dirtyFlags & 0x2020L) != 0) {
            this.descriptionItem.setDescription(subtitle);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.descriptionItem.setOnClickListener(itemClickListener);
        }
        // Example: setSecondaryListener alone gives flags 0x1000. 0x1000 & 0x3000 is nonzero, so
        // this block runs, while 0x2040, 0x2004 and the other masks give zero and are skipped.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.itemInclude.setOnClickListener(secondaryListener);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.labelDescriptionItem.setBadge(itemLabel);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.unsubscribeInclude.setItem(premiumDescription);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.itemDescription.setDescription(title);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.itemDescription.setOnClickListener(primaryListener);
        }
        // Runs each include's pending bindings after the values above are pushed, so they appear
        // in this pass.
        executeBindingsOn(itemDescription);
        executeBindingsOn(itemInclude);
        executeBindingsOn(subscriptionManage);
        executeBindingsOn(labelDescriptionItem);
        executeBindingsOn(unsubscribeInclude);
        executeBindingsOn(descriptionItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionManage
        flag 1 (0x2L): descriptionItem
        flag 2 (0x4L): itemLabel
        flag 3 (0x8L): title
        flag 5 (0x20L): subtitleProvider
        flag 6 (0x40L): itemClickListener
        flag 7 (0x80L): premiumDescription
        flag 11 (0x800L): primaryListener
        flag 12 (0x1000L): secondaryListener
        flag 13 (0x2000L): invalidate all
    flag mapping end*/
}
