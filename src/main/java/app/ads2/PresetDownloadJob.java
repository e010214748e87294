/*
 * Downloads a preset's DNG file into the app's private files directory as a coroutine body. create
 * copies the captured view model, context, preset and listener into a fresh job for the given
 * continuation, and invoke builds that job and runs invokeSuspend at once. The download runs
 * asynchronously, with progress going to a CallbackAdapter and the outcome to a DownloadCallback,
 * both built around the listener.
 */
package app.ads2;

import kotlin.ResultKt;
import android.content.Context;

import com.dorteno.gardenex.model.Preset;

import app.ads.DownloadCallback;
import app.ui.DownloadFailureHandler;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Priority;

public final class PresetDownloadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PresetViewModel2 viewModel;
    public final Context context;
    public final Preset preset;
    public final DownloadFailureHandler listener;

    public PresetDownloadJob(PresetViewModel2 viewModel, Context context, Preset preset, DownloadFailureHandler listener, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.preset = preset;
        this.listener = listener;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        PresetDownloadJob job;
        job = new PresetDownloadJob(this.viewModel, this.context, this.preset, this.listener, completion);
        return job;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The captured fields are read from the new copy, and invoke returns Unit without waiting
        // for the download to finish.
        PresetDownloadJob job = (PresetDownloadJob) this.create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any download starts.
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        Preset preset = this.preset;
        DownloadFailureHandler listener = this.listener;
        try {
            // Timeouts are 30000 ms, or 30 s. The downloader's settings are shared, so they
            // apply to every later download.
            PRDownloader.initialize(context, PRDownloaderConfig.newBuilder().setReadTimeout(30000).setConnectTimeout(30000).setUserAgent("PRDownloader").build());
            String absolutePath = context.getFilesDir().getAbsolutePath();
            // For a preset named Autumn the file is Autumn.dng under the files directory;
            // SharePresetJob builds the same path, so the two naming rules must stay in step.
            String fileName = preset.getName() + ".dng";
            String dng = preset.getDng();
            PRDownloader.download(dng, absolutePath, fileName).setPriority(Priority.MEDIUM).build()
                    .setOnProgressListener(new handlers.CallbackAdapter(listener, 1))
                    .start(new DownloadCallback(preset, listener));
        } catch (Exception e) {
            // Only errors raised while setting up or starting the download reach here;
            // String.valueOf turns a null message into the text null.
            listener.showDownloadFailure(String.valueOf(e.getMessage()));
        }

        return kotlin.Unit.INSTANCE;
    }
}
