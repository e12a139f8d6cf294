/*
 * Describes one GraphQL query operation that fetches a magazine label by databaseId, and the
 * immutable result tree its response is read into. The query class supplies the operation id,
 * document text, name, variable writer, response adapter and root field. It hands variable writing
 * to DatabaseIdWriter and response parsing to MagazineLabelAdapter. Data2 nests MagazineLabel, its
 * optional LatestIssue, and that issue's Episode and PastSeries lists, each with value-based
 * equals, hashCode and toString. Episode, PurchaseInfo, Series and PastSeries also implement
 * view-model interfaces by forwarding their properties to fields that carry other names.
 */
package app.graphql2

import app.graphql.adapter.DatabaseIdWriter
import app.graphql.adapter.MagazineLabelAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import app.graphql.operation.MagazineLabelLatestIssueQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.QueryType
import com.apollographql.apollo.api.json.JsonWriter
import app.viewmodel.Catalog
import app.viewmodel.SeriesHeader

/**
 * Carries the operation's single variable, and instances compare and hash by databaseId alone.
 */
class ZenvelixLatestQuery(
  val databaseId: String,
) : Query<ZenvelixLatestQuery.Data2> {
  /**
   * Returns the same constant for every instance, whatever databaseId holds.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = Document.document()

  override fun name(): String = "ZenvelixLatest"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query to DatabaseIdWriter so the writer can reach databaseId, and forwards the
    // adapters and the withDefaultValues flag unchanged.
    DatabaseIdWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parsing of the response into Data2 is done by MagazineLabelAdapter, which Apollo's obj()
   * extension wraps into an object adapter.
   */
  override fun adapter(): Adapter<Data2> = MagazineLabelAdapter.obj()

  /**
   * The root field is named data on QueryType and takes its selections from
   * MagazineLabelLatestIssueQuery, so an edit to the document string alone does not change them.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", QueryType.queryType)
      .selections(MagazineLabelLatestIssueQuery.selections)
      .build()

  /**
   * For example, two queries built with databaseId "a" are equal and both hash to "a".hashCode(),
   * so either one can be used as the same map key.
   */
  override fun equals(other: Any?): Boolean =
    (this === other) || ((other is ZenvelixLatestQuery) && (databaseId == other.databaseId))

  override fun hashCode(): Int = databaseId.hashCode()

  override fun toString(): String = "ZenvelixLatestQuery(databaseId=$databaseId)"

  /**
   * Named companion that holds the operation id and the query text, which is returned as a literal
   * with its dollar signs escaped so Kotlin does not read them as string templates.
   */
  companion object Document {
    /**
     * This is the identifier that id() returns, while the query text itself comes from document().
     */
    const val OPERATION_ID: String = "0c4219bcf6518fd2e79e47d1d4bc924e7734c09a0e2539bfbc6c2a30b49b82d0"

    // language=graphql
    fun document(): String =
      "query ZenvelixLatest(\$databaseId: String!) { magazineLabel(databaseId: \$databaseId) { __typename ...ZenvelixMagazineLabel latestIssue { __typename ...ZenvelixLatestMagazine episodes { __typename ...ZenvelixPurchasableEpisode } pastSeriesList { __typename ...ZenvelixPastSeries } } } }  fragment ZenvelixMagazineLabel on MagazineLabel { logoImageUrl title publisherId updatePeriodText latestIssue { openAt } }  fragment ZenvelixLatestMagazine on Magazine { title subtitle openAt }  fragment ZenvelixSeries on Series { databaseId title thumbnailUriTemplate }  fragment ZenvelixPurchasableEpisode on Episode { databaseId title thumbnailUriTemplate purchaseInfo { unitPrice hasPurchased isFree } series { __typename ...ZenvelixSeries } }  fragment ZenvelixPastSeries on Series { databaseId title thumbnailUriTemplate }"
  }

  /**
   * Root of the parsed response, and its magazineLabel may be null.
   */
  class Data2(
    /**
     * このマガジンレーベルの情報
     */
    val magazineLabel: MagazineLabel?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean = (this === other) || ((other is Data2) && (magazineLabel == other.magazineLabel))

    /**
     * A null magazineLabel hashes as 0, and equals treats two nulls as equal.
     */
    override fun hashCode(): Int = (magazineLabel?.hashCode() ?: 0)

    override fun toString(): String = "Data2(magazineLabel=$magazineLabel)"

    /**
     * このマガジンレーベルの情報
     */
    class MagazineLabel(
      val __typename: String,
      /**
       * このマガジンレーベルのロゴ画像の URL
       */
      val logoImageUrl: String?,
      /**
       * このマガジンレーベルの名前
       */
      val title: String,
      /**
       * このマガジンレーベルの出版社 id
       */
      val publisherId: String,
      /**
       * 雑誌の発行時期を表す文字列
       */
      val updatePeriodText: String,
      /**
       * このマガジンレーベルの最新号
       */
      val latestIssue: LatestIssue?,
    ) {
      /**
       * Compares all six fields, and the latestIssue comparison recurses into LatestIssue.equals
       * and from there into the episode and series lists.
       */
      override fun equals(other: Any?): Boolean =
        (this === other) ||
        (
          (other is MagazineLabel) && (__typename == other.__typename) && (logoImageUrl == other.logoImageUrl) &&
            (title == other.title) && (publisherId == other.publisherId) &&
            (updatePeriodText == other.updatePeriodText) && (latestIssue == other.latestIssue)
        )

      /**
       * Folds the fields in declaration order with multiplier 31, and the nullable logoImageUrl
       * and latestIssue each add 0 when null.
       */
      override fun hashCode(): Int =
          ((((__typename.hashCode() * 31 + (logoImageUrl?.hashCode() ?: 0)) * 31 + title.hashCode()) * 31 +
            publisherId.hashCode()) * 31 + updatePeriodText.hashCode()) * 31 + (latestIssue?.hashCode() ?: 0)

      override fun toString(): String =
          "MagazineLabel(" +
            "__typename=$__typename, " +
            "logoImageUrl=$logoImageUrl, " +
            "title=$title, " +
            "publisherId=$publisherId, " +
            "updatePeriodText=$updatePeriodText, " +
            "latestIssue=$latestIssue" +
            ")"

      /**
       * Empty companion that gives MagazineLabel.Companion a receiver for extension functions.
       */
      companion object

      /**
       * このマガジンレーベルの最新号
       */
      class LatestIssue(
        /**
         * このマガジン号の公開日時
         */
        val openAt: ZonedDateTime,
        val __typename: String,
        /**
         * このマガジン号の名前
         */
        val title: String,
        val subtitle: String?,
        /**
         * 最新号に含まれるエピソード一覧
         */
        val episodes: List<Episode>,
        val pastSeriesList: List<PastSeries>,
      ) {
        /**
         * The lists are compared element by element through List.equals, so an issue holding the
         * same episodes in another order is not equal.
         */
        override fun equals(other: Any?): Boolean =
          (this === other) ||
            (
              (other is LatestIssue) && (openAt == other.openAt) && (__typename == other.__typename) &&
                (title == other.title) && (subtitle == other.subtitle) && (episodes == other.episodes) &&
                (pastSeriesList == other.pastSeriesList)
            )

        /**
         * Uses the same 31-fold over the fields in declaration order, with a null subtitle adding
         * 0 and each list adding its element-based List.hashCode.
         */
        override fun hashCode(): Int =
            (((((openAt.hashCode() * 31 + __typename.hashCode()) * 31 + title.hashCode()) * 31 + (subtitle?.hashCode() ?: 0)) * 31 +
              episodes.hashCode()) * 31) + pastSeriesList.hashCode()

        override fun toString(): String =
            "LatestIssue(" +
              "openAt=$openAt, " +
              "__typename=$__typename, " +
              "title=$title, " +
              "subtitle=$subtitle, " +
              "episodes=$episodes, " +
              "pastSeriesList=$pastSeriesList" +
              ")"

        companion object

        /**
         * Implements Catalog by forwarding: code reads databaseId and stats returns purchaseInfo,
         * while title, note and series override the interface directly from the constructor.
         */
        class Episode(
          val __typename: String,
          val databaseId: String,
          override val title: String,
          /**
           * エピソードの thumbnail の URI テンプレート
           */
          override val note: String?,
          val purchaseInfo: PurchaseInfo,
          override val series: Series,
        ) : Catalog {
          override val code: String
            get() = databaseId

          override val stats: PurchaseInfo
            get() = purchaseInfo

          /**
           * Every field takes part, so two episodes with the same databaseId but different
           * purchaseInfo are unequal.
           */
          override fun equals(other: Any?): Boolean =
            (this === other) ||
              (
                (other is Episode) && (__typename == other.__typename) && (databaseId == other.databaseId) &&
                  (title == other.title) && (note == other.note) && (purchaseInfo == other.purchaseInfo) &&
                  (series == other.series)
              )

          override fun hashCode(): Int =
              ((((__typename.hashCode() * 31 + databaseId.hashCode()) * 31 + title.hashCode()) * 31 +
                (note?.hashCode() ?: 0)) * 31 + purchaseInfo.hashCode()) * 31 + series.hashCode()

          override fun toString(): String =
              "Episode(" +
                "__typename=$__typename, " +
                "databaseId=$databaseId, " +
                "title=$title, " +
                "thumbnailUriTemplate=$note, " +
                "purchaseInfo=$purchaseInfo, " +
                "series=$series" +
                ")"

          companion object

          /**
           * Maps purchase data onto Catalog.Stats: count reads unitPrice, isNew reads hasPurchased
           * and isRead reads isFree, so a consumer of Stats sees these values under those names.
           */
          class PurchaseInfo(
            val unitPrice: Int?,
            val hasPurchased: Boolean,
            val isFree: Boolean,
          ) : Catalog.Stats {
            override val count: Int?
              get() = unitPrice

            override val isNew: Boolean
              get() = hasPurchased

            override val isRead: Boolean
              get() = isFree

            override fun equals(other: Any?): Boolean =
              (this === other) ||
                ((other is PurchaseInfo) && (unitPrice == other.unitPrice) && (hasPurchased == other.hasPurchased) && (isFree == other.isFree))

            /**
             * Worked example with unitPrice null, hasPurchased true and isFree false, using
             * Boolean hashes of 1231 for true and 1237 for false: (0*31+1231)*31+1237 gives 39398.
             */
            override fun hashCode(): Int = (((unitPrice?.hashCode() ?: 0) * 31 + hasPurchased.hashCode()) * 31 + isFree.hashCode())

            override fun toString(): String = "PurchaseInfo(" + "unitPrice=$unitPrice, " + "hasPurchased=$hasPurchased, " + "isFree=$isFree)"
          }

          /**
           * Series implements Catalog.CatalogSeries, where id forwards to databaseId and subtitle
           * forwards to thumbnailUriTemplate.
           */
          class Series(
            val __typename: String,
            val databaseId: SeriesId,
            override val title: String,
            val thumbnailUriTemplate: String?,
          ) : Catalog.CatalogSeries {
            override val id: SeriesId
              get() = databaseId

            override val subtitle: String?
              get() = thumbnailUriTemplate

            /**
             * __typename takes part in the comparison, so the same series reported under another
             * typename is unequal.
             */
            override fun equals(other: Any?): Boolean =
              (this === other) ||
                (
                  (other is Series) && (__typename == other.__typename) && (databaseId == other.databaseId) &&
                    (title == other.title) && (thumbnailUriTemplate == other.thumbnailUriTemplate)
                )

            override fun hashCode(): Int =
                ((__typename.hashCode() * 31 + databaseId.hashCode()) * 31 + title.hashCode()) * 31 +
                  (thumbnailUriTemplate?.hashCode() ?: 0)

            override fun toString(): String =
                "Series(" +
                  "__typename=$__typename, " +
                  "databaseId=$databaseId, " +
                  "title=$title, " +
                  "thumbnailUriTemplate=$thumbnailUriTemplate" +
                  ")"

            companion object
          }
        }

        /**
         * PastSeries implements SeriesHeader with the same forwarding as Series, where id reads
         * databaseId and subtitle reads thumbnailUriTemplate.
         */
        class PastSeries(
          val __typename: String,
          val databaseId: SeriesId,
          override val title: String,
          val thumbnailUriTemplate: String?,
        ) : SeriesHeader {
          override val id: SeriesId
            get() = databaseId

          override val subtitle: String?
            get() = thumbnailUriTemplate

          override fun equals(other: Any?): Boolean =
            (this === other) ||
              (
                (other is PastSeries) && (__typename == other.__typename) && (databaseId == other.databaseId) &&
                  (title == other.title) && (thumbnailUriTemplate == other.thumbnailUriTemplate)
              )

          /**
           * This is the same fold as Series.hashCode, so a Series and a PastSeries with equal
           * fields hash alike, although equals still tells them apart by type.
           */
          override fun hashCode(): Int =
              (
                (
                  (((__typename.hashCode() * 31 + databaseId.hashCode()) * 31 + title.hashCode()) * 31) +
                    (thumbnailUriTemplate?.hashCode() ?: 0)))

          override fun toString(): String =
              "PastSeriesList(" +
                "__typename=$__typename, " +
                "databaseId=$databaseId, " +
                "title=$title, " +
                "thumbnailUriTemplate=$thumbnailUriTemplate" +
                ")"

          /**
           * Empty companion, here to serve as a receiver for extension functions.
           */
          companion object
        }
      }
    }
  }
}
