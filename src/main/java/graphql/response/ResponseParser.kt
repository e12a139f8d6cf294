/*
 * Builds an ApolloResponse from a GraphQL response object by reading its top-level keys in
 * whatever order they arrive. The data key is decoded with the operation's field sets and custom
 * scalar adapters, errors goes through parseErrors, and extensions is read as a generic map. The
 * data decoding receives only the errors read before it, so errors that come after data are not
 * passed along.
 */
package graphql.response


import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonReader
import java.util.UUID
object ResponseParser {
  fun <D : Operation.Data> parse(
    jsonReader: JsonReader,
    operation: Operation<D>,
    requestUuid: UUID?,
    customScalarAdapters: CustomScalarAdapters,
    deferredFragmentIds: Set<DeferredFragmentIdentifier>?,
  ): ApolloResponse<D> {
    // Opens the top-level response object
    jsonReader.w()

    var data: D? = null
    var errors: List<Error>? = null
    var extensions: Map<String, Any?>? = null

    while (jsonReader.hasNext()) {
      when (jsonReader.l1()) {
        "data"         -> {
          val fieldSets = r1.c0_2.a(operation, customScalarAdapters)
          data = r1.c0_2.b(
            operation,
            jsonReader,
            customScalarAdapters,
            fieldSets,
            deferredFragmentIds,
            errors,
          )
        }

        "errors"       -> {
          errors = jsonReader.parseErrors()
        }

        "extensions"   -> {
          // An extensions value that is not a map is kept as null through the safe cast.
          @Suppress("UNCHECKED_CAST")
          extensions = v1.a_2.d(jsonReader) as? Map<String, Any?>
        }

        else           -> {
          // Unknown top-level field: skip its value
          jsonReader.W0()
        }
      }
    }

    jsonReader.x()

    // A null requestUuid is replaced by a random UUID, so every response carries an identifier.
    return ApolloResponse.a_2(operation, requestUuid ?: UUID.randomUUID())
      .d(errors)
      .c(data)
      .f(extensions)
      .b()
  }
}
