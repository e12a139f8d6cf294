/*
 * Wraps one read-only Date and declares an empty companion object.
 */
package app.model.time

import java.util.Date

class Timestamp(val time: Date) {

    companion object
}
