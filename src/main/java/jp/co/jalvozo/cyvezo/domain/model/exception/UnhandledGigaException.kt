/*
 * Fallback for throwables the factory doesn't recognise; offers retry.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

class UnhandledGigaException(cause: Throwable) : BasicGigaException(cause)
