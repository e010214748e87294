/*
 * Serves one activity: it injects the activities named in its interfaces and creates a component
 * for each fragment. It keeps the application component and the activity. Shared objects such as
 * the Firestore instance come from the application component, so all activities of the app get the
 * same ones.
 */
package di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.ads2.PresetViewModel;
import app.data.FirestoreRepository;
import app.di.AppComponent;
import app.ui.CollectionActivityInjector;
import app.ui.EditorActivityInjector;
import app.ui.MainActivityInjector;
import app.ui.PremiumActivityInjector;
import app.ui.PresetActivityInjector;
import app.ui.PresetExtraActivityInjector;
import app.ui.SaveActivityInjector;
import app.ui.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity: it injects the activities and builds the fragment components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, CollectionActivityInjector, EditorActivityInjector,
        MainActivityInjector, PremiumActivityInjector, PresetActivityInjector, PresetExtraActivityInjector,
        SaveActivityInjector, SplashActivityInjector {
    public final SingletonComponentImpl singletonComponent;
    public final Activity activity;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    /**
     * Returns a new view model over a new repository on every call; only the Firestore instance
     * under them is shared, because the singleton's provider keeps one.
     */
    public final PresetViewModel collectionViewModel() {
        return new PresetViewModel(new FirestoreRepository(singletonComponent.firestoreProvider.get()));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a fresh builder; fragment() must be called before build(), or the new
        // component gets a null fragment.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public AppComponent build() {
                // Hands this component and the stored fragment to a new AppComponent; every
                // build() call creates another one.
                return new AppComponent(ActivityComponentImpl.this, fragment);
            }
        };
    }
}
