/*
 * Holds loadingIconId and emptyIconId as fixed, non-final static int resource ids.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

public final class CommentLayoutIds {

    public static int loadingIconId = 2131231101;
    public static int emptyIconId = 2131231254;
}
