/*
 * Pairs a TabLayout with a ViewPager2 inside a ConstraintLayout root, both located through
 * TopResourceIds. bind finds the tabs first and the pager second, throwing NullPointerException
 * with the resource name of the first missing id, then casts the root. It holds references only;
 * nothing here connects the tabs to the pager.
 */
package ui.top;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.top.TopResourceIds;

public final class TopTabsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    private TopTabsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
                           @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopTabsBinding bind(@NonNull View rootView) {
        // The tab id here is tabLayout, while TopTabsPagerBinding uses pagerTabLayout with the
        // same viewPager id, so the two bindings need layouts with different tab ids.
        int id = TopResourceIds.tabLayout;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.viewPager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TopTabsBinding((ConstraintLayout) rootView, tabs, pager);
    }
}
