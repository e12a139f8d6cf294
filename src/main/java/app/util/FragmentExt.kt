/*
 * Return a fragment's AppCompatActivity host and its action bar; both throw if the fragment is
 * unattached or its host is another activity type.
 */
package app.util

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.findActionBar(): ActionBar? = requireAppCompatActivity().supportActionBar

fun Fragment.requireAppCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity
