// Kept for reference, not built: code of src/main/java/com/dorteno/gardenex/ui/SplashActivity.java as the first commit had it,
// where the decompiler inlined an SDK's internals that the app now reaches through the SDK's
// public call.

// MobileAds.setRequestConfiguration/initialize and FirebaseMessaging.subscribeToTopic, inlined (first commit, lines 85-134)
            // Apply a request configuration that registers the test devices
            List<String> testDeviceIds = new ArrayList<>();
            List<String> testDeviceList = b91.r0(appViewModel.appContext.getString(com.dorteno.gardenex.R.string.test_device_id));
            // The list is emptied before copying, so only the ids parsed from the test_device_id
            // string remain.
            testDeviceIds.clear();
            testDeviceIds.addAll(testDeviceList);
            r_2 requestConfiguration = new r_2(-1, -1, null, testDeviceIds, q_2.DEFAULT);
            j2_2 mobileAdsSettingManager = j2_2.b();
            // The stored configuration is swapped and pushed while holding the lock on e, so
            // concurrent callers cannot interleave.
            synchronized (mobileAdsSettingManager.e) {
                r_2 previousConfiguration = mobileAdsSettingManager.g;
                mobileAdsSettingManager.g = requestConfiguration;
                b1_2 service = mobileAdsSettingManager.f;
                // The new configuration is pushed only when a service exists and the old one had
                // its first or second field set to something other than -1.
                if (service != null && (previousConfiguration.a != -1 || previousConfiguration.b != -1)) {
                    try {
                        service.w3(new v2_2(requestConfiguration));
                    } catch (RemoteException e) {
                        qu.e("Unable to set request configuration parcel.", e);
                    }
                }
            }

            MobileAds.a(appViewModel.appContext);
        }
        // Premium users get flag 1 for "premium" and 0 for "free"; everyone else gets 1 for
        // "free".
        if (PremiumChecker.isPremium()) {
            p_2 premiumTopics = FirebaseMessaging.c().h;
            premiumTopics.b.b(new m_2(j_2.a, new o_2("premium", 1), new p_2()));
            premiumTopics.q();

            p_2 freeTopics = FirebaseMessaging.c().h;
            freeTopics.b.b(new m_2(j_2.a, new o_2("free", 0), new p_2()));
            freeTopics.q();
        } else {
            p_2 freeTopics = FirebaseMessaging.c().h;
            freeTopics.b.b(new m_2(j_2.a, new o_2("free", 1), new p_2()));
            freeTopics.q();
        }
        // "all" and the version string get flag 1 for every user.
        p_2 allTopics = FirebaseMessaging.c().h;
        allTopics.b.b(new m_2(j_2.a, new o_2("all", 1), new p_2()));
        allTopics.q();
        p_2 versionTopics = FirebaseMessaging.c().h;
        versionTopics.b.b(new m_2(j_2.a, new o_2("2.4.1", 1), new p_2()));
        versionTopics.q();
