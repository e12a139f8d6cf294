package jp.co.jalvozo.cyvezo.feature.purchase

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The own application and host activity that RewardedAdWaitingDialogFragmentTest still builds. The
 * purchase dialog itself (J70) is tested in the real app: PurchaseFlowTest.
 */
class PurchaseFragmentTest {
    /** Answers Hilt's application-level flag lookup as the app's component would. */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /** Stands where the app's Hilt activity stands: it hands fragments their component. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = component
    }
}
