// Library body (Play Billing's launchBillingFlow, inlined by R8) that PurchaseClickListener's
// purchase click ran in the first commit; the app now calls BillingClient.launchBillingFlow in
// src/main/java/app/ui/PurchaseClickListener.java. Kept for reference, not built.
package app.ui;

/**
 * Runs one purchase click end to end. It builds product-details params from the view model's
 * product, validates them, and assembles billing flow params. It then checks the client's
 * connection and capability flags, asks the service for a buy intent and starts it. Every failure
 * after the connection check is logged through the client's f and delivered through c().
 */
final class PurchaseClickListenerLaunchBillingFlow {
    /**
     * Runs on the caller's thread and can block on future.get for up to 5000 ms. premiumActivity
     * serves both as the source of the view model and as the activity that starts the buy intent.
     */
    void onClick(PremiumActivity premiumActivity) {
                // Product details params for the product on offer
                v2.k_2 paramsBuilder = new v2.k_2();
                j3.h_2 productDetails = premiumActivity.getPurchaseViewModel().productDetails;
                // productDetails is late-initialised, so a click before it is loaded throws
                // instead of starting a flow with no product.
                if (productDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productDetails");
                    throw null;
                }
                paramsBuilder.w = productDetails;
                // An offer token is copied only when the product has an offer entry whose token is
                // non-null. Otherwise x keeps whatever the builder started with.
                if (productDetails.a() != null) {
                    productDetails.a().getClass();
                    String offerToken = productDetails.a().b;
                    if (offerToken != null) {
                        paramsBuilder.x = offerToken;
                    }
                }
                Object builtDetails = paramsBuilder.w;
                // w was assigned the already null-checked productDetails just above, so this check
                // cannot fail on this path.
                if (builtDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // According to the exception text, a product with a non-null h is a subscription,
                // and it must carry an offer token. A missing token fails here, before any request
                // is built.
                if (((j3.h_2) builtDetails).h != null && (String) paramsBuilder.x == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                List paramsList = b91.r0(new j3.c_2(paramsBuilder));
                // The wrapped params are copied into an ArrayList so the loops below can index
                // them by position.
                ArrayList<j3.c_2> productParamsList = new ArrayList<>(paramsList);
                boolean hasProducts = !productParamsList.isEmpty();
                if (!hasProducts) {
                    // An empty list fails here, before any billing client state is read.
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                j3.c_2 firstParams = productParamsList.get(0);
                // Every entry must be non-null. Entries after the first must share the first's
                // product type unless their type is "play_pass_subs".
                for (int index = 0; index < productParamsList.size(); index++) {
                    j3.c_2 params = productParamsList.get(index);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (index != 0) {
                        j3.h_2 details = params.a;
                        if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // The first product's package name becomes the reference value that every later
                // product is compared with.
                String packageName = firstParams.a.b.optString("packageName");
                for (j3.c_2 params : productParamsList) {
                    // The package-name comparison is skipped whenever either the first or the
                    // current product is "play_pass_subs".
                    if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                            && !packageName.equals(params.a.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                // Billing flow params
                j3.e_2 flowParams = new j3.e_2();
                // c becomes true exactly when the first product has a non-empty package name;
                // hasProducts is already known to be true at this point.
                flowParams.c = hasProducts && !productParamsList.get(0).a.b.optString("packageName").isEmpty();
                flowParams.a = null;
                flowParams.b = null;
                // Both checked strings are null literals, so hasOldPurchase is 0,
                // hasExternalTransactionId is false, and the conflict check below never throws.
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // All update params are zero or null: the purchase replaces nothing, so no old
                // token, mode or external transaction id reaches the bundle.
                f.j_2 updateParams = new f.j_2();
                updateParams.z = null;
                updateParams.x = 0;
                updateParams.y = 0;
                updateParams.A = null;
                flowParams.e = updateParams;
                // g starts as an empty list. oldSkus below copies it, so the old-SKU branches
                // further down see no entries on this path.
                flowParams.g = new ArrayList<>();
                flowParams.d = false;
                // f holds the product params converted by f_2.q, and productList reads it back
                // below.
                flowParams.f = com.google.android.gms.internal.play_billing.f_2.q(productParamsList);
                j3.a_2 billingClient = premiumActivity.getPurchaseViewModel().getBillingClient();
                // With no service handle in d or d.y, the click is logged under code 12 and
                // dropped. No result is passed to c(), unlike every later failure.
                if (billingClient.d == null || billingClient.d.y == null) {
                    j3.q_2 logger = billingClient.f;
                    l2_2 logEntry = j3.p_2.b(12, 2, j3.r_2.q);
                    ((v2.t_2) logger).P(logEntry);
                    return;
                }
                // When a() is false, the failure is both logged and delivered through c(), so
                // listeners learn that the flow never started.
                if (!billingClient.a()) {
                    j3.f_2 result = j3.r_2.j;
                    ((v2.t_2) billingClient.f).P(j3.p_2.b(2, 2, result));
                    billingClient.c(result);
                    return;
                }
                // oldSkus is a separate copy of g, so the checks below work on a list that later
                // changes to flowParams cannot alter.
                ArrayList oldSkus = new ArrayList<>();
                oldSkus.addAll((ArrayList) flowParams.g);
                com.google.android.gms.internal.play_billing.f_2 productList = (com.google.android.gms.internal.play_billing.f_2) flowParams.f;
                Iterator oldSkuIterator = oldSkus.iterator();
                androidx.datastore.preferences.a_2.A(oldSkuIterator.hasNext() ? oldSkuIterator.next() : null);
                Iterator productIterator = productList.iterator();
                j3.c_2 firstProduct = (j3.c_2) (productIterator.hasNext() ? productIterator.next() : null);
                j3.h_2 firstDetails = firstProduct.a;
                String productId = firstDetails.c;
                // productId and productType come from the first product only and are sent with
                // both request variants.
                String productType = firstDetails.d;
                // Capability checks run in this order and stop at the first failure: subscriptions
                // (9), extra params (18), multi-item (19), then ProductDetails (20). Each failure
                // is logged and also delivered through c().
                if (productType.equals("subs") && !billingClient.i) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    j3.f_2 result = j3.r_2.l;
                    ((v2.t_2) billingClient.f).P(j3.p_2.b(9, 2, result));
                    billingClient.c(result);
                    return;
                }
                f.j_2 checkedUpdateParams = (f.j_2) flowParams.e;
                // The request counts as plain only when no account or profile id, external
                // transaction id, proration or replacement mode, package-name flag or
                // personalised-offer flag is set. When w == 3, x and y swap roles: y becomes the
                // proration mode and x the replacement mode. Because c is true whenever the
                // product has a package name, such products need client flag k.
                boolean noExtraParams = flowParams.a == null && flowParams.b == null
                        && (String) checkedUpdateParams.A == null
                        && (checkedUpdateParams.w == 3 ? checkedUpdateParams.x : checkedUpdateParams.y) == 0
                        && (checkedUpdateParams.w == 3 ? checkedUpdateParams.y : checkedUpdateParams.x) == 0
                        && !flowParams.c && !flowParams.d;
                if (!noExtraParams && !billingClient.k) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    j3.f_2 result = j3.r_2.f;
                    ((v2.t_2) billingClient.f).P(j3.p_2.b(18, 2, result));
                    billingClient.c(result);
                    return;
                }
                // With the empty g copied above, oldSkus.size() is 0 on this path and this check
                // does not trip.
                if (oldSkus.size() > 1 && !billingClient.o) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    j3.f_2 result = j3.r_2.m;
                    ((v2.t_2) billingClient.f).P(j3.p_2.b(19, 2, result));
                    billingClient.c(result);
                    return;
                }
                // Any non-empty product list needs client flag p, checked after the subscription,
                // extra-params and multi-item checks.
                if (!productList.isEmpty() && !billingClient.p) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    j3.f_2 result = j3.r_2.o;
                    ((v2.t_2) billingClient.f).P(j3.p_2.b(20, 2, result));
                    billingClient.c(result);
                    return;
                }
                Activity activity;
                Future future;
                int errorCode;
                // With k set, the full extras bundle is sent. Without it, only the product id and
                // type reach the service through l_2.
                if (billingClient.k) {
                    // l and t are read into locals here and written below only as true flags,
                    // while b is sent as the library version string.
                    boolean pendingPurchasesEnabled = billingClient.l;
                    boolean alternativeBillingEnabled = billingClient.t;
                    String libraryVersion = billingClient.b;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    f.j_2 currentUpdateParams = (f.j_2) flowParams.e;
                    // A non-zero proration mode wins. Only when it is 0 is the replacement mode
                    // written, under the same "prorationMode" key. Example: w != 3, x = 0, y = 4
                    // puts 4.
                    int prorationMode = currentUpdateParams.w == 3 ? currentUpdateParams.y : currentUpdateParams.x;
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                    } else {
                        int replacementMode = currentUpdateParams.w == 3 ? currentUpdateParams.x : currentUpdateParams.y;
                        if (replacementMode != 0) {
                            bundle.putInt("prorationMode", replacementMode);
                        }
                    }
                    // a and b were set to null above, so TextUtils.isEmpty skips both; each is
                    // written only when non-empty.
                    if (!TextUtils.isEmpty(flowParams.a)) {
                        bundle.putString("accountId", flowParams.a);
                    }
                    if (!TextUtils.isEmpty(flowParams.b)) {
                        bundle.putString("obfuscatedProfileId", flowParams.b);
                    }
                    if (flowParams.d) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    // z and A were set to null, so neither the old purchase token nor the original
                    // external transaction id is added on this path.
                    if (!TextUtils.isEmpty((String) ((f.j_2) flowParams.e).z)) {
                        bundle.putString("oldSkuPurchaseToken", (String) ((f.j_2) flowParams.e).z);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty((String) ((f.j_2) flowParams.e).A)) {
                        bundle.putString("originalExternalTransactionId", (String) ((f.j_2) flowParams.e).A);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    if (pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (alternativeBillingEnabled) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                    }
                    // oldSkus is empty on this path, so the else branch, which lists the product
                    // details, is the one that fills the bundle.
                    if (!oldSkus.isEmpty()) {
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        Iterator skuIterator = oldSkus.iterator();
                        if (skuIterator.hasNext()) {
                            androidx.datastore.preferences.a_2.A(skuIterator.next());
                            throw null;
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (oldSkus.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(oldSkus.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(oldSkus.size() - 1);
                            if (1 < oldSkus.size()) {
                                androidx.datastore.preferences.a_2.A(oldSkus.get(1));
                                throw null;
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                        activity = premiumActivity;
                    } else {
                        // The first product travels as productId and productType, so only products
                        // after it go into additionalSkus. That is why these lists are sized one
                        // less than the product count.
                        ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        activity = premiumActivity;
                        // Example with two products P0 and P1: offerIdTokens gets both tokens,
                        // while additionalSkus and additionalSkuTypes each get only P1's id and
                        // type.
                        for (int index = 0; index < productList.size(); index++) {
                            j3.c_2 params = (j3.c_2) productList.get(index);
                            j3.h_2 details = params.a;
                            // details.f is added only when non-empty, so skuDetailsTokens can be
                            // shorter than the product list.
                            if (!details.f.isEmpty()) {
                                skuDetailsTokens.add(details.f);
                            }
                            // Every product adds its offer token, even a null one, so
                            // SKU_OFFER_ID_TOKEN_LIST stays index-aligned with the products. The
                            // token and doc-id lists skip empty values instead.
                            offerIdTokens.add(params.b);
                            if (!TextUtils.isEmpty(details.g)) {
                                serializedDocIds.add(details.g);
                            }
                            if (index > 0) {
                                additionalSkus.add(((j3.c_2) productList.get(index)).a.c);
                                additionalSkuTypes.add(((j3.c_2) productList.get(index)).a.d);
                            }
                        }
                        // This key is always written on the product-details branch, and its
                        // presence is what triggers the m check below.
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    }
                    // A product-details request always carries SKU_OFFER_ID_TOKEN_LIST, so it
                    // needs client flag m. Without it, the request fails with log code 21 before
                    // anything is sent.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                        j3.f_2 result = j3.r_2.n;
                        ((v2.t_2) billingClient.f).P(j3.p_2.b(21, 2, result));
                        billingClient.c(result);
                        return;
                    }
                    boolean hasPackageName;
                    // skuPackageName is taken from the first product only. hasPackageName records
                    // whether it was added, which feeds the API version choice below.
                    if (!TextUtils.isEmpty(firstProduct.a.b.optString("packageName"))) {
                        bundle.putString("skuPackageName", firstProduct.a.b.optString("packageName"));
                        hasPackageName = true;
                    } else {
                        hasPackageName = false;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // A PROXY_PACKAGE extra on the activity's intent is forwarded together with
                    // that package's installed version name. If the package manager cannot resolve
                    // it, "package not found" is sent instead.
                    Intent intent = activity.getIntent();
                    // A null intent is only logged, and the request continues without the proxy
                    // fields.
                    if (intent == null) {
                        com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", stringExtra);
                        try {
                            // e supplies the package manager. getPackageInfo throws
                            // NameNotFoundException for a package that is not installed, which the
                            // catch turns into the fallback text.
                            bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                        } catch (PackageManager.NameNotFoundException unused) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // The API version follows the strongest supported feature: 17 for
                    // ProductDetails purchases, 15 when n is set and a package name was added, 9
                    // when l is set, otherwise 6. Example: p false, n true and a package name
                    // present gives 15.
                    int apiVersion = billingClient.p && !productList.isEmpty() ? 17 : billingClient.n && hasPackageName ? 15 : billingClient.l ? 9 : 6;
                    // The request is scheduled with a 5000 ms limit, and the get below waits at
                    // most another 5000 ms. errorCode is the log code used when the response
                    // bundle comes back null: 78 on this path, 80 on the other.
                    future = billingClient.f(new j3.m_2(billingClient, apiVersion, productId, productType, flowParams, bundle), 5000L, null, billingClient.c);
                    errorCode = 78;
                } else {
                    activity = premiumActivity;
                    future = billingClient.f(new j3.l_2(billingClient, productId, productType, 2), 5000L, null, billingClient.c);
                    // Only the k branch builds the bundle and the flow params into the request.
                    // This branch sends id and type alone through l_2, with 2 passed as given.
                    errorCode = 80;
                }
                try {
                    // A null future means the request could not be scheduled. It is reported as
                    // code 25.
                    if (future == null) {
                        j3.f_2 result = j3.r_2.j;
                        ((v2.t_2) billingClient.f).P(j3.p_2.b(25, 2, result));
                        billingClient.c(result);
                        return;
                    }
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    // The response code and debug message are both read through r_2 under the
                    // "BillingClient" tag before either one is checked.
                    int responseCode = com.google.android.gms.internal.play_billing.r_2.a(response, "BillingClient");
                    String debugMessage = com.google.android.gms.internal.play_billing.r_2.c(response, "BillingClient");
                    // A non-zero response code is passed back with the service's debug message,
                    // and no intent is started.
                    if (responseCode != 0) {
                        com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        j3.f_2 result = j3.r_2.a(responseCode, debugMessage);
                        ((v2.t_2) billingClient.f).P(j3.p_2.b(response != null ? 23 : errorCode, 2, result));
                        billingClient.c(result);
                        return;
                    }
                    // The buy intent runs through ProxyBillingActivity, which receives the
                    // PendingIntent under "BUY_INTENT".
                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    // startActivity is the last step that can throw, and anything it raises ends
                    // in the generic handler as log code 5.
                    activity.startActivity(buyIntent);
                } catch (TimeoutException | CancellationException e) {
                    com.google.android.gms.internal.play_billing.r_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    j3.f_2 result = j3.r_2.k;
                    ((v2.t_2) billingClient.f).P(j3.p_2.b(4, 2, result));
                    billingClient.c(result);
                    return;
                } catch (Exception e) {
                    com.google.android.gms.internal.play_billing.r_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    j3.f_2 result = j3.r_2.j;
                    ((v2.t_2) billingClient.f).P(j3.p_2.b(5, 2, result));
                    billingClient.c(result);
                    return;
                }
                // Reaching this point means the buy intent was started. Unlike every failure after
                // the connection check, success passes nothing to c().
                j3.f_2 okResult = j3.r_2.a;
                return;
    }
}
