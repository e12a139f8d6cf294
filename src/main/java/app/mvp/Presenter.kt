/*
 * Contract for a presenter bound to one view type through attach and detach.
 */
package app.mvp

interface Presenter<T : BaseView> {
    fun attach(view: T)
    fun detach()
}
