/*
 * Converts the JSON result of the receive-today's-login-bonus mutation to and from Data2, with one
 * nested adapter per object level. The top adapter reads receiveTodaysLoginBonus, and
 * ReceiveLoginBonusResultAdapter splits it into an optional receivedLoginBonus and a required
 * userAccount. The userAccount holds an optional currentLoginBonusPeriod, whose loginBonuses array
 * is read one element at a time. Every fromJson gathers fields into local nullable variables as
 * selectName matches them, then builds the result, passing any absent required field to
 * missingField. Every toJson writes the names in a fixed order, and the .obj(), .nullable() and
 * .list() wrappers handle object braces, JSON null and arrays around the nested adapters.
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
import java.time.ZonedDateTime
import app.graphql2.ReceiveTodaysLoginBonusMutation.Data2
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.LoginBonusType
import app.graphql.adapter2.ImageSizeAdapter

/**
 * Reads field names without opening an object itself, so the caller must already have positioned
 * the reader inside the response data object.
 */
public object ReceiveTodaysLoginBonusAdapter : Adapter<Data2> {
  private val responseNames: List<String> = listOf("receiveTodaysLoginBonus")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data2 {
    var _receiveTodaysLoginBonus: Data2.ReceiveTodaysLoginBonus? = null
    // Stops once selectName returns anything other than 0. If the key appears twice, the later
    // value replaces the earlier one.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _receiveTodaysLoginBonus =
            ReceiveLoginBonusResultAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // receiveTodaysLoginBonus is required, so an empty object ends in missingField rather than
    // producing a Data2.
    return Data2(
      receiveTodaysLoginBonus = _receiveTodaysLoginBonus
          ?: missingField(reader, "receiveTodaysLoginBonus"),
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data2,
  ) {
    writer.name("receiveTodaysLoginBonus")
    // .obj() opens and closes the nested object, so the inner adapter writes bare name/value pairs.
    ReceiveLoginBonusResultAdapter.obj().toJson(writer, customScalarAdapters,
        value.receiveTodaysLoginBonus)
  }

  private object ReceiveLoginBonusResultAdapter : Adapter<Data2.ReceiveTodaysLoginBonus> {
    /**
     * selectName answers 0 for receivedLoginBonus and 1 for userAccount, matching the branches
     * below.
     */
    private val responseNames: List<String> = listOf("receivedLoginBonus", "userAccount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data2.ReceiveTodaysLoginBonus {
      var _receivedLoginBonus: Data2.ReceiveTodaysLoginBonus.ReceivedLoginBonus? = null
      var _userAccount: Data2.ReceiveTodaysLoginBonus.UserAccount? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // receivedLoginBonus is read through .nullable() and is never passed to missingField, so
          // both a JSON null and an absent key leave it null. userAccount has no nullable wrapper
          // and is required.
          0 -> _receivedLoginBonus =
              LoginBonusAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _userAccount =
              CurrentLoginBonusPeriodAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data2.ReceiveTodaysLoginBonus(
        receivedLoginBonus = _receivedLoginBonus,
        userAccount = _userAccount ?: missingField(reader, "userAccount"),
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data2.ReceiveTodaysLoginBonus,
    ) {
      // The nullable wrapper writes JSON null for a null receivedLoginBonus, so the
      // receivedLoginBonus key is written every time.
      writer.name("receivedLoginBonus")
      LoginBonusAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.receivedLoginBonus)
      writer.name("userAccount")
      CurrentLoginBonusPeriodAdapter.obj().toJson(writer, customScalarAdapters,
          value.userAccount)
    }

    /**
     * Reads the same five fields with the same adapters as PeriodLoginBonusAdapter, but produces
     * the ReceivedLoginBonus type instead of LoginBonuse.
     */
    private object LoginBonusAdapter : Adapter<Data2.ReceiveTodaysLoginBonus.ReceivedLoginBonus> {
      /**
       * __typename is index 0 and is required, so a bonus object without it fails even when
       * number, type, amount and isVisitorReceived are all present.
       */
      private val responseNames: List<String> = listOf("__typename", "number", "type", "amount",
          "isVisitorReceived")

      /**
       * The locals start as null, so any variable still null after the loop marks a field that the
       * response never supplied.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          Data2.ReceiveTodaysLoginBonus.ReceivedLoginBonus {
        var _typename: String? = null
        var _number: Int? = null
        var _type: LoginBonusType? = null
        var _amount: Int? = null
        var _isVisitorReceived: Boolean? = null
        while (true) {
          when (reader.selectName(responseNames)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
            // The type field is a LoginBonusType value read through ImageSizeAdapter, and toJson
            // writes it back through the same adapter.
            2 -> _type = ImageSizeAdapter.fromJson(reader, customScalarAdapters)
            3 -> _amount = IntAdapter.fromJson(reader, customScalarAdapters)
            4 -> _isVisitorReceived = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // All five fields are required. For example, an object with number 3, a type and an amount
        // but no isVisitorReceived ends in missingField for isVisitorReceived.
        return Data2.ReceiveTodaysLoginBonus.ReceivedLoginBonus(
          __typename = _typename ?: missingField(reader, "__typename"),
          number = _number ?: missingField(reader, "number"),
          type = _type ?: missingField(reader, "type"),
          amount = _amount ?: missingField(reader, "amount"),
          isVisitorReceived = _isVisitorReceived ?: missingField(reader, "isVisitorReceived"),
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Data2.ReceiveTodaysLoginBonus.ReceivedLoginBonus,
      ) {
        // Fields are written in responseNames order, each name followed immediately by its value,
        // because JsonWriter expects a name before each value inside an object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("number")
        IntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("type")
        ImageSizeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("amount")
        IntAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("isVisitorReceived")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorReceived)
      }
    }

    private object CurrentLoginBonusPeriodAdapter :
        Adapter<Data2.ReceiveTodaysLoginBonus.UserAccount> {
      private val responseNames: List<String> = listOf("currentLoginBonusPeriod")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          Data2.ReceiveTodaysLoginBonus.UserAccount {
        var _currentLoginBonusPeriod: Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod?
            = null
        while (true) {
          when (reader.selectName(responseNames)) {
            // currentLoginBonusPeriod is nullable and never reaches missingField, so a JSON null
            // or an absent key leaves UserAccount with a null period.
            0 -> _currentLoginBonusPeriod =
                LoginBonusPeriodAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return Data2.ReceiveTodaysLoginBonus.UserAccount(
          currentLoginBonusPeriod = _currentLoginBonusPeriod,
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Data2.ReceiveTodaysLoginBonus.UserAccount,
      ) {
        writer.name("currentLoginBonusPeriod")
        LoginBonusPeriodAdapter.obj().nullable().toJson(writer,
            customScalarAdapters, value.currentLoginBonusPeriod)
      }

      private object LoginBonusPeriodAdapter :
          Adapter<Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod> {
        /**
         * Indices 0 to 5 follow this order, so startAt is 3 and endAt is 4, and both go through
         * the DateTime scalar adapter.
         */
        private val responseNames: List<String> = listOf("__typename", "title", "subtitle", "startAt",
            "endAt", "loginBonuses")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod {
          var _typename: String? = null
          var _title: String? = null
          var _subtitle: String? = null
          var _startAt: ZonedDateTime? = null
          var _endAt: ZonedDateTime? = null
          var _loginBonuses:
              List<Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod.LoginBonuse>? = null
          while (true) {
            when (reader.selectName(responseNames)) {
              0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
              // startAt and endAt are parsed by whatever adapter is registered in
              // customScalarAdapters for DateTimeType.type. The same registration must exist for
              // both reading and writing.
              3 -> _startAt =
                  customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
              4 -> _endAt =
                  customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
              // list() reads a JSON array, and each element goes through .obj(). An array of 0
              // elements gives an empty list.
              5 -> _loginBonuses =
                  PeriodLoginBonusAdapter.obj().list().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // Every field of the period is required, including loginBonuses. An empty array
          // satisfies it with an empty list, while an absent key ends in missingField.
          return Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod(
            __typename = _typename ?: missingField(reader, "__typename"),
            title = _title ?: missingField(reader, "title"),
            subtitle = _subtitle ?: missingField(reader, "subtitle"),
            startAt = _startAt ?: missingField(reader, "startAt"),
            endAt = _endAt ?: missingField(reader, "endAt"),
            loginBonuses = _loginBonuses ?: missingField(reader, "loginBonuses"),
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("subtitle")
          StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
          writer.name("startAt")
          // Writing uses the same DateTimeType.type lookup as reading, so a ZonedDateTime taken
          // from a response is written back through the same registered adapter.
          customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.startAt)
          writer.name("endAt")
          customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.endAt)
          writer.name("loginBonuses")
          // .list() supplies the array brackets and .obj() supplies each element's braces, so a
          // period with two bonuses writes an array of two objects, each produced by
          // PeriodLoginBonusAdapter.toJson.
          PeriodLoginBonusAdapter.obj().list().toJson(writer, customScalarAdapters,
              value.loginBonuses)
        }

        /**
         * Decodes one element of loginBonuses. The list wrapper calls it once per array element,
         * and it builds a LoginBonuse from the same five fields that LoginBonusAdapter reads.
         */
        private object PeriodLoginBonusAdapter :
            Adapter<Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod.LoginBonuse> {
          private val responseNames: List<String> = listOf("__typename", "number", "type", "amount",
              "isVisitorReceived")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod.LoginBonuse {
            var _typename: String? = null
            var _number: Int? = null
            var _type: LoginBonusType? = null
            var _amount: Int? = null
            var _isVisitorReceived: Boolean? = null
            while (true) {
              when (reader.selectName(responseNames)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _type = ImageSizeAdapter.fromJson(reader, customScalarAdapters)
                3 -> _amount = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> _isVisitorReceived = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // If any one element lacks one of the five keys, missingField throws, which fails the
            // whole list instead of dropping only that element.
            return Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod.LoginBonuse(
              __typename = _typename ?: missingField(reader, "__typename"),
              number = _number ?: missingField(reader, "number"),
              type = _type ?: missingField(reader, "type"),
              amount = _amount ?: missingField(reader, "amount"),
              isVisitorReceived = _isVisitorReceived ?: missingField(reader, "isVisitorReceived"),
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: Data2.ReceiveTodaysLoginBonus.UserAccount.CurrentLoginBonusPeriod.LoginBonuse,
          ) {
            // Writes only the element's name/value pairs; the surrounding braces come from the
            // .obj() wrapper that the list applies.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("type")
            ImageSizeAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("amount")
            IntAdapter.toJson(writer, customScalarAdapters, value.amount)
            writer.name("isVisitorReceived")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorReceived)
          }
        }
      }
    }
  }
}
