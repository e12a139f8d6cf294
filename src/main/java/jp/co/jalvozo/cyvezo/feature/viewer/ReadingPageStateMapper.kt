/*
 * Turns the current and entered reading pages into an in-progress state on a copy of the loaded UI
 * state.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import books.Book
import books.DetailedBook
import page.ReadingPage

// Adds the time elapsed since the entered page to the book's recorded reading time.
fun ReadingPageStateMapper(
    state: ViewerContainerUiState.Loaded,
    readingPageState: ReadingPage,
    enteredPageState: ReadingPage,
    book: Book
): ViewerContainerUiState.Loaded {
    // A page entered at 1000 and read at 4000 gives 3000 to add.
    val readingTime = enteredPageState.let { enteredPage ->
        readingPageState.timestamp - enteredPage.timestamp
    }

    // The cast throws unless book is a DetailedBook.
    return state.copy(
        endSeriesViewModel = ReadingProgress.InProgress(
            origin = readingPageState,
            readingTime =
                (book as DetailedBook)
                    .content
                    .progress
                    .readingTime
                    .value + readingTime
        )
    )
}
