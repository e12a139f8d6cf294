package com.torritor.cyvezo.domain.model.exception

/**
 * サブスクリプションに関する例外.
 */
class SubscriptionException : Exception()
