/*
 * Dialog fragment that lists the subscription options for a publication and forwards the outcome
 * to a listener, which is either the host activity or a StorefrontFragment. newInstance packs the
 * inputs into arguments, and onViewCreated hands them to presenter.getIssueDetail. The presenter
 * then drives the screen through the SubscriptionView callbacks: the option list, the info text,
 * the legal text, and errors or follow-up dialogs. A tap on an option reaches the presenter only
 * after a short delay, through the adapter's OptionSelectionListener callback. Outcomes that end
 * the flow call dismissDialog, which removes the progress dialog and closes this fragment, and
 * screen rotation stays blocked from onActivityCreated until onStop.
 */
package com.calnovo.app.issue.subscription.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.components.HyperlinkSpan
import com.calnovo.app.base.presentation.components.addHyperLink
import com.calnovo.app.base.presentation.extension.remove
import com.calnovo.app.base.presentation.util.blockRotation
import com.calnovo.app.base.presentation.util.restoreRotation
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment
import app.binding.MultiSubscriptionDialogBinding
import app.dialogs.AlertDialogHelper
import issue.IssueDetail
import javax.inject.Inject
import subscription.Subscription
import app.ui.util.dismissProgressDialog
import app.ui.util.enableLinks
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.showProgressDialog
import app.ui.util.showSnackbar

