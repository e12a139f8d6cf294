/*
 * Holds typed references to the points panel's views. The panel is bound on its own or through
 * FragmentMyPageBinding, which passes the view with id myPagePoints. Callers write the point
 * totals and the next expiry into the text views, show or hide pointsExpirationViews, and wire
 * actionButton. getRoot returns the LinearLayout passed to bind.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.mypage.R;

/**
 * View binding for my_page_points: total (descriptionView), paid (badgeView), free (footerView), the points
 * expiring next (titleView) and their date (statusView) in pointsExpirationViews, and the point shop button.
 */
public final class MyPagePointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final LinearLayout pointsExpirationViews;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final Button actionButton;

    private MyPagePointsBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionView,
            @NonNull TextView badgeView, @NonNull TextView footerView, @NonNull LinearLayout pointsExpirationViews,
            @NonNull TextView titleView, @NonNull TextView statusView, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.pointsExpirationViews = pointsExpirationViews;
        this.titleView = titleView;
        this.statusView = statusView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException.
     * FragmentMyPageBinding relies on this when it binds its myPagePoints view here. Each of the
     * seven ids is looked up under that root and stored as returned, so all must exist in the
     * layout.
     */
    @NonNull
    public static MyPagePointsBinding bind(@NonNull View rootView) {
        return new MyPagePointsBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.descriptionView),
                rootView.findViewById(R.id.badgeView),
                rootView.findViewById(R.id.footerView),
                rootView.findViewById(R.id.pointsExpirationViews),
                rootView.findViewById(R.id.titleView),
                rootView.findViewById(R.id.statusView),
                rootView.findViewById(R.id.actionButton));
    }
}
