/*
 * Binds a CoordinatorLayout containing a TabLayout and a ViewPager2 and exposes both as public
 * fields. bind returns a binding only when both children exist and throws otherwise.
 */
package app.zenvelix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.zenvelix.ZenvelixViewIds;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * Takes tabs before pager, the reverse of the field declarations, and bind calls it in this
     * order.
     */
    private TabPagerBinding(@NonNull CoordinatorLayout root, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Tabs are looked up first, so when both are missing the message names zenvelixViewIdQ. id
        // follows each lookup after that.
        int id = ZenvelixViewIds.zenvelixViewIdQ;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdQ);
        if (tabs != null) {
            id = ZenvelixViewIds.zenvelixViewIdV;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, ZenvelixViewIds.zenvelixViewIdV);
            if (pager != null) {
                // Reached only when tabs and pager are both non-null. A root that is not a
                // CoordinatorLayout then fails the cast with ClassCastException.
                return new TabPagerBinding((CoordinatorLayout) rootView, tabs, pager);
            }
        }
        // getResourceName resolves id to its resource name, so the message shows a readable name
        // rather than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
