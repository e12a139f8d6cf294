/*
 * Adapts a Kotlin no-argument lambda to RxJava's Action by invoking the lambda in run.
 */
package app.rx.adapters

private class Function0Runnable(private val function0: () -> Unit) : io.reactivex.functions.Action {
    override fun run() {
        function0.invoke()
    }
}
