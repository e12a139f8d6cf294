/*
 * A SearchView that opens already expanded, shows the app's search hint and has no width cap.
 */
package com.torritor.cyvezo.presentation.discover.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView
import app.view.StringIds

class OpenedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchView(context, attrs, defStyleAttr) {

    init {
        setIconifiedByDefault(false)
        isIconified = false
        queryHint = context.getString(StringIds.search_hint)
        // Integer.MAX_VALUE lifts SearchView's maximum-width limit.
        maxWidth = Integer.MAX_VALUE
    }

}
