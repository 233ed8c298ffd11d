/*
 * Shows the confirmation screen after a purchase, for a single order result or for a bundle (AYCR)
 * order. Callers build the launch intent with the companion helpers, which put the view model's
 * bundle into the extras; the view model then drives all the content. The activity draws
 * ThankYouScreen in the app theme and, while resumed, sends download error events from the event
 * manager to the view model. Screen and buttons read state from the view model and report clicks
 * back to it, and the activity reports RESULT_OK whenever it finishes.
 */
package com.calnovo.app.purchases.thankyou.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnovo.app.base.presentation.util.rememberWindowSizeClass
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.services.model.PromotionType
import com.calnovo.styles.setContentWithCalnovoTheme
import javax.inject.Inject
import kotlinx.coroutines.launch
import order.BundleOrderResult
import order.OrderResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.LoadingDialog
import com.calnovo.app.base.presentation.components.MediumButton
import com.calnovo.app.base.presentation.components.OutlinedMediumButton
import com.calnovo.app.base.presentation.components.SnackbarHostWithWindowSize
import com.calnovo.app.base.presentation.components.ToolbarWithBack
import com.calnovo.app.base.presentation.util.WindowSize
import com.calnovo.sdk.R as SdkR
import com.calnovo.styles.CalnovoTheme
import extensions.fixUrlPath

/**
 * The view model is created by viewModels(), so it lives across configuration changes while the
 * screen is rebuilt.
 */
class ThankYouActivity : HiltThankYouActivity() {

    companion object {
        /**
         * Request code callers can pair with startActivityForResult; finish() always sets
         * RESULT_OK for it.
         */
        const val REQUEST_CODE_THANK_YOU = 1010
        /**
         * Intent for a normal order; the view model's getBundle packs the order, terms URL and
         * promotion type into the extras.
         */
        fun getCallingIntent(
            context: Context,
            orderResult: OrderResult,
            termsUrl: String?,
            type: PromotionType?,
        ):
            Intent = Intent(context, ThankYouActivity::class.java).apply {
            putExtras(ThankYouViewModel.getBundle(orderResult, termsUrl, type))
        }

        /**
         * Intent for a bundle order; it has no terms URL, and the extras come from getAycrBundle
         * instead.
         */
        fun getCallingIntentAycr(
            context: Context,
            bundleOrderResult: BundleOrderResult,
            type: PromotionType?,
        ):
            Intent = Intent(context, ThankYouActivity::class.java).apply {
            putExtras(ThankYouViewModel.getAycrBundle(bundleOrderResult, type))
        }
    }

    @Inject
    lateinit var eventManager: EventManager

    private val viewModel: ThankYouViewModel by viewModels()

