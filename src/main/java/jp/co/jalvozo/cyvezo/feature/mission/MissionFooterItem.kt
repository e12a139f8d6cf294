/*
 * Renders the mission list footer as a Groupie row and makes the help phrase inside its attention
 * text tappable. bind reads the phrase from a string resource, and applyClickableSpan finds it in
 * the TextView's current text and attaches a span that calls onClickTicketHelp.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.text.style.ClickableSpan
import com.xwray.groupie.viewbinding.BindableItem
import databinding.MissionFooterBinding

data class MissionFooterItem(private val onClickTicketHelp: () -> Unit) : BindableItem<MissionFooterBinding>() {

    override fun getLayout(): Int = MissionLayoutIds.missionFooter

    override fun initializeViewBinding(view: View): MissionFooterBinding =
        MissionFooterBinding.bind(view)

    override fun bind(viewBinding: MissionFooterBinding, position: Int) {
        val context = viewBinding.root.context
        val clickableText = context.getString(MissionStringIds.ticketHelpLink)
        viewBinding.attentionDescription.applyClickableSpan(clickableText) {
            onClickTicketHelp()
        }
    }

    // Makes the first match of clickableText in this TextView clickable.
    private fun TextView.applyClickableSpan(clickableText: String, onClickListener: () -> Unit) {
        // Set before the search so the TextView passes taps to spans; it stays set even when no
        // match is found.
        this.movementMethod = LinkMovementMethod.getInstance()
        // The link text is matched literally, so metacharacters in it need no escaping.
        val regex = Regex.fromLiteral(clickableText)
        // Leaves the text unchanged when the phrase is absent.
        val match = regex.find(text) ?: return
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener.invoke()
            }
        }
        val spanStart = match.range.first
        // Span ends are exclusive while range.last is inclusive: for "Tap help now" and "help",
        // the range 4..7 gives a span from 4 to 8.
        val spanEnd = match.range.last + 1
        val currentText = text
        if (currentText is Spannable) {
            // Removing overlapping ClickableSpans first keeps repeated binds of a recycled view
            // from stacking listeners.
            currentText.getSpans(spanStart, spanEnd, ClickableSpan::class.java).forEach { currentText.removeSpan(it) }
            currentText.setSpan(clickSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return
        }
        // Plain text cannot hold spans, so it is copied into a SpannableString and assigned back.
        val spannable = SpannableString.valueOf(currentText)
        spannable.setSpan(clickSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannable
    }
}
