/*
 * An ApiError variant that carries a mapped volume model and no ticket.
 */
package api.error

import app.catalog.VolumeDetailModel

class VolumeApiError(
    errorCode: String,
    message: String,
    val volumeDetail: VolumeDetailModel,
) : ApiError(errorCode, message)
