/*
 * Shows a subscription offer screen whose content comes from AycrStartReadingViewModel, and closes
 * it when a later purchase step succeeds. Callers build the launch Intent with one of the two
 * getCallingIntent overloads, which fill the extras from the ViewModel's own getBundle helpers.
 * onCreate sets Compose content: a full-screen layout on compact windows, otherwise a centred card
 * over a transparent background. The content reads the ViewModel's perks, aycrView,
 * termsAndConditions, isLoading and showGooglePlayError, and sends the main button tap to
 * onClickAYCRButton. onActivityResult watches for the confirmation and thank-you results and
 * finishes with RESULT_OK.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingViewModel
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import app.dialogs.AlertDialogHelper
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.purchases.confirmation.presentation.view.PurchaseConfirmationActivity
import com.calnovo.app.purchases.thankyou.presentation.ThankYouActivity
import aycrpresentation.AycrView
import issue.IssueDetail
import com.calnovo.styles.setContentWithCalnovoTheme
import javax.inject.Inject
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dennis.theweek.us.R
import com.calnovo.app.aycr.subscriptionpage.presentation.components.GooglePlayErrorDialog
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithClose
import com.calnovo.app.base.presentation.components.pluralResource
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.app.base.presentation.util.noRippleClickable
import com.calnovo.styles.CalnovoTheme
import java.util.Locale

internal class AycrStartReadingActivity : AycrStartReadingActivityBase() {
    @Inject lateinit var dialogNavigator: AlertDialogHelper
    /**
     * The ViewModel is scoped to this activity by viewModels(), so it outlives configuration
     * changes such as rotation. It is created lazily on first access, which here happens inside
     * the composition.
     */
    private val viewModel: AycrStartReadingViewModel by viewModels()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // The super call runs before any finish() below, so base-class handling of the result
        // always happens first.
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from REQUEST_CODE_PURCHASE_CONFIRMATION or REQUEST_CODE_THANK_YOU closes this screen; other codes,
        // cancellations and non-OK results leave it open.
        if (Activity.RESULT_OK == resultCode && (requestCode == PurchaseConfirmationActivity.REQUEST_CODE_PURCHASE_CONFIRMATION ||
            requestCode == ThankYouActivity.REQUEST_CODE_THANK_YOU)
        ) {
            // A successful result from either of these requests also closes this screen
            setResult(Activity.RESULT_OK)
            // setResult comes before finish() so that the activity that launched this screen
            // receives RESULT_OK rather than the default cancelled result.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            // goBack is bound to onBackPressed, so the toolbar close button and a tap outside the
            // card act the same as the system back key.
            AycrStartReadingScreen(
                model = viewModel,
                goBack = ::onBackPressed,
                size = rememberWindowSizeClass(),
            )
        }
    }

    /**
     * Both overloads start this same activity and differ only in the bundle they build. The Long
     * overload carries purchase flags, and the Int overload carries a page plus optional view and
     * issue data.
     */
    companion object {
        /**
         * Creates an intent with extras needed to instantiate this activity
         *
         * @param context          The context
         * @return An Intent holding extras needed to instantiate this activity
         */
        fun getCallingIntent(
            context: Context,
            issueId: Long,
            purchased: Boolean,
            memberContentPurchase: Boolean,
        ): Intent {
            val factoryIntent = Intent(context, AycrStartReadingActivity::class.java)
            val bundle = AycrStartReadingViewModel.getBundle(
                issueId,
                purchased,
                memberContentPurchase,
            )
            // putExtras copies every entry of the bundle into the intent, so the keys are whatever
            // getBundle wrote.
            factoryIntent.putExtras(bundle)
            return factoryIntent
        }

        /**
         * Every argument after page defaults to null, so a caller may pass only context, issueId
         * and page, and getBundle receives the nulls.
         */
        fun getCallingIntent(
            context: Context,
            issueId: Int,
            page: Int,
            uriType: AycrView? = null,
            subscriptionState: SubscriptionState? = null,
            issueDetail: IssueDetail? = null,
            coverUrl: String? = null,
        ): Intent {
            val factoryIntent = Intent(context, AycrStartReadingActivity::class.java)
            val bundle = AycrStartReadingViewModel.getBundle(
                issueId,
                page,
                uriType,
                subscriptionState,
                issueDetail,
                coverUrl,
            )
            factoryIntent.putExtras(bundle)
            return factoryIntent
        }
    }
}

/**
 * The layout depends on the window size class read in onCreate. Compact windows get a Scaffold
 * with the toolbar as its top bar. Other windows place the toolbar inside the card, so both
 * variants show the same title, close action, snackbar host and content.
 */
