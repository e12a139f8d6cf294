/*
 * Implemented by the component that Hilt_ArticleFragment casts to, to fill an ArticleFragment's
 * injected members.
 */
package com.torritor.cyvezo.presentation.article.view;

public interface ArticleFragmentInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
