/*
 * Read-only contract for a named collection whose series are a list of edges, each wrapping one
 * SeriesCard node.
 */
package app.viewmodel

interface Collection2 {
  val name: String
  val series: CollectionDetails

  interface CollectionDetails {
    val edges: List<CollectionItem>

    interface CollectionItem {
      val node: CollectionSeries

      interface CollectionSeries : SeriesCard
    }
  }
}
