/*
 * Wraps a single suspending call to loadRemoteConfig, with the view model and callback, in a
 * SuspendLambda so it can be launched as a coroutine body. invoke builds a fresh copy through
 * create, whose label starts at 0, and runs it. invokeSuspend uses label as a resume point: it
 * makes the call on the first pass, returns the suspension marker if the call suspends, and on
 * resumption goes straight to Unit.
 */
package viewmodel;

import app.ads2.LoadRemoteConfigLambdaKt;
import app.ads2.ConfigViewModel;
import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs loadRemoteConfig, the config load from Firestore, as a coroutine; callback runs after it.
 */
public final class ConfigCallbackBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigViewModel viewModel;
    public final Function0<Unit> callback;
    public int label;

    public ConfigCallbackBlock(ConfigViewModel viewModel, Function0<Unit> callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigCallbackBlock(viewModel, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigCallbackBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown here, before label is read.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = LoadRemoteConfigLambdaKt.loadRemoteConfig(viewModel, callback, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
