/*
 * Builds and keeps the application-wide objects: the Firestore instance, the preference store and
 * four view models. Each provider is wrapped by DoubleCheck, so its factory runs on the first
 * get() and later calls return that same object. Some providers reuse others: the interstitial ad
 * model gets the config model, and the user type and billing models share one preference store.
 */
package di;

import android.app.Application;

import app.ads2.BillingViewModel;
import app.ads2.ConfigViewModel;
import app.ads2.InterstitialAdViewModel;
import app.ads2.UserTypeViewModel;
import app.datetime.DateUtils;
import app.prefs.PreferenceStore;
import app.presets.ConfigRepository;

import appcomponent.ApplicationComponent;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import storage.ConfigStore;

/**
 * The application-wide component: one instance of each shared view model, built on first use.
 */
public final class SingletonComponentImpl implements ApplicationComponent {
    public final ApplicationContextModule applicationContextModule;
    public final Provider<FirebaseFirestore> firestoreProvider = DoubleCheck.provider(FirebaseFirestore::getInstance);
    /**
     * These factories run only at the first get(), after the constructor has set
     * applicationContextModule; a get() from a field initializer would run before that and see it
     * still null.
     */
    public final Provider<PreferenceStore> preferenceStoreProvider = DoubleCheck.provider(() -> new PreferenceStore(application()));
    public final Provider<ConfigViewModel> mainViewModelProvider = DoubleCheck.provider(
            () -> new ConfigViewModel(new ConfigRepository(new ConfigStore(application())), application()));
    public final Provider<InterstitialAdViewModel> adViewModelProvider = DoubleCheck.provider(
            () -> new InterstitialAdViewModel(mainViewModelProvider.get(), application()));
    /**
     * A new DateUtils is made just for this model; only the preference store is shared.
     */
    public final Provider<UserTypeViewModel> appViewModelProvider = DoubleCheck.provider(
            () -> new UserTypeViewModel(preferenceStoreProvider.get(), new DateUtils(), application()));
    public final Provider<BillingViewModel> purchaseViewModelProvider = DoubleCheck.provider(
            () -> new BillingViewModel(preferenceStoreProvider.get(), application()));

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public final Application application() {
        return (Application) ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new retained component that shares this instance.
        return () -> new ActivityRetainedComponentImpl(this);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
