package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.c0_2;

import com.google.android.gms.internal.ads.b91;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import ac.Function2;
import common.PremiumChecker;
import app.core2.x_2;
import pb.Unit;
import app.presets.FilterRepository;
import ub.Continuation;
import vb.Intrinsics;
import wb.SuspendLambda;

/**
 * Writes bitmapAfter to the app-private file "tempImg" and reports through
 * repository.collectionsLive. Success carries an empty string.
 */
public final class BitmapSaver extends SuspendLambda implements Function2 {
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
        BitmapSaver bitmapSaver = (BitmapSaver) create((x_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bitmapSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b91.K0(obj);
        FilterRepository filterRepository = this.viewModel.repository;
        Bitmap bitmap = this.viewModel.bitmapAfter;
        // This check sits outside the try. A null bitmapAfter ends in throw null, a
        // NullPointerException, and nothing is posted to collectionsLive.
        if (bitmap == null) {
            Intrinsics.u("bmpAfter");
            throw null;
        }
        c0_2 liveData = filterRepository.collectionsLive;
        Context context = this.context;
        Intrinsics.h(context, "context");
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The whole JPEG at quality 100 is built in memory first, so the file is opened only
            // after compression has finished.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Mode 0 is Context.MODE_PRIVATE, so each save replaces the previous file instead of
            // appending.
            FileOutputStream openFileOutput = context.openFileOutput("tempImg", 0);
            Intrinsics.g(openFileOutput, "openFileOutput(...)");
            openFileOutput.write(byteArrayOutputStream.toByteArray());
            openFileOutput.close();
            liveData.h(PremiumChecker.success(""));
        } catch (Exception e) {
            String message = e.getMessage();
            // Exceptions without a message fall back to this text, so error never receives null.
            if (message == null) {
                message = "Something went wrong";
            }
            liveData.h(PremiumChecker.error(message));
        }
        return Unit.INSTANCE;
    }
}
