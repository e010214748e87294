/*
 * Encodes the view model's bitmapAfter as a JPEG and writes it to the app-private file "tempImg",
 * reporting the outcome on the repository's collectionsLive. Like the other coroutine bodies here,
 * invoke copies the instance through create and runs invokeSuspend once without suspending.
 * bitmapAfter must be set before launch: a null bitmap throws before the try, so that case is not
 * reported through collectionsLive. Success posts an empty-string success value, and failures post
 * the exception message or a fallback text.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.premium.PremiumChecker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.presets.FilterRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapViewModel viewModel;
    public final Context context;

    public BitmapSaver(BitmapViewModel bitmapViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bitmapViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapSaver(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BitmapSaver bitmapSaver = (BitmapSaver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bitmapSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FilterRepository filterRepository = this.viewModel.repository;
        // Read when the body runs, not when the lambda is created, so whatever bitmap is set at
        // that moment is saved.
        Bitmap bitmap = this.viewModel.bitmapAfter;
        if (bitmap == null) {
            // The helper throws, so the following throw null line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bmpAfter");
            throw null;
        }
        MutableLiveData liveData = filterRepository.collectionsLive;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 is the top of the 0–100 JPEG range; the whole encoded image is held in
            // memory before the file is opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Mode 0 is Context.MODE_PRIVATE, so an existing tempImg is replaced, not appended to.
            FileOutputStream openFileOutput = context.openFileOutput("tempImg", 0);
            Intrinsics.checkNotNullExpressionValue(openFileOutput, "openFileOutput(...)");
            try {
                openFileOutput.write(byteArrayOutputStream.toByteArray());
            } finally {
                openFileOutput.close();
            }
            liveData.postValue(PremiumChecker.success(""));
        } catch (Exception e) {
            String message = e.getMessage();
            // An exception may carry no message; the fallback keeps the posted error text
            // non-null.
            if (message == null) {
                message = "Something went wrong";
            }
            liveData.postValue(PremiumChecker.error(message));
        }
        return Unit.INSTANCE;
    }
}
