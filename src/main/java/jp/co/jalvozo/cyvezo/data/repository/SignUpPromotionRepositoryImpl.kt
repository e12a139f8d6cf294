package jp.co.jalvozo.cyvezo.data.repository

import androidx.datastore.core.DataStore
import app.billing2.SyncStatus as SignUpPromotionRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import app.api.vouchers.PromotionSettings as PromotionSettings3

class SignUpPromotionRepositoryImpl(
    private val signUpPromotionDataStore: DataStore<PromotionSettings3>,
) : SignUpPromotionRepository {

    // Falls back to the default instance when reading the store fails with an IOException.
    private val DataStore<PromotionSettings3>.safeData: Flow<PromotionSettings3>
        get() = data.catch { e ->
            if (e !is IOException) throw e
            emit(PromotionSettings3.getDefaultInstance())
        }

    fun observeIsMyPagePromotionHidden(): Flow<Boolean> =
        signUpPromotionDataStore.safeData.map { it.isMypagePromotionHidden }

    fun observeIsPromotionAppealHidden(): Flow<Boolean> =
        signUpPromotionDataStore.safeData.map { it.isPromotionAppealHidden }

    fun observeIsSeriesDetailPromotionHidden(): Flow<Boolean> =
        signUpPromotionDataStore.safeData.map { it.isSeriesDetailPromotionHidden }

    suspend fun markMyPagePromotionAsHidden() {
        // updateData applies this transform atomically to the latest stored value, so marking one
        // flag never overwrites another flag set concurrently. These methods only ever set flags
        // to true.
        signUpPromotionDataStore.updateData {
            it.toBuilder().setIsMypagePromotionHidden(true).build()
        }
    }

    suspend fun markPromotionAppealAsHidden() {
        signUpPromotionDataStore.updateData {
            it.toBuilder().setIsPromotionAppealHidden(true).build()
        }
    }

    suspend fun markSeriesDetailPromotionAsHidden() {
        signUpPromotionDataStore.updateData {
            it.toBuilder().setIsSeriesDetailPromotionHidden(true).build()
        }
    }

    // The screens call these through SyncStatus: My page and the purchase dialog read whether My
    // page's promotion is hidden, and My page hides it with reset(); the series detail banner and
    // the sign-up promotion screen hide theirs with stop(); start() hides the appeal.
    override fun observeActive(): Flow<Boolean> = observeIsMyPagePromotionHidden()

    override fun observeFailed(): Flow<Boolean> = observeIsPromotionAppealHidden()

    override fun observeReady(): Flow<Boolean> = observeIsSeriesDetailPromotionHidden()

    override suspend fun reset() = markMyPagePromotionAsHidden()

    override suspend fun start() = markPromotionAppealAsHidden()

    override suspend fun stop() = markSeriesDetailPromotionAsHidden()
}
