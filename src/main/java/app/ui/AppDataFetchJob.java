/*
 * Starts a one-shot Firestore read of document app_data in collection utils and passes a
 * successful result to a CallbackHandler (variant 3) for the given MainActivity, wrapped in a
 * SwitchConsumer (variant 5) that runs on the main thread. The coroutine body returns Unit at
 * once, and the data arrives later through the listener.
 */
package app.ui;

import com.dorteno.gardenex.ui.MainActivity;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import app.callback.CallbackHandler;
import app.presets.SwitchConsumer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppDataFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity mainActivity;

    public AppDataFetchJob(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.mainActivity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppDataFetchJob(this.mainActivity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh job bound to the same activity and runs its body
        // directly, then returns Unit.
        AppDataFetchJob job = (AppDataFetchJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);

        // Read the utils/app_data document and pass the result to the activity's callback.
        FirebaseFirestore.getInstance().collection("utils").document("app_data").get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SwitchConsumer(5, new CallbackHandler(mainActivity, 3)));
        return Unit.INSTANCE;
    }
}