@Composable
private fun AycrStartReadingScreen(
    model: AycrStartReadingViewModel,
    size: WindowSize,
    goBack: () -> Unit,
) {
    if (size.isCompact()) {
        Scaffold(
            topBar = {
                ToolbarWithClose(
                    title = R.string.issue_profile_aycr_cta,
                    onClose = { goBack() },
                )
            },
            snackbarHost = { SnackbarHostWithWindowSize(model.snackbarState, size) },
            content = { AycrStartReadingContent(model) },
        )
    } else {
        // Tapping outside the card closes the screen; the card itself swallows taps.
        Scaffold(
            modifier = Modifier.noRippleClickable { goBack() },
            backgroundColor = Color.Transparent,
            snackbarHost = { SnackbarHostWithWindowSize(model.snackbarState, size) },
            content = {
                Column(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .noRippleClickable { },
                        shape = RoundedCornerShape(10.dp),
                        elevation = 8.dp,
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(CalnovoTheme.colors.neutralLighter),
                        ) {
                            // In the card variant the toolbar has a fixed height of 64dp, because
                            // here it sits inside a Column instead of the Scaffold's top-bar slot.
                            ToolbarWithClose(
                                modifier = Modifier.height(64.dp),
                                title = R.string.issue_profile_aycr_cta,
                                onClose = { goBack() },
                            )
                            AycrStartReadingContent(model)
                        }
                    }
                }
            },
        )
    }
}

/**
 * The scrollable column holds the image, perks, button, price line and terms. The two dialogs are
 * emitted after the column, so they are not part of the scrolled content.
 */
@Composable
private fun AycrStartReadingContent(model: AycrStartReadingViewModel) {
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // The image is decorative, so it has no content description, and its height is fixed at
        // 232dp whatever the window size.
        Image(
            painter = painterResource(id = R.drawable.aycr_start_reading_top),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 8.dp)
                .height(232.dp),
        )

        // Each perk string becomes one icon-and-text row with 40dp of space above it. An empty
        // perks list draws no rows, and the button then follows the image directly.
        model.perks.forEach { perk ->
            Row(
                modifier = Modifier
                    .padding(top = 40.dp),
            ) {
                // The 2dp top padding nudges the icon down to line up with the first line of the
                // perk text.
                Icon(
                    painter = painterResource(id = R.drawable.verified_24),
                    contentDescription = null,
                    tint = CalnovoTheme.colors.primaryDark,
                    modifier = Modifier
                        .padding(top = 2.dp, end = 15.dp),
                )
                Text(
                    text = perk,
                    style = CalnovoTheme.typography.perkText,
                )
            }
        }

        // The label is the free-trial text only when aycrView is non-null and isFreeTrial is true.
        // A null aycrView or a false flag gives the subscribe label.
        MediumButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp),
            text = stringResource(
                if (model.aycrView?.isFreeTrial == true) {
                    R.string.free_aycr_button
                } else {
                    R.string.subscribe_aycr_button
                },
            ),
            onClick = { model.onClickAYCRButton() },
        )

        // Three cases pick the price line. A free trial with price "4.99" formats
        // aycr_free_trial_text with "4.99". No trial with price "4.99" gives "4.99/" plus the
        // quantity-1 form of the months plural, lowercased in the default locale. A null or empty
        // price gives "", but the line keeps its 7dp top padding.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp),
            text =
            if (
                model.aycrView?.isFreeTrial == true &&
                !model.aycrView?.subscriptionPrice.isNullOrEmpty()
            ) {
                // The !! relies on the condition just above, which already checked that
                // subscriptionPrice is neither null nor empty.
                stringResource(
                    R.string.aycr_free_trial_text,
                    model.aycrView?.subscriptionPrice!!,
                )
            } else if (!model.aycrView?.subscriptionPrice.isNullOrEmpty()) {
                "${model.aycrView?.subscriptionPrice}/${pluralResource(
                    id = R.plurals.months,
                    count = 1,
                ).lowercase(Locale.getDefault())}"
            } else {
                ""
            },
            style = CalnovoTheme.typography.priceText,
            textAlign = TextAlign.Center,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            text = model.termsAndConditions,
            style = CalnovoTheme.typography.termsText,
            textAlign = TextAlign.Start,
        )
    }

    // The loading dialog is drawn over the content only while isLoading is true.
    if (model.isLoading) LoadingDialog()

    // The ViewModel's hide function is passed as the dismiss callback, so both dismissing the
    // dialog and tapping OK clear showGooglePlayError through the ViewModel.
    if (model.showGooglePlayError)
        GooglePlayErrorDialog(model::hideGooglePlayErrorDialog)
}
