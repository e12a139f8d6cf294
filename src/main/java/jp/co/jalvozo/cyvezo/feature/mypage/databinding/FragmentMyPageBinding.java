/*
 * Holds typed references to the my page hub's views. The points panel arrives already wrapped in
 * its own MyPagePointsBinding, so callers reach its texts through myPagePoints. The hub also
 * exposes a ComposeView, tabs over a ViewPager2, and the my-list button. getRoot returns the
 * FrameLayout passed to bind.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.mypage.R;

/** View binding for fragment_my_page: points panel, sign-up banner (compose), tabs, pager and the my-list bonus button. */
public final class FragmentMyPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A nested binding rather than a view: the panel's children are reached as
     * myPagePoints.descriptionView and so on.
     */
    @NonNull
    public final MyPagePointsBinding myPagePoints;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TabLayout myPageTabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final Button myPageMyListFab;

    private FragmentMyPageBinding(@NonNull FrameLayout rootView, @NonNull MyPagePointsBinding myPagePoints,
            @NonNull ComposeView composeView, @NonNull TabLayout myPageTabLayout, @NonNull ViewPager2 viewPager,
            @NonNull Button myPageMyListFab) {
        this.rootView = rootView;
        this.myPagePoints = myPagePoints;
        this.composeView = composeView;
        this.myPageTabLayout = myPageTabLayout;
        this.viewPager = viewPager;
        this.myPageMyListFab = myPageMyListFab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyPageBinding bind(@NonNull View rootView) {
        // The view with id myPagePoints goes through MyPagePointsBinding.bind, which casts it to
        // LinearLayout, so that view must be the points layout's LinearLayout root. The other
        // children are passed on as findViewById returns them.
        return new FragmentMyPageBinding(
                (FrameLayout) rootView,
                MyPagePointsBinding.bind(rootView.findViewById(R.id.myPagePoints)),
                rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.myPageTabLayout),
                rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.myPageMyListFab));
    }
}
