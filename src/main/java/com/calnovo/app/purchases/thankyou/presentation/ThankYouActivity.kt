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

class ThankYouActivity : HiltThankYouActivity() {

    companion object {
        const val REQUEST_CODE_THANK_YOU = 1010
        fun getCallingIntent(
            context: Context,
            orderResult: OrderResult,
            termsUrl: String?,
            type: PromotionType?,
        ):
            Intent = Intent(context, ThankYouActivity::class.java).apply {
            putExtras(ThankYouViewModel.getBundle(orderResult, termsUrl, type))
        }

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
     * Every exit reports RESULT_OK to the caller, including the back press wired to onFinish,
     * because the result is set here rather than at each exit point.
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
        onSubscribeDownloadErrorEvent()
    }

    private fun onSubscribeDownloadErrorEvent() {
        lifecycleScope.launch {
            // The block runs only while the activity is resumed. It is cancelled on pause and
            // started again on resume, so download errors reach the view model only while the
            // screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.subscribe(
                    Event.DownloadErrorEvent::class.java,
                    {
                        viewModel.onReaderOpenError(publicationId, issueId, exception)
                    },
                )
            }
        }
    }
}
