package app.viewmodel

interface Collection2 {
  val name: String
  val details: CollectionDetails

  interface CollectionDetails {
    val items: List<CollectionItem>

    interface CollectionItem {
      val series: CollectionSeries

      // Adds nothing to SeriesCard; any SeriesCard member change applies here too.
      interface CollectionSeries : SeriesCard
    }
  }
}
