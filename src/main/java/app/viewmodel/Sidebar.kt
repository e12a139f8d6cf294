/*
 * Base contract whose thumbnailUrl item is narrowed by Announcement and Feed items to subtypes
 * that carry a series.
 */
package app.viewmodel

interface Sidebar {
  val thumbnailUrl: SidebarItem

  interface SidebarItem {
    val url: String?
    val status: String?
  }
}
