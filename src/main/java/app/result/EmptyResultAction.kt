/*
 * A ResultAction whose execute and both properties always throw NullPointerException when used.
 */
package app.result

class EmptyResultAction : ResultAction {
    val isHandled: Boolean
        get() = throw NullPointerException()

    val resultCode: Int
        get() = throw NullPointerException()

    override fun execute() {
        throw NullPointerException()
    }
}
