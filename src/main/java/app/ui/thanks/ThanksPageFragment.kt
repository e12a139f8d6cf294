/*
 * Shows an icon and a label supplied by the share presenter and ties the presenter to the view's
 * lifetime. When the view is created it attaches the presenter and asks it to share, tracks the
 * screen and posts a SubscribeEvent; it detaches before the view is destroyed. A showShareSheet
 * call switches to the Premium tab.
 */
package app.ui.thanks

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding3.DetailScrollBinding
import app.analytics3.RxBus
import app.analytics2.SubscribeEvent
import app.icon.IconResource
import layout.ActivityViewModels
import ui.navigation.TabNavigator
import res.Layouts
import share.presenter.SharePresenter
import share.presenter.ShareView
import fragment.viewbinding.viewBinding

class ThanksPageFragment : BaseFragment(Layouts.thanksPage), ShareView {

    private val binding by viewBinding { DetailScrollBinding.bind(it) }

    /**
     * Both must be assigned before onViewCreated runs, or the first access throws.
     */
    lateinit var presenter: SharePresenter
    lateinit var topNavigator: TabNavigator

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun showShareMessage(message: IconResource) {
        // Returns without touching the views when the fragment has no context.
        val context = context ?: return
        binding.imageView.setImageDrawable(message.loadDrawable(context))
        binding.textView.text = message.getLabel(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = this.activity as AppCompatActivity

        binding.button.setOnClickListener {
            presenter.onShareClicked()
        }

        presenter.attach(this)
        presenter.share()

        ActivityViewModels.from(activity).trackScreen()
        RxBus.post(SubscribeEvent())
    }

    override fun showShareSheet() {
        topNavigator.navigateToTab(this, TabNavigator.TabType.Premium, true)
    }
}
