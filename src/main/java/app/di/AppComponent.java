/*
 * A dependency-injection component for one fragment, built from its activity's component. It
 * copies the singleton component out of that parent, so fragment-level bindings can reach app-wide
 * ones directly. Through the marker interfaces it implements, one class injects every listed
 * fragment type.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.recents.CollectionsFragmentInjector;
import app.recents.LibraryFragmentInjector;
import app.recents.PlainFragmentInjector;
import app.recents.RecentsFragmentInjector;
import app.recents.UserTypeFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

import di.ActivityComponentImpl;
import di.SingletonComponentImpl;

/**
 * The component of one fragment; viewModelFactory is its activity's component.
 */
public final class AppComponent implements FragmentComponent, GeneratedComponent, UserTypeFragmentInjector,
        PlainFragmentInjector, CollectionsFragmentInjector, LibraryFragmentInjector, RecentsFragmentInjector {
    public final ActivityComponentImpl viewModelFactory;
    public final SingletonComponentImpl singletonComponent;
    public final Fragment fragment;

    public AppComponent(ActivityComponentImpl viewModelFactory, Fragment fragment) {
        this.viewModelFactory = viewModelFactory;
        // This is read from the parent at construction, so both components share the same
        // singleton component.
        this.singletonComponent = viewModelFactory.singletonComponent;
        this.fragment = fragment;
    }
}
