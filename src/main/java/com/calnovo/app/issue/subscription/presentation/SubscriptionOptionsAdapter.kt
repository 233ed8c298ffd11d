/*
 * Renders a fixed list of subscription options in a RecyclerView and reports taps on them. The
 * adapter passes each Subscription, together with one SubscriptionState shared by all rows, to a
 * view holder. The holder first colours the row from defaultProduct. It then fills the price and
 * description text according to whether the state is Classic or TimeBased, and installs a click
 * handler. A tap sets isSelected on that Subscription and calls the listener. unselectOldOption
 * then clears the flag on every other entry and rebinds all rows, so selection lives in the shared
 * Subscription objects, not in the views.
 */
package com.calnovo.app.issue.subscription.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dennis.theweek.us.R
import com.calnovo.app.base.presentation.util.formatPrice
import app.binding.SubscriptionOptionItemBinding
import issue.PriceView
import com.calnovo.app.issue.entitlements.validation.subscription.SubscriptionState
import subscription.Subscription
import app.ui.util.hide
import app.ui.util.show
import com.calnovo.app.util.SubscriptionPeriodUtils
import timber.log.Timber

/**
 * backgroundSelected and backgroundUnselected are resource IDs later handed to
 * setBackgroundResource, and isGooglePurchase decides which price field each row shows.
 */
