/*
 * Read-only subscription whose plan, when present, has a LoginBonusType and an active flag.
 */
package app.viewmodel

import app.cyvezo.schema.LoginBonusType

interface Subscription {
  val plan: Plan?

  interface Plan {
    val type: LoginBonusType
    val isActive: Boolean
  }
}
