package resources;

/**
 * The CircularProgressView styleable that the view reads its colours and stroke width from.
 */
public final class CircularProgressStyleable {
    public static final int[] attributes = R.styleable.CircularProgressView;

    public static final int progressColor = R.styleable.CircularProgressView_progressColor;

    public static final int progressBackgroundColor = R.styleable.CircularProgressView_progressBackgroundColor;

    public static final int progressWidth = R.styleable.CircularProgressView_progressWidth;

    private CircularProgressStyleable() {
    }
}
