package app.graphql

import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Volume

object VolumeSelections {
    private val thumbnailSelections: List<r1.s> = listOf(
        r1.m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
    )
    val volumeSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("freeEpisodeOr0ptEpisodeCount", IntScalar.type).c(),
        r1.m.a_2("firstVolume", Volume.type).e(thumbnailSelections).c(),
    )
}
