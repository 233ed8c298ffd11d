/*
 * Screen that offers a free trial for one product, whose id comes from an intent extra. onCreate
 * inflates the layout, then asks the presenter to validate the trial and track the screen. The
 * presenter calls back into the alert, loading and error methods, which all use the binding. Any
 * result code from a returned activity is kept and passed back again when the user presses back.
 */
package com.calnovo.app.issue.freetrial.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.FreeTrialActivityBinding
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.makeSnackbar
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.util.formatPrice
import com.calnovo.sdk.R as zsdkR
import javax.inject.Inject

class FreeTrialActivity : BaseFreeTrialActivity(), FreeTrialView {

    /**
     * onCreate uses this, so it must be injected before then or the lateinit access throws.
     */
    @Inject
    override lateinit var presenter: FreeTrialPresenterContract

    private lateinit var activityFreeTrialBinding: FreeTrialActivityBinding
    /**
     * Starts at 0, which equals RESULT_CANCELED, until onActivityResult stores a code.
     */
    private var activityResultCode = 0

    private val appProductId: Long
        get() = intent.extras?.let { getProductId(it) }!!

    override val signInTitle: String
        get() = getString(R.string.start_reading)

    override val sourceScreen: String
        get() = getString(zsdkR.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun hideLoading() = hide(activityFreeTrialBinding.activityFreeTrialLoadingContainerLl)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultCode = resultCode
        setResult(resultCode)
        // Only an OK result for request 1001 re-checks the user's subscriptions for this product.
        if (RESULT_OK == resultCode && 1001 == requestCode) {
            presenter.checkUserSubscriptionsForTrialAction(appProductId)
        }
    }

    override fun onBackPressed() {
        setResult(activityResultCode)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before the presenter calls below, since every view callback
        // reads it.
        activityFreeTrialBinding = FreeTrialActivityBinding.inflate(layoutInflater)
        setContentView(activityFreeTrialBinding.root)
        presenter.validateFreeTrialAction(appProductId)
        presenter.trackScreen(appProductId)
    }

    override fun onNetworkError() {
        makeSnackbar(
            getString(R.string.network_error),
            actionText = getString(R.string.retry)
        )?.show()
    }

    override fun onUnexpectedError() {
        makeSnackbar(
            getString(R.string.unexpected_error),
            actionText = getString(R.string.retry)
        )?.show()
    }

    override fun showFreeTrialInformationAlert(price: Double, displayCurrency: String) {
        show(activityFreeTrialBinding.activityFreeTrialContainerCv)
        activityFreeTrialBinding.activityFreeTrialMessageTv.text = getString(
            R.string.free_trial_description,
            getString(zsdkR.string.application_name)
        )

        activityFreeTrialBinding.activityFreeTrialCtaB.apply {
            text = getString(R.string.free_trial_activity_button)
            setOnClickListener { presenter.performFreeTrialAction() }
        }
        // The price is formatted with the display currency and placed into the disclaimer text.
        val formattedPrice = formatPrice(displayCurrency, price)
        activityFreeTrialBinding.activityFreeTrialDisclaimerTv.text = getString(R.string.aycr_free_trial_text, formattedPrice)
        show(activityFreeTrialBinding.activityFreeTrialDisclaimerTv)
    }

    override fun showLoading(isLoading: Boolean) = show(activityFreeTrialBinding.activityFreeTrialLoadingContainerLl)

    /**
     * Uses the same message as the trial offer but sends the button to the shop and hides the
     * price disclaimer.
     */
    override fun showSubscriptionAlert() {
        show(activityFreeTrialBinding.activityFreeTrialContainerCv)
        activityFreeTrialBinding.activityFreeTrialMessageTv.text = getString(
            R.string.free_trial_description,
            getString(zsdkR.string.application_name)
        )

        activityFreeTrialBinding.activityFreeTrialCtaB.apply {
            text = getString(R.string.back_to_shop)
            setOnClickListener { presenter.navigateToShop() }
        }
        hide(activityFreeTrialBinding.activityFreeTrialDisclaimerTv)
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "PRODUCT_ID"

        /**
         * Bundle.getLong returns 0 when the key is missing.
         */
        private fun getProductId(bundle: Bundle) = bundle.getLong(EXTRA_PRODUCT_ID)

        /**
         * Builds the intent that opens this screen for the given product; the product id goes
         * under the same key that getProductId reads.
         */
        fun getCallingIntent(context: Context, productId: Long, isDeeplink: Boolean): Intent = Intent(
            context, FreeTrialActivity::class.java
        ).apply {
            putExtra(EXTRA_PRODUCT_ID, productId)
            putExtra("IS_DEEPLINK", isDeeplink)
        }
    }
}
