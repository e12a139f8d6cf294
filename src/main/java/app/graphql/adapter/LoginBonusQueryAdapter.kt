/*
 * Converts the LoginBonusDialogQuery response between JSON and its nested data classes:
 * userAccount, its optional currentLoginBonusPeriod, and that period's list of login bonuses. Each
 * level is a private adapter nested inside the one above it. Each parent wraps its child with
 * obj(), so the child handles only the fields between the braces. Reading goes down through
 * fromJson at every level, collecting fields into local nullables and building the object once the
 * key loop ends. Writing goes the same way through toJson and emits fields in a fixed order. Only
 * currentLoginBonusPeriod may be absent; every other field is required.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.io.IOException
import java.time.ZonedDateTime
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.LoginBonusDialogQuery
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.LoginBonusType
import app.graphql.adapter2.ImageSizeAdapter

/**
 * Top-level adapter for the query data; the only field it reads and writes is userAccount.
 */
object LoginBonusQueryAdapter : Adapter<LoginBonusDialogQuery.Data2> {

    /**
     * Name table for selectName: a name's position in this list is the index the when branches
     * match on, so the list and the branches must change together.
     */
    private val LOGIN_BONUS_QUERY_KEYS = listOf("userAccount")

    /**
     * Reads and writes the UserAccount object, whose only field is currentLoginBonusPeriod.
     */
    private object CurrentLoginBonusPeriodAdapter :
        Adapter<LoginBonusDialogQuery.Data2.UserAccount> {

        // There is a single name, so selectName gives 0 for currentLoginBonusPeriod, and any other
        // result ends the loop.
        private val CURRENT_LOGIN_BONUS_PERIOD_KEYS =
            listOf("currentLoginBonusPeriod")

        // Adapter for the period object itself; it is visible only inside
        // CurrentLoginBonusPeriodAdapter.
        private object LoginBonusPeriodAdapter :
            Adapter<LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod> {

            // The order fixes the indexes: "startAt" gives 3 and "loginBonuses" gives 5 in the
            // when branches of fromJson.
            private val LOGIN_BONUS_PERIOD_KEYS =
                listOf(
                    "__typename",
                    "title",
                    "subtitle",
                    "startAt",
                    "endAt",
                    "loginBonuses"
                )

            // Adapter for one element of loginBonuses. The period adapter wraps it with obj() and
            // list(), so it sees the fields of one object at a time.
            private object LoginBonusAdapter :
                Adapter<LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod.LoginBonuse> {

                // Indexes run from 0 to 4 in this order, so a "type" name selects branch 2.
                private val LOGIN_BONUS_KEYS =
                    listOf("__typename", "number", "type", "amount", "isVisitorReceived")

                // Reads the fields of one bonus object in whatever order they arrive; a name that
                // appears twice overwrites the earlier value.
                @Throws(IOException::class)
                override fun fromJson(
                    reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters
                ): LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod.LoginBonuse {
                    // These nullable holders record which required fields have been seen; a holder
                    // still null at the end means that field was absent.
                    var typename: String? = null
                    var number: Int? = null
                    var type: LoginBonusType? = null
                    var amount: Int? = null
                    var isVisitorReceived: Boolean? = null
                    while (true) {
                        // Any result outside 0..4 ends the field loop and builds the bonus;
                        // missingField is called for the first required field still null, so no
                        // partial object is returned.
                        when (reader.selectName(LOGIN_BONUS_KEYS)) {
                            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                            1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
                            // ImageSizeAdapter decodes the type field into a LoginBonusType;
                            // toJson uses the same adapter, so both directions convert the same
                            // way.
                            2 -> type = ImageSizeAdapter.fromJson(reader, customScalarAdapters)
                            3 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
                            4 -> isVisitorReceived =
                                BooleanAdapter.fromJson(reader, customScalarAdapters)
                            else -> return LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod.LoginBonuse(
                                __typename = typename
                                    ?: missingField(reader, "__typename"),
                                number = number ?: missingField(
                                    reader, "number"
                                ), type = type ?: missingField(
                                    reader, "type"
                                ), amount = amount ?: missingField(reader, "amount"),
                                isVisitorReceived = isVisitorReceived
                                    ?: missingField(reader, "isVisitorReceived")
                            )
                        }
                    }
                }

                // Writes the five fields in key-list order with no braces, because obj() in the
                // caller adds them.
                @Throws(IOException::class)
                override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    value: LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod.LoginBonuse
                ) {
                    writer.name(name = "__typename")
                    StringAdapter.toJson(
                        writer, customScalarAdapters, value.__typename
                    )
                    writer.name(name = "number")
                    IntAdapter.toJson(
                        writer, customScalarAdapters, value.number
                    )
                    writer.name(name = "type")
                    ImageSizeAdapter.toJson(
                        writer, customScalarAdapters, value.type
                    )
                    writer.name(name = "amount")
                    IntAdapter.toJson(
                        writer, customScalarAdapters, value.amount
                    )
                    writer.name(name = "isVisitorReceived")
                    BooleanAdapter.toJson(
                        writer, customScalarAdapters, value.isVisitorReceived
                    )
                }
            }

            // Reads one period object. startAt and endAt go through the custom date-time scalar
            // adapter, and loginBonuses goes through the list-of-objects wrapper.
            @Throws(IOException::class)
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod {
                var typename: String? = null
                var title: String? = null
                var subtitle: String? = null
                var startAt: ZonedDateTime? = null
                var endAt: ZonedDateTime? = null
                var loginBonuses: List<LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod.LoginBonuse>? =
                    null
                while (true) {
                    when (reader.selectName(LOGIN_BONUS_PERIOD_KEYS)) {
                        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                        // responseAdapterFor looks up, on each call, the adapter registered in
                        // customScalarAdapters for DateTimeType.dateTimeType; it yields the
                        // ZonedDateTime for both timestamps.
                        3 -> startAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType)
                            .fromJson(reader, customScalarAdapters)
                        4 -> endAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType)
                            .fromJson(reader, customScalarAdapters)
                        // list() handles the surrounding array and obj() the braces of each
                        // element. An empty array gives an empty list, which still counts as
                        // present for the missingField check.
                        5 -> loginBonuses =
                            LoginBonusAdapter.obj().list().fromJson(
                                reader,
                                customScalarAdapters
                            )
                        else -> return LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod(
                            __typename = typename ?: missingField(reader, "__typename"),
                            title = title ?: missingField(reader, "title"), subtitle =
                            subtitle ?: missingField(reader, "subtitle"),
                            startAt = startAt ?: missingField(
                                reader,
                                "startAt"
                            ), endAt = endAt ?: missingField(reader, "endAt"),
                            loginBonuses =
                            loginBonuses ?: missingField(
                                reader, "loginBonuses"
                            )
                        )
                    }
                }
            }

            // Mirrors fromJson: the fields are written in the same order as
            // LOGIN_BONUS_PERIOD_KEYS, with no braces of its own.
            @Throws(IOException::class)
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod
            ) {
                writer.name(name = "__typename")
                StringAdapter.toJson(
                    writer, customScalarAdapters, value.__typename
                )
                writer.name(name = "title")
                StringAdapter.toJson(
                    writer, customScalarAdapters, value.title
                )
                writer.name(name = "subtitle")
                StringAdapter.toJson(
                    writer, customScalarAdapters, value.subtitle
                )
                writer.name(name = "startAt")
                // Uses the same scalar adapter lookup as fromJson, so written timestamps read back
                // through the same conversion.
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType)
                    .toJson(writer, customScalarAdapters, value.startAt)
                writer.name(name = "endAt")
                customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType)
                    .toJson(writer, customScalarAdapters, value.endAt)
                writer.name(name = "loginBonuses")
                LoginBonusAdapter.obj().list().toJson(
                    writer, customScalarAdapters, value.loginBonuses
                )
            }
        }

        // An absent currentLoginBonusPeriod leaves the holder null, and there is no missingField
        // check, so UserAccount is built with a null period.
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): LoginBonusDialogQuery.Data2.UserAccount {
            var currentLoginBonusPeriod: LoginBonusDialogQuery.Data2.UserAccount.CurrentLoginBonusPeriod? =
                null
            while (true) {
                when (reader.selectName(CURRENT_LOGIN_BONUS_PERIOD_KEYS)) {
                    // nullable() turns a JSON null into null without calling the period adapter;
                    // any other value is read as a braced object through obj().
                    0 -> currentLoginBonusPeriod = LoginBonusPeriodAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> return LoginBonusDialogQuery.Data2.UserAccount(
                        currentLoginBonusPeriod = currentLoginBonusPeriod
                    )
                }
            }
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LoginBonusDialogQuery.Data2.UserAccount
        ) {
            writer.name(name = "currentLoginBonusPeriod")
            // nullable() writes a JSON null when the period is null, so the name is always
            // followed by a value.
            LoginBonusPeriodAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.currentLoginBonusPeriod)
        }
    }

    /**
     * Entry point for the data object: reads userAccount and calls missingField if that name never
     * appears.
     */
    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LoginBonusDialogQuery.Data2 {
        var userAccount: LoginBonusDialogQuery.Data2.UserAccount? = null
        while (true) {
            when (reader.selectName(LOGIN_BONUS_QUERY_KEYS)) {
                // The adapter is not wrapped in nullable(), which matches the non-null userAccount
                // property.
                0 -> userAccount = CurrentLoginBonusPeriodAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> return LoginBonusDialogQuery.Data2(
                    userAccount = userAccount ?: missingField(
                        reader, "userAccount"
                    )
                )
            }
        }
    }

    /**
     * Writes the single userAccount pair; the caller must begin and end the enclosing object.
     */
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginBonusDialogQuery.Data2
    ) {
        writer.name(name = "userAccount")
        // .obj() writes the braces, and CurrentLoginBonusPeriodAdapter writes only the
        // currentLoginBonusPeriod pair.
        CurrentLoginBonusPeriodAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.userAccount
        )
    }
}
