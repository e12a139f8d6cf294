package app.cyvezo.schema

import r1.w_2

class SeriesIdType {
    companion object {
        /**
         * The Kotlin class is named only as a string, so the compiler never checks that it exists.
         */
        val type: w_2 =
            w_2(
                "SeriesId",
                "com.torritor.cyvezo.domain.model.id.SeriesId"
            )
    }
}
