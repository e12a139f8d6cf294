package resources;

/**
 * Drawables of the series detail summary (SeriesDetailSummaryItemKt), by the name of each resource.
 */
public final class Drawables {
    public static final int friendInvitationBanner = R.drawable.friend_invitation_banner;

    private Drawables() {
    }
}
