/*
 * Packages one suspending call to loadStoredConfig for the given view model as a two-argument
 * coroutine body. Each invoke clones the block through create and ignores the first argument, so
 * every launch starts at label 0. On that pass label moves to 1 before the call, so when the call
 * suspends and the coroutine later resumes, invokeSuspend returns Unit instead of loading again.
 */
package viewmodel;

import app.ads2.ConfigViewModel;
import app.ads2.LoadStoredConfigLambdaKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs loadStoredConfig, the config load from DataStore, as a coroutine.
 */
public final class ConfigLoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigViewModel viewModel;
    public int label;

    public ConfigLoadBlock(ConfigViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigLoadBlock(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigLoadBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = LoadStoredConfigLambdaKt.loadStoredConfig(viewModel, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
