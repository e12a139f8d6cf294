/*
 * Describes a GraphQL mutation that sends one UpdateSeriesNotificationSettingInput and selects the
 * updated series' id, databaseId and notification flag. Apollo builds the request from document(),
 * id(), name() and serializeVariables(). It turns the response into nested Data,
 * UpdateSeriesNotificationSetting and Series objects through adapter() and rootField(). Variable
 * writing and response parsing are delegated to InputAdapter and
 * UpdateSeriesNotificationSettingAdapter. Equality and hashing use only input.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.UpdateSeriesNotificationSettingInput
import app.graphql.adapter.InputAdapter
import app.graphql.adapter.UpdateSeriesNotificationSettingAdapter
import app.graphql.operation.UpdateSeriesNotificationMutation
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class UpdateSeriesNotificationSettingMutation(val input: UpdateSeriesNotificationSettingInput) :
    Mutation<UpdateSeriesNotificationSettingMutation.Data> {
    companion object Document {
        /**
         * The query text is split across concatenated literals with breaks inside names, so any
         * edit must keep the joined string intact; the escaped dollar signs stop Kotlin from
         * reading $input as a template.
         */
        fun queryDocument(): String = "mutation UpdateSeriesNotificationSetting(\$input: UpdateSeriesNotificationSettingInput" +
                "!) { updateSeriesNotificationSetting(input: \$input) { series { id databaseId visitorCanReceiveNotificat" +
                "ion } } }"
    }

    /**
     * obj(false) wraps the field adapter as an unbuffered object adapter, so fields are consumed
     * in the order the response streams them.
     */
    override fun adapter(): Adapter<Data> = UpdateSeriesNotificationSettingAdapter.obj(false)

    override fun id(): String = "8a90110f5de548e3ef800c24cfe4044257e206a7fc7a5836bf72d10522552bcc"

    override fun document(): String = Document.queryDocument()

    override fun name(): String = "UpdateSeriesNotificationSetting"

    /**
     * Selections come from UpdateSeriesNotificationMutation rather than this class, so they must
     * stay aligned with the fields in queryDocument().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType).selections(UpdateSeriesNotificationMutation.selections).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // InputAdapter receives the whole operation and writes its variables, passing
        // withDefaultValues through unchanged.
        InputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Only input is compared, because the document, id and name are fixed for the class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSeriesNotificationSettingMutation) return false
        if (input != other.input) return false
        return true
    }

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "UpdateSeriesNotificationSettingMutation(input=$input)"

    data class Data(val updateSeriesNotificationSetting: UpdateSeriesNotificationSetting) : Mutation.Data {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (updateSeriesNotificationSetting != other.updateSeriesNotificationSetting) return false
            return true
        }

        override fun hashCode(): Int = updateSeriesNotificationSetting.hashCode()

        override fun toString(): String = "Data(updateSeriesNotificationSetting=$updateSeriesNotificationSetting)"

        data class UpdateSeriesNotificationSetting(val series: Series) {
            override fun equals(other: Any?): kotlin.Boolean {
                if (this === other) return true
                if (other !is UpdateSeriesNotificationSetting) return false
                if (series != other.series) return false
                return true
            }

            override fun hashCode(): Int = series.hashCode()

            override fun toString(): String = "UpdateSeriesNotificationSetting(series=$series)"

            /**
             * visitorCanReceiveNotification is nullable, so a null in the response stays null
             * rather than becoming false, while id and databaseId must always be present.
             */
            data class Series(
                val id: Id,
                val databaseId: SeriesId,
                val visitorCanReceiveNotification: kotlin.Boolean?
            )
        }
    }
}
