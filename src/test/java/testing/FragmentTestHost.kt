package testing

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application of screen tests that give one fragment its component: it answers Hilt's
 * fragment-context flag, as the app's component would.
 */
class FragmentTestApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any =
        object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
}

/** Hosts the fragment under test and hands it the fragment component that [install] sets. */
class FragmentHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private lateinit var component: Any

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = component

    fun install(fragmentComponent: FragmentComponent) {
        component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
    }
}
