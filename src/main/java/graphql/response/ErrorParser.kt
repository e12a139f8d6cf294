/*
 * Turns the errors value of a GraphQL response into a list of Error objects. parseErrors makes one
 * Error per array element through parseError, which hands nested locations and path values to
 * their own readers. Keys other than message, locations, path and extensions go into a custom map
 * that is created only when the first such key appears, so it stays null otherwise.
 */
package graphql.response


import com.apollographql.apollo.api.json.JsonReader
internal fun f.parseErrors(): List<Error> {
  if (peek() == JsonReader.a_2.NULL) {
    y0()
    // A JSON null for errors gives an empty list rather than null.
    return emptyList()
  }
  // Reads the array of error objects
  k()
  val errors = ArrayList<Error>()
  while (hasNext()) {
    errors.add(parseError())
  }
  j()
  return errors
}

private fun f.parseError(): Error {
  var message: String? = null
  var locations: List<Error.a_2>? = null
  var path: List<Any?>? = null
  var extensions: Map<String, Any?>? = null
  var custom: MutableMap<String, Any?>? = null
  w()
  while (hasNext()) {
    val name = l1()
    when (name) {
      "message"    -> {
        message = F1()
      }

      "locations"  -> {
        locations = parseLocations()
      }

      "path"       -> {
        path = parsePath()
      }

      "extensions" -> {
        // An extensions value that is not a map becomes null through the safe cast.
        @Suppress("UNCHECKED_CAST")
        extensions = v1.a_2.d(this) as? Map<String, Any?>
      }

      else         -> {
        // Any non-standard field is kept as a custom attribute
        if (custom == null) {
          custom = mutableMapOf()
        }
        custom[name] = v1.a_2.d(this)
      }
    }
  }
  x()
  // A missing message becomes an empty string, while the other absent fields stay null.
  return Error(
    message ?: "",
    locations,
    path,
    extensions,
    custom,
  )
}

private fun f.parseLocation(): Error.a_2 {
  var line: Int? = null
  var column: Int? = null

  w()
  while (hasNext()) {
    when (l1()) {
      "line"   -> {
        line = nextInt()
      }

      "column" -> {
        column = nextInt()
      }

      else     -> {
        W0()
      }
    }
  }
  x()
  return Error.a_2(line ?: -1, column ?: -1)
}

private fun f.parseLocations(): List<Error.a_2>? {
  if (peek() == JsonReader.a_2.NULL) {
    y0()
    return null
  }
  val locations = ArrayList<Error.a_2>()
  k()
  while (hasNext()) {
    locations.add(parseLocation())
  }
  j()
  return locations
}

private fun f.parsePath(): List<Any?>? {
  if (peek() == JsonReader.a_2.NULL) {
    y0()
    return null
  }
  val path = ArrayList<Any?>()
  k()
  while (hasNext()) {
    // Path segments are either list indices or field names
    val v = when (peek()) {
      // LONG tokens are read with nextInt as well, so every numeric segment ends up as an Int.
      JsonReader.a_2.NUMBER -> nextInt()
      JsonReader.a_2.LONG   -> nextInt()
      else         -> F1()!!
    }
    path.add(v)
  }
  j()
  return path
}
