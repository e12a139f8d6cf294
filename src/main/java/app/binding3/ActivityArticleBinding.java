/*
 * Data binding for the article screen with three mapped views. Slot 0 is the root frame, and slots
 * 1 and 2 come from the id table. The layout declares no variables, so the dirty flags only record
 * whether the first or a requested rebind is still pending. bind is the entry point: it checks the
 * root's layout tag before building the binding.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritor.cyvezo.R;

/**
 * Binding for activity_article: a web view with a progress bar over its top. The layout has no
 * expressions, so executeBindings has nothing to apply.
 */
public class ActivityArticleBinding extends ViewDataBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Starts at -1 so every bit reads dirty before the first executeBindings. Until then,
     * hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1L;

    public ActivityArticleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityArticleBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0);
        this.container = (FrameLayout) views[0];
        this.webView = (WebView) views[1];
        this.progressBar = (ProgressBar) views[2];
        // Clears the layout tag that bind checked on the root, before setRootTag marks the root as
        // belonging to this binding.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Binds an inflated activity_article view; its root must carry the layout/activity_article_0
     * tag.
     */
    @NonNull
    public static ActivityArticleBinding bind(@NonNull View view) {
        if (!"layout/activity_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleBinding(null, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
