package app.download.item;

import android.content.Context;

import java.util.Date;

import app.download.selection.DownloadItemSelection;
import app.magazine.model.DownloadProgress;
import app.magazine.model.DownloadStatus;
import app.model.value.MagazineTitle;
import app.state.DisplayTime;
import app.title.MagazineHeader;
import com.torritor.cyvezo.R;
import com.torritor.cyvezo.domain.model.id.MagazineId;
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row of the downloads list: a downloaded magazine's progress seen at the list's time, with
 * the row's editing and selection state and its two tap actions.
 */
public final class DownloadItemModel {
    private final DownloadProgress progress;
    private final Date date;
    private final Function1<? super MagazineId, Unit> onTapItem;
    private final Function1<? super MagazineHeader, Unit> onTapDownload;

    /** Whether the list is in edit mode, where the row shows a checkbox instead of its progress. */
    public boolean editing;

    private boolean selected = false;

    public DownloadItemModel(DownloadProgress progress, Date date, boolean editing,
            Function1<? super MagazineId, Unit> onTapItem,
            Function1<? super MagazineHeader, Unit> onTapDownload) {
        this.progress = progress;
        this.date = date;
        this.editing = editing;
        this.onTapItem = onTapItem;
        this.onTapDownload = onTapDownload;
    }

    public MagazineId magazineId() {
        return progress.getMagazineId();
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DownloadItemSelection getSelection() {
        return new DownloadItemSelection(progress.getBookId(), selected);
    }

    public boolean belongsTo(MagazineId magazineId) {
        return magazineId.equals(progress.getMagazineId());
    }

    public ImageUriTemplate thumbnailUri() {
        return progress.getThumbnailUriTemplate();
    }

    /** The magazine's reading period has ended at the list's time. */
    public boolean isClosed() {
        return progress.isExpired(date);
    }

    public String title() {
        return progress.getTitle();
    }

    public String statusText(Context context) {
        if (isClosed()) {
            return context.getString(R.string.downloadStatusClosed);
        }
        DownloadStatus status = progress.getDownloadStatus();
        switch (status) {
            case Completed:
                return context.getString(R.string.downloadStatusCompleted);
            case InProgress:
                return context.getString(R.string.downloadStatusInProgress, progress.getProgressPercent());
            case Paused:
                return context.getString(R.string.downloadStatusPaused);
            case Aborted:
                return context.getString(R.string.downloadStatusAborted);
            default:
                return context.getString(R.string.downloadStatusNotStarted);
        }
    }

    /** The end of the reading period. */
    public String detailText(Context context) {
        return context.getString(R.string.downloadClosesAt,
                new DisplayTime(progress.getClosesAt().getTime()).format(context));
    }

    /** The progress ring shows while the download runs. */
    public boolean isProgressVisible() {
        return progress.isDownloading(date) && !progress.isDownloadable(date);
    }

    public int progress() {
        return progress.getProgressPercent();
    }

    /** The start button shows while the magazine can still be (re)started. */
    public boolean isDownloadStartVisible() {
        return progress.isDownloadable(date);
    }

    public boolean isDownloadDoneVisible() {
        return progress.isDownloadedState();
    }

    public void onItemClick() {
        onTapItem.invoke(magazineId());
    }

    /** Starts or stops the download of this magazine. */
    public void onDownloadClick() {
        onTapDownload.invoke(new MagazineHeader(magazineId(), new MagazineTitle(progress.getTitle())));
    }
}
