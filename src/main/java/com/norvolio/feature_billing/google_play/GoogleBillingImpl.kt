/*
 * Puts the Google Play Billing client behind the BillingRepo interface and turns its callback
 * calls into suspend functions with suspendCoroutine. Every public method first calls
 * establishConnection, which connects once and keeps a flag for later calls. Each PurchaseType
 * maps to an entry in PRODUCTS_LIST, which is used to query Play for ProductDetails and to read a
 * price or offer token. goInap stores its continuation in _onPurchase and suspends until the
 * shared purchases listener, or handlePurchase after an acknowledgement comes back OK, resumes it.
 */
package com.norvolio.feature_billing.google_play

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.norvolio.domain.enums.ProductType
import com.norvolio.domain.enums.PurchaseType
import com.norvolio.domain.models.PurchaseProduct
import com.norvolio.domain.repository.BillingRepo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleBillingImpl(context: Context) : BillingRepo {
    /**
     * Links one app PurchaseType to its Play product ID, its base plan ID (productOffer) and its
     * Play product type string.
     */
    private data class ProductInfo(
        val productID: String,
        val productOffer: String,
        val googleProductType: String,
        val purchaseType: PurchaseType,
        val productType: ProductType
    )

    companion object {
        /**
         * Used in both directions. A PurchaseType with no entry gives an empty product list and a
         * null getProductInfo. An owned product ID with no entry is left out of getPurchasedList.
         */
        private val PRODUCTS_LIST = listOf(
            ProductInfo(
                productID = "weekly_sub",
                productOffer = "week-base",
                googleProductType = BillingClient.ProductType.SUBS,
                purchaseType = PurchaseType.WEEKLY_SUB,
                productType = ProductType.SUBSCRIPTION,
            )
        )
    }

    /**
     * The establishConnection callbacks set this flag. While it is true, later calls skip
     * startConnection. A disconnect sets it back to false.
     */
    private var _isServiceConnected = false
    private val _billingClient: BillingClient
    /**
     * The continuation of the goInap call that is waiting now. Each goInap clears it first and
     * then sets it just before the billing flow is launched.
     */
    private var _onPurchase: Continuation<Boolean>? = null

    // A finished purchase is acknowledged through handlePurchase; a failed or cancelled one ends goInap with false.
    private val _purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null)
            purchases.forEach { handlePurchase(it) }
        else
            _onPurchase?.resume(false)
    }

    /**
     * The listener given to the builder receives the updates from every billing flow this client
     * launches.
     */
    init {
        _billingClient = BillingClient.newBuilder(context)
            .setListener(_purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }


    /**
     * Example: WEEKLY_SUB queries "weekly_sub" as SUBS, finds the "week-base" base plan and
     * returns its formatted price. If Play lists no such plan, priceInfo is "None".
     */
    override suspend fun getProductInfo(product: PurchaseType): PurchaseProduct? {
        if (!establishConnection()) return null
        val products = getGoogleProducts(product)
        if (products.isEmpty()) return null
        val firstProduct = products[0]
        val price = getGoogleProductPrice(product = firstProduct, purchaseType = product)
        // productType is always SUBSCRIPTION, whatever the catalogue entry says.
        return PurchaseProduct(purchase = product, productType = ProductType.SUBSCRIPTION, priceInfo = price ?: "None")
    }


    /**
     * Runs the INAPP query and then the SUBS query, each on its own, and joins the results with
     * the in-app ones first.
     */
    override suspend fun getPurchasedList(): List<PurchaseType> = withContext(Dispatchers.IO) {
        if (!establishConnection()) return@withContext emptyList()
        val purchasedList = mutableListOf<PurchaseType>()
        purchasedList.addAll(getPurchasedByType(BillingClient.ProductType.INAPP))
        purchasedList.addAll(getPurchasedByType(BillingClient.ProductType.SUBS))
        return@withContext purchasedList
    }

    private suspend fun getPurchasedByType(type: String): List<PurchaseType> =
        withContext(Dispatchers.IO) {
            return@withContext suspendCoroutine { onDone ->
                val purchaseHistoryParams = QueryPurchasesParams
                    .newBuilder()
                    .setProductType(type)
                _billingClient.queryPurchasesAsync(purchaseHistoryParams.build()) { billingResult, list ->
                    val purchasedList = mutableListOf<PurchaseType>()
                    // Keeps only purchases in the PURCHASED state, so pending ones are skipped.
                    // Only the first product ID of each purchase is looked up.
                    list.forEach { purchase ->
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return@forEach
                        val productId = purchase.products.firstOrNull() ?: return@forEach
                        val product = PRODUCTS_LIST.firstOrNull { it.productID == productId }
                        product?.let { purchasedList.add(it.purchaseType) }
                    }
                    onDone.resume(purchasedList)
                }
            }

        }


    private fun getGoogleProductPrice(
        product: ProductDetails,
        purchaseType: PurchaseType
    ): String? {
        // Gives null when the type is not in the catalogue, is not a subscription, or has no offer
        // whose basePlanId equals productOffer.
        val productConfig = PRODUCTS_LIST.firstOrNull { it.purchaseType == purchaseType }
            ?: return null
        if (productConfig.productType == ProductType.SUBSCRIPTION) {
            val offer = product.subscriptionOfferDetails
                ?.firstOrNull { it.basePlanId == productConfig.productOffer }
            if (offer != null) {
                // The formatted price of the first pricing phase of the matching offer is the one
                // shown.
                return offer.pricingPhases.pricingPhaseList[0].formattedPrice
            }
        }
        return null
    }

    override suspend fun goInap(inap: PurchaseType, activity: Activity): Boolean {
        if (!establishConnection()) {
            println("No connection for purchase process")
            return false
        }
        _onPurchase = null
        // Uses the first ProductDetails the query returns.
        val product = getGoogleProducts(inap)[0]
        val productDetailsParamsList = listOf(
            if (product.productType == BillingClient.ProductType.SUBS) {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .setOfferToken(product.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
                    .build()
            } else {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            }
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Suspends until _purchasesUpdatedListener or the acknowledgement callback in
        // handlePurchase resumes the continuation.
        return suspendCoroutine { continuation ->
            _onPurchase = continuation
            _billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }


    private suspend fun establishConnection(): Boolean = withContext(Dispatchers.IO) {
        if (_isServiceConnected) return@withContext true
        // Suspends until the first setup or disconnect callback reports the outcome.
        return@withContext suspendCoroutine { onEstablishConnection ->
            _isServiceConnected = false
            _billingClient.startConnection(object : BillingClientStateListener {
                // The continuation may be resumed only once; later callbacks just update the state
                private var resumed = false

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Only an OK response sets the flag. With any other code the flag stays false,
                    // so the call resumes with false.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        _isServiceConnected = true
                    }
                    if (!resumed) {
                        resumed = true
                        onEstablishConnection.resume(_isServiceConnected)
                    }
                }

                // Clearing the flag makes the next public call start a new connection.
                override fun onBillingServiceDisconnected() {
                    _isServiceConnected = false
                    if (!resumed) {
                        resumed = true
                        onEstablishConnection.resume(false)
                    }
                }
            })
        }
    }




    private suspend fun getGoogleProducts(purchaseType: PurchaseType): List<ProductDetails> {
        val productInfo = PRODUCTS_LIST.firstOrNull { it.purchaseType == purchaseType }
            ?: return emptyList()

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productInfo.productID)
                            .setProductType(productInfo.googleProductType)
                            .build()
                    )
                )
                .build()

        // Resumes with the product list from the callback.
        return withContext(Dispatchers.IO) {
            suspendCoroutine { onDone ->
                _billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
                    onDone.resume(productDetailsList)
                }
            }
        }
    }


    private fun handlePurchase(purchase: Purchase) {
        // The name aside, this holds whether the purchase state is PURCHASED. It does not say
        // whether Play has acknowledged the purchase.
        val isAcknowledged = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        if (isAcknowledged && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
            // goInap resumes with true only when the acknowledgement returns OK. A pending
            // purchase, an already acknowledged one or a failed acknowledgement resumes nothing
            // here.
            _billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingRes ->
                if (billingRes.responseCode == BillingClient.BillingResponseCode.OK)
                    _onPurchase?.resume(true)
            }
        }
    }

}
