package widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.torritor.cyvezo.R

/**
 * Shows the "new" badge on the mission menu item: a dot drawn as [container]'s foreground at the
 * top end of [icon]. Setting the foreground to null removes it.
 */
fun applyMissionBadge(icon: ImageView, container: FrameLayout) {
    container.foreground = ContextCompat.getDrawable(icon.context, R.drawable.mission_badge)
    container.foregroundGravity = Gravity.TOP or Gravity.END
}

/**
 * The balloon that points new users at the mission menu. It is created hidden; the caller shows
 * it under the menu item. Tapping it runs [onClick].
 */
fun createMissionPopup(context: Context, onClick: () -> Unit): PopupWindow {
    val view = LayoutInflater.from(context).inflate(R.layout.popup_mission, null, false)
    val popup = PopupWindow(
        view,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    view.setOnClickListener { onClick() }
    return popup
}
