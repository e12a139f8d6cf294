package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CompleteReadingEpisodeInfoType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.PageImage
import app.cyvezo.schema.PageImageConnection
import app.cyvezo.schema.PageImageEdgeType
import schema.SerialInfoType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Kotlin initializes object properties in declaration order. Every helper list must stay above the
 * list that reads it, which is why readingPageSelections comes last.
 */
object ReadingPageSelections {

    private val srcSelections: List<r1.s> = listOf(
        r1.m.a_2("src", r1.o.b(StringScalar.type)).c()
    )
    /**
     * The nesting pageImages → edges → node → src is built bottom-up: srcSelections first, then
     * nodeSelection, then edgesSelection.
     */
    private val nodeSelection: List<r1.s> = listOf(
        r1.m.a_2("node", r1.o.b(PageImage.type)).e(srcSelections).c()
    )
    private val edgesSelection: List<r1.s> = listOf(
        r1.m.a_2("edges", r1.o.b(r1.o.a(r1.o.b(PageImageEdgeType.type)))).e(nodeSelection).c()
    )

    private val intervalSelections: List<r1.s> = listOf(
        r1.m.a_2("intervalLabel", StringScalar.type).c(),
        r1.m.a_2("dayOfWeekLabel", StringScalar.type).c(),
    )

    private val serialSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("cyvezoSerialInfo", r1.o.b(SerialInfoType.type))
            .e(intervalSelections).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("shortDescription", StringScalar.type).c(),
        r1.m.a_2("freeEpisodeOr0ptEpisodeCount", IntScalar.type).c(),
    )

    private val completeReadingSelections: List<r1.s> = listOf(
        r1.m.a_2("isVisitorGotPoint", r1.o.b(BooleanType.type)).c(),
        r1.m.a_2("gettablePoint", r1.o.b(IntScalar.type)).c(),
    )

    val readingPageSelections: List<r1.s> = listOf(
        r1.m.a_2("id", r1.o.b(IdScalar.type)).c(),
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("pageImages", PageImageConnection.type)
            .b(listOf(r1.i.a_2(EpisodeFields.firstArgument).b(1).a()))
            .e(edgesSelection).c(),
        r1.m.a_2("series", r1.o.b(SeriesType.seriesType))
            .e(serialSelections).c(),
        r1.m.a_2("completeReadingInfo", CompleteReadingEpisodeInfoType.completeReadingEpisodeInfoType)
            .e(completeReadingSelections).c()
    )
}
