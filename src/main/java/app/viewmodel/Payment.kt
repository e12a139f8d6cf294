/*
 * Read-only contract for a payment: paid flag, amount, number and a LoginBonusType value.
 */
package app.viewmodel

import app.cyvezo.schema.LoginBonusType

interface Payment {
  val isPaid: Boolean
  val amount: Int
  val number: Int
  val type: LoginBonusType
}
