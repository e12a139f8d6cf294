/*
 * Wraps a function as a LiveData Observer that passes each value to it; equality and hash come
 * from the wrapped function, so two wrappers around the same function object compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 与えられた関数をObserverとして使えるようにするクラス。
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class, and the two
        // wrapped functions decide equality.
        if (!(other is Observer<*> && other is FunctionAdapter)) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
