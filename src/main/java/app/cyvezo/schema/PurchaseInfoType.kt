package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * 購入情報
 */
public class PurchaseInfoType {
    public companion object {
        /**
         * Built once when the companion initialises; purchaseInfoType always returns this
         * instance.
         */
        val type: ObjectType = ObjectType.Builder("PurchaseInfo")
            .build()

        public val purchaseInfoType: ObjectType
            get() = type
    }
}
