/*
 * Wraps GraphQL errors; its message is the list's string form.
 */
package jp.co.jalvozo.cyvezo.domain.model.exception

import com.apollographql.apollo.api.Error

data class ApolloGigaException(val errors: List<Error>) : BasicGigaException(errors.toString())
