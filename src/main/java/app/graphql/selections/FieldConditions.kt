/*
 * Assembles the compiled selection tree for a daily serial listing and a banner group, which sit
 * as two sibling top-level fields in conditions. Under serialsDaily, one field per weekday is
 * generated by mapping day names onto the same daySelections list. bannerGroup uses the same
 * pattern of __typename plus a fragment for each banner. The private lists must stay declared
 * above conditions, because object properties initialize in order.
 */
package app.graphql.selections

import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialsDailyType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UpdateOfTheDayType
import app.graphql.ImageBannerSelection
import app.graphql.MagazineSelections2
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Compiled selection set of the FreeSerial query (LatestEpisodesQuery): serialsDaily with the
 * LatestDayOfWeekEpisodes fragment on each of the seven days, and the "magazines_app" banner group
 * aliased as magazineBanners.
 */
object FieldConditions {
  private val daySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder("UpdateOfTheDay", listOf("UpdateOfTheDay"))
        .selections(MagazineSelections2.selections).build(),
  )

  /**
   * The seven day fields are listed alphabetically, as the document selects them.
   */
  private val serialsDailySelections: List<CompiledSelection> =
    listOf("friday", "monday", "saturday", "sunday", "thursday", "tuesday", "wednesday").map {
      // Each generated field is named after its day and typed non-null. Because all seven share
      // daySelections, changing that list changes every day at once.
      CompiledField.Builder(it, UpdateOfTheDayType.type.notNull()).selections(daySelections).build()
    }

  private val bannerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder("ImageBanner", listOf("ImageBanner"))
        .selections(ImageBannerSelection.fields).build(),
  )

  /**
   * serialsDaily is nullable. The banner list may itself be null, though its elements are
   * non-null. The banner field passes the group name plus a second argument,
   * QueryType.requiresLinkUrl1, fixed to true.
   */
  val conditions: List<CompiledSelection> = listOf(
    CompiledField.Builder("serialsDaily", SerialsDailyType.type)
        .selections(serialsDailySelections).build(),
    CompiledField.Builder("bannerGroup", ImageBanner.type.notNull().list())
        .alias("magazineBanners")
        .arguments(listOf(
          CompiledArgument.Builder(QueryType.groupName1).value("magazines_app").build(),
          CompiledArgument.Builder(QueryType.requiresLinkUrl1).value(true).build(),
        ))
        .selections(bannerSelections).build(),
  )
}
