/*
 * Updates PremiumActivity's views from billing Resource updates, taking one of two paths chosen by
 * the variant fixed at construction. Variant 0 follows the billing client's setup state: loading
 * shows the status text and spinner, an error shows the message with a retry prompt, and ordinal 0
 * reveals the purchase button with its price. Any other variant treats the resource as a purchase
 * result and opens a dialog. Each step reads premiumActivity.binding again and throws if it is
 * still null, so the activity must set binding before any resource arrives. Taps on the purchase
 * area are routed to PurchaseClickListener, which this class installs.
 */
package app.ui;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import android.widget.TextView;

import app.ads2.UserTypeViewModel;
import databinding.ActivityPremiumBinding;

import com.dorteno.gardenex.model.Resource;
import com.dorteno.gardenex.model.ResourceStatus;
import com.dorteno.gardenex.ui.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

/**
 * Extends the Kotlin Lambda base and implements Function1, so it can be passed where a
 * one-argument Kotlin function is expected; invoke forwards to onBillingStateChanged.
 */
public final class BillingStateObserver extends Lambda implements Function1 {
    /**
     * Picks the branch for each resource: 0 for billing setup, any other value for purchase
     * results.
     */
    public final int variant;
    public final PremiumActivity premiumActivity;

    public BillingStateObserver(PremiumActivity premiumActivity, int variant) {
        // Declares the lambda's arity as one argument.
        super(1);
        this.variant = variant;
        this.premiumActivity = premiumActivity;
    }

    /**
     * Branches first on variant, then on resource.status; resource must be non-null, since its
     * status is read before any check.
     */
    public final void onBillingStateChanged(Resource resource) {
        int variant = this.variant;
        PremiumActivity premiumActivity = this.premiumActivity;
        switch (variant) {
            case 0: {
                Log.d(premiumActivity.logTag, "setUpBillingClient: " + resource);
                // The status is matched by enum position: 0 shows the purchase button, 1 the error
                // and 2 the loading state, while any later constant returns without changing the
                // views.
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        // Loading shows the status text and spinner and leaves the purchase button
                        // as it is.
                        ActivityPremiumBinding premiumBinding = premiumActivity.binding;
                        // A null binding makes this call throw
                        // UninitializedPropertyAccessException naming binding; the throw null
                        // after it is never reached.
                        if (premiumBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        premiumBinding.tvStatus.setText("Loading...");
                        ActivityPremiumBinding premiumBinding2 = premiumActivity.binding;
                        if (premiumBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        premiumBinding2.progressLoad.setVisibility(View.VISIBLE);
                        ActivityPremiumBinding premiumBinding3 = premiumActivity.binding;
                        if (premiumBinding3 != null) {
                            premiumBinding3.tvStatus.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // On error a null message falls back to the generic text, so a message
                    // "Timeout" is shown as "Timeout" followed by a new line and "Click to retry".
                    String str = resource.message;
                    if (str == null) {
                        str = "Something went wrong";
                    }
                    ActivityPremiumBinding premiumBinding4 = premiumActivity.binding;
                    if (premiumBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    premiumBinding4.progressLoad.setVisibility(View.GONE);
                    ActivityPremiumBinding premiumBinding5 = premiumActivity.binding;
                    if (premiumBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    premiumBinding5.tvStatus.setText(str.concat("\nClick to retry"));
                    ActivityPremiumBinding premiumBinding6 = premiumActivity.binding;
                    if (premiumBinding6 != null) {
                        // After an error, tapping the purchase area retries the connection
                        // (listener variant 0) instead of buying.
                        premiumBinding6.layoutPurchase.setOnClickListener(new PurchaseClickListener(premiumActivity, 0));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Ordinal 0 hides the spinner and status text, then shows the purchase image and
                // label.
                ActivityPremiumBinding premiumBinding7 = premiumActivity.binding;
                if (premiumBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumBinding7.progressLoad.setVisibility(View.GONE);
                ActivityPremiumBinding premiumBinding8 = premiumActivity.binding;
                if (premiumBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumBinding8.tvStatus.setVisibility(View.GONE);
                ActivityPremiumBinding premiumBinding9 = premiumActivity.binding;
                if (premiumBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumBinding9.imgPurchase.setVisibility(View.VISIBLE);
                ActivityPremiumBinding premiumBinding10 = premiumActivity.binding;
                if (premiumBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumBinding10.tvPurchase.setVisibility(View.VISIBLE);
                UserTypeViewModel userTypeViewModel = premiumActivity.userTypeViewModel;
                if (userTypeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appViewModel");
                    throw null;
                }
                // The button label is read from the data store under key btnPremiumPremium in
                // AppData and defaults to "Purchase".
                String buttonLabel = userTypeViewModel.dataStore.getString("btnPremiumPremium", "Purchase", "AppData");
                ActivityPremiumBinding premiumBinding11 = premiumActivity.binding;
                if (premiumBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView shimmerTextView = premiumBinding11.tvPurchase;
                // productDetails must already be loaded by the purchase view model; if it is not,
                // this throws before any text is set.
                ProductDetails productDetails = premiumActivity.getPurchaseViewModel().productDetails;
                if (productDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productDetails");
                    throw null;
                }
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                // The label and the offer's formatted price are joined with two spaces.
                shimmerTextView.setText(buttonLabel + "  " + (offerDetails != null ? offerDetails.getFormattedPrice() : null));
                ActivityPremiumBinding premiumBinding12 = premiumActivity.binding;
                if (premiumBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A tap starts the billing flow (listener variant 1) only from this branch, once
                // the price has been shown.
                premiumBinding12.layoutPurchase.setOnClickListener(new PurchaseClickListener(premiumActivity, 1));
                String logMessage = "setUpBillingClient: " + resource;
                Log.d(premiumActivity.logTag, logMessage);
                return;
            }
            // Any variant other than 0 reads resource.data as a purchase result code string; a
            // status other than SUCCESS, or null data, changes nothing.
            default: {
                ResourceStatus status = resource.status;
                switch (status) {
                    case SUCCESS: {
                        String data = (String) resource.data;
                        if (data != null) {
                            String message;
                            // Codes 1, 2 and 4 share the premium dialog, each with its own
                            // message; code 3 opens the pending dialog; any other code shows
                            // nothing.
                            switch (data) {
                                case "1":
                                    message = "Purchase successfully";
                                    break;
                                case "2":
                                    message = "Already purchased";
                                    break;
                                case "3": {
                                    // Returns at once so the premium dialog is not shown as well.
                                    premiumActivity.showDialog("Purchase pending", "It seems like your purchase is in pending state. Please complete the purchase to get the premium version.", data);
                                    return;
                                }
                                case "4":
                                    message = "Purchase Restored successfully";
                                    break;
                                default:
                                    return;
                            }
                            // The raw code goes with the message; for example "2" gives "Already
                            // purchased".
                            PremiumActivity.showPremiumDialog(premiumActivity, message, data);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                onBillingStateChanged((Resource) obj);
                return unit;
            default:
                onBillingStateChanged((Resource) obj);
                return unit;
        }
    }
}
