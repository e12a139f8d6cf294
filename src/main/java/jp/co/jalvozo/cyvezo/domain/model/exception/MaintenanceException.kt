/*
 * Singleton error shown as the maintenance message, offering no action.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

object MaintenanceException : BasicGigaException("The service is under maintenance.")
