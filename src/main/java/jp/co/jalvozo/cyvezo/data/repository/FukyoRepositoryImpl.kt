/*
 * Sends the selected series to the Firebase callable function "fukyo", with the series code under
 * the key "seriesId". The call's task is not awaited, so onSeriesSelected returns without waiting
 * for the function's result.
 */
package jp.co.jalvozo.cyvezo.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.google.firebase.functions.functions
import app.billing2.SeriesSelectionListener

class FukyoRepositoryImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) : SeriesSelectionListener {

    private val functions = Firebase.functions
    private val firestore = Firebase.firestore

    override fun onSeriesSelected(seriesId: SeriesId) {
        functions.getHttpsCallable("fukyo").call(
            hashMapOf(
                "seriesId" to seriesId.code,
            )
        )
    }
}
