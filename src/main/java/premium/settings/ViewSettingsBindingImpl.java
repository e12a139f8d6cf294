/*
 * Fills the settings screen from fixed string resources. The layout includes a label item and a
 * description item, and on a full invalidation executeBindings reads three strings and pushes them
 * into those child bindings. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to both children. Every pass ends by running the children's own bindings, so their
 * views update in the same pass.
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

import app.binding3.DescriptionItemBinding;
import app.binding3.ItemBinding;
import app.view.StringIds;
import account.BindingIds;

public class ViewSettingsBindingImpl extends ViewSettingsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three bound views: the root at index 0 includes view_settings_item_label as binding 1
        // and view_settings_item_and_description as binding 2, matching the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_settings_item_label", "view_settings_item_and_description"},
            new int[] {1, 2},
            new int[] {res.LayoutRes.VIEW_SETTINGS_ITEM_LABEL,
                res.LayoutRes.VIEW_SETTINGS_ITEM_AND_DESCRIPTION});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    // 0x1: label changed, 0x2: description changed, 0x4: invalidateAll; all bits set until the first pass
    private long dirtyFlags = -1;

    public ViewSettingsBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSettingsBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Two local fields: id 0 is the label binding and id 1 the description binding, as
        // onFieldChange dispatches them.
        super(_bindingComponent, _root, 2
            , (DescriptionItemBinding) _bindings[2]
            , (ItemBinding) _bindings[1]
            );
        this.setContainedBinding(descriptionBinding);
        this.setContainedBinding(labelBinding);
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    private boolean onDescriptionChanged(DescriptionItemBinding descriptionBinding, int descriptionFieldId) {
        // Only a whole-object change (_all) marks the child dirty. A change to a single property
        // returns false and causes no rebind.
        if (descriptionFieldId == BindingIds._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(ItemBinding labelBinding, int labelFieldId) {
        if (labelFieldId == BindingIds._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either child still has work, even when this binding's
        // own flags are clear.
        if (labelBinding.hasPendingBindings()) {
            return true;
        }
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind of the screen also refreshes every
        // view inside the included layouts.
        labelBinding.invalidateAll();
        descriptionBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables: its strings are fixed resources.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((ItemBinding) object, fieldId);
            case 1 :
                return onDescriptionChanged((DescriptionItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to both children so lifecycle-aware values inside them follow the same
     * owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        labelBinding.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The strings are pushed only on invalidateAll (0x4); the label or description bits alone
        // do not reload them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.descriptionBinding.setDescription(getRoot().getResources().getString(StringIds.settingsDescription));

            this.descriptionBinding.setTitle(getRoot().getResources().getString(StringIds.settingsTitle));

            this.labelBinding.setLabel(getRoot().getResources().getString(StringIds.settingsLabel));
        }
        // Runs the children's pending bindings now, label first, so the strings set above reach
        // their views in this pass.
        ViewDataBinding.executeBindingsOn(labelBinding);
        ViewDataBinding.executeBindingsOn(descriptionBinding);
    }
}
