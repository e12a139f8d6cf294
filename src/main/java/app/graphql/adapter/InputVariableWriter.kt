package app.graphql.adapter

import app.graphql.adapter2.CommentVisibilityInputAdapter
import app.graphql2.ReadKandokuEpisodeMutation

/**
 * Writes the mutation's input variable under the key "input", using CommentVisibilityInputAdapter.
 */
object InputVariableWriter {
    fun writeInput(writer: v1.h, value: ReadKandokuEpisodeMutation, customScalarAdapters: r1.v_2, withDefaultValues: Boolean) {
        writer.y1("input")
        r1.b_2.d(CommentVisibilityInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
