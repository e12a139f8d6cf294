/*
 * Converts the point transaction history response between JSON and nested
 * PointTransactionHistoryListQuery.Data2 objects, and back again. It does this with a chain of
 * nested adapter objects, one per JSON object level: Data2 → UserAccount →
 * PointTransactionHistories (pageInfo and edges) → Edge → Node. Each fromJson reads fields by
 * their index in RESPONSE_NAMES into local nullable variables, checks the required ones with
 * missingField, and then builds the value. Each toJson writes the same names in a fixed order. The
 * adapters hold no mutable state, and each nested level is reached through obj(), which opens and
 * closes that JSON object around the inner adapter's call.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql2.PointTransactionHistoryListQuery
import app.cyvezo.schema.DateTimeType
import java.time.ZonedDateTime
/**
 * レスポンスを [PointTransactionHistoryListQuery.Data2] に変換します。
 */
object UserAccountAdapter4 : Adapter<PointTransactionHistoryListQuery.Data2> {
  /**
   * [PointTransactionHistoryListQuery.Data2] へキャストするためのプロパティ群です。
   */
  private val RESPONSE_NAMES = listOf("userAccount")

  /**
   * Reads the top-level object. selectName returns the position of the next field name within
   * RESPONSE_NAMES, so 0 means "userAccount", and any other result ends the loop.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PointTransactionHistoryListQuery.Data2 {
    var userAccount: PointTransactionHistoryListQuery.Data2.UserAccount? = null
    while (true) {
      // Because the loop is driven by selectName, a repeated "userAccount" key is simply read
      // again, and the last value read wins.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          userAccount = PointTransactionHistoriesAdapter.obj().fromJson(
            reader, customScalarAdapters
          )
        else -> break
      }
    }

    // userAccount is required. An absent key leaves it null, and missingField then throws instead
    // of returning a Data2 without a user account.
    if (userAccount == null) missingField(reader, "userAccount")

    return PointTransactionHistoryListQuery.Data2(
      userAccount = userAccount
    )
  }

  /**
   * Writes only the name/value pair and opens no object of its own, so the writer must already be
   * inside an open JSON object, for example one opened by obj().
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PointTransactionHistoryListQuery.Data2
  ) {
    writer.name("userAccount")
    // obj() opens the nested object, delegates its fields to
    // PointTransactionHistoriesAdapter.toJson, and then closes it.
    PointTransactionHistoriesAdapter.obj().toJson(
      writer, customScalarAdapters, value.userAccount
    )
  }

  /**
   * [PointTransactionHistoryListQuery.Data2.UserAccount] へキャストするためのアダプターです。
   */
  private object PointTransactionHistoriesAdapter :
    Adapter<PointTransactionHistoryListQuery.Data2.UserAccount> {
    /**
     * [PointTransactionHistoryListQuery.Data2.UserAccount] へキャストするためのプロパティ群です。
     */
    private val RESPONSE_NAMES = listOf("pointTransactionHistories")

    /**
     * Unlike the other levels, this one checks nothing after the loop. pointTransactionHistories
     * may stay null, either because the key is absent or because its JSON value is null.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PointTransactionHistoryListQuery.Data2.UserAccount {
      var pointTransactionHistories: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories? = null
      while (true) {
        // nullable() lets a JSON null through as Kotlin null without calling the inner adapter.
        // For example, {"pointTransactionHistories": null} yields
        // UserAccount(pointTransactionHistories = null).
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only this field gets the extra IntAdapter wrapper around its adapter, matching the nullable
          // pointTransactionHistories property.
          0 -> pointTransactionHistories = HistoryConnectionAdapter.obj().nullable().fromJson(
            reader, customScalarAdapters
          )
          else -> break
        }
      }

      return PointTransactionHistoryListQuery.Data2.UserAccount(
        pointTransactionHistories = pointTransactionHistories
      )
    }

    /**
     * Writes the single field back out. The same nullable() wrapping writes a JSON null when
     * value.pointTransactionHistories is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PointTransactionHistoryListQuery.Data2.UserAccount
    ) {
      writer.name("pointTransactionHistories")
      HistoryConnectionAdapter.obj().nullable().toJson(
        writer, customScalarAdapters, value.pointTransactionHistories
      )
    }

    /**
     * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories] へキャストするためのアダプターです。
     */
    private object HistoryConnectionAdapter :
      Adapter<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories> {
      /**
       * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories] へキャストするためのプロパティ群です。
       */
      private val RESPONSE_NAMES = listOf("pageInfo", "edges")

      /**
       * Reads a connection object whose two fields may arrive in either order, because the branch
       * is chosen by each name's index in RESPONSE_NAMES: "pageInfo" is 0 and "edges" is 1.
       */
      override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories {
        var pageInfo: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo? =
          null
        var edges: List<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge>? =
          null
        while (true) {
          // For index 1, list() reads a JSON array and applies HistoryEdgeAdapter (wrapped by
          // obj()) to each element, giving a List of Edge values.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> pageInfo = PageInfoAdapter.obj().fromJson(
              reader, customScalarAdapters
            )
            // edges wraps the edge adapter in StringAdapter, while pageInfo at branch 0 uses the bare
            // r1.b_2.d form, so edges holds a list of Edge values.
            1 -> edges = HistoryEdgeAdapter.obj().list().fromJson(
              reader, customScalarAdapters
            )
            else -> break
          }
        }

        // Both fields are required. An empty array still passes, so {"pageInfo":{...},"edges":[]}
        // produces an empty edges list rather than an error.
        if (pageInfo == null) missingField(reader, "pageInfo")
        if (edges == null) missingField(reader, "edges")

        return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories(
          pageInfo = pageInfo,
          edges = edges
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories
      ) {
        // Output order is always pageInfo then edges, whatever order the input had.
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(
          writer, customScalarAdapters, value.pageInfo
        )
        writer.name("edges")
        // list() writes a JSON array with one object per Edge. An empty list is written as [].
        HistoryEdgeAdapter.obj().list().toJson(
          writer, customScalarAdapters, value.edges
        )
      }

      /**
       * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge] へキャストするためのアダプターです。
       */
      private object HistoryEdgeAdapter :
        Adapter<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge> {
        /**
         * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge] へキャストするためのプロパティ群です。
         */
        private val RESPONSE_NAMES = listOf("node")

        /**
         * Reads one edge, which wraps exactly one required node. Any other key ends the loop.
         */
        override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
        ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge {
          var node: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node? =
            null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> node = PointTransactionAdapter.obj().fromJson(
                reader, customScalarAdapters
              )
              else -> break
            }
          }

          // An edge without a node is rejected here, so every Edge that is built carries a Node.
          if (node == null) missingField(reader, "node")

          return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge(
            node = node
          )
        }

