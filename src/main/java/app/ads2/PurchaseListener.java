package app.ads2;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.l2_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.premium.PremiumChecker;

public final class PurchaseListener {
    public final BillingViewModel viewModel;

    public PurchaseListener(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onProductDetailsResponse(j3.f_2 billingResult, ArrayList productDetailsList) {
        if (billingResult.b == 0 && !productDetailsList.isEmpty()) {

            // Retrieve the ProductDetails object
            Iterator<j3.h_2> iterator = productDetailsList.iterator();
            j3.h_2 productDetails;
            while (iterator.hasNext()) {
                productDetails = iterator.next();
                // Check if this ProductDetails corresponds to your desired SKU
                if ("preset_premium".equals(productDetails.c)) {
                    viewModel.productDetails = productDetails;
                    viewModel.billingStatus.h(PremiumChecker.success("Billing client is ready"));
                }
            }
        } else {
            viewModel.billingStatus.h(PremiumChecker.error("Something went wrong"));
        }
    }

    public final void onPurchasesUpdated(j3.f_2 billingResult, List purchaseList) {
        int responseCode = billingResult.b;
        switch (responseCode) {
            case 0:
                if (purchaseList != null) {
                    for (Object item : purchaseList) {
                        Purchase purchase = (Purchase) item;
                        viewModel.handlePurchase(
                                purchase,
                                billingResult
                        );
                    }
                }
                break;
            case 7: {
                Application context = viewModel.application;
                // Failures while reporting are ignored
                try {
                    if (purchaseList != null) {
                        viewModel.sendPurchaseDebug(context, (Purchase) purchaseList.get(0), "BillingResponseCode.ITEM_ALREADY_OWNED", billingResult);
                    } else {
                        viewModel.logPremiumRestore(context, billingResult);
                    }
                } catch (Exception ignored) {
                }

                Toast.makeText(context, "Purchase renewed successfully", Toast.LENGTH_LONG).show();

                viewModel.purchaseStatus.h(PremiumChecker.success("4"));
                viewModel.updateUserType();
            }
        }
    }

    public final void onBillingSetupFinished(j3.f_2 billingResult, List purchaseList) {
        String s = "onBillingSetupFinished: " + billingResult.b;
        Log.d(viewModel.TAG, s);
        switch (billingResult.b) {
            case 0:
                for (Object item : purchaseList) {
                    Purchase purchase = (Purchase) item;
                    viewModel.handlePurchase(
                            purchase,
                            billingResult
                    );

                }
                break;
            case 7: {
                Toast.makeText(viewModel.application, "Purchase renewed successfully", Toast.LENGTH_LONG).show();
                viewModel.purchaseStatus.h(PremiumChecker.success("2"));
                viewModel.updateUserType();
            }
        }

        if (viewModel.getBillingClient().a()) {
            // Query the details of the premium product
            y9.c_2 paramsBuilder = new y9.c_2((Object) null);
            List productList = viewModel.productList;
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet<>();
            for (j3.i_2 product : (List<j3.i_2>) productList) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.x = com.google.android.gms.internal.play_billing.f_2.q((List) productList);
            j3.j_2 queryProductDetailsParams = new j3.j_2(paramsBuilder);
            j3.a_2 billingClient = viewModel.getBillingClient();
            PurchaseListener responseListener = new PurchaseListener(viewModel);
            j3.f_2 result;
            ArrayList productDetailsList;
            if (!billingClient.a()) {
                j3.q_2 logger = billingClient.f;
                result = j3.r_2.j;
                l2_2 logEntry = j3.p_2.b(2, 7, result);
                ((v2.t_2) logger).P(logEntry);
                productDetailsList = new ArrayList<>();
            } else if (!billingClient.p) {
                com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                        "Querying product details is not supported.");
                j3.q_2 logger = billingClient.f;
                result = j3.r_2.o;
                l2_2 logEntry = j3.p_2.b(20, 7, result);
                ((v2.t_2) logger).P(logEntry);
                productDetailsList = new ArrayList<>();
            } else {
                if (billingClient.f(new j3.l_2(billingClient, queryProductDetailsParams, responseListener, 0), 30000L,
                        new n.j_2(billingClient, responseListener, 15), billingClient.b()) != null) {
                    return;
                }
                result = billingClient.d();
                j3.q_2 logger = billingClient.f;
                l2_2 logEntry = j3.p_2.b(25, 7, result);
                ((v2.t_2) logger).P(logEntry);
                productDetailsList = new ArrayList<>();
            }
            responseListener.onProductDetailsResponse(result, productDetailsList);
        } else {

            viewModel.billingStatus.h(PremiumChecker.error("Billing client is not ready"));
        }

    }
}
