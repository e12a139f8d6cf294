/*
 * Looks up the premium top's views once, by id, when the binding is built and exposes them as
 * fields, with the included content block wrapped in Content. It declares no bindable variables,
 * so setVariable refuses every id, nothing is ever pending, and executeBindings and invalidateAll
 * do nothing.
 */
package premium.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.premium.R;

/**
 * Binding of fragment_premium_top: the premium top's views, found by id. It binds no variables.
 */
public class PremiumTopBinding extends ViewDataBinding {
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final Content includeContent;

    /** The included content block, shown once the premium top has loaded. */
    public static final class Content {
        @NonNull public final View content;

        Content(@NonNull View content) {
            this.content = content;
        }
    }

    /**
     * Views are found from the root with findViewById, which returns null for an id absent from
     * the inflated layout.
     */
    public PremiumTopBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        appBar = root.findViewById(R.id.app_bar);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        progressBar = root.findViewById(R.id.progress_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        includeContent = new Content(root.findViewById(R.id.content));
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that the id is not a variable of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
