package compose.recomposition

import android.util.Log

/**
 * The logger RecompositionTracker starts with: writes each event to Logcat under its tag.
 */
class DefaultRecompositionLogger : RecompositionLogger {
    override fun log(event: RecompositionEvent) {
        val changed = event.parameterChanges.filter { it.changed }.joinToString { "${it.name}: ${it.oldValue} -> ${it.newValue}" }
        Log.d(
            event.tag,
            "${event.composableName} recomposed ${event.recompositionCount} times; changed [$changed]; unstable ${event.unstableParameters}",
        )
    }
}
