/*
 * Hands the current preset's downloaded DNG file to another app through a send intent, as a
 * coroutine body. create copies the view model and context into a new job, and invoke builds it
 * and runs invokeSuspend at once. The preset is read from the view model when the job runs.
 */
package app.ads2;

import kotlin.ResultKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dorteno.gardenex.model.Preset;

import java.io.File;

public final class SharePresetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PresetViewModel2 viewModel;
    public final Context context;

    public SharePresetJob(PresetViewModel2 viewModel, Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SharePresetJob(this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        SharePresetJob job = (SharePresetJob) this.create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PresetViewModel2 viewModel = this.viewModel;
        // A null preset throws here and nothing is shared.
        Preset preset = viewModel.preset;
        Context context = this.context;
        File file = new File(context.getFilesDir().getAbsolutePath(), preset.getName() + ".dng");
        // The authority must match a FileProvider declared for this app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, "com.dorteno.gardenex.utils.fileprovider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // Setting a package sends the intent to that single app instead of showing a chooser.
        intent.setPackage("com.adobe.lrmobile");
        intent.setType("image/dng");
        // If that app is missing or the start fails, the exception is swallowed and the job still
        // returns Unit.
        try {
            Activity activity = (Activity)context;
            context.startActivity(intent);
        } catch (Exception ignored) {

        }

        return kotlin.Unit.INSTANCE;
    }
}
