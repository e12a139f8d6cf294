/*
 * Shows one premium plan and reports taps through RxJava Observers. The data-bound layout starts
 * hidden. bindPremiumStatus finds this plan's course, fills in images, prices and buttons, then
 * shows the view. setLoginVisible toggles the login prompt on its own. Purchase taps emit the
 * course SKU, and the other taps emit Unit.
 */
package app.premium

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import account2.PremiumStatus
import account2.SubscriptionPlan
import app.binding3.PremiumFragmentBinding
import app.view.DimenIds
import app.view.DrawableIds
import app.view.StringIds
import io.reactivex.Observer
import res.LayoutRes
import app.model.sku.SkuDisplayName

class PremiumPlanView(
    private val premiumType: PremiumPlan,
    private val onTapTermOfUse: Observer<Unit>,
    private val onTapPrivacyPolicy: Observer<Unit>,
    private val onTapPurchase: Observer<SkuDisplayName>,
    private val onTapLogin: Observer<Unit>,
    private val openArticle: () -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Per-plan display data: one lineup drawable for PREMIUM and three for PREMIUM_MORE, the
     * course looked up in PremiumStatus, a preformatted price string and a magazine count.
     */
    enum class PremiumPlan(
        @DrawableRes val lineupImageResList: IntArray,
        val courseId: SubscriptionPlan,
        @DrawableRes val planNameImageRes: Int,
        val physicalBookPrice: String,
        val magazineCount: Int
    ) {
        PREMIUM(intArrayOf(DrawableIds.premium_lineup),
            SubscriptionPlan.Premium, DrawableIds.premium_plan_name, "4,000", 5),
        PREMIUM_MORE(intArrayOf(DrawableIds.premium_more_lineup_1, DrawableIds.premium_more_lineup_2, DrawableIds.premium_more_lineup_3),
            SubscriptionPlan.PremiumMore, DrawableIds.premium_more_plan_name, "15,000", 18);

        fun isIncludedIn(premiumStatus: PremiumStatus): Boolean = premiumStatus.canAccess(courseId)
    }

    private var binding: PremiumFragmentBinding

    /**
     * Forwards a span click to the given lambda; linkClickableText attaches it to the help text.
     */
    class PremiumLinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout becomes this view's child. It and the login prompt
        // stay hidden until the bind methods show them.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.premium_plan_view, this, true)

        binding.planInfo.loginView.visibility = View.GONE
        binding.root.visibility = View.GONE
    }

    private fun TextView.linkClickableText(clickableText: String, onClick: () -> Unit) {
        // LinkMovementMethod routes touches to ClickableSpans; without it the span never receives
        // clicks.
        movementMethod = LinkMovementMethod.getInstance()
        // The link text acts as a regular expression, and only its first match gets a span. With
        // no match the method returns, so the text gets no span. This local shadows TextView.text,
        // hence this.text below.
        val text = clickableText.toRegex().find(text) ?: return
        val clickableSpan: PremiumLinkSpan = PremiumLinkSpan(
            onClick
        )
        val start = text.range.first
        // range.last is inclusive, so a match over 4..7 gives an exclusive end of 8.
        val end = text.range.last + 1
        // A Spannable text takes the span in place; any other text is copied into a
        // SpannableString that replaces it.
        when (val t = this.text) {
            is Spannable -> t.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else -> SpannableString.valueOf(t).also {
                it.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setText(it)
            }
        }
    }

    fun bindPremiumStatus(premiumStatus: PremiumStatus) {
        val course = premiumStatus.findCourse(premiumType.courseId)
        // With no course for this plan nothing is bound, and the view stays hidden unless an
        // earlier call showed it.
        if (course == null) {
            return
        }
        val lineupImageResList = premiumType.lineupImageResList
        // Lineup images beyond the plan's count are hidden; the last shown one gets bottom padding
        listOf(
            binding.playButton,
            binding.closeButton,
            binding.planIcon
        ).forEachIndexed { i, view ->
            if (i >= lineupImageResList.size) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.setImageResource(lineupImageResList[i])

                // For PREMIUM, index 0 is padded and indices 1 and 2 are hidden. For PREMIUM_MORE,
                // all three show and only index 2 is padded.
                val bottomPadding = when (i) {
                    lineupImageResList.lastIndex -> resources.getDimensionPixelSize(DimenIds.lineup_image_bottom_padding)
                    else -> 0
                }

                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
            }
        }
        binding.setTrial(premiumType.physicalBookPrice)
        binding.setTitle(
            course.monthlyPrice.toString()
        )
        binding.setPrice(premiumType.magazineCount.toString())
        binding.setBadgeState(premiumType)
        binding.setPeriod(course.describeUnsupportedSeries(context))
        // Both purchase buttons emit the same SKU and share one enabled state. setOnClickListener
        // replaces earlier listeners, so rebinding does not stack them.
        binding.featureList.purchaseButton.setOnClickListener {
            onTapPurchase.onNext(course.sku)
        }
        binding.featureList.purchaseButton.isEnabled = premiumType.isIncludedIn(
            premiumStatus
        )
        binding.secondaryPlan.purchaseButton.setOnClickListener {
            onTapPurchase.onNext(course.sku)
        }
        binding.secondaryPlan.purchaseButton.isEnabled = premiumType.isIncludedIn(
            premiumStatus
        )
        binding.restoreButton.setOnClickListener {
            onTapTermOfUse.onNext(Unit)
        }
        binding.continueButton.setOnClickListener {
            onTapPrivacyPolicy.onNext(Unit)
        }
        binding.secondaryPlan.linkToHelpText.linkClickableText(
            context.getString(
                StringIds.link_to_help
            ), openArticle
        )
        binding.root.visibility = View.VISIBLE
    }

    fun setLoginVisible(isNotLoggedIn: Boolean) {
        binding.planInfo.loginView.visibility = if (isNotLoggedIn) View.VISIBLE else View.GONE
        // The listener is set only when the prompt is shown; hiding it leaves any earlier listener
        // on the hidden button.
        if (isNotLoggedIn) {
            binding.planInfo.loginButton.setOnClickListener {
                onTapLogin.onNext(Unit)
            }
        }
    }
}
