/*
 * Binds an integer count into a single label as a formatted string resource, on top of a page
 * indicator base that owns a container and a label. setPageNumber and setCount both store the
 * value, set dirty bit 1 and request a rebind. executeBindings later swaps the flags to zero under
 * the lock and writes the text when bit 1 or bit 2 is set. Because invalidateAll seeds bit 2, the
 * first pass formats the current count, which is zero until a setter runs.
 */
package seriesdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.view.StringIds;
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailBr;

public class EpisodeCountBinding extends PageIndicatorBindingBase  {

    /**
     * Bit 1 marks a changed count and bit 2 a full rebind requested by invalidateAll.
     */
    private long dirtyFlags;
    /** The count shown; setPageNumber passes the page number in as the count. */
    private int count;
    /** The base's label is the count label of this layout. */
    private final TextView countLabel = this.label;

    public EpisodeCountBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's two views from the root; the private constructor reads
        // index 0 as the container and index 1 as the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    private EpisodeCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (TextView)bindings[1]);
        // The all-ones value is overwritten by invalidateAll at the end of this constructor, which
        // leaves only bit 2 set.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private static final SparseIntArray sViewsWithIds = null;
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        setCount(pageNumber);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the count variable id is accepted, and any other id returns false. The value is
        // unboxed from Integer, so it must not be null.
        if (SeriesDetailBr.count == variableId) {
            setCount((Integer) variable);
            return true;
        }
        return false;
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Observers of the count property are notified before the rebind is requested.
        notifyPropertyChanged(SeriesDetailBr.count);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The count is read after the flags are swapped to zero, so a setCount that lands during
        // this pass leaves bit 1 set for the next pass.
        int pageNumber = this.count;
        long countFlags = 3L & flags;
        String str = null;
        if (countFlags != 0L)
            str = this.countLabel.getResources().getString(StringIds.countFormat, new Object[]{Integer.valueOf(pageNumber)});
        if (countFlags != 0L) {
            TextViewBindingAdapter.setText(this.countLabel, str);
        }

    }
}
