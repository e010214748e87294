package app.ads2;

import androidx.lifecycle.c0_2;

import com.google.android.gms.internal.ads.b91;
import com.google.firebase.firestore.FirebaseFirestore;

import app.ads.AppHelper;
import listeners.SuccessCallback;

public final class SaveRecentJob extends coroutines.SuspendBlock implements lambdas.TwoArgFunction {
    public final PresetViewModel2 viewModel;
    public final String presetName;
    public final c0_2 observer;

    public SaveRecentJob(PresetViewModel2 viewModel, String presetName, c0_2 observer, continuations.Resumable completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.presetName = presetName;
        this.observer = observer;
    }

    @Override
    public final continuations.Resumable create(Object value, continuations.Resumable completion) {
        String presetName = this.presetName;
        c0_2 observer = this.observer;
        return new SaveRecentJob(this.viewModel, presetName, observer, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        SaveRecentJob job = (SaveRecentJob) this.create((scope.JobScope) receiver, (continuations.Resumable) completion);
        results.Done unit = results.Done.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b91.K0(result);
        PresetViewModel2 viewModel = this.viewModel;
        // presetName must be non-null, because toString on null throws.
        String name = this.presetName.toString();
        async.Pending task = FirebaseFirestore.c().a("recents").c(name).c();
        c0_2 observer = this.observer;
        SuccessCallback callback = new SuccessCallback(4, viewModel, observer);
        AppHelper successListener = new AppHelper(9, callback);
        // Success is delivered on the main-thread executor, and failure goes to the observer
        // through CallbackAdapter.
        task.addSuccessListener(async.MainThread.EXECUTOR, successListener);
        task.addFailureListener(new handlers.CallbackAdapter(observer, 4));
        return results.Done.INSTANCE;
    }
}
