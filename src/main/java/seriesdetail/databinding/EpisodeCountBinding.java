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

/**
 * Shows a count as formatted text in countLabel. Dirty bits: 1 means the count changed, 2 means a
 * full rebind.
 */
public class EpisodeCountBinding extends PageIndicatorBindingBase  {

    private long dirtyFlags;

    public EpisodeCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.K(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    private EpisodeCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0], (TextView)bindings[1]);
        // Starts with every bit set; E() below then replaces that with only the full-rebind bit.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.countLabel.setTag(null);
        d0(root);
        E();
    }
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * True while any bit is pending, including straight after construction.
     */
    public boolean C() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
            return true;
        }
    }

    public void E() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        U();
    }

    /**
     * No observable fields are registered, so no change event ever marks this binding dirty.
     */
    protected boolean L(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        e(SeriesDetailBr.count);
        super.U();
    }

    protected void n() {
        long flags = 0L;
        // Flags are taken and cleared under the lock. A setter that runs during this pass sets its
        // bit again, so the next pass picks it up.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int pageNumber = this.count;
        // Mask 3 redraws on a count change or a full rebind. For example, setCount(12) leaves
        // flags at 1 and the label is formatted with 12 as its only argument.
        long countFlags = 3L & flags;
        String str = null;
        if (countFlags != 0L)
            str = this.countLabel.getResources().getString(StringIds.countFormat, new Object[]{Integer.valueOf(pageNumber)});
        if (countFlags != 0L) {
            TextViewBindingAdapter.e(this.countLabel, str);
        }

    }
}
