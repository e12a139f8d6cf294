/*
 * Static setter that stores the given ArticlePresenter in a fragment's presenter field; the caller
 * passes the instance to fill.
 */
package com.torritor.cyvezo.presentation.article.view;

import app.articlepresenter.ArticlePresenter;

public final class ArticleFragmentMembersInjector {
    public static void injectFragmentField(ArticleFragment instance, ArticlePresenter fragmentField) {
        instance.presenter = fragmentField;
    }
}
