/*
 * Read-only contract pairing an on or off state with its display caption.
 */
package app.viewmodel

interface Flag {
  val isEnabled: Boolean
  val caption: String
}
