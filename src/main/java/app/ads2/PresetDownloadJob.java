package app.ads2;

import android.content.Context;

import com.dorteno.gardenex.model.Preset;
import com.google.android.gms.internal.ads.b91;

import ui.DownloadListener;

import v1.RequestBuilder;

import app.ads.AppHelper;
import app.ads.DownloadCallback;

/**
 * invoke builds a fresh copy with the given completion and runs it once synchronously, always
 * returning Done.
 */
public final class PresetDownloadJob extends coroutines.SuspendBlock implements lambdas.TwoArgFunction {
    public final PresetViewModel2 viewModel;
    public final Context context;
    public final Preset preset;
    public final DownloadListener listener;

    public PresetDownloadJob(PresetViewModel2 viewModel, Context context, Preset preset, DownloadListener listener, continuations.Resumable completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.preset = preset;
        this.listener = listener;
    }

    @Override
    public final continuations.Resumable create(Object value, continuations.Resumable completion) {
        PresetDownloadJob job;
        job = new PresetDownloadJob(this.viewModel, this.context, this.preset, this.listener, completion);
        return job;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        PresetDownloadJob job = (PresetDownloadJob) this.create((scope.JobScope) receiver, (continuations.Resumable) completion);
        results.Done unit = results.Done.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b91.K0(result);
        Context context = this.context;
        Preset preset = this.preset;
        DownloadListener listener = this.listener;
        try {
            net.Connector connector = new net.Connector();
            storage.DownloadConfig config = storage.DownloadConfig.INSTANCE;
            // Timeouts are 30000 ms, or 30 s. DownloadConfig.INSTANCE is shared, so these writes
            // apply to every later download.
            config.readTimeout = 30000;
            config.connectTimeout = 30000;
            config.userAgent = "PRDownloader";
            config.client = connector;
            config.helper = new AppHelper(2);
            storage.EntryCache.initialize();
            String absolutePath = context.getFilesDir().getAbsolutePath();
            // The file is written to filesDir as the preset name plus ".dng". SharePresetJob reads
            // this same path.
            String fileName = preset.getName() + ".dng";
            String dng = preset.getDng();
            RequestBuilder builder = new RequestBuilder();
            builder.priority = download.DownloadPriority.MEDIUM;
            builder.url = dng;
            builder.dirPath = absolutePath;
            builder.fileName = fileName;
            request.DownloadRequest downloadRequest = builder.build();
            downloadRequest.callback = new handlers.CallbackAdapter(listener, 1);
            downloadRequest.start(new DownloadCallback(preset, listener));
        } catch (Exception e) {
            // Any setup failure goes to the listener. A null message arrives as the text "null".
            listener.showDownloadFailure(String.valueOf(e.getMessage()));
        }

        return results.Done.INSTANCE;
    }
}
