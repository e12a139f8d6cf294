/*
 * Error shown as the update-needed message, offering no action.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

data class NeedsUpdateException protected constructor (val description: String? = null) : BasicGigaException()
