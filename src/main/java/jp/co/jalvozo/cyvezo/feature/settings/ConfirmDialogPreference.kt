/*
 * A DialogPreference that carries a confirm callback, with the four usual constructors passing
 * straight to the superclass.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

class ConfirmDialogPreference : DialogPreference {
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(context: Context) : super(context)

    private fun ignoreChange(unused: Boolean) = Unit

    /**
     * Starts as ignoreChange, which drops its argument, so calling it before a listener is
     * assigned does nothing.
     */
    var changeListener: (confirm: Boolean) -> Unit = ::ignoreChange
}
