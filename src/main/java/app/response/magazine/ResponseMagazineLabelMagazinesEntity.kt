/*
 * Holds one page of magazine details and whether another page follows.
 */
package app.response.magazine

import app.data.model.MagazineDetailEntity

data class ResponseMagazineLabelMagazinesEntity(
    val hasNextPage: Boolean,
    val magazines: List<MagazineDetailEntity>
)