class SubscriptionOptionsAdapter(
    val data: List<Subscription>,
    val subscriptionState: SubscriptionState,
    val listener: OptionSelectionListener,
    private val backgroundSelected: Int,
    private val backgroundUnselected: Int,
    private val isGooglePurchase: Boolean
) : RecyclerView.Adapter<SubscriptionOptionsAdapter.SubscriptionOptionViewHolder>() {

    override fun getItemCount(): Int = data.size

    /**
     * viewType is ignored, so every row uses the same layout, and each holder receives the same
     * listener, backgrounds and flag; inflating with attachToParent false leaves attaching the row
     * to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubscriptionOptionViewHolder(
            listener,
            SubscriptionOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            backgroundSelected,
            backgroundUnselected,
            isGooglePurchase
        )

    override fun onBindViewHolder(holder: SubscriptionOptionViewHolder, position: Int) {
        // Every row is bound with the same subscriptionState, so all rows follow the same Classic
        // or TimeBased layout.
        holder.bindData(data[position], subscriptionState)
    }

    /**
     * Unselects every option other than the selected one and updates recycler view
     */
    fun unselectOldOption(selectedOption: Subscription) {
        // The comparison uses ==, so any entry equal to selectedOption keeps its flag as well as
        // the selected object itself.
        this.data
            .filterNot { it == selectedOption }
            .forEach { it.isSelected = false }
        // The method does not track which rows changed, so it asks the RecyclerView to rebind
        // every row.
        this.notifyDataSetChanged()
    }

    class SubscriptionOptionViewHolder(
        val listener: OptionSelectionListener,
        private val itemViewBinding: SubscriptionOptionItemBinding,
        private val backgroundSelected: Int,
        private val backgroundUnselected: Int,
        private val isGooglePurchase: Boolean
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {
        /**
         * The click handler is reinstalled on every bind because holders are recycled; otherwise a
         * reused row would still select the Subscription it showed before.
         */
        fun bindData(subscription: Subscription, subscriptionState: SubscriptionState) {
            setupViews(subscription, subscriptionState)
            setViewListeners(subscription)
        }

        private fun setupViews(subscriptionOption: Subscription, subscriptionState: SubscriptionState) {
            // Colours are applied before the state branch, so rows get their background and text
            // colour even for states that set no text.
            setupColors(subscriptionOption)

            when (subscriptionState) {
                is SubscriptionState.Classic -> {
                    setupClassicBasedSubscriptionView(subscriptionOption)
                }
                is SubscriptionState.TimeBased -> {
                    setupTimeBaseSubscriptionView(subscriptionOption)
                }
                // Other states offer no options to list.
                else -> Unit
            }
        }

        private fun setViewListeners(subscriptionOption: Subscription) {
            itemView.setOnClickListener {
                // The shared Subscription is marked before the listener runs, so the listener
                // already sees isSelected as true.
                subscriptionOption.isSelected = true
                listener.onOptionSelected(subscriptionOption)
            }
        }

        private fun setupColors(subscriptionOption: Subscription) {
            // Default product uses the selected background with white text
            val (bgColor, txtColor) = when {
                // The pair mixes two kinds of value: the first is a resource ID for
                // setBackgroundResource, while getColor resolves the second to a ready colour int
                // for setTextColor.
                subscriptionOption.defaultProduct -> Pair(backgroundSelected, ContextCompat.getColor(itemView.context, android.R.color.white))
                else -> Pair(backgroundUnselected, ContextCompat.getColor(itemView.context, com.calnovo.sdk.R.color.primaryTextColor))
            }

            itemViewBinding.subscriptionLayout.setBackgroundResource(bgColor)
            itemViewBinding.tvSubscriptionPrice.setTextColor(txtColor)
            itemViewBinding.tvSubscriptionDesc.setTextColor(txtColor)
            itemViewBinding.ftPeriod.setTextColor(txtColor)
        }

        private fun setupClassicBasedSubscriptionView(subscriptionOption: Subscription) {
            itemViewBinding.tvSubscriptionDesc.text = subscriptionOption.product.description
            // For Google purchases the row shows displayPrice; otherwise it shows the
            // tax-inclusive price after any coupon.
            val roundedPrice = if (isGooglePurchase) {
                subscriptionOption.price.displayPrice
            } else {
                subscriptionOption.price.taxInclusiveDisplayPriceAfterCoupon
            }
            // When currencyCode is null, the safe call yields null and the price label is set to
            // null text.
            itemViewBinding.tvSubscriptionPrice.text = subscriptionOption.price.currencyCode?.formatPrice(roundedPrice)
        }

        private fun setupTimeBaseSubscriptionView(subscriptionOption: Subscription) {
            // The first matching offer wins. An option that has both a free trial and an
            // introductory price shows only the free trial, and a single-payment offer is checked
            // before a recurrent one.
            when {
                subscriptionOption.hasFreeTrialOffer() -> showFreeTrialOffer(subscriptionOption)
                subscriptionOption.hasSinglePaymentIntroductoryOffer() -> showSinglePaymentOffer(subscriptionOption)
                subscriptionOption.hasRecurrentPaymentIntroductoryOffer() -> showRecurrentPaymentOffer(subscriptionOption)
                else -> showSubscriptionWithoutOffer(subscriptionOption)
            }
        }

        private fun showFreeTrialOffer(subscriptionOption: Subscription) {
            val currencyCode = subscriptionOption.price.currencyCode
            val roundedPrice = subscriptionOption.price.displayPrice
            val trialPeriod = subscriptionOption.freeTrialPeriod
            // This holds the formatted billing period, not an amount; for example, a null
            // subscriptionDuration is passed as 0 together with subscriptionPeriod. It fills the
            // second placeholder of the free-trial text.
            val price = SubscriptionPeriodUtils.formatPeriod(
                subscriptionOption.subscriptionDuration ?: 0,
                subscriptionOption.subscriptionPeriod
            )

            // In the free-trial layout, ftPeriod carries the price and the main price label is
            // hidden.
            itemViewBinding.ftPeriod.show()
            itemViewBinding.tvSubscriptionPrice.hide()

            itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                R.string.multi_subscription_term,
                trialPeriod
            )

            itemViewBinding.ftPeriod.text = itemView.context.getString(
                R.string.multi_subscription_free_trial_price,
                currencyCode?.formatPrice(roundedPrice), price, ""
            )
        }

        private fun showSinglePaymentOffer(subscriptionOption: Subscription) {
            // If either introductory field is missing, only a warning is logged. The visibility
            // and text of the price and description views stay as they were, which on a recycled
            // row may be another item's content.
            if (subscriptionOption.introductoryPrice == null || subscriptionOption.introductoryOfferPeriod == null) {
                Timber.w("Google IAP error: Some introductory price fields are missing")
                return
            }

            itemViewBinding.ftPeriod.hide()
            itemViewBinding.tvSubscriptionPrice.show()
            // The guard above ensures introductoryPrice is non-null here, so the !! cannot throw.
            val price = subscriptionOption.price.currencyCode?.formatPrice(subscriptionOption.introductoryPrice!!)
            // The price label shows the regular price per period, and the description below shows
            // the introductory price.
            setTimeBasedPriceLabel(subscriptionOption.price, subscriptionOption.subscriptionDuration ?: 0, subscriptionOption.subscriptionPeriod)

            itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                R.string.multi_subscription_single_payment,
                price, subscriptionOption.introductoryOfferPeriod, ""
            )
        }

        private fun showRecurrentPaymentOffer(subscriptionOption: Subscription) {
            itemViewBinding.ftPeriod.hide()
            itemViewBinding.tvSubscriptionPrice.show()
            // This path has no null guard, so a null introductoryPrice throws NullPointerException
            // at the !!.
            val price = subscriptionOption.price.currencyCode?.formatPrice(subscriptionOption.introductoryPrice!!)
            setTimeBasedPriceLabel(subscriptionOption.price, subscriptionOption.subscriptionDuration ?: 0, subscriptionOption.subscriptionPeriod)

            // The format receives the introductory price, the raw subscriptionPeriod string and
            // the introductory offer period, in that order.
            itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(
                R.string.issue_profile_time_based_recurrent_payment,
                price, subscriptionOption.subscriptionPeriod, subscriptionOption.introductoryOfferPeriod
            )
        }

        private fun showSubscriptionWithoutOffer(subscriptionOption: Subscription) {
            itemViewBinding.ftPeriod.hide()
            // Without an offer there is no description line; only the price with its term is
            // shown.
            itemViewBinding.tvSubscriptionDesc.hide()
            itemViewBinding.tvSubscriptionPrice.show()
            // The non-Google branch uses taxInclusiveDisplayPrice without the coupon, unlike the
            // Classic view, which uses the after-coupon value.
            val roundedPrice = if (isGooglePurchase) {
                subscriptionOption.price.displayPrice
            } else {
                subscriptionOption.price.taxInclusiveDisplayPrice
            }
            val price = subscriptionOption.price.currencyCode?.formatPrice(roundedPrice)
            // A null subscriptionDuration is formatted as a duration of 0.
            val term = SubscriptionPeriodUtils.formatPeriod(
                subscriptionOption.subscriptionDuration ?: 0,
                subscriptionOption.subscriptionPeriod
            )

            itemViewBinding.tvSubscriptionPrice.text =
                itemView.context.getString(R.string.multi_subscription_price, price, term, "")
        }

        /**
         * Both introductory-offer paths share this method, and it always shows regularPrice rather
         * than displayPrice, so the label keeps the full price next to the offer text.
         */
        private fun setTimeBasedPriceLabel(price: PriceView, term: Int, subscriptionPeriod: String?) {
            val priceInfo = price.currencyCode?.formatPrice(price.regularPrice)
            val period = SubscriptionPeriodUtils.formatPeriod(term, subscriptionPeriod)

            itemViewBinding.tvSubscriptionPrice.text = itemView.context.getString(
                R.string.issue_profile_time_based_price_label,
                priceInfo, period, ""
            )
        }
    }
}
