package message

/**
 * A one-line notice a ViewModel hands its screen to show (a snackbar), with the count it is about.
 */
data class ViewModelMessage(val count: Int)
