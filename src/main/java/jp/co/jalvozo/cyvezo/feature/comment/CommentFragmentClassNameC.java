/*
 * Stores a fully qualified class name string, identical to the value in CommentFragmentClassNameD.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

public final class CommentFragmentClassNameC {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.comment.r1";
}
