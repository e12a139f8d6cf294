/*
 * Binds a layout consisting solely of a ViewPager2, so no child lookups are needed. bind rejects a
 * null view and casts it once for both rootView and pager, which therefore always refer to the
 * same object.
 */
package ui.top;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class TopPagerBinding implements ViewBinding {
    @NonNull
    private final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 pager;

    private TopPagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return rootView;
    }

    @NonNull
    public static TopPagerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TopPagerBinding((ViewPager2) rootView, (ViewPager2) rootView);
    }
}
