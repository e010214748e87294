/*
 * Gives each subclass dependency-injection wiring through Hilt's FragmentComponentManager,
 * choosing subclass-specific branches by the kind passed to the constructor. On attach, onAttach
 * runs the framework step, wraps the host context once in componentContext and calls inject, which
 * asks generatedComponent for the component; that goes through componentManager(), which creates
 * the manager lazily under componentLock. getContext hands out the wrapped context instead of the
 * raw one, and onGetLayoutInflater clones the inflater around a wrapper so inflated views see it
 * too. The injected flag and the null check on componentContext keep repeated attach calls from
 * wrapping or injecting again.
 */
package app.recents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.ads2.InterstitialAdViewModel;
import app.ads2.UserTypeViewModel;
import app.di.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Guards the one-time creation of componentManager; every lazy getter below synchronizes on
     * this same object.
     */
    public final Object componentLock = new Object();
    /**
     * volatile so the unlocked null check in the double-checked pattern sees a fully published
     * manager written by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once by the ensureContext methods and never reset here, so later calls reuse the
     * first wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
     * getContext keeps returning componentContext even after the framework context has become
     * null.
     */
    public boolean contextReady;
    /**
     * Set once inject has started for this instance and never cleared, so a re-attach does not
     * inject again.
     */
    public boolean injected = false;
    // Selects which subclass's branch the shared methods below take
    public final int kind;

    public HiltFragmentBase(int layoutId, int kind) {
        super(layoutId);
        this.kind = kind;
    }

    /**
     * Double-checked lazy init: the first read skips the lock once the manager exists, and the
     * second read inside the lock stops two threads that both saw null from creating two managers.
     */
    private final FragmentComponentManager getComponentManager$lambda$0() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Same lazy creation as the kind 0 getter, used when kind is 1; all getters share
     * componentManager and componentLock, so at most one manager exists per fragment.
     */
    private final FragmentComponentManager getComponentManager$lambda$1() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for kind 2, which CollectionsFragment passes.
     */
    private final FragmentComponentManager getComponentManager$lambda$2() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Used for kind 3, which LibraryFragment passes.
     */
    private final FragmentComponentManager getComponentManager$lambda$3() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // cloneInContext keeps the inflater's settings but swaps its context for the component
        // wrapper, so views inflated for this fragment get that wrapper as their context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Any kind outside 0 to 3 falls to default, which runs the same lazy creation inline instead
     * of a numbered getter.
     */
    public final FragmentComponentManager componentManager() {
        switch (this.kind) {
            case 0:
                return getComponentManager$lambda$0();
            case 1:
                return getComponentManager$lambda$1();
            case 2:
                return getComponentManager$lambda$2();
            case 3:
                return getComponentManager$lambda$3();
            default:
                if (this.componentManager == null) {
                    Object lock = this.componentLock;
                    synchronized (lock) {
                        if (this.componentManager == null) {
                            this.componentManager = this.createComponentManager();
                        }
                    }
                }
                return this.componentManager;
        }
    }

    /**
     * Reached from the locked section of each lazy getter, which stores its result in
     * componentManager.
     */
    public final FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Calls super.getContext() rather than getContext(), because the override below would route
     * back here; the wrapper and the flag are computed once, while componentContext is null.
     */
    public final void ensureContext0() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void ensureContext1() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void ensureContext2() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void ensureContext3() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void ensureContext4() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager() so the manager is created on first use if inject reaches
        // here before anything else did.
        return this.componentManager().generatedComponent();
    }

    /**
     * injected is set before generatedComponent() and the casts, so injection runs at most once even if a cast or
     * lookup throws. Kinds 1 and 3 only mark injection done and set no field.
     */
    public final void inject() {
        // The kind must match the concrete subclass, because each branch casts this to that class;
        // e.g. a CollectionsFragment built with kind 0 would throw ClassCastException at the
        // AboutFragment cast.
        switch (this.kind) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Reads the view model from a provider on the singleton component and assigns
                    // it to the fragment's appViewModel field.
                    UserTypeFragmentInjector injector = (UserTypeFragmentInjector) generatedComponent();
                    ((AboutFragment) this).appViewModel = (UserTypeViewModel) ((AppComponent) injector).singletonComponent.appViewModelProvider.get();
                }
                return;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    PlainFragmentInjector injector = (PlainFragmentInjector) generatedComponent();
                    CategoryFragment fragment = (CategoryFragment) this;
                    injector.getClass();
                }
                return;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    // Kind 2 asks the component's view model factory for collectionViewModel and
                    // stores it, which loadCollections later relies on.
                    CollectionsFragmentInjector injector = (CollectionsFragmentInjector) generatedComponent();
                    ((CollectionsFragment) this).viewModel = ((AppComponent) injector).viewModelFactory.collectionViewModel();
                }
                return;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    LibraryFragmentInjector injector = (LibraryFragmentInjector) generatedComponent();
                    LibraryFragment fragment = (LibraryFragment) this;
                    injector.getClass();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    // Every kind other than 0 to 3 lands here and is treated as a RecentsFragment,
                    // receiving an InterstitialAdViewModel from the singleton component.
                    RecentsFragmentInjector injector = (RecentsFragmentInjector) generatedComponent();
                    ((RecentsFragment) this).adViewModel = (InterstitialAdViewModel) ((AppComponent) injector).singletonComponent.adViewModelProvider.get();
                }
                return;
        }
    }

    @Override
    public final Context getContext() {
        switch (this.kind) {
            case 0:
                // Returns null only when the framework has no context and contextReady is false;
                // otherwise the wrapper is created if needed and returned, so before attach with
                // the flag false this yields null.
                if (super.getContext() == null && !this.contextReady) {
                    return null;
                }
                this.ensureContext0();
                return this.componentContext;
            case 1:
                if (super.getContext() == null && !this.contextReady) {
                    return null;
                }
                this.ensureContext1();
                return this.componentContext;
            case 2:
                if (super.getContext() == null && !this.contextReady) {
                    return null;
                }
                this.ensureContext2();
                return this.componentContext;
            case 3:
                if (super.getContext() == null && !this.contextReady) {
                    return null;
                }
                this.ensureContext3();
                return this.componentContext;
            default:
                if (super.getContext() == null && !this.contextReady) {
                    return null;
                }
                this.ensureContext4();
                return this.componentContext;
        }
    }

    /**
     * Runs the same check, context wrapping and injection as the other overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (this.kind) {
            case 0:
                {
                    // The framework attach runs first so the host is set before the state check
                    // and the wrapping.
                    super.onAttach(activity);
                    ContextWrapper host = this.componentContext;
                    // A non-null componentContext means an earlier attach wrapped a host; its
                    // activity must be the one attaching now, else checkState throws
                    // IllegalStateException with this message.
                    Preconditions.checkState(host == null || FragmentComponentManager.findActivity(host) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContext0();
                    this.inject();
                    return;
                }
            case 1:
                {
                    super.onAttach(activity);
                    ContextWrapper host = this.componentContext;
                    Preconditions.checkState(host == null || FragmentComponentManager.findActivity(host) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContext1();
                    this.inject();
                    return;
                }
            case 2:
                {
                    super.onAttach(activity);
                    ContextWrapper host = this.componentContext;
                    Preconditions.checkState(host == null || FragmentComponentManager.findActivity(host) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContext2();
                    this.inject();
                    return;
                }
            case 3:
                {
                    super.onAttach(activity);
                    ContextWrapper host = this.componentContext;
                    Preconditions.checkState(host == null || FragmentComponentManager.findActivity(host) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContext3();
                    this.inject();
                    return;
                }
            default:
                {
                    super.onAttach(activity);
                    ContextWrapper host = this.componentContext;
                    Preconditions.checkState(host == null || FragmentComponentManager.findActivity(host) == activity,
                            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                    this.ensureContext4();
                    this.inject();
                    return;
                }
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (this.kind) {
            case 0:
                // In androidx, Fragment.onAttach(Context) also calls onAttach(Activity) when the
                // host has an activity, so both overloads can run for one attach; the null check
                // in ensureContext and the injected flag make the second pass do nothing.
                super.onAttach(context);
                this.ensureContext0();
                this.inject();
                return;
            case 1:
                super.onAttach(context);
                this.ensureContext1();
                this.inject();
                return;
            case 2:
                super.onAttach(context);
                this.ensureContext2();
                this.inject();
                return;
            case 3:
                super.onAttach(context);
                this.ensureContext3();
                this.inject();
                return;
            default:
                super.onAttach(context);
                this.ensureContext4();
                this.inject();
                return;
        }
    }
}
