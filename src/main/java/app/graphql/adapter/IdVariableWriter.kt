package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.HideCommentMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object IdVariableWriter {
    fun writeId(writer: v1.h, value: HideCommentMutation, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) {
        // The mutation holds id as a String. It is wrapped with Id.of so the registered Id scalar
        // adapter can write it.
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, Id.of(value.id))
    }
}
