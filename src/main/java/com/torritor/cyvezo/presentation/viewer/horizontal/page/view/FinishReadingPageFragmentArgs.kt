/*
 * Carries one FinishReadingPage to the last-page fragment through a Bundle under the key "page".
 * toBundle writes it as a Parcelable if its class implements Parcelable, otherwise as a
 * Serializable, and throws if it is neither. fromBundle reverses this, and it rejects a missing
 * key or a null value.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import viewer.page.FinishReadingPage

/**
 * 最終ページに表示するフラグメントに受け渡すデータクラス
 */
data class FinishReadingPageFragmentArgs(val page: FinishReadingPage) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is always
        // written as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FinishReadingPage::class.java)) {
            result.putParcelable("page", page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FinishReadingPage::class.java)) {
            result.putSerializable("page", page as Serializable)
        } else {
            throw UnsupportedOperationException(FinishReadingPage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object FACTORY {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinishReadingPageFragmentArgs {
            // Setting this class's loader lets the Bundle rebuild the stored page object when it
            // reads the value back.
            bundle.setClassLoader(FinishReadingPageFragmentArgs::class.java.classLoader)
            when {
                bundle.containsKey("page") -> {
                    if (!Parcelable::class.java.isAssignableFrom(FinishReadingPage::class.java) &&
                        !Serializable::class.java.isAssignableFrom(FinishReadingPage::class.java)
                    ) {
                        throw UnsupportedOperationException(FinishReadingPage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The cast accepts either storage form that toBundle may have used. A key that
                    // is present but holds null ends in the exception below.
                    val page = bundle.get("page") as FinishReadingPage?
                    if (page == null) {
                        throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                    } else {
                        return FinishReadingPageFragmentArgs(page)
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
