/*
 * Describes a GraphQL query with no variables that fetches the free-series campaigns, each holding
 * a slice of series, a target and a label. The adapter turns the reply into the nested Data
 * classes, and rootField() supplies the selection tree. Read-only aliases let the same data be
 * read as campaign units and as Profile items.
 */
package app.graphql2

import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import app.cyvezo.schema.QueryType
import app.graphql.adapter.FreeSeriesCampaignDataAdapter
import app.graphql.operation.FreeSeriesCampaignQuery
import app.viewmodel.Profile
import com.torritor.cyvezo.domain.model.discover.CampaignId
import java.util.Locale
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

/**
 * 無料連載 data of campaign info
 */
class CampaignFreeSeriesQuery : Query<CampaignFreeSeriesQuery.Data> {

  /**
   * The list is nullable, so a reply whose field is null gives null here, not an empty list, and
   * readers handle both cases.
   */
  data class Data(
    val cyvezoFreeSeriesCampaignList: List<CyvezoFreeSeriesCampaignList>?
  ) : Query.Data {

    data class CyvezoFreeSeriesCampaignList(
      val seriesSlice: SeriesSlice,
      val target: CyvezoSeriesCampaignTarget,
      val label: String
    ) {
      /** The names the home's campaign units read; the id is the target's raw value in lower case, as CyroZa.onCampaignSelected makes it. */
      val campaignId: CampaignId get() = CampaignId(target.rawValue.lowercase(Locale.ROOT))
      val title: String get() = label
      val seriesList: SeriesSlice get() = seriesSlice

      data class SeriesSlice(
        val totalCount: Int,
        val seriesList: List<SeriesList>
      ) {
        val items: List<SeriesList> get() = seriesList

        /**
         * Each entry keeps __typename because the document asks for it next to the
         * FreeCampaignSeries fragment spread, whose fields fill the rest of the entry.
         */
        data class SeriesList(
          val __typename: String,
          val databaseId: SeriesId,
          override val title: String,
          val freeEpisodeOr0ptEpisodeCount: Int?,
          val firstVolume: FirstVolume?
        ) : Profile {
          /**
           * Profile members map onto the fragment fields: a null freeEpisodeOr0ptEpisodeCount
           * gives a null count, and a series without firstVolume gives a null avatar.
           */
          override val id: SeriesId get() = databaseId
          override val count: Int? get() = freeEpisodeOr0ptEpisodeCount
          override val url: Profile.ProfileAvatar? get() = firstVolume

          data class FirstVolume(
            val thumbnailUriTemplate: String?
          ) : Profile.ProfileAvatar {
            /**
             * The avatar url is the thumbnail template string as received; nothing here expands
             * the template.
             */
            override val url: String? get() = thumbnailUriTemplate
          }

          companion object
        }
      }
    }
  }

  override fun name() = "CampaignFreeSeries"

  /**
   * This id and document() must describe the same operation, so editing the query text without
   * updating the id leaves the two out of step.
   */
  override fun id() = "8bec8d5c51312b043f247a7447f62c03696aceb32c02317e32c7abfbce8e9b6f"

  override fun document(): String {
    return Companion.document()
  }

  override fun adapter() = FreeSeriesCampaignDataAdapter.obj()

  /**
   * The root field is named data on the query type, and its selections from
   * FreeSeriesCampaignQuery must match the fields the document asks for.
   */
  override fun rootField() =
      CompiledField.Builder("data", QueryType.queryType).selections(FreeSeriesCampaignQuery.selections).build()

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  /**
   * With no variables, every instance describes the same request, so any two compare equal and
   * share one hash code taken from the class.
   */
  override fun equals(other: Any?) = other is CampaignFreeSeriesQuery

  override fun hashCode() = CampaignFreeSeriesQuery::class.hashCode()

  companion object {
    fun document() = "query CampaignFreeSeries { cyvezoFreeSeriesCampaignList { seriesSlice { totalCount seriesList { __typename ...FreeCampaignSeries } } target label } }  fragment FreeCampaignSeries on Series { databaseId title freeEpisodeOr0ptEpisodeCount firstVolume { thumbnailUriTemplate } }"
  }
}
