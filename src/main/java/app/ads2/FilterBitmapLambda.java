/*
 * Applies one filter to the view model's bitmap by delegating to the suspending filterBitmap.
 * create copies the captured view model and filter into a fresh instance for each run, and invoke
 * starts that instance with Unit. The label field is the state machine: it is 0 on first entry and
 * 1 once the call has been made.
 */
package app.ads2;

import com.dorteno.gardenex.model.Filter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs filterBitmap for one filter tap as a coroutine.
 */
public final class FilterBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapViewModel viewModel;
    public final Filter filter;
    public int label;

    public FilterBitmapLambda(BitmapViewModel viewModel, Filter filter, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterBitmapLambda(viewModel, filter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterBitmapLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume that carries a failure rethrows it here instead of finishing normally.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = FilterBitmapLambdaKt.filterBitmap(viewModel, filter, this);
            // When filterBitmap suspends, the marker is passed up so the caller waits. The later
            // resume finds label already at 1, skips the call and returns Unit, so the filter is
            // applied once per run.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
