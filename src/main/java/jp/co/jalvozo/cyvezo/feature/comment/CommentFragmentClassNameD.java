/*
 * Stores the same class name string as CommentFragmentClassNameC, in a separate class.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

public final class CommentFragmentClassNameD {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.comment.r1";
}
