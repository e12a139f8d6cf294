package app.network

import r1.d_2
import r1.e_2
import r1.n0_2
import vs.g

interface RequestClient {
    /**
     * D links the request's type parameter to the result's.
     */
    fun <D : n0_2.a_2> execute(request: d_2<D>): g<e_2<D>>

    fun dispose()
}
