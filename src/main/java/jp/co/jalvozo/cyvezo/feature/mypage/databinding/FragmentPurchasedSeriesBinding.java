/*
 * Holds typed references to the purchased series screen's views. PurchasedSeriesFragment sets the
 * title text and its click, syncs the switch with its filter subject, and attaches the tabs to the
 * pager. getRoot returns the LinearLayout passed to bind.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvozo.cyvezo.feature.mypage.R;

/** View binding for fragment_purchased_series: the series title, the owned-only switch, tabs and pager. */
public final class FragmentPurchasedSeriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView seriesTitle;
    @NonNull
    public final SwitchCompat purchasedOnlySwitch;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * A ViewPager rather than a ViewPager2, because PurchasedSeriesFragment gives it a
     * SeriesPagerAdapter built on a fragment manager and links it with
     * TabLayout.setupWithViewPager.
     */
    @NonNull
    public final ViewPager viewPager;

    private FragmentPurchasedSeriesBinding(@NonNull LinearLayout rootView, @NonNull TextView seriesTitle,
            @NonNull SwitchCompat purchasedOnlySwitch, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.seriesTitle = seriesTitle;
        this.purchasedOnlySwitch = purchasedOnlySwitch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast throws. Each child id must be present, since
     * findViewById results go straight into NonNull fields.
     */
    @NonNull
    public static FragmentPurchasedSeriesBinding bind(@NonNull View rootView) {
        return new FragmentPurchasedSeriesBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.seriesTitle),
                rootView.findViewById(R.id.purchasedOnlySwitch),
                rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.viewPager));
    }
}
