package app.view

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.view.ViewCompat

/**
 * Full-width [Box] with [nestedScrollSessionReset] applied, whose children are placed by [alignment].
 */
@Composable
fun NestedScrollInteropBox(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) {
    // With propagateMinConstraints false, children get a zero minimum, so the full width set here
    // does not stretch them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .nestedScrollSessionReset(),
        contentAlignment = alignment,
        propagateMinConstraints = false,
        content = content,
    )
}

/**
 * Connects this modifier to the enclosing View's nested scrolling.
 */
@Composable
fun Modifier.nestedScrollInterop(): Modifier = nestedScroll(rememberNestedScrollInteropConnection())

/**
 * Adds nested scroll interop plus a vertical scrollable whose state consumes no scroll delta,
 * for components that are not themselves scrollable.
 */
@Composable
fun Modifier.nestedScrollInteropForNonScrollable(): Modifier = this
    .nestedScroll(rememberNestedScrollInteropConnection())
    .scrollable(
        state = rememberScrollableState { 0f },
        orientation = Orientation.Vertical,
    )

/**
 * On every gesture's first down (consumed or not), calls [ViewCompat] on the current [LocalView]
 * to reset its state for the new touch session.
 */
@Composable
fun Modifier.nestedScrollSessionReset(): Modifier {
    // Read during composition; because pointerInput is keyed on Unit and never restarts, the
    // handler keeps the view from the first composition.
    val view = LocalView.current
    return this
        .pointerInput(Unit) {
            // Runs once per gesture, so the two calls happen once per touch session rather than on
            // every move.
            awaitEachGesture {
                // requireUnconsumed is false so the reset still runs when a child has already
                // consumed the down.
                awaitFirstDown(requireUnconsumed = false)
                ViewCompat.stopNestedScroll(view)
                ViewCompat.startNestedScroll(view, ViewCompat.SCROLL_AXIS_VERTICAL)
            }
        }
}

/**
 * [NestedScrollInteropBox] under the name the list screens call it by.
 */
@Composable
fun nestedScrollInteropBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) = NestedScrollInteropBox(modifier = modifier, content = content)

/** Interop for content that does not scroll by itself (an empty message), as [nestedScrollInteropForNonScrollable]. */
@Composable
fun Modifier.nestedScrollInteropContent(): Modifier = nestedScrollInteropForNonScrollable()

/** Interop for a lazy list or grid, as [nestedScrollInterop]. */
@Composable
fun Modifier.nestedScrollInteropList(): Modifier = nestedScrollInterop()
