/*
 * Read-only contract for a dated campaign whose items are Payment values, each re-declaring
 * Payment's isPaid flag.
 */
package app.viewmodel

import java.time.ZonedDateTime

interface Campaign {
  val title: String
  val description: String
  val startDate: ZonedDateTime
  val endDate: ZonedDateTime
  val items: List<CampaignItem>

  interface CampaignItem : Payment {
    override val isPaid: Boolean
  }
}
