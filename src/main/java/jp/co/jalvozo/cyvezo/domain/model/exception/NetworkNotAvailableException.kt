/*
 * Singleton for missing connectivity, shown like NetworkException with retry.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

object NetworkNotAvailableException : BasicGigaException("Network is not available")
