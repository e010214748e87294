/*
 * Looks up a preset's entry in the Firestore recents collection as a coroutine body and reports
 * the outcome through a MutableLiveData. create copies the captured view model, name and live data
 * into a new job for the given continuation, and invoke builds it and runs invokeSuspend at once.
 * The query is asynchronous, so invokeSuspend returns Unit before either listener fires.
 */
package app.ads2;

import kotlin.ResultKt;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import app.callbacks.TaskCallback;
import app.presets.SwitchConsumer;

public final class SaveRecentJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PresetViewModel2 viewModel;
    public final String presetName;
    public final MutableLiveData observer;

    public SaveRecentJob(PresetViewModel2 viewModel, String presetName, MutableLiveData observer, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.presetName = presetName;
        this.observer = observer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        String presetName = this.presetName;
        MutableLiveData observer = this.observer;
        return new SaveRecentJob(this.viewModel, presetName, observer, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        SaveRecentJob job = (SaveRecentJob) this.create((kotlinx.coroutines.CoroutineScope) receiver, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PresetViewModel2 viewModel = this.viewModel;
        // A null name throws here, before any query is sent.
        String name = this.presetName.toString();
        // The document id is the preset name itself, so the same name always addresses the same
        // document.
        Task task = FirebaseFirestore.getInstance().collection("recents").document(name).get();
        MutableLiveData observer = this.observer;
        TaskCallback callback = new TaskCallback(4, viewModel, observer);
        SwitchConsumer successListener = new SwitchConsumer(9, callback);
        // Success is delivered on the main thread through a TaskCallback wrapped in a
        // SwitchConsumer, and failures go to a CallbackAdapter around the same live data.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        task.addOnFailureListener(new handlers.CallbackAdapter(observer, 4));
        return kotlin.Unit.INSTANCE;
    }
}
