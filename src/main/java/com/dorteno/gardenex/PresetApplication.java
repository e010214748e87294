/*
 * Builds its dependency component manager from a ComponentFactory before any lifecycle call, then
 * in onCreate requests the generated component once and starts Firebase Analytics and the
 * OneSignal SDK. generatedComponent hands callers the component from that same manager.
 */
package com.dorteno.gardenex;

import appcomponent.ApplicationComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import factory.ComponentFactory;

public final class PresetApplication extends Application implements GeneratedComponentManager {

    public final ApplicationComponentManager componentHolder;
    public boolean isInjected = false;

    {

        final ComponentFactory factory = new ComponentFactory(this, 14);

        componentHolder = new ApplicationComponentManager(factory);

    }

    // Creates the application component the first time this runs
    public final void ensureInjected() {
        if (!isInjected) {
            // Set before the component is requested, so a repeat call skips the request.
            isInjected = true;

            ((ApplicationComponent) componentHolder.generatedComponent()).getClass();
        }
        // Application.onCreate runs here, outside the guard, because onCreate does not call super
        // itself.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onCreate() {

        // Runs first, so the component exists before the SDKs start.
        ensureInjected();

        FirebaseAnalytics.getInstance(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

    }

}
