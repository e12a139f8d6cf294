/*
 * Writes the two string variables of a SeriesDetailQuery, seriesId then
 * friendInvitationCampaignName, as named JSON fields into a writer whose enclosing object is
 * already open.
 */
package app.graphql.adapter

import app.graphql2.SeriesDetailQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object CampaignInvitationWriter {
    /**
     * Both values go through StringAdapter, so each must be a non-null String.
     */
    fun write(writer: JsonWriter, value: SeriesDetailQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("seriesId")
        StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
        writer.name("friendInvitationCampaignName")
        StringAdapter.toJson(writer, customScalarAdapters, value.friendInvitationCampaignName)
    }
}
