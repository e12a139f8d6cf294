package com.torritor.cyvezo.presentation.valuepage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torritor.cyvezo.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Value page: shown when content needs a premium plan (the premium top opens it through
 * [createIntent]). It only hosts [ValuePageFragment].
 */
@AndroidEntryPoint
class ValuePageActivity : Hilt_ValuePageActivity(R.layout.activity_value_page) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the fragment manager has put the page back by itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.valuePageContainer, ValuePageFragment())
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ValuePageActivity::class.java)
    }
}
