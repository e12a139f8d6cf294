package review

/**
 * When the in-app review is offered after closing the viewer, as set by the remote-config value
 * in_app_review_on_viewer_close_trigger. Any other value (an unset key reads as 0) turns it off.
 */
enum class ReviewTrigger(val value: Long) {
    VIEWER_CLOSE(1),
    AFTER_POINT_USE(2),
    AFTER_TICKET_USE(3);

    companion object {
        fun of(value: Long): ReviewTrigger? = entries.firstOrNull { it.value == value }
    }
}
