/*
 * Three load phases; Refreshing does not count toward isLoading.
 */
package app.view

enum class LoadingState {
  NotLoading, Loading, Refreshing;

  val isLoading: Boolean
    get() = this == Loading

  val isRefreshing: Boolean
    get() = this == Refreshing
}
