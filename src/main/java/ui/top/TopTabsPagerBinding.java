/*
 * Holds a TabLayout and ViewPager2 from a ConstraintLayout root, with the same shape as
 * TopTabsBinding but locating the tabs by TopResourceIds.pagerTabLayout. bind checks tabs then
 * pager and throws NullPointerException naming the first id missing; the root cast fails with
 * ClassCastException for any other root type.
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

public final class TopTabsPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    private TopTabsPagerBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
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
    public static TopTabsPagerBinding bind(@NonNull View rootView) {
        // A layout that only has the tabLayout id fails here even though TopTabsBinding would
        // accept it.
        int id = TopResourceIds.pagerTabLayout;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = TopResourceIds.viewPager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Both children are confirmed present before the binding is built, so its public fields
        // are never null.
        return new TopTabsPagerBinding((ConstraintLayout) rootView, tabs, pager);
    }
}
