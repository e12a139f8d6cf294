package app.mapper

import app.mapper4.AuthorMapper
import com.torritor.cyvezo.domain.model.id.SeriesId
import discover.CampaignEpisodes
import discover.CampaignSeries
import series.campaign.FreeSeriesDetail

object SeriesMapper {

    /**
     * freeEpisodes is always null here; only the campaign episode count carries over from the
     * entity.
     */
    fun map(entity: FreeSeriesDetail): CampaignSeries = CampaignSeries(
        id = SeriesId(entity.id),
        title = entity.title,
        author = AuthorMapper.toAuthorModel(entity.author),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        freeEpisodes = null,
        campaignEpisodes = CampaignEpisodes(entity.campaignEpisodeCount)
    )

}
