/*
 * Stores a bitmap through the suspending saveBitmap, using the view model, context and bitmap the
 * instance captured. create copies those three into a new instance for each launch, and invoke
 * starts it with Unit. label makes invokeSuspend resumable. The first pass sets it to 1 and calls
 * saveBitmap. If that call suspends, the later resume sees label 1, skips the call and returns
 * Unit, so the bitmap is saved once per run.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs saveBitmap for the save screen as a coroutine.
 */
public final class SaveBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewViewModel viewModel;
    public final Context context;
    public final Bitmap bitmap;
    public int label;

    public SaveBitmapLambda(PreviewViewModel viewModel, Context context, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapLambda(viewModel, context, bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows its exception here before any state is checked.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object outcome = SaveBitmapLambdaKt.saveBitmap(viewModel, context, bitmap, this);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
