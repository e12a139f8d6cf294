package app.di2

import android.content.Context
import app.network.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Module for the client that fetches magazine package files. The files come from the URLs the
 * download info carries, not from the API, so the client sends only the app's user agent (none
 * of the API's device-id or auth headers), and waits longer for reads than the API clients.
 */
class DownloadClientModule {
    fun provideDownloadClient(context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(context))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
}
