package graphql.response

import java.util.UUID
import r1.a0_2
import r1.c0_2
import r1.e_2
import r1.n0_2
import r1.v_2
import r1.x_2
import v1.f

object ResponseParser {
  fun <D : n0_2.a_2> parse(
    jsonReader: f,
    operation: n0_2<D>,
    requestUuid: UUID?,
    customScalarAdapters: v_2,
    deferredFragmentIds: Set<x_2>?,
  ): e_2<D> {
    // Opens the top-level response object
    jsonReader.w()

    var data: D? = null
    var errors: List<a0_2>? = null
    var extensions: Map<String, Any?>? = null

    while (jsonReader.hasNext()) {
      when (jsonReader.l1()) {
        "data"         -> {
          val fieldSets = c0_2.a(operation, customScalarAdapters)
          // Only errors read before "data" are passed here; if "errors" comes later in the
          // response, this call receives null.
          data = c0_2.b(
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
          // An extensions value that is not a JSON object ends up null.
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

    // A missing request UUID is replaced with a fresh random one.
    return e_2.a_2(operation, requestUuid ?: UUID.randomUUID())
      .d(errors)
      .c(data)
      .f(extensions)
      .b()
  }
}
