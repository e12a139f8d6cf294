/*
 * Stores a fully qualified class name string, identical to the value in CommentFragmentClassNameB.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

public final class CommentFragmentClassNameA {

    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.comment.f4";
}
