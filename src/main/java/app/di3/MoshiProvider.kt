/*
 * Builds a Moshi that carries the date, date-time and image URI template adapters; every read of
 * moshi builds a new instance with the same adapters.
 */
package app.di3

import com.squareup.moshi.Moshi
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.time.DateString
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

/**
 * Moshi のプロバイダー。
 */
object MoshiProvider {
    val moshi: Moshi
        get() {
            val moshi =
                Moshi.Builder().apply {
                    add(DateString.Adapter)
                    add(DateTimeString.Adapter)
                    add(ImageUriTemplate.Adapter)
                }.build()
            return moshi
        }
}
