/*
 * Calls loadFilters once with the captured view model. loadFilters is called without a
 * continuation, so there is no label and no suspension point, and invokeSuspend finishes with Unit
 * in a single pass. create builds a fresh instance per launch, and invoke starts it with Unit as
 * the input.
 */
package app.ads2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Starts loadFilters for the editor as a coroutine.
 */
public final class LoadFiltersLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapViewModel viewModel;

    public LoadFiltersLambda(BitmapViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFiltersLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFiltersLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LoadFiltersLambdaKt.loadFilters(viewModel);
        return Unit.INSTANCE;
    }
}
