package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dorteno.gardenex.model.Preset;
import com.google.android.gms.internal.ads.b91;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import paths.RootStrategy;

public final class SharePresetJob extends coroutines.SuspendBlock implements lambdas.TwoArgFunction {
    public final PresetViewModel2 viewModel;
    public final Context context;

    public SharePresetJob(PresetViewModel2 viewModel, Context context, continuations.Resumable completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final continuations.Resumable create(Object value, continuations.Resumable completion) {
        return new SharePresetJob(this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        SharePresetJob job = (SharePresetJob) this.create((scope.JobScope) receiver, (continuations.Resumable) completion);
        results.Done unit = results.Done.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b91.K0(result);
        PresetViewModel2 viewModel = this.viewModel;
        Preset preset = viewModel.preset;
        Context context = this.context;
        // The path must match the one PresetDownloadJob writes.
        File file = new File(context.getFilesDir().getAbsolutePath(), text.Strings.concat(preset.getName(), ".dng"));
        RootStrategy strategy = FileProvider.a(context, "com.dorteno.gardenex.utils.fileprovider");
        String canonicalPath;
        try {
            // The canonical path lets the prefix match below compare resolved paths. On an I/O
            // error it is rethrown as IllegalArgumentException.
            canonicalPath = file.getCanonicalPath();
        }
        catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }

        // Pick the configured root with the longest path that contains the file
        Map.Entry entry = null;
        for (Map.Entry candidate : (Set<Map.Entry>) strategy.roots.entrySet()) {
            String path = ((File) candidate.getValue()).getPath();
            // On a tie in length, the first matching root is kept.
            if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                entry = candidate;
            }
        }

        if (entry == null) {
            throw new IllegalArgumentException(androidx.datastore.preferences.a_2.o("Failed to find configured root that contains ", canonicalPath));
        }

        String path = ((File) entry.getValue()).getPath();
        boolean endsWith = path.endsWith("/");
        int length = path.length();
        // Strip the root plus its separator. For example, root "/x/files" and file
        // "/x/files/a.dng" give "a.dng". A root ending in "/" drops only its own length.
        String relativePath = canonicalPath.substring(!endsWith ? length + 1 : length);
        // The root name and the relative path are encoded separately, and "/" is kept in the
        // relative path.
        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setPackage("com.adobe.lrmobile");
        intent.setType("image/dng");
        // The intent targets one package. If that package is missing, the launch fails, or the
        // context is not an Activity, the failure is swallowed.
        try {
            Activity activity = (Activity)context;
            context.startActivity(intent);
        } catch (Exception ignored) {

        }

        return results.Done.INSTANCE;
    }
}
