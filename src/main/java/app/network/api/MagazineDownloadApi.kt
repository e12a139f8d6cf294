/*
 * Retrofit call that fetches download information for one magazine, with the magazine id placed in
 * the URL path.
 */
package app.network.api

import download.DownloadInfoEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MagazineDownloadApi {
  @GET("magazine/{id}/download")
  fun getMagazineDownload(
    @Path("id") magazineId: String): Single<DownloadInfoEntity>
}
