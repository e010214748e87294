/*
 * Decodes the image behind a content Uri into a Bitmap and posts the outcome to the repository's
 * presetsLive, packaged as a coroutine body. The launcher calls invoke with a CoroutineScope and a
 * Continuation. invoke builds a fresh copy through create, so each run gets its own captured
 * viewModel, context and uri, then runs invokeSuspend once. Success posts
 * PremiumChecker.success(bitmap); any exception while opening, reading or decoding posts a fixed
 * error text instead.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.MutableLiveData;

import java.io.FileDescriptor;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.premium.PremiumChecker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured state that create copies into each new instance; viewModel supplies the repository
     * whose presetsLive receives the result.
     */
    public final BitmapViewModel viewModel;
    public final Context context;
    public final Uri uri;

    public BitmapLoader(BitmapViewModel bitmapViewModel, Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bitmapViewModel;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapLoader(this.viewModel, this.context, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the launcher passes anything other than a scope
        // and a continuation.
        BitmapLoader bitmapLoader = (BitmapLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        bitmapLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        MutableLiveData liveData = this.viewModel.repository.presetsLive;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            // Opened read-only; checkNotNull turns a null descriptor from the resolver into an
            // exception, which the catch below reports as the error result.
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            Intrinsics.checkNotNull(openFileDescriptor);
            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
            Intrinsics.checkNotNullExpressionValue(fileDescriptor, "getFileDescriptor(...)");
            Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            openFileDescriptor.close();
            // postValue may be called from any thread; observers receive the value later on the
            // main thread.
            liveData.postValue(PremiumChecker.success(decodeFileDescriptor));
        } catch (Exception e) {
            liveData.postValue(PremiumChecker.error("Can't convert Image into Bitmap"));
        }
        return Unit.INSTANCE;
    }
}