class SubscriptionModesDialogFragment : SubscriptionModesBaseFragment(),
    OptionSelectionListener,
    SubscriptionView {

    @Inject
    lateinit var presenter: SubscriptionPresenter

    @Inject
    lateinit var dialogNavigator: AlertDialogHelper

    /**
     * Resolved in onAttach and cleared in onDetach; every forward goes through ?., so with no
     * listener found, results are silently not reported.
     */
    private var onSubscriptionOptionListener: SubscriptionModesListener? = null
    /**
     * Built only in showSubscriptionList; onOptionSelected is reached through this adapter, so the
     * adapter exists by the time that callback runs.
     */
    private lateinit var subscriptionOptionsAdapter: SubscriptionOptionsAdapter
    private var _binding: MultiSubscriptionDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException through !!.
     */
    private val binding get() = _binding!!

    companion object {
        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val ARGS_SUBS_STATE = "SUBS_STATE"
        const val ARGS_PUBLICATION_ID = "PUBLICATION_ID"
        const val ARGS_CAMPIGN_CODE = "ARGS_CAMPIGN_CODE"
        /**
         * Index of the option pre-selected when the presenter delivers a list with none selected.
         */
        const val SELECTED_OPTION_BY_DEFAULT = 0
        /**
         * Milliseconds to wait before sending a selection to the presenter, and before removing
         * the progress dialog once the list is shown.
         */
        const val SELECTOR_DELAY = 200L
        val TAG: String = SubscriptionModesDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            issueDetail: IssueDetail? = null,
            publicationId: Int,
            subscriptionState: SubscriptionState? = null,
            campaignCode: String? = null
        ): SubscriptionModesDialogFragment {
            // Nullable inputs are stored as null in the Bundle and come back as null when
            // onViewCreated reads them.
            val fragment = SubscriptionModesDialogFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARGS_ISSUE_DETAIL, issueDetail)
            arguments.putParcelable(ARGS_SUBS_STATE, subscriptionState)
            arguments.putInt(ARGS_PUBLICATION_ID, publicationId)
            arguments.putString(ARGS_CAMPIGN_CODE, campaignCode)
            fragment.arguments = arguments
            return fragment
        }
    }

    override val signInTitle get() = getString(R.string.sign_in_button)

    /**
     * Shared end step for results and errors: the progress dialog is removed first so it does not
     * outlive this dialog.
     */
    override fun dismissDialog() {
        hideLoading()
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rotation stays locked while the dialog is active; onStop restores it.
        activity?.blockRotation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Only request code 1006 resumes the subscription; other successful results are
            // ignored.
            Activity.RESULT_OK -> if (requestCode == 1006) {
                presenter.resumeMagazineSubscription()
            }
            // On cancel, the read-latest-issue dialog is removed by tag and this dialog closes;
            // other result codes do nothing.
            Activity.RESULT_CANCELED -> {
                activity?.supportFragmentManager?.remove(ReadLatestIssueDialogFragment.TAG)
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins if it implements the listener; otherwise the first StorefrontFragment
        // is used, and the safe cast leaves null if that fragment does not implement it.
        if (activity is SubscriptionModesListener) {
            onSubscriptionOptionListener = activity as SubscriptionModesListener
        } else {
            if (activity?.supportFragmentManager?.fragments?.firstOrNull { it is StorefrontFragment } != null) {
                onSubscriptionOptionListener =
                    activity?.supportFragmentManager?.fragments?.firstOrNull { it is StorefrontFragment } as? SubscriptionModesListener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MultiSubscriptionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped before the presenter is told to clean up, so view callbacks
        // arriving afterwards would hit a null binding.
        _binding = null
        presenter.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        onSubscriptionOptionListener = null
    }

    override fun onNetworkError() {
        onSubscriptionOptionListener?.onNetworkError()
        dismissDialog()
    }

    override fun onOptionSelected(optionSelected: Subscription) {
        // The adapter clears the previously selected option so that only the new one stays
        // highlighted.
        subscriptionOptionsAdapter.unselectOldOption(optionSelected)
        // Waits SELECTOR_DELAY (200 ms), then calls the presenter only if a listener is still
        // attached; a detach within that window drops the selection.
        Handler().postDelayed({
            onSubscriptionOptionListener?.let {
                presenter.onClickMagazineMultiSubscriptionDialogOption(
                    optionSelected.productId,
                    optionSelected.price.sku
                )
            }
        }, SELECTOR_DELAY)
    }

    override fun onPurchaseCompleted() {
        onSubscriptionOptionListener?.onPurchaseCompleted()
        dismissDialog()
    }

    override fun onStop() {
        activity?.restoreRotation()
        super.onStop()
    }

    override fun onUnexpectedError() {
        onSubscriptionOptionListener?.onUnexpectedError()
        dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.showProgressDialog()
        // Missing arguments skip loading entirely; a missing publication id reads as 0 through
        // getInt.
        arguments?.let { args ->
            presenter.getIssueDetail(
                args.getParcelable<IssueDetail>(ARGS_ISSUE_DETAIL),
                args.getParcelable<SubscriptionState>(ARGS_SUBS_STATE),
                args.getInt(ARGS_PUBLICATION_ID),
                args.getString(ARGS_CAMPIGN_CODE)
            )
        }
    }

    override fun openReadLatestIssueDialog(issueDetail: IssueDetail) {
        val dialog = ReadLatestIssueDialogFragment.newInstance(issueDetail)
        // The follow-up dialog is shown on the activity's manager before this one is dismissed;
        // with no activity, nothing is shown but the dismiss still happens.
        activity?.supportFragmentManager?.let { fm -> dialog.show(fm, ReadLatestIssueDialogFragment.TAG) }
        dismissDialog()
    }

    override fun setInfoText(textResource: Int, args: Int) {
        binding.subscriptionInfo.apply {
            // args is itself a string resource id; its text is formatted into textResource, and
            // enableLinks makes any links in the result clickable.
            text = getString(textResource, getString(args))
            show()
            enableLinks()
        }
    }

    override fun showBillingUnavailableError() {
        val message = getString(R.string.google_iap_error_billing_unavailable)
        showError(message)
        dismissDialog()
    }

    override fun showForbiddenDownloadError(resId: Int, detailCode: Int) {
        val dialog = ForbiddenDownloadDialogFragment.newInstance(resId, detailCode)
        activity?.supportFragmentManager?.let { fm -> dialog.show(fm, ForbiddenDownloadDialogFragment.TAG) }
        dismissDialog()
    }

    override fun showGoogleInAppError() {
        // The alert appears only while attached to an activity, but the dismiss runs either way.
        activity?.let {
            dialogNavigator.showResourceMessage(
                titleResourceId = R.string.error_google_iap_title,
                message = R.string.error_google_iap_description
            )
        }
        dismissDialog()
    }

    override fun showItemAlreadyOwnedError() {
        val message = getString(R.string.google_iap_error_item_already_owned)
        showError(message)
        dismissDialog()
    }

    override fun showItemUnavailableError() {
        val message = getString(R.string.google_iap_error_item_unavailable)
        showError(message)
        dismissDialog()
    }

    override val sourceScreen get() = getString(R.string.zsdk_an_value_sourcescreen_dialog)

    override fun showLoading(show: Boolean) {
        (activity as? AppCompatActivity)?.showProgressDialog(show)
    }

    override fun showMagazineSubscriptionError() {
        onSubscriptionOptionListener?.showMagazineSubscriptionError()
        dismissDialog()
    }

    override fun showSubscriptionList(subscriptionOptions: List<Subscription>, subscriptionState: SubscriptionState) {
        binding.scrollView.show()
        // Collects the options already marked selected; only its emptiness is checked.
        val isAnySuscriptionSelected = subscriptionOptions
            .filter { it.isSelected }
        // With none selected, the first option is marked, so [A, B, C] shows A selected; an empty
        // list throws IndexOutOfBoundsException here.
        if (isAnySuscriptionSelected.isEmpty()) {
            subscriptionOptions[SELECTED_OPTION_BY_DEFAULT].isSelected = true
        }
        // The two drawables are the selected and unselected row backgrounds; the last argument
        // tells the adapter whether purchases go through Google.
        subscriptionOptionsAdapter = SubscriptionOptionsAdapter(
            subscriptionOptions,
            subscriptionState,
            this,
            R.drawable.rounded_rectangle_selected_bg,
            R.drawable.rounded_rectangle_bg,
            presenter.isGooglePurchase()
        )
        binding.rvSubscriptionOptions.apply {
            layoutManager = LinearLayoutManager(this@SubscriptionModesDialogFragment.context)
            adapter = subscriptionOptionsAdapter
        }
        subscriptionOptionsAdapter.notifyDataSetChanged()
        // The progress dialog started in onViewCreated is removed 200 ms after the list is
        // attached, rather than immediately.
        Handler().postDelayed({
            (activity as? AppCompatActivity)?.dismissProgressDialog()
        }, SELECTOR_DELAY)
    }

    override fun showTermsAndPrivacyOptions(showTerms: Boolean, showPrivacy: Boolean) {
        val disclaimerText = binding.autorenewalDisclaimer
        // Picks the disclaimer string by flags: both flags give the combined text with two labels,
        // one flag gives the matching single-label text, and neither hides the disclaimer.
        when {
            showTerms && showPrivacy -> {
                setLegalityText(
                    getString(
                        R.string.autorenewal_disclaimer_tc_and_pp,
                        getString(R.string.sign_up_terms_of_service),
                        getString(R.string.sign_up_privacy_policy)
                    )
                )
            }
            showTerms -> {
                setLegalityText(
                    getString(
                        R.string.autorenewal_disclaimer_tc_only,
                        getString(R.string.sign_up_terms_of_service)
                    )
                )
            }
            showPrivacy -> {
                setLegalityText(
                    getString(
                        R.string.autorenewal_disclaimer_pp_only,
                        getString(R.string.sign_up_privacy_policy)
                    )
                )
            }
            else -> {
                disclaimerText.hide()
            }
        }
    }

    override fun hideSubscriptionInfo() {
        binding.subscriptionInfo.hide()
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.dismissProgressDialog()
    }

    override fun onClickTerms() {
        presenter.onClickTermsConditions()
    }

    override fun onClickPolicy() {
        presenter.onClickPrivacyPolicy()
    }

    //region Helpers
    private fun setLegalityText(text: String) {
        binding.autorenewalDisclaimer.apply {
            this.text = text
            show()
            enableLinks()
            // Both label spans are always passed, including texts that hold only one label; clicks
            // go to the presenter through onClickTerms and onClickPolicy.
            addHyperLink(
                listOf(
                    HyperlinkSpan(getString(R.string.sign_up_terms_of_service)) { onClickTerms() },
                    HyperlinkSpan(getString(R.string.sign_up_privacy_policy)) { onClickPolicy() }
                )
            )
        }
    }

    private fun showError(errorMessage: String) {
        // showSnackbar may return null, in which case no message is shown.
        showSnackbar(errorMessage)?.show()
    }
    //endregion
}
