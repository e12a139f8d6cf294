/*
 * Fetches a book's query data through the Apollo service and returns its nullable result
 * unchanged.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.torritor.cyvezo.domain.model.id.ContentId
import graphql.BookQuery

suspend fun ViewerContainerViewModel.loadBookResult(bookId: ContentId): BookQuery.Data? =
    getApolloService().fetchBook(bookId)
