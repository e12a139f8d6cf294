/*
 * Declares one-shot loading of PremiumTopModel; a0_2 aliases RxJava Single.
 */
package app.magazine

import io.reactivex.Single as a0_2
import app.magazine3.PremiumTopModel

interface TopLoader {
    fun load(): a0_2<PremiumTopModel>
}
