package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's alert dialog builder: a Material alert dialog in the app's dialog style.
 */
class DialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
