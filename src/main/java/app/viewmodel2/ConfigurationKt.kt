/*
 * Reports whether a configuration's orientation is landscape.
 */
package app.viewmodel2

import android.content.res.Configuration

fun Configuration.isLandscape(): Boolean = this.orientation == Configuration.ORIENTATION_LANDSCAPE
