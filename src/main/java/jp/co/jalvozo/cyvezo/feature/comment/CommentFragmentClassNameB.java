/*
 * Stores the same class name string as CommentFragmentClassNameA, in a separate class.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

public final class CommentFragmentClassNameB {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.comment.f4";
}
