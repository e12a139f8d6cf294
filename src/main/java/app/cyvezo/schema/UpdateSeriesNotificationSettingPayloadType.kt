package app.cyvezo.schema

import r1.m0_2

class UpdateSeriesNotificationSettingPayloadType {
    companion object {
        /**
         * The literal must match the schema's payload name exactly.
         */
        val type: m0_2 =
            m0_2.a_2("UpdateSeriesNotificationSettingPayload")
                .a()
    }
}
