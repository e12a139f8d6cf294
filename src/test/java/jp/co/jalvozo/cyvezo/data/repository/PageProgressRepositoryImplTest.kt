/*
 * Checks PageProgressRepositoryImpl's review flag, kept in a DataStore file inside a temporary
 * folder: it reads false before requestReview and true after it, through the same repository.
 */
package jp.co.jalvozo.cyvezo.data.repository

import androidx.datastore.core.DataStoreFactory
import app.promo.store.InAppReviewSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Once a review has been requested, in_app_review.pb remembers it, so the viewer-close
 * handler does not ask again.
 */
@RunWith(RobolectricTestRunner::class)
class PageProgressRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun requestedReviewIsRemembered() = runBlocking {
        // newFile reserves a unique path and delete removes the file, so DataStore starts with no
        // file and uses the serializer's default value.
        val file = folder.newFile("in_app_review.pb").apply { delete() }
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val repository = PageProgressRepositoryImpl(
            DataStoreFactory.create(InAppReviewSerializer, scope = scope) { file })
        assertEquals(false, repository.observeHasRequestedReview().first())

        repository.requestReview()

        assertEquals(true, repository.observeHasRequestedReview().first())
        // Cancelling the scope stops DataStore's coroutines so they do not outlive the test.
        scope.cancel()
    }
}
