/*
 * Creates the application component that Hilt's manager holds, wrapping the application in its
 * context module.
 */
package factory;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import di.SingletonComponentImpl;

/**
 * Supplies the application component to Hilt's ApplicationComponentManager.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final Application application;
    public final int kind;

    public ComponentFactory(Application application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Makes a new component on every call, so the caller must call once and keep the result
        // for the shared objects to stay single.
        return new SingletonComponentImpl(new ApplicationContextModule(application));
    }
}
