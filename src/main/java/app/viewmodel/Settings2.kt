/*
 * Read-only settings contract; the level, the enabled flag and the nested SerialStatus image may
 * each be null.
 */
package app.viewmodel

import app.cyvezo.schema.SerialStatus

interface Settings2 {
  val level: Level?
  val isEnabled: Boolean?
  val options: Options

  interface Level {
    val value: Int
  }

  interface Options {
    val info: OptionInfo?

    interface OptionInfo {
      val image: SerialStatus?
    }
  }
}
