package com.torritor.cyvezo.presentation.valuepage.view

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import com.torritor.cyvezo.R
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltTestEntryPoints
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import presentation.reader.ReaderPresenterImpl
import ui.navigation.TabNavigator

/**
 * The value page (opened when content needs premium) hands the user to the Premium tab, where the
 * plans are sold; it is wired as the app's component wires it (ReaderPresenterImpl, a TabNavigator).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValuePageActivityTest.TestApp::class)
class ValuePageActivityTest {
    class TestApp : Application(), GeneratedComponentManager<Any> {
        val navigations = mutableListOf<Pair<TabNavigator.TabType, Boolean>>()

        private val navigator = object : TabNavigator {
            override fun navigateToTab(fragment: Fragment, tab: TabNavigator.TabType, clearTask: Boolean) {
                navigations += tab to clearTask
            }
        }

        override fun generatedComponent(): Any = object : GeneratedComponent,
            HiltTestEntryPoints.RetainedComponentBuilder, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
            override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
                override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
                override fun build(): ActivityRetainedComponent = Retained()
            }
        }

        private inner class Retained : ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltTestEntryPoints.RetainedLifecycle {
            private val lifecycle = RetainedLifecycleImpl()
            override fun getActivityRetainedLifecycle() = lifecycle
            override fun activityComponentBuilder() = object : ActivityComponentBuilder {
                override fun activity(activity: Activity) = this
                override fun build(): ActivityComponent = ActivityPart()
            }
        }

        private inner class ActivityPart : ActivityComponent, GeneratedComponent, ValuePageActivityInjector,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun inject(valuePageActivity: ValuePageActivity) {}
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = FragmentPart()
            }
        }

        private inner class FragmentPart : FragmentComponent, GeneratedComponent, ValuePageFragmentInjector {
            override fun inject(valuePageFragment: ValuePageFragment) {
                ValuePageFragmentFieldInjector.setArgs(valuePageFragment, ReaderPresenterImpl())
                ValuePageFragmentFieldInjector.setPageState(valuePageFragment, navigator)
            }
        }
    }

    @Test
    fun showPlansLeadsToThePremiumTabAndClosesThePage() {
        val activity = Robolectric.buildActivity(ValuePageActivity::class.java).setup().get()
        val page = activity.requireViewById<View>(R.id.valuePageShowPlans)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.valuePageProgress).visibility)

        page.performClick()

        val app = activity.application as TestApp
        assertEquals(listOf(TabNavigator.TabType.Premium to true), app.navigations)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.valuePageProgress).visibility)
        assertTrue(activity.isFinishing)
    }
}
