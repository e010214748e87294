/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each emitted value is passed to
 * the function, and the function's result is ignored. Equality and hashCode follow the wrapped
 * function, so two wrappers around the same function compare as one observer wherever observers
 * are compared with equals.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int variant;
    public final Function1 function;

    public ObserverWrapper(int variant, Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Returns true only for another Observer that is also a FunctionAdapter and whose delegate
     * equals this wrapper's function. Null and plain observers compare false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof Observer) {
                if (obj instanceof FunctionAdapter) {
                    return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
