package jp.co.jalvozo.cyvezo.data.repository

import androidx.datastore.core.DataStore
import domain.SignUpPromotionRepository
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import proto.PromotionSettings3

class SignUpPromotionRepositoryImpl(
    private val signUpPromotionDataStore: DataStore<PromotionSettings3>,
) : SignUpPromotionRepository {

    // Falls back to the default instance when reading the store fails with an IOException.
    private val DataStore<PromotionSettings3>.safeData: Flow<PromotionSettings3>
        get() = data.catch { e ->
            if (e !is IOException) throw e
            emit(PromotionSettings3.getDefaultInstance())
        }

    override fun observeIsMyPagePromotionHidden(): Flow<Boolean> =
        signUpPromotionDataStore.safeData.map { it.isMypagePromotionHidden }

    override fun observeIsPromotionAppealHidden(): Flow<Boolean> =
        signUpPromotionDataStore.safeData.map { it.isPromotionAppealHidden }

    override fun observeIsSeriesDetailPromotionHidden(): Flow<Boolean> =
        signUpPromotionDataStore.safeData.map { it.isSeriesDetailPromotionHidden }

    override suspend fun markMyPagePromotionAsHidden() {
        // updateData applies this transform atomically to the latest stored value, so marking one
        // flag never overwrites another flag set concurrently. These methods only ever set flags
        // to true.
        signUpPromotionDataStore.updateData {
            it.toBuilder().setIsMypagePromotionHidden(true).build()
        }
    }

    override suspend fun markPromotionAppealAsHidden() {
        signUpPromotionDataStore.updateData {
            it.toBuilder().setIsPromotionAppealHidden(true).build()
        }
    }

    override suspend fun markSeriesDetailPromotionAsHidden() {
        signUpPromotionDataStore.updateData {
            it.toBuilder().setIsSeriesDetailPromotionHidden(true).build()
        }
    }
}
