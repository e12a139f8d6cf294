/*
 * Wraps an inflated series-list link, keeping its root and the required link text view that bind
 * finds.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.jalvozo.cyvezo.feature.mission.R;

/**
 * View binding of mission_ticket_series_list_link: the link above the mission list to the series
 * that take tickets.
 */
public final class MissionTicketSeriesListLinkBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView seriesListLink;

    private MissionTicketSeriesListLinkBinding(@NonNull View rootView, @NonNull TextView seriesListLink) {
        this.rootView = rootView;
        this.seriesListLink = seriesListLink;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MissionTicketSeriesListLinkBinding bind(@NonNull View view) {
        // The link must be a descendant of view. findChildViewById skips view itself, so a layout
        // whose root is the TextView would fail here, with the id's full resource name in the
        // message.
        int id = R.id.seriesListLink;
        TextView seriesListLink = ViewBindings.findChildViewById(view, id);
        if (seriesListLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new MissionTicketSeriesListLinkBinding(view, seriesListLink);
    }
}
