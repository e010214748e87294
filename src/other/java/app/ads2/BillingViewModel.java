// Kept for reference, not built: code of src/main/java/app/ads2/BillingViewModel.java as the first commit had it,
// where the decompiler inlined an SDK's internals that the app now reaches through the SDK's
// public call.

// handlePurchase: Play Billing's acknowledgePurchase, inlined (first commit, lines 109-154)
            if (!purchase.c.optBoolean("acknowledged", true)) {
                String purchaseToken = purchase.b();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a2.a_2 acknowledgePurchaseParams = new a2.a_2();
                acknowledgePurchaseParams.w = purchaseToken;
                j3.a_2 client = this.getBillingClient();
                ResultDispatcher responseListener = new ResultDispatcher(3, this, purchase);
                // Acknowledge the purchase
                if (!client.a()) {
                    j3.q_2 logger = client.f;
                    j3.f_2 result = j3.r_2.j;
                    l2_2 logEntry = j3.p_2.b(2, 3, result);
                    ((v2.t_2) logger).P(logEntry);
                    responseListener.a(result);
                } else {
                    j3.q_2 logger;
                    j3.f_2 result;
                    int errorCode;
                    if (TextUtils.isEmpty(acknowledgePurchaseParams.w)) {
                        com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                                "Please provide a valid purchase token.");
                        logger = client.f;
                        result = j3.r_2.g;
                        errorCode = 26;
                    } else {
                        if (client.l) {
                            if (client.f(new j3.l_2(client, acknowledgePurchaseParams, responseListener, 3), 30000L,
                                    new n.j_2(client, responseListener, 17), client.b()) == null) {
                                j3.f_2 timeoutResult = client.d();
                                j3.q_2 timeoutLogger = client.f;
                                l2_2 logEntry = j3.p_2.b(25, 3, timeoutResult);
                                ((v2.t_2) timeoutLogger).P(logEntry);
                                responseListener.a(timeoutResult);
                            }
                            return;
                        }
                        logger = client.f;
                        result = j3.r_2.b;
                        errorCode = 27;
                    }
                    l2_2 logEntry = j3.p_2.b(errorCode, 3, result);
                    ((v2.t_2) logger).P(logEntry);
                    responseListener.a(result);
                }

// connect: Play Billing's newBuilder().build() and startConnection, inlined (first commit, lines 221-310)
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (purchaseUpdateListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else {

            j3.a_2 billingClient = new j3.a_2(applicationContext, purchaseUpdateListener);
            this.billingClient = billingClient;

            j3.a_2 billingClient2 = this.getBillingClient();

            BillingSetupListener billingSetupListener2 = new BillingSetupListener(this);
            if (billingClient2.a()) {
                com.google.android.gms.internal.play_billing.r_2.d("BillingClient",
                        "Service connection is valid. No need to re-initialize.");
                j3.q_2 logger = billingClient2.f;
                o2_2 logEntry = j3.p_2.c(6);
                ((v2.t_2) logger).Q(logEntry);
                billingSetupListener2.onSetupFinished(j3.r_2.i);
            } else {
                j3.f_2 setupResult;
                int i = billingClient2.a;
                if (i == 1) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = j3.r_2.d;

                    j3.q_2 logger = billingClient2.f;

                    l2_2 logEntry = j3.p_2.b(37, 6, setupResult);
                    ((v2.t_2) logger).P(logEntry);
                } else if (i == 3) {
                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = j3.r_2.j;

                    j3.q_2 logger = billingClient2.f;

                    l2_2 logEntry = j3.p_2.b(38, 6, setupResult);
                    ((v2.t_2) logger).P(logEntry);
                } else {
                    billingClient2.a = 1;
                    com.google.android.gms.internal.play_billing.r_2.d("BillingClient", "Starting in-app billing setup.");

                    int errorCode = 1;
                    billingClient2.h = new j3.o_2(billingClient2, billingSetupListener2);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List list = billingClient2.e.getPackageManager().queryIntentServices(intent, 0);
                    if (list != null && !list.isEmpty()) {
                        ServiceInfo serviceInfo = ((ResolveInfo) list.get(0)).serviceInfo;
                        if (serviceInfo != null) {
                            String str = serviceInfo.packageName;
                            String str2 = serviceInfo.name;
                            if (!"com.android.vending".equals(str) || str2 == null) {
                                com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                                        "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            } else {
                                ComponentName componentName = new ComponentName(str, str2);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                intent2.putExtra("playBillingLibraryVersion", billingClient2.b);
                                if (billingClient2.e.bindService(intent2, billingClient2.h, 1)) {
                                    com.google.android.gms.internal.play_billing.r_2.d("BillingClient",
                                            "Service was bonded successfully.");
                                    return;
                                } else {
                                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient",
                                            "Connection to Billing service is blocked.");
                                    errorCode = 39;
                                }
                            }
                        }
                    } else {
                        errorCode = 41;
                    }
                    billingClient2.a = 0;
                    com.google.android.gms.internal.play_billing.r_2.d("BillingClient",
                            "Billing service unavailable on device.");

                    j3.q_2 logger = billingClient2.f;
                    setupResult = j3.r_2.c;

                    l2_2 logEntry = j3.p_2.b(errorCode, 6, setupResult);
                    ((v2.t_2) logger).P(logEntry);
                }
                billingSetupListener2.onSetupFinished(setupResult);
            }
        }
