/*
 * Shows an issue cover image under a toolbar titled with the publication name, both read from
 * intent extras. Callers build the intent with getCallingIntent, which writes the two extras under
 * private keys. onCreate inflates the binding and sets it as content, sets up the toolbar, then
 * runs setData. getViews must run before setData because setData reads the binding field it
 * assigns.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.IssueCoverBinding
import app.ui.util.loadImageWithDefaults
import androidx.core.net.toUri
import com.dennis.theweek.us.R
import com.calnovo.core.presentation.view.CalnovoToolbar

class IssueCoverActivity : IssueCoverActivityBase() {

    private lateinit var toolbar: CalnovoToolbar
    private lateinit var issueCoverActivity: IssueCoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViews()
        setData()
    }

    private fun getViews() {
        issueCoverActivity = IssueCoverBinding.inflate(layoutInflater)
        setContentView(issueCoverActivity.root)

        setToolbar()
    }

    private fun setData() {
        val bundle = intent.extras
        // A missing bundle or a missing key both give an empty string, which is still turned into
        // a Uri and passed to the image loader.
        val issueCoverImage = if (bundle == null) "" else getIssueCoverImage(bundle)
        val coverImageView = issueCoverActivity.coverImageView
        coverImageView.loadImageWithDefaults(issueCoverImage.toUri())
    }

    private fun setToolbar() {
        val bundle = intent.extras
        val publicationName = if (bundle == null) "" else getPublicationName(bundle)
        // The toolbar is looked up in the content view just set, so this call must follow
        // setContentView.
        toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)!!
        toolbar.withActivity(this).withBackButton(true).withTitleVisible(true).withTitle(publicationName)
    }

    companion object {

        private const val EXTRA_PUBLICATION_NAME: String = "PUBLICATION_NAME"
        private const val EXTRA_ISSUE_COVER_IMAGE: String = "ISSUE_COVER_IMAGE"
        const val REQUEST_CODE_ISSUE_COVER: Int = 1020

        /**
         * These keys are the ones read back by getPublicationName and getIssueCoverImage, so
         * renaming a constant changes both the writing and the reading side.
         */
        fun getCallingIntent(context: Context, publicationName: String, issueCoverImage: String): Intent {
            return Intent(context, IssueCoverActivity::class.java).apply {
                putExtra(EXTRA_PUBLICATION_NAME, publicationName)
                putExtra(EXTRA_ISSUE_COVER_IMAGE, issueCoverImage)
            }
        }

        private fun getPublicationName(bundle: Bundle): String {
            return bundle.getString(EXTRA_PUBLICATION_NAME, "")
        }

        private fun getIssueCoverImage(bundle: Bundle): String {
            return bundle.getString(EXTRA_ISSUE_COVER_IMAGE, "")
        }
    }
}
