package com.torritor.cyvezo.presentation.valuepage.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import com.torritor.cyvezo.R
import dagger.hilt.android.AndroidEntryPoint
import presentation.reader.ReaderPresenter
import presentation.reader.ReaderView
import ui.navigation.TabNavigator

/**
 * Tells the user what the premium plan gives and leads to the Premium tab, where the plans are
 * offered and bought (the paywall keeps every purchase check).
 */
@AndroidEntryPoint
class ValuePageFragment : Hilt_ValuePageFragment(R.layout.fragment_value_page), ReaderView {

    /** Set by ValuePageFragmentFieldInjector. */
    lateinit var presenter: ReaderPresenter

    /** Set by ValuePageFragmentFieldInjector. */
    lateinit var tabNavigator: TabNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        ViewCompat.requireViewById<Button>(view, R.id.valuePageShowPlans).setOnClickListener {
            // The Premium tab shows the plans to a member without premium; loading is shown
            // until this page stops, and then the page is done.
            presenter.onStart()
            tabNavigator.navigateToTab(this, TabNavigator.TabType.Premium, true)
            activity?.finish()
        }
        ViewCompat.requireViewById<Button>(view, R.id.valuePageClose).setOnClickListener {
            activity?.finish()
        }
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.valuePageProgress)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.valuePageProgress)?.visibility = View.GONE
    }
}
