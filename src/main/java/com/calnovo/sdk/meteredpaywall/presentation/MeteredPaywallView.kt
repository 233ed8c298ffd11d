/*
 * Shows a banner telling the reader how many free metered articles remain, with a tappable
 * call-to-action link underneath. Each constructor inflates the layout binding into this view, so
 * setTheme and setData can use it right away. setTheme recolors the background and text for the
 * reader theme. setData chooses description and CTA strings from the MeteredPaywall fields and
 * renders them as HTML, with the CTA underlined and bold. A tap on the CTA text sends analytics
 * and then calls the SDK's banner action listener.
 */
package com.calnovo.sdk.meteredpaywall.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkFreeArticlesAvailableViewBinding
import com.calnovo.sdk.meteredpaywall.domain.analytics.MeteredPaywallAnalytics
import com.calnovo.sdk.meteredpaywall.domain.analytics.PaywallFinishedAnalytics
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPaywall
import com.calnovo.sdk.meteredpaywall.domain.model.MeteredPeriodType
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import app.ui.util.TextUtils
import app.ui.util.setLinkClickListener
import java.util.IllegalFormatException

internal class MeteredPaywallView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeView(context)
    }

    /**
     * LIGHT uses a nearly transparent tint (alpha 0.04) behind the text; the other themes use
     * their own soft color at full opacity.
     */
    @Suppress("MagicNumber")
    fun setTheme(viewMode: ReaderTheme) {
        when(viewMode) {
            ReaderTheme.LIGHT -> {
                changeAppearance(R.color.reader_primary_color, 0.04f, R.color.reader_light_primary_text)
            }
            ReaderTheme.SEPIA -> {
                changeAppearance(R.color.zsdk_reader_toolbar_text_sepia_soft, 1f, R.color.reader_sepia_primary_text)
            }
            ReaderTheme.DARK -> {
                changeAppearance(R.color.zsdk_reader_toolbar_text_dark_soft, 1f, R.color.reader_sepia_background)
            }
            ReaderTheme.GREY -> {
                changeAppearance(R.color.zsdk_reader_toolbar_text_grey_soft, 1f, R.color.reader_sepia_background)
            }
        }
    }

    /**
     * Takes color resource ids, not resolved color ints, and resolves them against this view's
     * context through ContextCompat.
     */
    private fun changeAppearance(backgroundColor: Int, backgroundAlpha: Float, textColor: Int) = with(binding) {
        freeArticlesBackground.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        freeArticlesBackground.alpha = backgroundAlpha
        freeArticlesText.setTextColor(ContextCompat.getColor(context, textColor))
    }

    /**
     * finishedAnalytics is optional; it is only used when the reader still has access and no free
     * articles remain.
     */
    fun setData(
        meteredPaywall: MeteredPaywall,
        publicationId: Int,
        articleId: Int,
        sourceScreen: String,
        analytics: MeteredPaywallAnalytics,
        finishedAnalytics: PaywallFinishedAnalytics? = null,
        isUserLogged: Boolean,
    ) = with(binding) {
        val (description, cta) = getInfoStrings(meteredPaywall)
        // A TextView needs LinkMovementMethod for clickable spans to receive taps; without it the
        // CTA link would not respond.
        freeArticlesText.setLinksClickable(true)
        freeArticlesText.movementMethod = LinkMovementMethod.getInstance()
        freeArticlesText.text = TextUtils.parseHtml(convertToHtml(description, cta))
        // The handler is tied to the cta text. It tracks the CTA event first and then forwards the
        // context, publication id and article id to the banner action listener. When no listener
        // is set, a tap only sends analytics.
        freeArticlesText.setLinkClickListener(cta, true) {
            analytics.trackCTAEvent(meteredPaywall.hasAccess, meteredPaywall.freeArticlesLeft, sourceScreen, isUserLogged)
            CalnovoPro.sdk().preferences.meteredPaywallBannerActionListener?.onMeteredPaywallBannerClicked(freeArticlesText.context, publicationId, articleId)
        }
        // Example: hasAccess true and freeArticlesLeft 0 fires the finished event;
        // freeArticlesLeft 1, or no finishedAnalytics, does not.
        if (meteredPaywall.hasAccess && meteredPaywall.freeArticlesLeft == 0 && finishedAnalytics != null) {
            analytics.trackMeteredPaywallFinished(finishedAnalytics)
        }
    }

    /**
     * Produces the description, a line break, then the CTA wrapped in underline and bold tags for
     * TextUtils.parseHtml.
     */
    private fun convertToHtml(description: String, cta: String) = "$description<br><u><b>${cta}</b></p>"

    @SuppressLint("StringFormatInvalid")
    private fun getInfoStrings(paywall: MeteredPaywall): Pair<String, String> = with(paywall) {
        return if (requestAuthentication) {
            Pair(
                context.getString(R.string.readersdk_meteredpaywall_signed_out_description),
                context.getString(R.string.readersdk_meteredpaywall_signed_out_cta),
            )
        } else {
            val isWithinLimit = hasAccess
            val left = freeArticlesLeft
            val max = maxNumberFreeArticles
            val daily = periodUnit

            val numberPeriod = periodValue
            // periodValue picks the plural form, e.g. 1 gives the singular label. An unrecognized
            // periodUnit falls back to the months plural.
            val timePeriodLabel = when{
                daily == MeteredPeriodType.DAY.value -> resources.getQuantityString(R.plurals.days, numberPeriod)
                daily == MeteredPeriodType.WEEK.value -> resources.getQuantityString(R.plurals.weeks, numberPeriod)
                daily == MeteredPeriodType.MONTH.value -> resources.getQuantityString(R.plurals.months, numberPeriod)
                daily == MeteredPeriodType.YEAR.value -> resources.getQuantityString(R.plurals.years, numberPeriod)
                else -> resources.getQuantityString(R.plurals.months, numberPeriod)
            }

            // There are three outcomes: articles remain, access with zero left (the last free
            // article), or no access (limit reached). Example: access, left 3, max 10, DAY with
            // period 1 gives the "today" string filled with "3" and "10".
            val description = if (isWithinLimit && left > 0) {
                if (daily == MeteredPeriodType.DAY.value && numberPeriod == 1) {
                    context.getString(
                        R.string.readersdk_meteredpaywall_articles_left_today,
                        left.toString(),
                        max.toString(),
                    )
                } else {
                    // Only a single-unit period (for example one week) names the period. Longer
                    // periods, such as 2 weeks, use the generic string without the label.
                    if (numberPeriod == 1)
                        context.getString(
                            R.string.readersdk_meteredpaywall_articles_left_period,
                            left.toString(),
                            max.toString(),
                            timePeriodLabel,
                        )
                    else
                        context.getString(
                            R.string.readersdk_meteredpaywall_articles_left,
                            left.toString(),
                            max.toString()
                        )
                }
            } else if (isWithinLimit && left == 0) {
                // Mirrors the branch above for the last free article, where only max and the
                // period label are formatted in.
                if (daily == MeteredPeriodType.DAY.value && numberPeriod == 1) {
                    context.getString(
                        R.string.readersdk_meteredpaywall_last_article_today,
                        max.toString(),
                    )
                } else {
                    if (numberPeriod == 1) {
                        context.getString(
                            R.string.readersdk_meteredpaywall_last_article_period,
                            max.toString(),
                            timePeriodLabel,
                        )
                    } else {
                        context.getString(R.string.readersdk_meteredpaywall_last_article, max.toString())
                    }
                }
            } else {
                context.getString(R.string.readersdk_meteredpaywall_reached_limit)
            }
            // A null or empty actionCtaText falls back to the default CTA string, so the non-null
            // assertion below only runs on a non-empty value.
            val cta = if (TextUtils.isEmpty(actionCtaText)) {
                context.getString(R.string.readersdk_meteredpaywall_cta)
            } else {
                actionCtaText!!
            }
            // The CTA may contain a format placeholder that is filled with issueName. If its
            // specifiers don't fit that argument, IllegalFormatException is caught and the raw CTA
            // text is used instead.
            Pair(
                description,
                try { String.format(cta, issueName) } catch (e: IllegalFormatException) { cta }
            )
        }
    }

    private fun getViews(context: Context) {
        // attachToParent is true, so the inflated layout becomes this view's child.
        _binding = ZsdkFreeArticlesAvailableViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeView(context: Context) {
        getViews(context)
    }
    private var _binding: ZsdkFreeArticlesAvailableViewBinding? = null
    /**
     * Throws if read before inflation; every constructor inflates before returning.
     */
    private val binding: ZsdkFreeArticlesAvailableViewBinding get() = _binding!!
}
