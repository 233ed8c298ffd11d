/*
 * Hosts the restore-purchases screen and passes user actions to the injected presenter, which
 * calls back through the RestorePurchasesView methods. Tapping the restore button makes the
 * presenter ask for the Google account chooser. The chosen account name comes back through
 * onActivityResult and goes to the presenter, which runs the restore while this screen shows a
 * blocking progress dialog. On success the activity returns RESULT_OK to whoever started it and
 * finishes. On failure it shows a snackbar and stays open.
 */
package com.calnovo.app.purchases.restore.presentation

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dennis.theweek.us.R
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.binding.RestorePurchasesBinding
import app.ui.util.dismissProgressDialog
import app.ui.util.makeSnackbar
import app.ui.util.showProgressDialog
import javax.inject.Inject

class RestorePurchaseActivity : BaseRestorePurchasesActivity(), RestorePurchasesView {
    companion object {
        /**
         * Request code exposed for other screens to use. It is separate from the 333 code that
         * this activity uses for its own account chooser.
         */
        const val REQUEST_CODE_RESTORE_PURCHASES = 1005

        fun getCallingIntent(context: Context) = Intent(context, RestorePurchaseActivity::class.java)
    }

    @Inject
    public override lateinit var presenter: RestorePurchasesPresenterContract

    /**
     * Passed to the chooser as the allowed account type, so only Google accounts are listed.
     */
    private val googleIapPackage = "com.google"

    private lateinit var toolbar: CalnovoToolbar
    private lateinit var restorePurchasesActivity: RestorePurchasesBinding

    /**
     * The presenter reads this value and passes it to the guest-user entitlement merge as the
     * source screen.
     */
    override val sourceScreen: String
        get() = getString(R.string.an_screen_restore_purchases)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restorePurchasesActivity = RestorePurchasesBinding.inflate(layoutInflater)
        setContentView(restorePurchasesActivity.root)
        setToolbar()
        setViews()
    }

    private fun setToolbar() {
        toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)!!.apply {
            withActivity(this@RestorePurchaseActivity)
            withBackButton(true)
            withTitleVisible(true)
            withTitle(getString(R.string.auth_restore_purchases_button))
        }
    }

    private fun setViews() {
        restorePurchasesActivity.apply {
            message.text =
                getString(R.string.restore_purchases_text, getString(com.calnovo.sdk.R.string.application_name))

            restoreButton.setOnClickListener { presenter.onRestorePurchasesClick() }
        }
    }

    override fun showGoogleAccountsChooser() {
        var googleAccountChooser: Intent
        // API 23 added the overload without the alwaysPromptForAccount flag. Older versions use
        // the deprecated overload, with false passed for that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            googleAccountChooser = AccountManager.newChooseAccountIntent(
                null,
                null,
                arrayOf(googleIapPackage),
                null,
                null,
                null,
                null
            )
        } else {
            googleAccountChooser = AccountManager.newChooseAccountIntent(
                null,
                null,
                arrayOf(googleIapPackage),
                false,
                null,
                null,
                null,
                null
            )
        }

        // Request code of the account chooser
        startActivityForResult(googleAccountChooser, 333)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled chooser, or a result with any other request code, is only handed to super.
        if (Activity.RESULT_OK == resultCode && requestCode == 333) {
            onGoogleAuthenticationRequest(data)
        }
    }

    private fun onGoogleAuthenticationRequest(data: Intent?) {
        // If the Intent or the account name is missing, the presenter is never called, so no
        // loading dialog appears and no restore starts.
        data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let {
            presenter.onGoogleAccountToRestoreSelected(it)
        }
    }

    override fun showLoading(show: Boolean) {
        // The dialog cannot be cancelled by the user, so it stays on screen until the presenter
        // calls hideLoading on success or error.
        showProgressDialog(
            isCancellable = false,
            progressMessage = getString(R.string.restore_purchases_waiting_message)
        )
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun onUnexpectedError() {
        makeSnackbar(
            message = getString(R.string.unexpected_error)
        )?.show()
    }

    override fun onNetworkError() {
        makeSnackbar(
            message = getString(R.string.network_error)
        )?.show()
    }

    override fun onRestorePurchasesCompleted() {
        // RESULT_OK tells the screen that started this one that the restore finished.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
