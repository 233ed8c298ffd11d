/*
 * Shows the profile screen of one magazine issue: its cover, name, category and description, the
 * single-issue and subscription purchase buttons, and lists of recent, special and recommended
 * issues plus the issue's table of contents. onCreate inflates the view binding, shows the cover
 * and title carried in the launching intent, puts up shimmer placeholders, logs the screen and
 * asks the injected presenter for the issue detail. The presenter answers through render() and the
 * show/hide callbacks, which fill the views and clear the matching shimmer. Results from other
 * screens arrive in onActivityResult, which sets one-shot flags that isRecreatingView reads and
 * clears before the presenter refreshes the purchase status. The binding must be inflated before
 * any view callback runs.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import app.analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dennis.theweek.us.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.calnovo.app.base.presentation.adapter.ContentListAdapter
import com.calnovo.app.base.presentation.mapper.CategoryIconMapper
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.app.base.presentation.util.setTextViewWithSubstringBold
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogListener
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment
import com.calnovo.app.issue.magazineprofile.presentation.components.MagazineProfileButtonsShimmer
import com.calnovo.app.issue.magazineprofile.presentation.components.MagazineProfileInfoShimmer
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionWarningDialog
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesListener
import com.calnovo.app.storefront.presentation.view.components.HorizontalArticlesShimmer
import com.calnovo.app.storefront.presentation.view.components.HorizontalIssuesShimmer
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.base.presentation.utils.UIUtilsSDK
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.styles.setContentWithCalnovoTheme
import databinding.MagazineProfileBinding
import app.dialogs.AlertDialogHelper
import app.ui.util.clearLinks
import app.ui.util.dismissProgressDialog
import app.ui.util.hide
import app.ui.util.isTablet
import app.ui.util.isVisible
import app.ui.util.loadImageWithDefaults
import app.ui.util.loadImageWithListener
import app.ui.util.makeSnackbar
import app.ui.util.showProgressDialog
import app.ui.util.show
import androidx.core.net.toUri
import com.calnovo.app.base.domain.model.BaseItemList
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import kotlinx.coroutines.launch
import issue.IssueDetail
import issue.IssueView
import timber.log.Timber
import app.articles.model.TocStory
import viewstate.MagazineProfileError
import viewstate.MagazineProfileViewState
import javax.inject.Inject

/**
 * Serves as the presenter's view and also as the listener for the dialogs, the toolbar share and
 * follow icons and the table-of-contents list it opens, so each of those callbacks ends in a
 * presenter call.
 */
