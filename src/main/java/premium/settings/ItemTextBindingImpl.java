/*
 * Binds one MenuItem2 to a row layout. setItem or setVariable stores the item, marks it dirty and
 * requests a rebind; executeBindings then reads the item's texts, tap handler and visibility once
 * and pushes them into the two text views and the root layout. Dirty bits are changed only under
 * the object's lock, and one reusable ItemClickListener forwards root clicks to the item's own
 * handler.
 */
package premium.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import account.BindingIds;
import app.binding2.ViewBindingAdapters;
import app.premium.menu.MenuItem2;

public class ItemTextBindingImpl extends ItemTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    private ItemClickListener rootLayoutOnClickListener;
    // 0x1: item changed, 0x2: invalidateAll; all bits set until the first pass
    private long dirtyFlags = -1;

    public ItemTextBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings returns three views: the root at index 0, the title view at 1 and the
        // subtitle view at 2. The private constructor casts them in that order.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTextBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (TextView) _bindings[2]
            , (TextView) _bindings[1]
            );
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(_root);
        // Replaces the initial all-ones mask with the invalidate-all bit and schedules the first
        // pass, so the views are filled even if setItem is never called.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the item id. The cast throws ClassCastException when a non-null
        // value of another type is passed.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((MenuItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MenuItem2 item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setItem that arrives during the
        // pass sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MenuItem2 item = this.item;
        int itemIsVisible = 0;
        android.view.View.OnClickListener itemOnTap = null;
        String itemStatus = null;
        boolean itemIsEnabled = false;
        String itemTitle = null;
        ItemClickListener rootLayoutOnClick = null;

        // Bit 0x1 or 0x2 means the item changed or everything was invalidated. When item is null,
        // every value keeps its default: both texts are cleared, the row is hidden and the root
        // gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemTitle = item.getDetailText(getRoot().getContext());
                    itemStatus = item.getStatusText(getRoot().getContext());
                    itemOnTap = item.getOnTap();
                    itemIsVisible = item.isVisible() ? 1 : 0;
                }
            // the row is only shown when there is a status text
            itemIsEnabled = itemStatus != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (itemOnTap != null) {
                    // The listener object is created on first use and only retargeted afterwards.
                    // setDelegate would return null for a null delegate, but this branch runs only
                    // with a non-null handler.
                    rootLayoutOnClick = (rootLayoutOnClickListener == null ? (rootLayoutOnClickListener = new ItemClickListener()) : rootLayoutOnClickListener).setDelegate(itemOnTap);
                }
        }
        int rootLayoutVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a status text of "Active" gives VISIBLE, while a null status, including one
            // from a null item, gives GONE.
            rootLayoutVISIBLEViewGONE = itemIsEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The detail text goes to subtitleText and the status text to titleText.
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
            TextViewBindingAdapter.setText(this.titleText, itemStatus);
            // isVisible drives the title view's enabled and activated state and whether the root
            // takes clicks, not the row's visibility.
            this.titleText.setEnabled(itemIsVisible != 0);
            ViewBindingAdapters.setActivatedState(this.titleText, itemIsVisible != 0);
            this.rootLayout.setVisibility(rootLayoutVISIBLEViewGONE);
            ViewBindingAdapter.setOnClick(this.rootLayout, rootLayoutOnClick, itemIsVisible != 0);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public ItemClickListener setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0);
        }
    }
}
