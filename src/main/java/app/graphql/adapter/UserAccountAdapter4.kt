package app.graphql.adapter

import app.graphql2.PointTransactionHistoryListQuery
import app.cyvezo.schema.DateTimeType
import java.time.ZonedDateTime
import r1.a_2
import r1.b_2
import r1.v_2
import v1.f
import v1.h

/**
 * レスポンスを [PointTransactionHistoryListQuery.Data2] に変換します。
 */
object UserAccountAdapter4 : a_2<PointTransactionHistoryListQuery.Data2> {
  /**
   * [PointTransactionHistoryListQuery.Data2] へキャストするためのプロパティ群です。
   */
  private val RESPONSE_NAMES = listOf("userAccount")

  /**
   * Fields are collected into locals inside the loop and checked only after it ends, so the order
   * in which names arrive does not matter here.
   */
  override fun a(
    reader: f,
    customScalarAdapters: v_2
  ): PointTransactionHistoryListQuery.Data2 {
    var userAccount: PointTransactionHistoryListQuery.Data2.UserAccount? = null
    while (true) {
      // Each branch number is the position of a name in RESPONSE_NAMES, so the list and the
      // branches must be edited together; any other result ends the loop.
      when (reader.a2(RESPONSE_NAMES)) {
        0 ->
          userAccount = b_2.d(PointTransactionHistoriesAdapter).a(
            reader, customScalarAdapters
          )
        else -> break
      }
    }

    // userAccount is the only field here, so a null at this point is reported under that name
    // before Data2 is built.
    if (userAccount == null) r1.f.a(reader, "userAccount")

    return PointTransactionHistoryListQuery.Data2(
      userAccount = userAccount
    )
  }

  override fun b(
    writer: h,
    customScalarAdapters: v_2,
    value: PointTransactionHistoryListQuery.Data2
  ) {
    writer.y1("userAccount")
    b_2.d(PointTransactionHistoriesAdapter).b(
      writer, customScalarAdapters, value.userAccount
    )
  }

  /**
   * [PointTransactionHistoryListQuery.Data2.UserAccount] へキャストするためのアダプターです。
   */
  private object PointTransactionHistoriesAdapter :
    a_2<PointTransactionHistoryListQuery.Data2.UserAccount> {
    /**
     * [PointTransactionHistoryListQuery.Data2.UserAccount] へキャストするためのプロパティ群です。
     */
    private val RESPONSE_NAMES = listOf("pointTransactionHistories")

    override fun a(
      reader: f,
      customScalarAdapters: v_2
    ): PointTransactionHistoryListQuery.Data2.UserAccount {
      var pointTransactionHistories: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories? = null
      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          // Only this field gets the extra b_2.b wrapper around its adapter, matching the nullable
          // pointTransactionHistories property.
          0 -> pointTransactionHistories = b_2.b(
            b_2.d(HistoryConnectionAdapter)
          ).a(
            reader, customScalarAdapters
          )
          else -> break
        }
      }

