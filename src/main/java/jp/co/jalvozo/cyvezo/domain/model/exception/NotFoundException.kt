/*
 * Resource-missing error shown with its own not-found action label.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

class NotFoundException protected constructor() : BasicGigaException()
