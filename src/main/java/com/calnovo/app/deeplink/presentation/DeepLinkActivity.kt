/*
 * A short-lived screen that inflates its layout and hands the intent's data URI to
 * DeepLinkViewModel for routing in onCreate. It then closes itself in onResume. getCallingIntent
 * builds the intent that carries the link string as that URI.
 */
package com.calnovo.app.deeplink.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.DeeplinkActivityBinding

/**
 * Hands the incoming deep link to the view model and finishes as soon as it resumes.
 */
class DeepLinkActivity : DeepLinkBaseActivity() {

    private val viewModel: DeepLinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DeeplinkActivityBinding.inflate(layoutInflater).root)
        // An intent without a data URI skips routing, but the activity still finishes on resume.
        intent.data?.let { viewModel.checkDeepLinkNavigation(it) }
    }

    override fun onResume() {
        super.onResume()
        finish()
    }

    companion object {
        /**
         * Uri.parse does not validate the string, so malformed links still reach the view model.
         */
        fun getCallingIntent(context: Context, deeplink: String): Intent {
            return Intent(context, DeepLinkActivity::class.java).apply {
                data = Uri.parse(deeplink)
            }
        }
    }
}
