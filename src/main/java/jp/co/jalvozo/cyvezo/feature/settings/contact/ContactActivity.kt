/*
 * Shows a settings screen that lists feedback reasons and opens a mail composer for the reason the
 * user taps. The injected presenter is attached in onCreate and detached in onDestroy. loadReasons
 * makes the presenter call showReasons, which fills the list. A tapped item goes back through
 * presenter.onReasonSelected to sendContactEmail. Window insets are split so the toolbar pads the
 * top and sides, and the list pads the sides and bottom.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact

import Holders.SectionAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ActivityContactBinding
import app.feedback2.FeedbackType
import app.view.StringIds
import javax.inject.Inject
import res.LayoutRes
import fragment.viewbinding.viewBinding

@AndroidEntryPoint
class ContactActivity : Hilt_ContactActivity(LayoutRes.activity_contact), ContactView {

    private val binding by viewBinding(ActivityContactBinding::bind)
    private val adapter = SectionAdapter()

    @Inject
    lateinit var presenter: ContactPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Asks for a fresh insets pass so the listeners registered below receive the edge-to-edge
        // insets.
        ViewCompat.requestApplyInsets(binding.root)

        // ツールバーの設定
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        setTitle(StringIds.title_settings_contact)

        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // The toolbar takes the top and side insets; bottom stays 0 because the list handles
            // the bottom edge. The insets are passed on, so on older API levels they still reach
            // the list after the toolbar.
            view.updatePadding(left = insets.left, top = insets.top, right = insets.right, bottom = 0)
            windowInsets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            view.updatePadding(left = insets.left, top = 0, right = insets.right, bottom = insets.bottom)
            // Consuming here stops the insets from reaching the list's children, so items are not
            // padded a second time.
            WindowInsetsCompat.CONSUMED
        }

        // アダプターの設定
        binding.progressBar.isVisible = false

        // The header is added before the reasons arrive from the presenter.
        adapter.add(HeaderItem(getString(StringIds.settings_category_feedback)))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // attach must come before loadReasons: while the presenter holds no view, its callbacks do
        // nothing and the list stays empty.
        presenter.attach(this)
        presenter.loadReasons()
    }

    override fun onDestroy() {
        // Detaching before super drops the presenter's reference to this activity, so later
        // presenter calls become no-ops.
        presenter.detach()
        super.onDestroy()
    }

    override fun showReasons(reasons: List<FeedbackType>) {
        // Every item shares this one lambda, which hands the tapped reason back to the presenter.
        val onClick: (FeedbackType) -> Unit = { reason -> presenter.onReasonSelected(reason) }
        adapter.setItems(reasons.map { reason ->
            ContactReasonItem(reason, onClick)
        })
    }

    override fun sendContactEmail(contactReason: FeedbackType) {
        val deviceName = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        // versionName can be null, so orEmpty passes "" into the body instead.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()

        // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps; the recipient
        // and subject travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO)
            .setData(Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(contactReason.getEmailAddress(this)))
            .putExtra(Intent.EXTRA_SUBJECT, contactReason.getEmailSubject(this))

        val chooser = Intent.createChooser(
            intent.putExtra(
                Intent.EXTRA_TEXT,
                contactReason.buildEmailBody(this, deviceName, osVersion, versionName)
            ),
            getString(StringIds.share_via)
        )

        // When nothing resolves, the user gets a dialog and no activity is started.
        if (chooser.resolveActivity(packageManager) == null) {
            AlertDialog.Builder(this)
                .setMessage(StringIds.settings_contact_no_mail_app)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            return
        }

        startActivity(chooser)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Other menu items are not handled here and are not passed to super.
        return false
    }

    companion object
}
