/*
 * Holds the sort bar's LinearLayout root and its button, bound by
 * FragmentPurchasedSeriesListBinding from its buttonBinding view.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.mypage.R;

/** View binding for the sort-button bar of fragment_purchased_series_list: its row and the button. */
public final class SortButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button button;

    private SortButtonBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortButtonBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws. The button is stored as
        // findViewById returns it, so the id must exist.
        return new SortButtonBinding((LinearLayout) rootView, rootView.findViewById(R.id.button));
    }
}
