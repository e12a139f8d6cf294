/*
 * Declares a type that exposes a single Fragment through a read-only property.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.fragment.app.Fragment

interface FragmentProvider {
    val fragment: Fragment
}
