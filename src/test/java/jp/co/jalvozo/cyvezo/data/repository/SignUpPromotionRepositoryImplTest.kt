/*
 * Checks that SignUpPromotionRepositoryImpl.stop, writing to a DataStore file in a temporary
 * folder, hides the series detail promotion, leaves the My page promotion shown and makes the
 * promotion inactive.
 */
package jp.co.jalvozo.cyvezo.data.repository

import androidx.datastore.core.DataStoreFactory
import app.promo.store.SignUpPromotionSerializer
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
 * Hiding the sign-up promotion from the promotion screen is kept in sign_up_promotion.pb
 * and leaves the My page promotion shown.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPromotionRepositoryImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun hidingTheSeriesDetailPromotionKeepsMyPagePromotionShown() = runBlocking {
        // Deleted right after creation so that DataStore starts from the serializer's default
        // rather than from an empty file.
        val file = folder.newFile("sign_up_promotion.pb").apply { delete() }
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val repository = SignUpPromotionRepositoryImpl(
            DataStoreFactory.create(SignUpPromotionSerializer, scope = scope) { file })

        // This is the only write before the three reads below.
        repository.stop()

        assertEquals(true, repository.observeIsSeriesDetailPromotionHidden().first())
        assertEquals(false, repository.observeIsMyPagePromotionHidden().first())
        assertEquals(false, repository.observeActive().first())
        // Stops DataStore's coroutines on this scope before the test ends.
        scope.cancel()
    }
}
