/*
 * Builds the ordered list of subscription plans by combining two sources: the current RevenueCat
 * offering gives a product id and the order of its plan ids, and a short-lived Play Billing
 * connection gives each base plan's price, billing period and free trial. invoke calls
 * getRevenueCatData, then getPlansFromPlayBillingClient, which runs its query through
 * runAdHocBillingClientTask, and finally sorts the plans into RevenueCat order. Each query opens
 * and closes its own billing client, so no connection is kept between calls.
 */
package com.lanmetra.esv.subscriptions.prices

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.Some
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.subscriptions.BillingDuration
import com.lanmetra.esv.subscriptions.BillingDurationUnit
import com.lanmetra.esv.subscriptions.BillingPlan

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.CountDownLatch

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSubscriptionPlanOptionsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val revenueCatAPI: RevenueCatAPI,
) {

    suspend operator fun invoke(): List<BillingPlan> {
        return try {
            val revenueCatData = getRevenueCatData()
            val googlePlans = getPlansFromPlayBillingClient(subscriptionId = revenueCatData.subscriptionID)
            // Plan ids take the form "product:plan", so they can be matched against
            // BillingPlan.id. For example, subscription "pro" with offerings [annual, monthly]
            // gives indices 0 and 1. A plan missing from the offering gets index -1 and sorts
            // first.
            val rcOfferings = revenueCatData.offeringIDs.map { "${revenueCatData.subscriptionID}:$it" }
            googlePlans.sortedBy { rcOfferings.indexOf(it.id) }
        } catch (e: Exception) {
            // Any failure results in an empty list of plans.
            emptyList()
        }
    }

    private suspend fun getRevenueCatData(): RevenueCatData {
        val revenueCatOfferings = revenueCatAPI.getOfferings()
        // If no offering matches currentOfferingId, both fields fall back to empty values. Only
        // the first package's productId is used, so every plan id is prefixed with that one
        // product.
        val defaultOffering = revenueCatOfferings.offerings.firstOrNull { it.identifier == revenueCatOfferings.currentOfferingId }
        val subscriptionID = defaultOffering?.packages?.firstOrNull()?.productId ?: ""
        val offeringIDs = defaultOffering?.packages?.map { it.planId } ?: emptyList()
        return RevenueCatData(subscriptionID = subscriptionID, offeringIDs = offeringIDs)
    }

    private suspend fun getPlansFromPlayBillingClient(subscriptionId: String): List<BillingPlan> {
        val maybePlans = runAdHocBillingClientTask { billingClient ->
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(subscriptionId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()

            // A null list means no plans are returned.
            val productDetailsList = billingClient.queryProductDetails(queryProductDetailsParams).productDetailsList
                ?: return@runAdHocBillingClientTask emptyList()

            // first() throws on an empty list, and invoke turns that into an empty result.
            val productDetails = productDetailsList.first()
            val offerDetails = productDetails.subscriptionOfferDetails ?: return@runAdHocBillingClientTask emptyList()

            // Deduplicate offers per basePlanId, keeping the offer with the highest number of pricing phases,
            // then map each remaining offer to a BillingPlan object for the caller.
            val deduplicatedOffers = buildMap {
                // For example, two offers on base plan "monthly", one with a single paid phase and
                // one with a zero-price trial plus a paid phase, keep the two-phase offer. On a
                // tie, the offer seen first stays.
                offerDetails.forEach { offer ->
                    val previous = this[offer.basePlanId]
                    if (previous == null) {
                        this[offer.basePlanId] = offer
                    } else if (previous.pricingPhases.pricingPhaseList.size < offer.pricingPhases.pricingPhaseList.size) {
                        this[offer.basePlanId] = offer
                    }
                }
            }
            deduplicatedOffers.entries.mapNotNull { (basePlanId, offer) ->
                val freeTrial = if (offer.pricingPhases.pricingPhaseList.size > 1) {
                    val trialDetails = offer.pricingPhases.pricingPhaseList.first()
                    getTrialIfExists(trialDetails)
                } else {
                    null
                }

                // The paid period comes from the first phase whose formatted price is not "Free".
                // For example, "P1M" becomes one Month, and the offer is dropped if that period
                // cannot be parsed.
                val basePlanDuration = offer.pricingPhases.pricingPhaseList.firstOrNull { it.formattedPrice != "Free" }
                    ?.billingPeriod
                    ?.let { parseIso8601duration(it) }
                    ?: return@mapNotNull null // skip offers without a parseable paid pricing phase

                BillingPlan(
                    id = "$subscriptionId:$basePlanId",
                    basePlanDuration = basePlanDuration,
                    basePlanPrice = getPrice(offer) ?: "",
                    maybeFreeTrialDuration = freeTrial,
                )
            }
        }

        return when (maybePlans) {
            is None -> emptyList()
            is Some -> maybePlans.value
        }
    }

    /**
     * Accepts only 'P', one digit and a unit letter. "P3D" gives three Days, while "P12M" or
     * "P1Y2M" fail the length check and return null.
     */
    fun parseIso8601duration(duration: String): BillingDuration? {
        if (duration.length != 3) return null
        if (duration[0] != 'P') return null
        val number = try {
            // A non-digit character throws here, and the function returns null.
            duration[1].toString().toInt()
        } catch (_: NumberFormatException) {
            return null
        }
        val durationUnit = when (duration[2]) {
            'D' -> BillingDurationUnit.Day
            'W' -> BillingDurationUnit.Week
            'M' -> BillingDurationUnit.Month
            'Y' -> BillingDurationUnit.Year
            else -> return null
        }
        return BillingDuration(durationUnit, number)
    }

    fun getPrice(offer: ProductDetails.SubscriptionOfferDetails): String? {
        return offer.pricingPhases.pricingPhaseList.firstOrNull { it.formattedPrice != "Free" }?.formattedPrice
    }

    fun getTrialIfExists(trialPhase: ProductDetails.PricingPhase): BillingDuration? {
        // Only a first phase with zero micros counts as a trial.
        return if (trialPhase.priceAmountMicros == 0L) {
            parseIso8601duration(trialPhase.billingPeriod)
        } else {
            null
        }
    }

    /**
     * Runs one task on a new client and returns None when setup does not report OK.
     */
    private suspend fun <T> runAdHocBillingClientTask(task: suspend (BillingClient) -> T): Option<T> {
        val latch = CountDownLatch(1)
        // Set on the callback thread and read only after await. The latch orders the write before
        // the read.
        var didConnect = false
        val billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    didConnect = true
                }
                latch.countDown()
            }
            override fun onBillingServiceDisconnected() {
                latch.countDown()
            }
        })

        // Blocks the current thread until a setup or disconnect callback counts down.
        latch.await()
        if (!didConnect) return None
        val result = try {
            task(billingClient).asOption()
        } finally {
            // Runs even when the task throws, so the client is closed before the exception reaches
            // invoke.
            billingClient.endConnection()
        }

        return result
    }

    /**
     * Carries the product id together with the offering's plan ids in package order.
     */
    private data class RevenueCatData(
        val subscriptionID: String,
        val offeringIDs: List<String>,
    )
}