    /**
     * Setting the result here, not in one click handler, means back, toolbar back and buttons all
     * return RESULT_OK.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithCalnovoTheme {
            ThankYouScreen(
                rememberWindowSizeClass(),
                viewModel,
                ::onBackPressed,
            )
        }
        // Called after setContent, so the subscription starts on every creation, including
        // recreation after rotation.
        onSubscribeDownloadErrorEvent()
    }

    private fun onSubscribeDownloadErrorEvent() {
        lifecycleScope.launch {
            // repeatOnLifecycle runs this block each time the activity reaches RESUMED and cancels
            // its coroutine when the activity drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(
                    Event.DownloadErrorEvent::class.java,
                    {
                        // Passes publicationId, issueId and exception, as resolved inside the
                        // subscribe callback, to the view model's reader error handling.
                        viewModel.onReaderOpenError(publicationId, issueId, exception)
                    },
                )
            }
        }
    }
}

/**
 * Stateless screen: it reads every value from the model on each recomposition and sends button
 * clicks to the model and back presses to goBack.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun ThankYouScreen(
    size: WindowSize,
    model: ThankYouViewModel,
    goBack: () -> Unit,
) {
    // The scaffold reuses the model's snackbar host state, so snackbars the model shows appear in
    // this host.
    val scaffoldState = rememberScaffoldState(snackbarHostState = model.snackbarState)
    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = {
            SnackbarHostWithWindowSize(
                snackbarHostState = it,
                windowSize = size
            )
        },
        topBar = {
            ToolbarWithBack(
                title = R.string.title_thank_you_page,
                onBack = { goBack() }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 50.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(22.dp),
            ) {
                // Order summary card: cover or logo on the left and the order details column on
                // the right.
                Card(
                    modifier = Modifier.padding(10.dp),
                    elevation = 2.dp
                ) {
                    Row(
                        modifier = Modifier.padding(16.dp)
                    ) {
                        // The nullable order result becomes the receiver, so the fields below are
                        // read from it via this.
                        with(model.orderResult) {
                            // AYCR orders show the fixed app logo, since a bundle has no single
                            // cover to load.
                            if (model.isAYCR) {
                                Image(
                                    modifier = Modifier
                                        .width(100.dp)
                                        .height(132.dp),
                                    painter = painterResource(id = SdkR.drawable.ic_toolbar_logo),
                                    contentDescription = stringResource(id = SdkR.string.application_name)
                                )
                            } else {
                                // With no order result or no cover, an empty string is passed as
                                // the Glide model; the box keeps its 100 by 132 dp size either
                                // way.
                                GlideImage(
                                    model = this?.coverImage?.fixUrlPath() ?: "",
                                    contentDescription = this?.publicationName,
                                    contentScale = ContentScale.Fit,
                                    modifier = Modifier
                                        .width(100.dp)
                                        .height(132.dp)
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(7.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(id = R.string.thank_you_order_details),
                                    style = CalnovoTheme.typography.h6
                                )
                                // AYCR shows the subscription period; other orders show
                                // publication and issue details.
                                if (model.isAYCR) {
                                    Text(
                                        modifier = Modifier.padding(top = 8.dp),
                                        text = stringResource(id = R.string.subscription_period),
                                        style = CalnovoTheme.typography.subtitle2
                                    )
                                    Text(
                                        text = model.subscriptionPeriod,
                                        style = CalnovoTheme.typography.body2
                                    )
                                } else this@with?.run {
                                    Text(
                                        modifier = Modifier.padding(top = 8.dp),
                                        text = publicationName.orEmpty(),
                                        style = CalnovoTheme.typography.subtitle2
                                    )
                                    // At most one detail line: a single purchase shows the issue
                                    // name, a paid subscription shows the issue count, and a free
                                    // trial or a count of zero shows nothing.
                                    when {
                                        model.isSinglePurchase -> {
                                            Text(
                                                text = issueName.orEmpty(),
                                                style = CalnovoTheme.typography.body2
                                            )
                                        }
                                        // E.g. numberOfIssues 12, not single and not a free trial,
                                        // formats subscribe_description with 12.
                                        numberOfIssues > 0 && !model.isFreeTrialOffer -> {
                                            Text(
                                                text = stringResource(
                                                    id = R.string.subscribe_description,
                                                    numberOfIssues
                                                ),
                                                style = CalnovoTheme.typography.body2
                                            )
                                        }
                                    }
                                }
                                Text(
                                    modifier = Modifier.padding(top = 2.dp),
                                    text = stringResource(id = R.string.total_order_price),
                                    style = CalnovoTheme.typography.subtitle2
                                )
                                // The price string comes ready-made from the model; it is not
                                // formatted here.
                                Text(
                                    text = model.price,
                                    style = CalnovoTheme.typography.body2
                                )
                            }
                        }
                    }
                }
                // The thank-you message is shown for every order type, under the card.
                Text(
                    text = stringResource(id = R.string.thank_you_message),
                    modifier = Modifier.padding(top = 22.dp),
                    textAlign = TextAlign.Center,
                    style = CalnovoTheme.typography.subtitle1
                )
                // AYCR gets a single button that goes to the shop; other orders get read and back
                // to shop.
                if (model.isAYCR) {
                    MediumButton(
                        text = stringResource(id = R.string.explore_magazines),
                        onClick = { model.clickOnBackToShopButton() }
                    )
                } else {
                    // The label depends on the purchase type: read_issue for a single purchase,
                    // read_latest_issue otherwise; both call clickOnReadButton.
                    MediumButton(
                        text = stringResource(
                            id = if (model.isSinglePurchase) R.string.read_issue else R.string.read_latest_issue
                        ),
                        onClick = { model.clickOnReadButton() },
                        modifier = Modifier.padding(top = 12.dp)
                    )
                    OutlinedMediumButton(
                        text = stringResource(id = R.string.back_to_shop),
                        onClick = model::clickOnBackToShopButton
                    )
                }
            }
        }
    )
    // Drawn outside the Scaffold, so the dialog sits over the whole screen while the model reports
    // loading.
    if (model.isLoading) {
        LoadingDialog()
    }
}
