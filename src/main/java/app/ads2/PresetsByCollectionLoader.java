/*
 * Coroutine body that requests the single Firestore document
 * collections/<collectionName>/presets/presets and attaches result handlers from the repository
 * side. It only starts the asynchronous get and returns Unit; it does not wait for the data. On
 * success, a SwitchConsumer built with 1 that wraps a PresetLoader built with 1 receives the
 * result on the main thread. On failure, an ErrorReporter built with 1 is called. invoke copies
 * the instance through create and runs invokeSuspend once.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.data.FirestoreRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.presets.ErrorReporter;
import app.presets.PresetLoader;
import app.presets.SwitchConsumer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PresetsByCollectionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresetViewModel viewModel;
    public final String collectionName;

    public PresetsByCollectionLoader(PresetViewModel presetViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = presetViewModel;
        this.collectionName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PresetsByCollectionLoader(this.viewModel, this.collectionName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PresetsByCollectionLoader presetsByCollectionLoader = (PresetsByCollectionLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        presetsByCollectionLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FirestoreRepository firestoreRepository = this.viewModel.repository;
        String str = this.collectionName;
        // A null collection name throws here, before any logging or query.
        Intrinsics.checkNotNullParameter(str, "collectionName");
        // The repository's tag and firestore are read through casts, so a field holding another
        // type throws ClassCastException here.
        String tag = (String) firestoreRepository.tag;
        StringBuilder message = new StringBuilder();
        message.append("getPresetsByCollection: ");
        message.append(str);
        Log.d(tag, message.toString());
        // Builds the path in four steps: collection "collections", the document named by
        // collectionName, subcollection "presets", document "presets". For example, "vintage"
        // gives collections/vintage/presets/presets.
        Task task = ((FirebaseFirestore) firestoreRepository.firestore).collection("collections").document(str).collection("presets").document("presets").get();
        PresetLoader presetLoader = new PresetLoader(firestoreRepository, 1);
        SwitchConsumer switchConsumer = new SwitchConsumer(1, presetLoader);
        // The success listener runs on the main-thread executor, and the failure listener below
        // uses the Task default, which is also the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, switchConsumer);
        task.addOnFailureListener(new ErrorReporter(firestoreRepository, 1));
        return Unit.INSTANCE;
    }
}
