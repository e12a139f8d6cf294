package jp.co.jalvozo.cyvezo.domain.model.exception

import api.error.ApiError

/**
 * Represents an error from REST API
 */
class RestApiException(val error: ApiError, cause: Throwable) :
    BasicGigaException(cause)
