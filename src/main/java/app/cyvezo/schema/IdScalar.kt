package app.cyvezo.schema

import r1.w_2

class IdScalar {
    companion object {
        /**
         * Id is named here by string; renaming or moving it won't update this.
         */
        val type: w_2 = w_2(
            "ID",
            "jp.co.jalvozo.cyvezo.domain.model.id.Id",
        )
    }
}