class MagazineProfileActivity : BaseMagazineProfileActivity(), MagazineProfileHybridView,
    ContentListAdapter.OnClickItemListener,
    ReadLatestIssueDialogListener,
    SubscriptionModesListener,
        ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener,
    FreePurchaseDialog.Listener,
    CalnovoToolbar.OnShareIconListener,
    CalnovoToolbar.OnFollowPublicationListener {

    /**
     * Keys for the launch extras. The deep-link flag uses the literal key "IS_DEEPLINK" in both
     * builders and in isDeepLink, so all three must change together.
     */
    companion object {
        private const val EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE"
        private const val EXTRA_ISSUE_VIEW = "ISSUE_VIEW"
        private const val EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE = "AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE"
        private const val EXTRA_OPEN_READER = "OPEN_READER"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_ORIGIN = "ORIGIN"

        /**
         * Public request codes for screens started from here; REQUEST_CODE_MAGAZINE_PROFILE is
         * also matched in onActivityResult, where it only sets RESULT_OK.
         */
        const val REQUEST_CODE_MAGAZINE_PROFILE = 1011
        const val REQUEST_CODE_FEATURED_ARTICLES = 1002

        /**
         * Nullable arguments are written only when non-null, so the readers fall back to their
         * defaults: no campaign code, openReader false, and originScreen falling back to
         * sourceScreen. The deep-link flag is always written.
         */
        @Suppress("LongParameterList")
        fun getCallingIntent(
            context: Context,
            issue: IssueView,
            sourceScreen: String? = null,
            campaignCode: String? = null,
            isDeepLink: Boolean = false,
            openReader: Boolean? = null,
            origin: String? = null
        ): Intent =
            Intent(context, MagazineProfileActivity::class.java).apply {
                putExtra(EXTRA_ISSUE_VIEW, issue)
                campaignCode?.let { putExtra(EXTRA_CAMPAIGN_CODE, it) }
                sourceScreen?.let { putExtra(EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE, it) }
                putExtra("IS_DEEPLINK", isDeepLink)
                openReader?.let { putExtra(EXTRA_OPEN_READER, it) }
                origin?.let { putExtra(EXTRA_ORIGIN, origin) }
            }

        /**
         * Builds a launch with a publication id and no issue, so getIssueViewFromIntent returns
         * null: setInitialData then shows nothing, and getIssueDetail asks the presenter by
         * publication id alone.
         */
        fun getCallingIntent(context: Context, publicationId: Int, sourceScreen: String, isDeepLink: Boolean) =
            Intent(context, MagazineProfileActivity::class.java).apply {
                putExtra(EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE, sourceScreen)
                putExtra("IS_DEEPLINK", isDeepLink)
                putExtra(EXTRA_PUBLICATION_ID, publicationId)
            }

        /**
         * Returns null when the intent came from the publication-only builder.
         */
        private fun getIssue(bundle: Bundle) = bundle.getParcelable<IssueView>(EXTRA_ISSUE_VIEW)

        private fun getCampaignCode(bundle: Bundle): String? = bundle.getString(EXTRA_CAMPAIGN_CODE)

        private fun isDeepLink(bundle: Bundle): Boolean = bundle.getBoolean("IS_DEEPLINK", false)

        private fun getOpenReader(bundle: Bundle): Boolean = bundle.getBoolean(EXTRA_OPEN_READER, false)

        private fun getOrigin(bundle: Bundle): String? = bundle.getString(EXTRA_ORIGIN)

        /**
         * Bundle.getInt returns 0 when the key is absent, for example when the intent was built
         * with an issue instead of a publication id.
         */
        private fun getPublicationId(bundle: Bundle): Int = bundle.getInt(EXTRA_PUBLICATION_ID)
    }

    /**
     * Injected before onCreate uses it; nearly every user action and every data request goes
     * through this contract.
     */
    @Inject
    public override lateinit var presenter: MagazineProfileContract

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var dialogNavigator: AlertDialogHelper

    /**
     * View binding for the whole screen; it is assigned in onCreate, and any access before that,
     * or after a failed onCreate, throws UninitializedPropertyAccessException.
     */
    internal lateinit var magazineProfileActivity: MagazineProfileBinding

    /**
     * highlight = true gives an outlined look: a stroke from button_stroke_width, a transparent
     * background and the primary text colour. false removes the stroke and uses the filled button
     * colours. A view that is not a MaterialButton is left unchanged.
     */
    private fun changeSingleIssueButtonStyle(highlight: Boolean) {
        val singleIssueButton = magazineProfileActivity.buttonsView.singleIssueButton
        if (singleIssueButton is MaterialButton) {
            singleIssueButton.run {
                strokeWidth = if (highlight) resources.getDimension(SdkR.dimen.button_stroke_width)
                    .toInt() else 0
                setBackgroundColor(if (highlight) Color.TRANSPARENT else getColor(SdkR.color.buttonBackgroundColor))
                setTextColor(getColor(if (highlight) SdkR.color.primaryTextColor else SdkR.color.buttonTextColor))
            }
        }
    }

    /**
     * Used by the click listeners and by trackScreen to read publicationId, issueId and
     * recommendationId; returns null for a publication-only launch or when extras are missing.
     */
    fun getIssueViewFromIntent(): IssueView? = intent.extras?.let { getIssue(it) }

    /**
     * One-shot flags set in onActivityResult and cleared on first read by
     * isComingFromAuthentication and isComingFromPurchase.
     */
    private var comesFromAuthentication: Boolean = false
    private var comesFromPurchase: Boolean = false
    /**
     * Kept so onActivityResult can forward results to the open dialog and so
     * showMagazineSubscriptionOptions reuses a single instance.
     */
    private var multisubscriptionDialog: SubscriptionModesDialogFragment? = null
    /**
     * Read once from the intent on first use; null when the caller gave no campaign code or the
     * intent had no extras.
     */
    private val campaignCode by lazy { intent?.extras?.let { getCampaignCode(it) } }
    /**
     * Holds the forbidden-download dialog while it is shown; onDialogClosed sets it back to null.
     */
    internal var forbiddenErrorDialog: ForbiddenDownloadDialogFragment? = null
    /**
     * Key for the purchase mode in the saved instance state; written in onSaveInstanceState and
     * read back in onCreate.
     */
    private val EXTRA_PURCHASE_MODE = "PURCHASE_MODE"

    /**
     * True when at least one tag maps to a fragment that is currently added; an unknown tag counts
     * as false, and an empty tag list gives false.
     */
    private fun areFragmentsAdded(vararg tag: String): Boolean {
        return tag.any { supportFragmentManager.findFragmentByTag(it)?.isAdded ?: false }
    }

    /**
     * Switches the price area to the offer layout: the plain price container is hidden and the
     * offer container, regular price line and optional offer label are shown.
     */
    @Suppress("LongMethod")
    private fun handleSubscriptionWithOffer(
        regularPeriod: String?,
        offerPeriod: String?,
        offerPrice: String?,
        regularPrice: String?
    ) {
        magazineProfileActivity.buttonsView.run {
            subscribeFreeTrialPriceContainer?.show()
            subscribePriceContainer.hide()
            // The period text is set first so that setTextViewWithSubstringBold, called next on
            // the same view with the price, works on that text; a null value becomes an empty
            // string.
            subscribePriceWithOffer.text = regularPeriod ?: ""
            subscribePriceWithOffer.setTextViewWithSubstringBold(regularPrice ?: "")
            subscribePriceWithOffer.show()
            // The offer label is only filled and shown when an offer period exists; otherwise its
            // visibility is left as it was.
            offerPeriod?.let {
                freeTrialLabel.text = it
                freeTrialLabel.setTextViewWithSubstringBold(offerPrice ?: "")
                freeTrialLabel.show()
            }
        }
    }

    /**
     * First resets the plain price layout by hiding the offer views, the description and the
     * per-issue price, then shows each part again only when its data is present.
     */
    private fun handleSubscriptionWithoutOffer(
        subscribePrice: String?,
        issuesPerSubscriptionPeriod: Int?,
        hasVat: Boolean?,
        subscribeOldPrice: String?,
        pricePerIssue: String?
    ) {
        magazineProfileActivity.buttonsView.run {
            subscribePriceContainer.show()
            subscribeFreeTrialPriceContainer?.hide()
            subscribePriceWithOffer.hide()
            freeTrialLabel.hide()
            subscribeDescription.hide()
            this.pricePerIssue.hide()
            this.subscribePrice.show()
            this.subscribePrice.text = subscribePrice ?: ""
            // The description needs a positive issue count: with 4 the text becomes "/ " plus
            // subscribe_description formatted with 4. With 0 or null the description stays hidden,
            // and so does the per-issue price, since it is nested in this branch.
            issuesPerSubscriptionPeriod?.takeIf { value -> value > 0 }?.let { value ->
                subscribeDescription.run {
                    this.text = buildString {
                        append(
                            "/ ".plus(
                                getString(
                                    R.string.subscribe_description,
                                    value
                                )
                            )
                        )
                    }
                    this.show()
                }
                pricePerIssue?.let {
                    this.pricePerIssue.text = it
                    this.pricePerIssue.show()
                }
            }
            // Only null is checked, so hasVat = false still shows the VAT label.
            hasVat?.let {
                subscribeVat.apply {
                    text = this@MagazineProfileActivity.resources.getString(R.string.product_vat)
                }.show()
            }
            // A previous price is shown struck through; OR-ing the flag keeps the paint's other
            // flags. The current price then takes the critical colour.
            subscribeOldPrice?.let {
                this.subscribeOldPrice.run {
                    text = it
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    show()
                }
                this.subscribePrice.setTextColor(
                    ContextCompat.getColor(this@MagazineProfileActivity, SdkR.color.critical)
                )
            }
        }
    }

    /**
     * Removes the progress dialog opened by showLoading.
     */
    private fun hideLoading() {
        dismissProgressDialog()
    }

    /**
     * Replaces the shimmer composition with empty content, which clears the placeholder; several
     * paths call it, including setSingleIssue, setSubscription and setReaderClauseSubscription.
     */
    private fun hideMagazineButtonsShimmer() {
        magazineProfileActivity.buttonsView.buttonsContainerShimmer.setContent { }
    }

    private fun hideMagazineInfoShimmer() {
        magazineProfileActivity.magazineInfoShimmer.setContent { }
    }

    /**
     * Hides the subscribe button and its price areas; the disclaimer, VAT label and subscription
     * description keep their current visibility.
     */
    private fun hideSubscriptionView() {
        magazineProfileActivity.buttonsView.run {
            subscribeButton.hide()
            subscribeFreeTrialPriceContainer?.hide()
            subscribePriceWithOffer.hide()
            freeTrialLabel.hide()
            subscribePriceContainer.hide()
        }
    }

    /**
     * Read-and-clear: returns true once after an authentication result, then false until
     * onActivityResult sets the flag again.
     */
    private fun isComingFromAuthentication(): Boolean {
        if (comesFromAuthentication) {
            comesFromAuthentication = false
            return true
        }
        return false
    }

    /**
     * True while the subscription warning or free purchase dialog is added; unlike the other two
     * checks, nothing is reset.
     */
    private fun isComingFromDialog(): Boolean {
        val tags = arrayOf(
            SubscriptionWarningDialog.TAG,
            FreePurchaseDialog.TAG
        )
        return areFragmentsAdded(*tags)
    }

    private fun isComingFromPurchase(): Boolean {
        if (comesFromPurchase) {
            comesFromPurchase = false
            return true
        }
        return false
    }

    /**
     * The full text is saved in the tag only the first time, so later calls keep the original
     * text. The suffix is "... " plus more_info_text followed by two spaces; the layout listener
     * receives the text view, the line limit and this suffix.
     */
    private fun makeTextViewResizable(textView: TextView, maxLine: Int) {
        val textShowMore = "... ${getString(R.string.more_info_text)}  "
        if (textView.tag == null)
            textView.tag = textView.text

        textView.viewTreeObserver.addOnGlobalLayoutListener(
            TextViewResizableListener(
                textView, maxLine, textShowMore, this@MagazineProfileActivity
            )
        )
    }

    /**
     * Non-TextView children are skipped, and visibility is not checked. For example, texts "$4.99"
     * and "VAT incl." give "$4.99 VAT incl.".
     */
    private fun mergeAccessibilityPrice(views: List<View>): String =
        views.filterIsInstance<TextView>().joinToString(" ", transform = { it.text })

    /**
     * repeatOnLifecycle starts subscribeDownloadProgressEvent each time the activity reaches
     * RESUMED and cancels it when the activity drops below that state, so download progress is
     * only followed while the screen is in the foreground.
     */
    private fun onSubscribeDownloadProgressEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                subscribeDownloadProgressEvent()
            }
        }
    }

    /**
     * Acts only on tablets in landscape. With both the readAycr and subscribe buttons visible, the
     * single-issue button spans from the parent start to the guideline; with exactly one visible,
     * it spans from the guideline to the parent end. In every other case the constraints stay as
     * they were.
     */
    private fun redrawSingleIssueButton() {
        if (this.isTablet() && UIUtilsSDK.isLandscape(this)
            && magazineProfileActivity.buttonsView.readAycrButton.isVisible()
            && magazineProfileActivity.buttonsView.subscribeButton.isVisible()
        ) {
            // Cloning copies the container's current constraints, so applyTo changes only the two
            // connections set here.
            val singleIssueButtonConstraints = ConstraintSet()
            singleIssueButtonConstraints.clone(magazineProfileActivity.buttonsView.container)
            singleIssueButtonConstraints.connect(
                R.id.single_issue_button,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            singleIssueButtonConstraints.connect(
                R.id.single_issue_button,
                ConstraintSet.END,
                R.id.buttons_guideline,
                ConstraintSet.START,
                0
            )
            singleIssueButtonConstraints.applyTo(magazineProfileActivity.buttonsView.container)
        } else if (this.isTablet() && UIUtilsSDK.isLandscape(this) &&
            (magazineProfileActivity.buttonsView.readAycrButton.isVisible() ||
                    magazineProfileActivity.buttonsView.subscribeButton.isVisible())
        ) {
            val singleIssueButtonConstraints = ConstraintSet()
            singleIssueButtonConstraints.clone(magazineProfileActivity.buttonsView.container)
            singleIssueButtonConstraints.connect(
                R.id.single_issue_button,
                ConstraintSet.START,
                R.id.buttons_guideline,
                ConstraintSet.START,
                0
            )
            singleIssueButtonConstraints.connect(
                R.id.single_issue_button,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            singleIssueButtonConstraints.applyTo(magazineProfileActivity.buttonsView.container)
        }
    }

    /**
     * When the subscribe or readAycr button is visible, the single-issue button takes the outlined
     * style and the subscribe button the filled colour; otherwise the single-issue button is
     * filled. Callers run this after changing visibility, because it reads the current visibility.
     */
    private fun reorderButtonsPriority() {
        magazineProfileActivity.buttonsView.run {
            if (subscribeButton.isVisible() || readAycrButton.isVisible()) {
                subscribeButton.setBackgroundColor(getColor(SdkR.color.buttonBackgroundColor))
                changeSingleIssueButtonStyle(true)
            } else {
                changeSingleIssueButtonStyle(false)
            }
        }
    }

    /**
     * Both load outcomes start the enter transition postponed in onCreate. Returning false lets
     * Glide go on with its normal handling of the target. With a null cover nothing loads and the
     * transition is not started from here.
     */
    private fun setCoverImage(coverImage: String?, publicationName: String?) {
        coverImage?.let {
            val imageView = magazineProfileActivity.issueImage
            imageView.loadImageWithListener(
                it.toUri(),
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        startPostponedEnterTransition()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        startPostponedEnterTransition()
                        return false
                    }
                },
                RoundedCorners(
                    resources.getDimensionPixelOffset(SdkR.dimen.rounded_image_corner)
                )
            )
        }

        // The click listener is set even without a cover; the presenter then receives empty
        // strings for the name and the image.
        magazineProfileActivity.issueImage.setOnClickListener { v ->
            presenter.openIssueCover(v, publicationName ?: "", coverImage ?: "")
        }
    }

    /**
     * Shows the toolbar and cover from the intent so the screen has content before the presenter
     * returns the detail; a publication-only launch skips both.
     */
    private fun setInitialData() {
        getIssueViewFromIntent()?.let {
            setupToolbar(it.publicationName)
            setCoverImage(it.coverImage, it.publicationName)
        }
    }

    /**
     * Reuses the subscribe button as the reader-clause call to action: the label depends on
     * whether the user is logged in, and the content description copies that label.
     */
    private fun setReaderClauseSubscription(isUserLogged: Boolean){
        hideMagazineButtonsShimmer()
        magazineProfileActivity.buttonsView.subscribeButton.run {
            show()
            text = getString(
                if (isUserLogged) R.string.issue_profile_readerapp_cta
                else R.string.issue_profile_readerapp_signin_cta
            )
            contentDescription = text
            setOnClickListener {
                presenter.onClickReaderClauseButton()
            }
        }
    }

    /**
     * A null title hides the shimmer, the price container and the single-issue button. A title
     * equal to add_library_button hides the subscription area and shows the readAycr button, which
     * calls onClickSingleIssueButton(true).
     */
    private fun setSingleIssue(singleIssue: MagazineProfileViewState.PurchaseButton) {
        singleIssue.title?.let { title ->
            magazineProfileActivity.buttonsView.singleIssueButton.run {
                show()
                text = title
                if (title == this@MagazineProfileActivity.resources.getString(R.string.add_library_button)){
                    hideSubscriptionView()
                    magazineProfileActivity.buttonsView.readAycrButton.show()
                    magazineProfileActivity.buttonsView.readAycrButton.setOnClickListener {
                        presenter.onClickSingleIssueButton(true)
                    }
                } else {
                    magazineProfileActivity.buttonsView.readAycrButton.hide()
                }
                // The main button passes true only when its title equals the read_button string;
                // for example, a title holding a price passes false.
                magazineProfileActivity.buttonsView.singleIssueButton.setOnClickListener {
                    presenter.onClickSingleIssueButton(title == getString(R.string.read_button))
                }
            }
            // When the issue is free, do not show its price
            if (singleIssue.price != null && singleIssue.isFree != true) {
                magazineProfileActivity.buttonsView.issuePriceContainer.show()
                magazineProfileActivity.buttonsView.singleIssuePrice.run {
                    show()
                    text = singleIssue.price
                }
            }else{
                // Only the price text is hidden here; the price container keeps whatever
                // visibility it had.
                magazineProfileActivity.buttonsView.singleIssuePrice.hide()
            }

            // Only null is checked, so hasVat = false still shows the VAT label.
            singleIssue.hasVat?.let {
                magazineProfileActivity.buttonsView.singleIssueVat.run {
                    text = this@MagazineProfileActivity.resources.getString(R.string.product_vat)
                    show()
                }
            }
            magazineProfileActivity.buttonsView.issuePriceContainer.invalidate()
            magazineProfileActivity.buttonsView.singleIssueButton.invalidate()
            // Reader-clause apps never show the subscription area, even when setSubscription has
            // already shown it.
            if (presenter.isReaderClausedApp()){
                hideSubscriptionView()
            }
            // Must follow the show and hide steps above, because reorderButtonsPriority and
            // redrawSingleIssueButton read the buttons' current visibility.
            hideMagazineButtonsShimmer()
            reorderButtonsPriority()
            redrawSingleIssueButton()

            // Builds the spoken label from the button text and every child of the price container,
            // for example "Buy. $3.99 VAT".
            magazineProfileActivity.buttonsView.singleIssueButton.run {
                val name = text
                val prices = magazineProfileActivity.buttonsView.issuePriceContainer.children.toList()
                val priceAcc = mergeAccessibilityPrice(prices)
                contentDescription = "$name. $priceAcc"
            }
        } ?: run {
            hideMagazineButtonsShimmer()
            magazineProfileActivity.buttonsView.issuePriceContainer.hide()
            magazineProfileActivity.buttonsView.singleIssueButton.hide()
        }
    }

    /**
     * A null title hides the subscription views and restyles the remaining buttons. Otherwise
     * isFreeTrial == true takes the offer path, with disclaimerAlt as the offer period and
     * introductoryPrice as the offer price; false or null takes the plain path, with periodText as
     * the per-issue text.
     */
    @Suppress("NestedBlockDepth")
    private fun setSubscription(subscription: MagazineProfileViewState.SubscriptionInfo) {
        subscription.title?.run{
            magazineProfileActivity.buttonsView.run {
                subscribeButton.run {
                    text = subscription.title
                    show()
                    setOnClickListener {
                        presenter.onClickSubscriptionButton(campaignCode)
                    }
                }
                subscription.isFreeTrial?.takeIf { it }?.let {
                    handleSubscriptionWithOffer(
                        subscription.period,
                        subscription.disclaimerAlt,
                        subscription.introductoryPrice,
                        subscription.price
                    )
                } ?: run {
                    handleSubscriptionWithoutOffer(
                        subscription.price,
                        subscription.issues,
                        subscription.hasVat,
                        subscription.originalPrice,
                        subscription.periodText
                    )
                }
                // The disclaimer is only shown when present; it is not hidden when absent.
                subscription.disclaimer?.let {
                    magazineProfileActivity.buttonsView.disclaimerText.text = it
                    magazineProfileActivity.buttonsView.disclaimerText.show()
                }

            }
            magazineProfileActivity.buttonsView.run {
                subscribeButton.invalidate()
                subscribePriceWithOffer.invalidate()
                freeTrialLabel.invalidate()
                subscribePriceContainer.invalidate()
            }
            hideMagazineButtonsShimmer()
            reorderButtonsPriority()
            redrawSingleIssueButton()
            // If setSingleIssue has already shown readAycr, the subscription area is hidden again,
            // so the order of the two render states does not change the result.
            if (magazineProfileActivity.buttonsView.readAycrButton.isVisible()) {
                hideSubscriptionView()
            }
            magazineProfileActivity.buttonsView.subscribeButton.run {
                val name = text
                // The price container may be a ConstraintLayout or a Flow helper, depending on the
                // layout in use; a Flow's views are found by their referenced ids under the root.
                // Any other type leaves the content description unchanged.
                val prices = magazineProfileActivity.buttonsView.subscribePriceContainer.let { view ->
                    when (view) {
                        is ConstraintLayout -> view.children.toList()
                        is Flow -> view.referencedIds.toList().mapNotNull {
                            magazineProfileActivity.root.findViewById<View>(it)
                        }
                        else -> null
                    }
                }
                if (prices != null) {
                    val priceAcc = mergeAccessibilityPrice(prices)
                    contentDescription = "$name. $priceAcc"
                }
            }
        } ?: run {
            hideSubscriptionView()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        }
    }

    /**
     * Share and follow are enabled from presenter flags. Follow starts unselected until
     * followPublicationStatus or showFollowPublication reports the real state.
     */
    private fun setupToolbar(publicationName: String?) {
        magazineProfileActivity.magazineProfileToolbar.run {
            withActivity(this@MagazineProfileActivity)
            withBackButton(true)
            withTitleVisible(true)
            setShareEnabled(presenter.hasShareOption)
            setFollowPublicationEnabled(presenter.hasFollowPublication)
            setFollowPublicationSelected(false)
            withTitle(publicationName)
            setNavigationOnClickListener { onBackPressed() }
            setOnShareIconListener(this@MagazineProfileActivity)
            setOnFollowPublicationListener(this@MagazineProfileActivity)
        }
    }

    /**
     * Dismisses a dialog already registered under the tag before the caller shows a new one under
     * the same tag.
     */
    private fun shouldRemovePrevFragmentInstance(tag: String) {
        supportFragmentManager.findFragmentByTag(tag)?.let {
            (it as? DialogFragment)?.dismiss()
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(it)
            ft.addToBackStack(null)
        }
    }

    private fun showBillingUnavailableError() {
        showSnackbar(
            getString(R.string.google_iap_error_billing_unavailable)
        )
    }

    /**
     * The retry action calls getIssueDetail again. When makeSnackbar returns null, nothing is
     * shown.
     */
    private fun showErrorWithAction(messageRes: Int, duration: Int = Snackbar.LENGTH_LONG) {
        makeSnackbar(getString(messageRes), duration)?.let {
            it.setAction(getString(R.string.retry)) {
                getIssueDetail()
            }
        }?.show()
    }

    private fun showFollowPublicationError() {
        showSnackbar(
            getString(R.string.generic_error_title)
        )
    }

    /**
     * true picks the added message and false the removed one, each formatted with the publication
     * name.
     */
    private fun showFollowPublicationSuccess(followed: Boolean, publicationName: String) {
        showSnackbar(
            if (followed) getString(SdkR.string.followpublication_favorites_added, publicationName)
            else getString(SdkR.string.followpublication_favorites_removed, publicationName)
        )
    }

    private fun showForbiddenDownloadError(publicationId: Int, issueId: Int) {
        forbiddenErrorDialog = ForbiddenDownloadDialogFragment.newInstance(publicationId, issueId)
            .also {
                it.show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
            }
    }

    /**
     * Skipped while the activity is finishing, so no dialog is opened on a closing screen.
     */
    private fun showGoogleInAppError() {
        if (!isFinishing) {
            dialogNavigator.showResourceMessage(
                R.string.error_google_iap_description,
                R.string.error_google_iap_title
            )
        }
    }

    /**
     * Shows both the info and the button placeholders; showIssueData clears the info one, and the
     * button paths clear the other.
     */
    private fun showInfoShimmer() {
        magazineProfileActivity.magazineInfoShimmer.setContentWithCalnovoTheme {
            MagazineProfileInfoShimmer(rememberWindowSizeClass())
        }
        magazineProfileActivity.buttonsView.buttonsContainerShimmer.setContentWithCalnovoTheme {
            MagazineProfileButtonsShimmer(rememberWindowSizeClass())
        }
    }

    private fun showItemAlreadyOwnedError() {
        showSnackbar(
            getString(R.string.google_iap_error_item_already_owned)
        )
    }

    private fun showItemUnavailableError() {
        showSnackbar(
            getString(R.string.google_iap_error_item_unavailable)
        )
    }

    private fun showLoading(cancelable: Boolean) {
        showProgressDialog(cancelable)
    }

    private fun showSnackbar(message: String) {
        makeSnackbar(message)?.show()
    }

    /**
     * Sets RESULT_OK so the calling screen sees that the issue was added.
     */
    override fun confirmMagazineCheckout() {
        Toast.makeText(this, R.string.add_library_success, Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
    }

    override fun followPublicationStatus(isFollowed: Boolean) {
        magazineProfileActivity.magazineProfileToolbar.setFollowPublicationSelected(isFollowed)
    }

    /**
     * With an issue in the intent, the detail is requested by publication and issue id. Otherwise
     * the publication id comes from the extras: -1 when there are no extras at all, or 0 when
     * extras exist without the key.
     */
    override fun getIssueDetail() {
        getIssueViewFromIntent()?.let {
            presenter.getIssueDetail(it.publicationId, it.issueId, campaignCode)
        } ?: run {
            val publicationId = intent.extras?.let { publication ->
                getPublicationId(
                    publication
                )
            } ?: -1
            presenter.getIssueDetail(publicationId, campaignCode = campaignCode)
        }
    }

    /**
     * false when the extra is absent or the intent has no extras.
     */
    override val openReaderFromIntent: Boolean get() = intent.extras?.let {
        getOpenReader(it)
    } ?: false

    /**
     * Falls back to this screen's own source-screen value when no origin was passed.
     */
    override val originScreen: String get() = intent.extras?.let { getOrigin(it) }
        ?: sourceScreen

    override val signInTitle: String get() = getString(R.string.sign_in_button)

    override val sourceScreen: String get() = getString(SdkR.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun hideButtonsShimmer() {
        hideMagazineButtonsShimmer()
    }

    override fun hideIssuesListShimmer() {
        magazineProfileActivity.issuesListShimmerView.setContent { }
    }

    override fun hideRecommendationsListShimmer() {
        magazineProfileActivity.recommendationsShimmerView.setContent { }
    }

    override fun hideSubscriptionButton() {
        hideSubscriptionView()
    }

    override fun hideTocListShimmer() {
        magazineProfileActivity.tocListShimmerView.setContent { }
    }

    /**
     * True only while the activity is at least RESUMED.
     */
    override val isForeground: Boolean get() =
        lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * The || operators short-circuit: if a dialog is added, the purchase and authentication flags
     * are not read and stay set. For example, comesFromPurchase = true with FreePurchaseDialog
     * added returns true and leaves the flag true for the next read.
     */
    override val isRecreatingView: Boolean get() =
        (isComingFromDialog() || isComingFromPurchase() || isComingFromAuthentication())

    /**
     * Results are forwarded to the subscription dialog first. Only RESULT_OK acts: 1001 and 1006
     * set the authentication flag, 1007 and 1010 set the purchase flag, and
     * REQUEST_CODE_MAGAZINE_PROFILE only sets the result. Any RESULT_OK, including an unlisted
     * code, shows a non-cancelable loading dialog and refreshes the status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1001, 1006 -> {
                        comesFromAuthentication = true
                        setResult(Activity.RESULT_OK)
                    }
                    1007,
                    1010,
                    -> {
                        comesFromPurchase = true
                        setResult(Activity.RESULT_OK)
                    }
                    REQUEST_CODE_MAGAZINE_PROFILE -> {
                        setResult(Activity.RESULT_OK)
                    }
                }
                showLoading(false)
                presenter.refreshMagazineStatus()
            }
        }
    }

    /**
     * A deep-link launch opens the home screen on the shop tab with CLEAR_TOP and NEW_TASK and
     * finishes, so back leads into the app rather than out of it; other launches use the default
     * back behaviour.
     */
    override fun onBackPressed() {
        intent.extras?.run {
            if (isDeepLink(this)) {
                HomeActivity.getCallingIntent(this@MagazineProfileActivity, R.id.menu_shop).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }

                finish()
            } else {
                super.onBackPressed()
            }
        } ?: run {
            super.onBackPressed()
        }
    }

    /**
     * Only the table-of-contents list has this activity as its listener, so items arrive as
     * TocStory. Nothing opens when the intent carries no issue.
     */
    override fun onClickRecyclerItem(
        view: View,
        baseRecyclerItem: BaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) {
        with(baseRecyclerItem as TocStory) {
            getIssueViewFromIntent()?.let {
                presenter.openTocStory(
                    id,
                    uniqueStoryId,
                    position,
                    type,
                    it.issueId,
                    it.publicationId,
                    it.recommendationId
                )
            }
        }
    }

    /**
     * The enter transition is postponed before any content so it can wait for the cover load in
     * setCoverImage. The binding is inflated before setInitialData and showInfoShimmer use it.
     * purchaseMode is restored before getIssueDetail so the presenter has it; the cast gives null
     * on first launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postponeEnterTransition()
        onSubscribeDownloadProgressEvent()
        magazineProfileActivity = MagazineProfileBinding.inflate(layoutInflater)
        setContentView(magazineProfileActivity.root)
        setInitialData()
        showInfoShimmer()
        trackScreen()
        presenter.purchaseMode = savedInstanceState?.get(EXTRA_PURCHASE_MODE) as? PurchaseMode
        getIssueDetail()
    }

    /**
     * Clears the links set on the description text.
     */
    public override fun onDestroy() {
        super.onDestroy()
        magazineProfileActivity.issueDescription.clearLinks()
    }

    /**
     * Calls presenter.onDestroy before cancelDownload when the cancel dialog reports success.
     */
    override fun onDialogCancelIssueSuccess() {
        presenter.onDestroy()
        presenter.cancelDownload()
    }

    /**
     * Dropping the reference lets the next forbidden-download error create a new dialog.
     */
    override fun onDialogClosed() {
        forbiddenErrorDialog = null
    }

    override fun onFollowPublicationClicked() {
        presenter.onClickFollowPublicationButton()
    }

    override fun onFreePurchasePositiveButtonClicked() {
        presenter.makeFreePurchase()
    }

    override fun onNetworkError() {
        showErrorWithAction(R.string.network_error)
    }

    override fun onPurchaseCompleted() {
        presenter.refreshMagazineStatus()
    }

    /**
     * Stores the presenter's purchase mode, which may be null, for onCreate to restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_PURCHASE_MODE, presenter.purchaseMode)
    }

    override fun onShareClicked() {
        presenter.onClickShareButton()
    }

    override fun onUnexpectedError() {
        showErrorWithAction(R.string.unexpected_error, Snackbar.LENGTH_SHORT)
    }

    override fun openReadLatestIssueDialog(issueDetail: IssueDetail) {
        ReadLatestIssueDialogFragment.newInstance(issueDetail)
            .show(supportFragmentManager, ReadLatestIssueDialogFragment.TAG)
    }

    /**
     * Shimmer opens a progress dialog whose cancelable flag comes from the state, and Loading
     * closes it. The data states go to setSingleIssue, setSubscription and
     * setReaderClauseSubscription.
     */
    override fun render(status: MagazineProfileViewState) {
        when (status) {
            is MagazineProfileViewState.Shimmer -> showLoading(status.cancelable)
            is MagazineProfileViewState.Loading -> hideLoading()
            is MagazineProfileViewState.Error -> {
                // Generic, Unknown, Checkout and IssueNotFound give a short retry snackbar;
                // NoConnection gives a long network retry snackbar; Purchase and BillingSetup open
                // the store error dialog; BillingUnavailable gives a plain snackbar; Login shows
                // the generic error title.
                when (status.error) {
                    MagazineProfileError.Generic, MagazineProfileError.Unknown, MagazineProfileError.Checkout,
                    MagazineProfileError.IssueNotFound -> onUnexpectedError()
                    MagazineProfileError.NoConnection -> onNetworkError()
                    MagazineProfileError.Purchase, MagazineProfileError.BillingSetup -> showGoogleInAppError()
                    MagazineProfileError.BillingUnavailable -> showBillingUnavailableError()
                    MagazineProfileError.Login -> showFollowPublicationError()
                    // The reader closed the store's sheet: nothing to report.
                    MagazineProfileError.BillingCancelled -> Unit
                }
            }
            is MagazineProfileViewState.PurchaseButton -> setSingleIssue(status)
            is MagazineProfileViewState.SubscriptionInfo -> setSubscription(status)
            is MagazineProfileViewState.ReaderClause -> setReaderClauseSubscription(status.isUserLogged)
        }
    }

    /**
     * Logs a warning and shows a short unexpected-error toast; no retry is offered.
     */
    override fun showDownloadError(e: Exception) {
        Timber.w("Error downloading issue", e)
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Swaps the follow icon between filled and empty, with the matching accessibility description
     * for removing or adding, then calls invalidateOptionsMenu.
     */
    override fun showFollowPublication(isFollowing: Boolean) {
        followPublicationStatus(isFollowing)
        val followPublicationButton =
            magazineProfileActivity.magazineProfileToolbar.getBinding().toolbarActionFollowPublication
        if (isFollowing) {
            followPublicationButton.setImageResource(SdkR.drawable.ic_follow_publication_filled)
            followPublicationButton
                .contentDescription = getString(R.string.a11y_remove_from_favorites_button)
        } else {
            followPublicationButton.setImageResource(SdkR.drawable.ic_follow_publication_empty)
            followPublicationButton
                .contentDescription = getString(R.string.a11y_add_to_favorites_button)
        }
        invalidateOptionsMenu()
    }

    /**
     * 1000 shows the added message, 1001 the removed message, and any other value shows nothing;
     * every value becomes the activity result.
     */
    override fun showFollowedPublicationSuccess(result: Int, publicationName: String) {
        if (result == 1000 || result == 1001) {
            showFollowPublicationSuccess(result == 1000, publicationName)
        }
        setResult(result)
    }

    /**
     * Dismisses any earlier free-purchase dialog before showing a new one under the same tag.
     */
    override fun showFreePurchaseDialog(issueDetail: IssueDetail) {
        shouldRemovePrevFragmentInstance(FreePurchaseDialog.TAG)
        FreePurchaseDialog.newInstance(issueDetail)
            .show(supportFragmentManager, FreePurchaseDialog.TAG)
    }

    /**
     * When the image view already has a drawable from the intent's cover, the default load is
     * skipped. setCoverImage then runs with the detail's cover and replaces the click listener
     * with the detail's values.
     */
    override fun showIssueData(issueDetail: IssueDetail) {
        magazineProfileActivity.issueImage.run {
            drawable ?: issueDetail.coverImage?.let { loadImageWithDefaults(it.toUri()) }
        }
        setCoverImage(issueDetail.coverImage, issueDetail.publicationName)
        magazineProfileActivity.magazineProfileToolbar.withTitle(issueDetail.publicationName)
        magazineProfileActivity.issueName.text = issueDetail.issueName
        magazineProfileActivity.issuePublicationName.text = issueDetail.publicationName
        // Only the first category is used. When the mapper has no icon for its id, the icon is
        // hidden but the name is still shown.
        if (issueDetail.categories.isNotEmpty()) {
            issueDetail.categories[0].let { category ->
                CategoryIconMapper.getCategoryIcon(category.id)?.let {
                    magazineProfileActivity.issueCategoryIcon.run {
                        setImageResource(it)
                        show()
                    }
                } ?: magazineProfileActivity.issueCategoryIcon.hide()
                magazineProfileActivity.issueCategory.run {
                    text = category.name
                    show()
                }
                magazineProfileActivity.issueCategoryContainer.setOnClickListener {
                    presenter.openIssueCategory(
                        category.id,
                        category.name,
                        issueDetail.issueId.toString(),
                        issueDetail.publicationId.toString()
                    )
                }
            }
        } else {
            magazineProfileActivity.issueCategoryIcon.hide()
            magazineProfileActivity.issueCategory.hide()
        }

        // The description is set only while empty, so a later refresh keeps the current text and
        // adds no second resize listener.
        if (magazineProfileActivity.issueDescription.text.isNullOrEmpty()) {
            magazineProfileActivity.issueDescription.run {
                text = issueDetail.issueDescription
                makeTextViewResizable(
                    this,
                    this@MagazineProfileActivity.resources.getInteger(R.integer.max_lines_description)
                )
            }
        }
        hideMagazineInfoShimmer()
    }

    /**
     * Shows an indefinite snackbar whose retry action calls getIssueDetail again.
     */
    override fun showMagazineSubscriptionError() {
        showErrorWithAction(R.string.unexpected_error, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * The dialog is created once per activity instance; later calls reuse it with the arguments of
     * the first call. It is shown only when not already added, so repeated calls do not add it
     * twice.
     */
    override fun showMagazineSubscriptionOptions(
        issueDetail: IssueDetail,
        subscriptionState: SubscriptionState,
        campaignCode: String?
    ) {
        if (multisubscriptionDialog == null) {
            multisubscriptionDialog =
                SubscriptionModesDialogFragment.newInstance(
                    issueDetail,
                    issueDetail.publicationId,
                    subscriptionState,
                    campaignCode
                )
        }

        if (multisubscriptionDialog?.isAdded == false) {
            multisubscriptionDialog?.show(
                supportFragmentManager,
                SubscriptionModesDialogFragment.TAG
            )
        }
    }

    /**
     * Dismisses any earlier warning dialog, then shows a new one whose confirm button runs
     * onConfirm through ConfirmDialogListener.
     */
    override fun showMagazineSubscriptionWarningDialog(
        publicationName: String,
        latestCoverImage: String,
        onConfirm: () -> Unit
    ) {
        shouldRemovePrevFragmentInstance(SubscriptionWarningDialog.TAG)
        SubscriptionWarningDialog
            .newInstance(
                latestCoverImage,
                R.layout.dialog_add_issue,
                getString(R.string.subscription_doesnt_include_back_issues),
                getString(
                    R.string.subscriptions_warning_not_latest_issue,
                    publicationName
                ),
                getString(R.string.subscribe_button),
                getString(R.string.cancel)
            ).apply {
                setSubscriptionWarningDialogListener(ConfirmDialogListener(onConfirm))
            }.show(supportFragmentManager, SubscriptionWarningDialog.TAG)
    }

    /**
     * Shows the promo container with the given text; nothing here hides it again.
     */
    override fun showPromoBox(promoText: String) {
        magazineProfileActivity.promoBoxContainer.show()
        magazineProfileActivity.promoText.text = promoText
    }

    /**
     * The list's name and type are set before updateDataset. View all parses code with toInt, so
     * it must be a decimal integer string; the publication id falls back to 0 when the intent has
     * no issue.
     */
    override fun showRecentIssuesList(recentIssueList: BaseItemList) {
        magazineProfileActivity.recentIssuesRecyclerView.run {
            setTitle(getString(R.string.recent_issues_text))
            recentIssueList.name = getString(R.string.recent_issues_text)
            recentIssueList.type = "issue"
            updateDataset(recentIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    presenter.openPublicationIssueList(
                        code.toInt(),
                        this@MagazineProfileActivity.getIssueViewFromIntent()?.publicationId ?: 0
                    )
                }
            })
            setOnItemClickListener(object : ContentListAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    baseRecyclerItem: BaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(
                        baseRecyclerItem as IssueView,
                        view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Items are typed "recommendation"; view all passes the list title and the publication id, or
     * 0 without an issue. Item clicks open the issue profile as in the other issue lists.
     */
    override fun showRecommendedIssues(recommendations: BaseItemList) {
        magazineProfileActivity.recommendedIssuesRecyclerView.run {
            setTitle(getString(R.string.issue_profile_recommended_issues))
            recommendations.name = getString(R.string.issue_profile_recommended_issues)
            recommendations.type = "recommendation"
            updateDataset(recommendations, 4)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    presenter.openRecommendationsList(
                        getString(R.string.issue_profile_recommended_issues),
                        this@MagazineProfileActivity.getIssueViewFromIntent()?.publicationId ?: 0
                    )
                }
            }
            )
            setOnItemClickListener(object : ContentListAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    baseRecyclerItem: BaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(
                        baseRecyclerItem as IssueView,
                        view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Shows the three list placeholders; hideRecommendationsListShimmer, hideIssuesListShimmer and
     * hideTocListShimmer each clear one of them.
     */
    override fun showShimmers() {
        magazineProfileActivity.recommendationsShimmerView.setContentWithCalnovoTheme {
            HorizontalIssuesShimmer(rememberWindowSizeClass())
        }
        magazineProfileActivity.issuesListShimmerView.setContentWithCalnovoTheme {
            HorizontalIssuesShimmer(rememberWindowSizeClass())
        }
        magazineProfileActivity.tocListShimmerView.setContentWithCalnovoTheme {
            HorizontalArticlesShimmer()
        }
    }

    /**
     * Works like showRecentIssuesList: items are typed "issue", and view all needs a numeric code.
     */
    override fun showSpecialIssuesList(specialIssueList: BaseItemList) {
        magazineProfileActivity.specialIssuesRecyclerView.run {
            setTitle(getString(R.string.special_issues_text))
            specialIssueList.name = getString(R.string.special_issues_text)
            specialIssueList.type = "issue"
            updateDataset(specialIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    presenter.openPublicationIssueList(
                        code.toInt(),
                        this@MagazineProfileActivity.getIssueViewFromIntent()?.publicationId ?: 0
                    )
                }
            })
            setOnItemClickListener(object : ContentListAdapter.OnClickItemListener {
                override fun onClickRecyclerItem(
                    view: View,
                    baseRecyclerItem: BaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(
                        baseRecyclerItem as IssueView, view,
                        getString(R.string.an_screen_issue_profile), position, type
                    )
                }
            })
        }
    }

    /**
     * View all uses the issue and publication ids passed here rather than the intent's; item
     * clicks go to this activity's onClickRecyclerItem.
     */
    override fun showTocList(items: BaseItemList, issueId: Int, publicationId: Int) {
        magazineProfileActivity.tocList.run {
            setTitle(getString(R.string.in_this_issue_title))
            items.name = getString(R.string.in_this_issue_title)
            items.type = "toc_article"
            updateDataset(items, 5)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(
                    code: String,
                    listTitle: String,
                    listType: String,
                    itemCount: Int
                ) {
                    presenter.openTocList(issueId, publicationId)
                }
            }
            )
            setOnItemClickListener(this@MagazineProfileActivity)
        }
    }

    /**
     * Logs the screen with publication and issue id parameters when the intent carries an issue,
     * or with an empty map otherwise.
     */
    fun trackScreen(vararg params: String) {
        val issueParams = getIssueViewFromIntent()?.let {
            hashMapOf(
                getString(SdkR.string.an_param_publication_id) to it.publicationId.toString(),
                getString(SdkR.string.an_param_issue_id) to it.issueId.toString()
            )
        } ?: hashMapOf()

        AnalyticsTracker.logScreen(
            getString(R.string.an_shop),
            getString(R.string.an_issue_profile),
            issueParams
        )
    }
}
