/*
 * Adapts a Kotlin one-argument lambda to RxJava's Consumer by passing each accepted item to the
 * lambda.
 */
package app.rx.adapters

private class Function1Consumer<T>(private val function1: (T) -> Unit) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        function1.invoke(t)
    }
}
