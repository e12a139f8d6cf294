package snackbar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar

/**
 * Sets the snackbar's text to each string resource the live data holds.
 */
fun LiveData<Int>.bindMessage(owner: LifecycleOwner, snackbar: Snackbar) {
    observe(owner) { messageRes ->
        if (messageRes != null) {
            snackbar.setText(messageRes)
        }
    }
}

/**
 * Shows the snackbar while the live data holds true and dismisses it when it turns false.
 */
fun LiveData<Boolean>.bindVisibility(owner: LifecycleOwner, snackbar: Snackbar) {
    observe(owner) { visible ->
        if (visible == true) {
            snackbar.show()
        } else {
            snackbar.dismiss()
        }
    }
}
