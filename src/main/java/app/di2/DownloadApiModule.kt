package app.di2

import app.network.api.MagazineDownloadApi
import retrofit2.Retrofit

/**
 * Module for the magazine-download info call (GET magazine/{id}/download), made on the
 * Retrofit the caller hands in.
 */
class DownloadApiModule {
    fun provideMagazineDownloadApi(retrofit: Retrofit): MagazineDownloadApi =
        retrofit.create(MagazineDownloadApi::class.java)
}
