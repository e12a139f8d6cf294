package com.torritor.cyvezo.domain.model.exception

import app.model.purchase.BillingResult2

/**
 * ポイント購入に失敗した場合発生する例外.
 */
class PointPurchaseException(
    innerException: Throwable,
    val billing: BillingResult2
) : Exception(innerException)
