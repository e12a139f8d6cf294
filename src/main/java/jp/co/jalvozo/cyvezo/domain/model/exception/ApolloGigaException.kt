package jp.co.jalvozo.cyvezo.domain.model.exception

import r1.a0_2

/**
 * The exception message is the list's toString, while toDisplayMessage joins the errors
 * separately.
 */
data class ApolloGigaException(val errors: List<a0_2>) : BasicGigaException(errors.toString())
