/*
 * Carries the single episode Id needed to complete a mylist mission reading step.
 */
package app.cyvezo.schema

import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class MylistMissionCompleteReadingEpisodeInput(
  val episodeId: Id,
)
