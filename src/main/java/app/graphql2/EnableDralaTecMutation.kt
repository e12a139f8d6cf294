/*
 * Defines a GraphQL mutation that enables DralaTec for one series and models the response it
 * returns. The query document is the plain GraphQL text in the companion. The response is read by
 * DralaTecAdapter, wrapped as an object adapter, into the nested Data2 tree. The variables are
 * written through SeriesIdAdapter. The nested classes mirror the document's selection, so a field
 * edited in one place must also be edited in the others.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.MutationFields
import app.graphql.adapter.SeriesIdAdapter
import app.graphql.adapter.DralaTecAdapter
import app.graphql.operation.EnableDralaTecQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

data class EnableDralaTecMutation(val seriesId: Id) : Mutation<EnableDralaTecMutation.Data2> {

    override fun adapter(): Adapter<Data2> {
        // Passing false to obj asks for an unbuffered object adapter, which reads the fields in
        // stream order.
        return DralaTecAdapter.obj(false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The document declares a single variable, $seriesId of type ID!, so this mutation's
        // seriesId must be written under that name.
        SeriesIdAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun name() = "EnableDralaTec"

    override fun document(): String = document

    /**
     * This is a constant, so every instance reports the same id whatever its seriesId.
     */
    override fun id() = "6cbae3abbaa077d60d7a824e2daf5e95275da3d642d6248116590659ba511ad0"

    /**
     * The selection set comes from EnableDralaTecQuery, not from document, so field
     * edits must be made in both places.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType)
        .selections(EnableDralaTecQuery.selections).build()

    data class Data2(val enableDralaTec: EnableDralaTec) : Mutation.Data {

        data class EnableDralaTec(val series: Series, val userAccount: UserAccount) {

            data class Series(val id: Id, val databaseId: SeriesId, val ticket: Ticket?) {

                data class Ticket(val isCharged: Boolean, val chargedAt: ZonedDateTime, val unlimitedChargeEndAt: ZonedDateTime?)
            }

            /**
             * The fragment DralaTecInUseSeriesList is flattened into these fields, and its
             * databaseId merges with the one selected directly.
             */
            data class UserAccount(val __typename: String, val databaseId: String, val dralaTecSeriesList: List<DralaTecSeriesList>) {

                data class DralaTecSeriesList(
                    val id: Id,
                    val databaseId: SeriesId,
                    val title: String,
                    val thumbnailUriTemplate: String?,
                    val squareThumbnailUriTemplate: String?,
                    val ticket: Ticket?,
                    val episodes: Episodes
                ) {

                    data class Ticket(val unlimitedChargeEndAt: ZonedDateTime?)

                    /**
                     * The document asks for first: 10 sorted NUMBER_ASC, so edges reflects only
                     * that page.
                     */
                    data class Episodes(val edges: List<Edge>) {

                        data class Edge(val node: Node) {

                            data class Node(val id: Id, val databaseId: String, val title: String, val firstPageImageUrl: String?)
                        }
                    }
                }

                companion object;
            }
        }
    }

    companion object {
        /**
         * The getter rebuilds the same string on each access, and \$ keeps the variable sign
         * literal.
         */
        val document: String
            get() = "mutation EnableDralaTec(\$seriesId: ID!) { enableDralaTec(input: { id: \$seriesId } ) { series { id databaseId ticket { isCharged chargedAt unlimitedChargeEndAt } } userAccount { __typename databaseId ...DralaTecInUseSeriesList } } }  fragment DralaTecInUseSeriesList on UserAccount { databaseId dralaTecSeriesList { id databaseId title thumbnailUriTemplate squareThumbnailUriTemplate: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) ticket { unlimitedChargeEndAt } episodes(first: 10, sort: NUMBER_ASC) { edges { node { id databaseId title firstPageImageUrl } } } } }"
    }
}
