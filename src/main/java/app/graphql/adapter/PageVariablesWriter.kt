/*
 * Writes the optional variables of MyPageMyListQuery into a JSON object the caller has already
 * opened, always in the order after, filter, sort. Each variable is wrapped in Optional. Only a
 * Present value produces a name/value pair; an Absent one is left out entirely rather than sent as
 * null.
 */
package app.graphql.adapter
import app.cyvezo.schema.MylistFilter
import app.cyvezo.schema.MylistSorting


import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.graphql2.MyPageMyListQuery
import app.graphql.adapter2.LanguageCodeAdapter
import app.graphql.adapter2.ProductTypeAdapter

/**
 * [MyPageMyListQuery] の変数 [after]、[filter]、[sort] を生成するためのクラス
 * 変数に値をセットしなかった場合は生成されない
 */
object PageVariablesWriter {
    fun writePageVariables(
            writer: JsonWriter,
            value: MyPageMyListQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        val after = value.after
        // Example: Optional.Absent writes nothing, Optional.Present(null) writes "after": null,
        // and Optional.Present("x") writes "after": "x". present() unwraps the Optional, and the
        // nullable adapter accepts the null.
        if (after is Optional.Present) {
            writer.name("after")
            (NullableStringAdapter.present()).toJson(writer, customScalarAdapters, after as Optional.Present<String?>)
        }

        val filter = value.filter
        if (filter is Optional.Present) {
            writer.name("filter")
            (LanguageCodeAdapter.nullable().present()).toJson(writer, customScalarAdapters, filter as Optional.Present<MylistFilter?>)
        }

        val sort = value.sort
        if (sort is Optional.Present) {
            writer.name("sort")
            (ProductTypeAdapter.nullable().present()).toJson(writer, customScalarAdapters, sort as Optional.Present<MylistSorting?>)
        }
    }
}
