/*
 * Implements the read button binding with one dirty bit per input: 1 available, 2 item model, 4
 * first text, 8 second text, 0x10 click listener, and 0x20 for the full pass that E requests. Each
 * setter stores its value, sets its bit, notifies its property id and asks for a rebind. n swaps
 * the flags to zero under the lock and applies only the views whose input bit or the 0x20 bit is
 * set. The reading state decides which of the two panels is visible, and availability decides
 * whether the Compose view is shown.
 */
package seriesdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailBr;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailReadingState;

public class ReadButtonAreaBindingImpl extends ReadButtonAreaBinding {

    /**
     * The root view at array index 0. The base class does not expose it, so it is kept here only
     * to clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ReadButtonAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six-entry view array is indexed as the private constructor casts it: 0 root, 1 right
        // panel, 2 and 3 the labels, 4 left panel, 5 Compose view.
        this(bindingComponent, root, ViewDataBinding.K(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private static final IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }

    public boolean C() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
            return true;
        }
    }

    public void E() {
        synchronized (this) {
            // Leaves only 0x20 set. Every mask in n contains it, so the next pass reapplies every
            // view.
            this.dirtyFlags = 32L;
        }
        U();
    }

    /**
     * No observable fields are registered, so this returns false for every change.
     */
    protected boolean L(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        e(SeriesDetailBr.clickListener);
        super.U();
    }

    public void setAvailable(@Nullable Boolean available) {
        this.available = available;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        e(SeriesDetailBr.available);
        super.U();
    }




    public void setFirstText(@Nullable CharSequence firstText) {
        this.firstText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        e(SeriesDetailBr.firstText);
        super.U();

    }

    public void setSecondText(@Nullable CharSequence secondText) {
        this.secondText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        e(SeriesDetailBr.secondText);
        super.U();

    }


    protected void n() {
        long flags;
        boolean readable = false;
        boolean availableValue = false;
        int composeVisibility = 0;
        int leftVisibility = 0;
        int rightVisibility = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean version = this.available;
        SeriesDetailReadingState model = this.itemModel;
        CharSequence firstText = this.firstText;
        CharSequence secondText = this.secondText;
        View.OnClickListener listeer = this.clickListener;
        // 0x21 means the available value changed or a full pass is running.
        long availableFlags = flags & 0x21;
        if (availableFlags != 0L) {
            availableValue = ViewDataBinding.W(version);
            if (availableFlags != 0L) {
                if (availableValue)
                    flags |= 2048L;
                else
                    flags |= 1024L;
            }
            // A false result hides the Compose view with 8 (View.GONE); otherwise it keeps 0
            // (View.VISIBLE).
            if (!availableValue)
                composeVisibility = 8;
        }
        long modelFlags = flags & 0x22;
        if (modelFlags != 0L) {
            // A null model leaves readable false.
            if (model != null)
                readable = model.isReadable();
            if (modelFlags != 0L) {
                if (readable)
                    flags |= 640L;
                else
                    flags |= 320L;
            }
            // The panels are exclusive: readable shows the right panel and hides the left,
            // otherwise the reverse. For example, a null model gives the left panel 0 and the
            // right panel 8.
            leftVisibility = readable ? 8 : 0;
            rightVisibility = readable ? 0 : 8;
        }

        long firstTextFlags = flags & 0x24;
        long secondTextFlags = flags & 0x28;
        long listenerFlags = flags & 0x30;

        if ((flags & 0x22) != 0L) {
            this.leftPanel.setVisibility(leftVisibility);
            this.rightPanel.setVisibility(rightVisibility);
        }

        if (secondTextFlags != 0L) {
            TextViewBindingAdapter.e(this.primaryLabel, secondText);
        }

        if (firstTextFlags != 0L) {
            TextViewBindingAdapter.e(this.secondaryLabel, firstText);
        }

        // The listener goes on the right panel, the one this pass shows only when the state is
        // readable.
        if (listenerFlags != 0L)
            rightPanel.setOnClickListener(listeer);
        if ((flags & 0x21) != 0L)
            composeContent.setVisibility(composeVisibility);

    }




    private ReadButtonAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the left panel, the two labels, the right panel and the Compose view
        // from their array slots, in its parameter order.
        super(bindingComponent, root, 0, (LinearLayout)bindings[4], (TextView)bindings[3], (TextView)bindings[2], (LinearLayout)bindings[1], (ComposeView)bindings[5]);
        // Overwritten by E at the end of the constructor, which leaves just 0x20 set.
        this.dirtyFlags = -1L;
        this.leftPanel.setTag(null);
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.rightPanel.setTag(null);
        this.composeContent.setTag(null);
        d0(root);
        E();
    }

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Sets bit 2, which makes the next pass recompute both panel visibilities from the new state.
     */
    @Override
    public void setItemModel(@Nullable SeriesDetailReadingState itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        e(SeriesDetailBr.itemModel);
        super.U();
    }
}
