/*
 * Base class for the app's activities that wires their dependencies through a Hilt activity
 * component. A constructor records which concrete activity this is and registers an
 * InjectMembersListener for when a context becomes available. injectMembers then casts the
 * generated component and this object to the matching types and fills the activity's view-model
 * fields, mostly from singleton providers. The component manager behind generatedComponent is
 * created lazily, at most once per instance, and the injected flag keeps injection to a single
 * run.
 */
package app.ui;

import android.app.Activity;

import com.dorteno.gardenex.ui.CollectionActivity;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PremiumActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.dorteno.gardenex.ui.PresetExtraActivity;
import com.dorteno.gardenex.ui.SaveActivity;
import com.dorteno.gardenex.ui.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import app.presets.FilterRepository;
import app.presets.ImageSaver;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import di.ActivityComponentImpl;
import di.SingletonComponentImpl;
import app.ads2.BillingViewModel;
import app.ads2.BitmapViewModel;
import app.ads2.ConfigViewModel;
import app.ads2.InterstitialAdViewModel;
import app.ads2.PreviewViewModel;
import app.ads2.UserTypeViewModel;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked read in componentManager sees a fully built holder from another
     * thread.
     */
    public volatile ActivityComponentManager componentHolder;
    /**
     * Selects both the listener variant registered in the constructor and the branch taken in
     * injectMembers. It must match the concrete subclass, or the casts there throw
     * ClassCastException. The mapping is 0 Collection, 1 Editor, 2 Main, 3 Premium, 4 Preset, 5
     * PresetExtra, 6 Save, and any other value Splash.
     */
    public final int activityKind;
    /**
     * Monitor used only to serialise the first creation of componentHolder.
     */
    public final Object lock;
    /**
     * Set to true at the start of a branch in injectMembers, before any provider is called, so a
     * later call does nothing even if the first one threw partway through.
     */
    public boolean injected;

    /**
     * The no-arg constructor fixes the kind at 0, so only CollectionActivity may use it.
     */
    public InjectableActivity() {
        // A content layout id of 0 makes AppCompatActivity set no layout itself, which leaves
        // setting the view to the subclass.
        super(0);
        activityKind = 0;
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectMembersListener(this, 1));
    }

    /**
     * The listener variant is activityKind + 1 for kinds 2 to 7, and every other value, including
     * 0 and 1, falls to variant 2. For example, kind 4 (PresetActivity) registers variant 5, while
     * kind 1 (EditorActivity) registers variant 2.
     */
    public InjectableActivity(int activityKind) {
        super();
        this.activityKind = activityKind;
        lock = new Object();
        injected = false;
        // Each activity kind registers its own listener variant.
        switch (activityKind) {
            case 2:
                addOnContextAvailableListener(new InjectMembersListener(this, 3));
                return;
            case 3:
                addOnContextAvailableListener(new InjectMembersListener(this, 4));
                return;
            case 4:
                addOnContextAvailableListener(new InjectMembersListener(this, 5));
                return;
            case 5:
                addOnContextAvailableListener(new InjectMembersListener(this, 6));
                return;
            case 6:
                addOnContextAvailableListener(new InjectMembersListener(this, 7));
                return;
            case 7:
                addOnContextAvailableListener(new InjectMembersListener(this, 8));
                return;
            default:
                addOnContextAvailableListener(new InjectMembersListener(this, 2));
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager, so the first call here is what creates the manager.
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The first null test skips the lock once the holder exists. The
     * second test, inside the lock, stops a thread that was waiting from replacing a manager
     * another thread just built.
     */
    public final ActivityComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    public final ActivityComponentManager createComponentManager() {
        // Builds a new manager on each call. Within this class it is reached only through
        // componentManager under the lock, which keeps one manager per activity.
        return new ActivityComponentManager((Activity) this);
    }

    /**
     * Fills the subclass's fields according to activityKind. Calls after the first do nothing,
     * because each branch tests and sets injected before anything else.
     */
    public final void injectMembers() {
        switch (activityKind) {
            case 0:
                if (!injected) {
                    injected = true;
                    // The component returned by generatedComponent() must be an ActivityComponentImpl; every branch
                    // relies on that cast.
                    CollectionActivityInjector injector = (CollectionActivityInjector) generatedComponent();
                    CollectionActivity activity = (CollectionActivity) this;
                    ActivityComponentImpl component = (ActivityComponentImpl) injector;
                    // The ad view model comes from a shared singleton provider, while the
                    // collection view model is built by the activity component itself.
                    activity.adViewModel = (InterstitialAdViewModel) component.singletonComponent.adViewModelProvider.get();
                    activity.viewModel = component.collectionViewModel();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    EditorActivityInjector injector = (EditorActivityInjector) generatedComponent();
                    EditorActivity activity = (EditorActivity) this;
                    ActivityComponentImpl component = (ActivityComponentImpl) injector;
                    SingletonComponentImpl singleton = component.singletonComponent;
                    // EditorActivity gets a new BitmapViewModel on each injection, built over a
                    // FilterRepository that reads through the singleton Firestore instance. Only
                    // the ad view model is taken from a provider.
                    activity.viewModel = new BitmapViewModel(
                            new FilterRepository((FirebaseFirestore) singleton.firestoreProvider.get()));
                    activity.adViewModel = (InterstitialAdViewModel) singleton.adViewModelProvider.get();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                    MainActivity activity = (MainActivity) this;
                    SingletonComponentImpl singleton = ((ActivityComponentImpl) injector).singletonComponent;
                    activity.adViewModel = (InterstitialAdViewModel) singleton.adViewModelProvider.get();
                    activity.appViewModel = (UserTypeViewModel) singleton.appViewModelProvider.get();
                    // MainActivity's configViewModel is supplied by the provider named
                    // mainViewModelProvider.
                    activity.configViewModel = (ConfigViewModel) singleton.mainViewModelProvider.get();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    PremiumActivityInjector injector = (PremiumActivityInjector) generatedComponent();
                    PremiumActivity activity = (PremiumActivity) this;
                    SingletonComponentImpl singleton = ((ActivityComponentImpl) injector).singletonComponent;
                    // PremiumActivity gets no ad view model, only the billing and user-type view
                    // models.
                    activity.purchaseViewModel = (BillingViewModel) singleton.purchaseViewModelProvider.get();
                    activity.userTypeViewModel = (UserTypeViewModel) singleton.appViewModelProvider.get();
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    PresetActivityInjector injector = (PresetActivityInjector) generatedComponent();
                    PresetActivity activity = (PresetActivity) this;
                    SingletonComponentImpl singleton = ((ActivityComponentImpl) injector).singletonComponent;
                    activity.adViewModel = (InterstitialAdViewModel) singleton.adViewModelProvider.get();
                    activity.appViewModel = (UserTypeViewModel) singleton.appViewModelProvider.get();
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    PresetExtraActivityInjector injector = (PresetExtraActivityInjector) generatedComponent();
                    PresetExtraActivity activity = (PresetExtraActivity) this;
                    SingletonComponentImpl singleton = ((ActivityComponentImpl) injector).singletonComponent;
                    activity.adViewModel = (InterstitialAdViewModel) singleton.adViewModelProvider.get();
                    activity.appViewModel = (UserTypeViewModel) singleton.appViewModelProvider.get();
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    SaveActivityInjector injector = (SaveActivityInjector) generatedComponent();
                    SaveActivity activity = (SaveActivity) this;
                    ActivityComponentImpl component = (ActivityComponentImpl) injector;
                    // SaveActivity gets a new PreviewViewModel around a new ImageSaver rather than
                    // a provider-held instance.
                    activity.viewModel = new PreviewViewModel(new ImageSaver());
                    activity.adViewModel = (InterstitialAdViewModel) component.singletonComponent.adViewModelProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();
                    SplashActivity activity = (SplashActivity) this;
                    SingletonComponentImpl singleton = ((ActivityComponentImpl) injector).singletonComponent;
                    activity.appViewModel = (UserTypeViewModel) singleton.appViewModelProvider.get();
                    activity.adViewModel = (InterstitialAdViewModel) singleton.adViewModelProvider.get();
                    activity.purchaseViewModel = (BillingViewModel) singleton.purchaseViewModelProvider.get();
                    // The provided application context is only checked for null and is not stored.
                    // A null context throws NullPointerException after the three view models have
                    // already been assigned.
                    if (ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule) == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                }
                return;
        }
    }
}
