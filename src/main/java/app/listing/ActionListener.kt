/*
 * A single callback that implementers run when an action happens.
 */
package app.listing

interface ActionListener {

    fun onAction()

}
