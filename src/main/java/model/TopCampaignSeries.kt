package model

import app.graphql2.CampaignFreeSeriesQuery

/** A series of one of the home's free campaign units: the free-series campaign's own series record (id, title, free count, cover). */
typealias TopCampaignSeries = CampaignFreeSeriesQuery.Data.CyvezoFreeSeriesCampaignList.SeriesSlice.SeriesList
