/*
 * Provides the Apollo ObjectType descriptor for PointWallet, built once with no interfaces and
 * shared by both companion properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
/**
 * ポイントウォレット
 */
public class PointWalletType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("PointWallet")
            .build()

        public val pointWalletType: ObjectType
            get() = type
    }
}