      // Unlike the other adapters, no check follows the loop, so pointTransactionHistories stays
      // null when the field is never matched.
      return PointTransactionHistoryListQuery.Data2.UserAccount(
        pointTransactionHistories = pointTransactionHistories
      )
    }

    override fun b(
      writer: h,
      customScalarAdapters: v_2,
      value: PointTransactionHistoryListQuery.Data2.UserAccount
    ) {
      writer.y1("pointTransactionHistories")
      b_2.b(
        b_2.d(HistoryConnectionAdapter)
      ).b(
        writer, customScalarAdapters, value.pointTransactionHistories
      )
    }

    /**
     * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories] へキャストするためのアダプターです。
     */
    private object HistoryConnectionAdapter :
      a_2<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories> {
      /**
       * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories] へキャストするためのプロパティ群です。
       */
      private val RESPONSE_NAMES = listOf("pageInfo", "edges")

      override fun a(
        reader: f,
        customScalarAdapters: v_2
      ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories {
        var pageInfo: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo? =
          null
        var edges: List<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge>? =
          null
        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            0 -> pageInfo = b_2.d(PageInfoAdapter).a(
              reader, customScalarAdapters
            )
            // edges wraps the edge adapter in b_2.a, while pageInfo at branch 0 uses the bare
            // b_2.d form, so edges holds a list of Edge values.
            1 -> edges = b_2.a(
              b_2.d(HistoryEdgeAdapter)
            ).a(
              reader, customScalarAdapters
            )
            else -> break
          }
        }

        // The checks run in RESPONSE_NAMES order, so when both fields are null, pageInfo is the
        // name reported.
        if (pageInfo == null) r1.f.a(reader, "pageInfo")
        if (edges == null) r1.f.a(reader, "edges")

        return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories(
          pageInfo = pageInfo,
          edges = edges
        )
      }

      override fun b(
        writer: h,
        customScalarAdapters: v_2,
        value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories
      ) {
        // pageInfo is written before edges, in the same order as RESPONSE_NAMES and the read
        // branches.
        writer.y1("pageInfo")
        b_2.d(PageInfoAdapter).b(
          writer, customScalarAdapters, value.pageInfo
        )
        writer.y1("edges")
        b_2.a(
          b_2.d(HistoryEdgeAdapter)
        ).b(
          writer, customScalarAdapters, value.edges
        )
      }

      /**
       * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge] へキャストするためのアダプターです。
       */
      private object HistoryEdgeAdapter :
        a_2<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge> {
        /**
         * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge] へキャストするためのプロパティ群です。
         */
        private val RESPONSE_NAMES = listOf("node")

        override fun a(
          reader: f,
          customScalarAdapters: v_2
        ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge {
          var node: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node? =
            null
          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 -> node = b_2.d(PointTransactionAdapter).a(
                reader, customScalarAdapters
              )
              else -> break
            }
          }

          if (node == null) r1.f.a(reader, "node")

          return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge(
            node = node
          )
        }

        override fun b(
          writer: h,
          customScalarAdapters: v_2,
          value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge
        ) {
          writer.y1("node")
          b_2.d(PointTransactionAdapter).b(
            writer, customScalarAdapters, value.node
          )
        }

        /**
         * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node] へキャストするためのアダプターです。
         */
        private object PointTransactionAdapter :
          a_2<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node> {
          /**
           * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node] へキャストするためのプロパティ群です。
           */
          private val RESPONSE_NAMES =
            listOf("__typename", "databaseId", "title", "occurredAt", "point")

          /**
           * Five fields are read here; branch numbers 0 to 4 follow RESPONSE_NAMES, for example 3
           * for "occurredAt" and 4 for "point".
           */
          override fun a(
            reader: f,
            customScalarAdapters: v_2
          ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node {
            var typename: String? = null
            var databaseId: String? = null
            var title: String? = null
            var occurredAt: ZonedDateTime? = null
            var point: Int? = null
            while (true) {
              when (reader.a2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                1 -> databaseId = b_2.a.a(reader, customScalarAdapters)
                2 -> title = b_2.a.a(reader, customScalarAdapters)
                // The DateTime adapter is taken from customScalarAdapters rather than b_2, so how
                // occurredAt becomes a ZonedDateTime depends on what is registered there.
                3 -> occurredAt = customScalarAdapters.h(DateTimeType.dateTimeType).a(
                  reader, customScalarAdapters
                )
                4 -> point = b_2.b.a(reader, customScalarAdapters)
                else -> break
              }
            }

            // The checks run in RESPONSE_NAMES order, so with several fields missing, the first
            // name reported is the earliest in that list.
            if (typename == null) r1.f.a(reader, "__typename")
            if (databaseId == null) r1.f.a(reader, "databaseId")
            if (title == null) r1.f.a(reader, "title")
            if (occurredAt == null) r1.f.a(reader, "occurredAt")
            if (point == null) r1.f.a(reader, "point")

            return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node(
              typename = typename,
              databaseId = databaseId,
              title = title,
              occurredAt = occurredAt,
              point = point
            )
          }

          /**
           * Fields are written in RESPONSE_NAMES order, each name passed to y1 just before its
           * value, using the same adapters that a uses to read them.
           */
          override fun b(
            writer: h,
            customScalarAdapters: v_2,
            value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.Edge.Node
          ) {
            writer.y1("__typename")
            b_2.a.b(
              writer, customScalarAdapters, value.typename
            )
            writer.y1("databaseId")
            b_2.a.b(
              writer, customScalarAdapters, value.databaseId
            )
            writer.y1("title")
            b_2.a.b(
              writer, customScalarAdapters, value.title
            )
            writer.y1("occurredAt")
            // This lookup matches the one in a, so occurredAt is written with the same conversion
            // it was read with.
            customScalarAdapters.h(DateTimeType.dateTimeType).b(
              writer, customScalarAdapters, value.occurredAt
            )
            writer.y1("point")
            b_2.b.b(
              writer, customScalarAdapters, value.point
            )
          }
        }
      }

      /**
       * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo] へキャストするためのアダプターです。
       */
      private object PageInfoAdapter :
        a_2<PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo> {
        /**
         * [PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo] へキャストするためのプロパティ群です。
         */
        private val RESPONSE_NAMES = listOf("__typename", "hasNextPage", "endCursor")

        /**
         * __typename is read like any other field, and the page info is built only after all three
         * names are checked.
         */
        override fun a(
          reader: f,
          customScalarAdapters: v_2
        ): PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo {
          var typename: String? = null
          var hasNextPage: Boolean? = null
          var endCursor: String? = null
          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 -> typename = b_2.a.a(reader, customScalarAdapters)
              1 -> hasNextPage = b_2.f.a(reader, customScalarAdapters)
              2 -> endCursor = b_2.a.a(reader, customScalarAdapters)
              else -> break
            }
          }

          if (typename == null) r1.f.a(reader, "__typename")
          if (hasNextPage == null) r1.f.a(reader, "hasNextPage")
          // endCursor is checked like the other two fields, so a PageInfo without a cursor is
          // reported here instead of being built.
          if (endCursor == null) r1.f.a(reader, "endCursor")

          return PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo(
            typename = typename,
            hasNextPage = hasNextPage,
            endCursor = endCursor
          )
        }

        /**
         * Fields are written in the order __typename, hasNextPage, endCursor, matching
         * RESPONSE_NAMES.
         */
        override fun b(
          writer: h,
          customScalarAdapters: v_2,
          value: PointTransactionHistoryListQuery.Data2.UserAccount.PointTransactionHistories.PageInfo
        ) {
          writer.y1("__typename")
          b_2.a.b(
            writer, customScalarAdapters, value.typename
          )
          writer.y1("hasNextPage")
          b_2.f.b(
            writer, customScalarAdapters, value.hasNextPage
          )
          writer.y1("endCursor")
          b_2.a.b(
            writer, customScalarAdapters, value.endCursor
          )
        }
      }
    }
  }
}
