package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.c0_2;

import com.google.android.gms.internal.ads.b91;

import java.io.FileDescriptor;

import ac.Function2;
import common.PremiumChecker;
import app.core2.x_2;
import pb.Unit;
import ub.Continuation;
import vb.Intrinsics;
import wb.SuspendLambda;

/**
 * Decodes the image at uri and reports the outcome through repository.presetsLive, not through the
 * return value.
 */
public final class BitmapLoader extends SuspendLambda implements Function2 {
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
        BitmapLoader bitmapLoader = (BitmapLoader) create((x_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bitmapLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b91.K0(obj);
        c0_2 liveData = this.viewModel.repository.presetsLive;
        Context context = this.context;
        Intrinsics.h(context, "context");
        Uri uri = this.uri;
        Intrinsics.h(uri, "uri");
        try {
            // A null descriptor fails at the next call and, like any I/O or decode exception, ends
            // in the catch below.
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            Intrinsics.e(openFileDescriptor);
            FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
            Intrinsics.g(fileDescriptor, "getFileDescriptor(...)");
            // BitmapFactory returns null for data it cannot decode, and that null is passed to
            // success as is.
            Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            openFileDescriptor.close();
            liveData.h(PremiumChecker.success(decodeFileDescriptor));
        } catch (Exception e) {
            // The exception detail is dropped, so observers only see this fixed message.
            liveData.h(PremiumChecker.error("Can't convert Image into Bitmap"));
        }
        return Unit.INSTANCE;
    }
}
