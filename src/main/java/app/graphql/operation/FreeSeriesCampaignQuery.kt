/*
 * Declares the selection tree for a query that lists free series campaigns. Each campaign entry
 * exposes a series slice, with its total count and series list, plus a non-null target and a
 * label. Each series contributes the fields of VolumeSelections through an inline fragment on
 * Series, matched using the __typename selected just before it.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import app.cyvezo.schema.CyvezoSeriesCampaignType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.VolumeSelections

object FreeSeriesCampaignQuery {
    /**
     * The type wrappers read inside out. CyvezoSeriesCampaignType.type.notNull().list() is a
     * nullable list of non-null campaigns, so the whole list may be null but no entry may be.
     * seriesList is non-null at both levels, so a present slice always has a list, possibly empty.
     * totalCount is a separate field of the slice and is not computed from seriesList here.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "cyvezoFreeSeriesCampaignList",
            CyvezoSeriesCampaignType.type.notNull().list()
        )
            .selections(listOf(
                CompiledField.Builder(
                    "seriesSlice",
                    SeriesSlice.type.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            "totalCount",
                            IntScalar.type.notNull()
                        ).build(),
                        CompiledField.Builder(
                            "seriesList",
                            SeriesType.seriesType.notNull().list().notNull()
                        )
                            .selections(listOf(
                                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                CompiledFragment.Builder(
                                    "Series",
                                    listOf("Series")
                                )
                                    .selections(VolumeSelections.volumeSelections)
                                    .build()
                            ))
                            .build()
                    ))
                    .build(),
                CompiledField.Builder(
                    "target",
                    CyvezoSeriesCampaignTarget.type.notNull()
                ).build(),
                CompiledField.Builder(
                    "label",
                    StringScalar.type.notNull()
                ).build()
            ))
            .build()
    )
}