        /**
         * Writes the node as a nested object through obj(), mirroring fromJson.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge
        ) {
          writer.name("node")
          PointTransactionAdapter.obj().toJson(
            writer, customScalarAdapters, value.node
          )
        }

        /**
         * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node] へキャストするためのアダプターです。
         */
        private object PointTransactionAdapter :
          Adapter<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node> {
          /**
           * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node] へキャストするためのプロパティ群です。
           */
          private val RESPONSE_NAMES =
            listOf("__typename", "databaseId", "title", "occurredAt", "point")

          /**
           * Reads a transaction node made of five fields. __typename, databaseId and title are
           * read as strings, occurredAt uses the DateTime custom scalar adapter, and point is an
           * Int.
           */
          override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
          ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node {
            var typename: String? = null
            var databaseId: String? = null
            var title: String? = null
            var occurredAt: ZonedDateTime? = null
            var point: Int? = null
            while (true) {
              // The index chooses the field: 0 → "__typename", 1 → "databaseId", 2 → "title", 3 →
              // "occurredAt", 4 → "point".
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // The DateTime adapter is taken from customScalarAdapters rather than r1.b_2, so how
                // occurredAt becomes a ZonedDateTime depends on what is registered there.
                3 -> occurredAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(
                  reader, customScalarAdapters
                )
                // point is decoded by IntAdapter, so a non-integer JSON value here fails instead
                // of being rounded.
                4 -> point = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // All five fields are required and are checked in this order. Because missingField
            // throws, only the first absent field is reported; with both title and point absent,
            // the error names title.
            if (typename == null) missingField(reader, "__typename")
            if (databaseId == null) missingField(reader, "databaseId")
            if (title == null) missingField(reader, "title")
            if (occurredAt == null) missingField(reader, "occurredAt")
            if (point == null) missingField(reader, "point")

            return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node(
              __typename = typename,
              databaseId = databaseId,
              title = title,
              occurredAt = occurredAt,
              point = point
            )
          }

          /**
           * Writes the five fields in the same order as RESPONSE_NAMES.
           */
          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node
          ) {
            writer.name("__typename")
            StringAdapter.toJson(
              writer, customScalarAdapters, value.__typename
            )
            writer.name("databaseId")
            StringAdapter.toJson(
              writer, customScalarAdapters, value.databaseId
            )
            writer.name("title")
            StringAdapter.toJson(
              writer, customScalarAdapters, value.title
            )
            writer.name("occurredAt")
            // occurredAt is written with the same adapter looked up from customScalarAdapters that
            // fromJson uses, so reading and writing agree on the date-time format.
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(
              writer, customScalarAdapters, value.occurredAt
            )
            writer.name("point")
            IntAdapter.toJson(
              writer, customScalarAdapters, value.point
            )
          }
        }
      }

      /**
       * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo] へキャストするためのアダプターです。
       */
      private object PageInfoAdapter :
        Adapter<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo> {
        /**
         * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo] へキャストするためのプロパティ群です。
         */
        private val RESPONSE_NAMES = listOf("__typename", "hasNextPage", "endCursor")

        /**
         * Reads paging data: __typename, hasNextPage and endCursor, at indexes 0, 1 and 2.
         */
        override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
        ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo {
          var typename: String? = null
          var hasNextPage: Boolean? = null
          var endCursor: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              // hasNextPage is decoded by BooleanAdapter, so the JSON value must be true or false.
              1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // All three fields are required here, endCursor included. A page info object without
          // endCursor therefore fails even when hasNextPage is false.
          if (typename == null) missingField(reader, "__typename")
          if (hasNextPage == null) missingField(reader, "hasNextPage")
          if (endCursor == null) missingField(reader, "endCursor")

          return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo(
            __typename = typename,
            hasNextPage = hasNextPage,
            endCursor = endCursor
          )
        }

        /**
         * Writes the page info fields in the same order that RESPONSE_NAMES lists them.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo
        ) {
          writer.name("__typename")
          StringAdapter.toJson(
            writer, customScalarAdapters, value.__typename
          )
          writer.name("hasNextPage")
          BooleanAdapter.toJson(
            writer, customScalarAdapters, value.hasNextPage
          )
          writer.name("endCursor")
          StringAdapter.toJson(
            writer, customScalarAdapters, value.endCursor
          )
        }
      }
    }
  }
}
