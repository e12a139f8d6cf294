/*
 * Holds the root LinearLayout and four children of the rankings screen. bind() is the only way to
 * create it, and the ids are resolved from top.R rather than from this module.
 */
package jp.co.jalvozo.cyvezo.feature.ranking.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import top.R;

/** View binding for all_rankings_fragment: ranking tabs over a refreshable pager. */
public final class AllRankingsFragmentBinding implements ViewBinding {
    /**
     * Every field is assigned once in the private constructor.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ContentLoadingProgressBar loadingView;

    private AllRankingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ViewPager2 viewPager,
            @NonNull ContentLoadingProgressBar loadingView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPager = viewPager;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllRankingsFragmentBinding bind(@NonNull View rootView) {
        // The findViewById results go into the constructor without a null check, so a missing id
        // leaves that field null instead of throwing. The root cast throws ClassCastException if
        // the root is not a LinearLayout.
        return new AllRankingsFragmentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.swipeRefreshLayout),
                rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.loadingView));
    }
}
