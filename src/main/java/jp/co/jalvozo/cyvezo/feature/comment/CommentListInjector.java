/*
 * Contract a component implements to inject a CommentListFragment; CommentListBaseFragment casts
 * its component to it.
 */
package jp.co.jalvozo.cyvezo.feature.comment;

public interface CommentListInjector {
  void injectCommentList(CommentListFragment fragment);
}
