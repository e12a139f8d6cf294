package icons;

import app.cyroza.R;

/** Small icons of the app's notifications. */
public final class NotificationIcons {
    public static int DOWNLOAD = R.drawable.ic_notification_download;
    public static int smallIcon = R.drawable.ic_notification;

    private NotificationIcons() {
    }
}
