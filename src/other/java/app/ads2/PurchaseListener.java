// Kept for reference, not built: code of src/main/java/app/ads2/PurchaseListener.java as the first commit had it,
// where the decompiler inlined an SDK's internals that the app now reaches through the SDK's
// public call.

// onBillingSetupFinished: Play Billing's queryProductDetailsAsync, inlined (first commit, lines 100-152)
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
