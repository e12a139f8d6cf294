package com.torritor.cyvezo.domain.model.exception

import api.error.ApiError

/**
 * APIからのエラーを表す例外.
 */
class ApiException(val error: ApiError) : Exception(error.message)
