/*
 * Coroutine body that queries every document in the top-level "collections" collection, sorted by
 * the id field in ascending order, and attaches result handlers. It returns as soon as they are
 * attached. Results arrive later, on the main thread, through a SwitchConsumer and PresetLoader
 * both built with 0, or through an ErrorReporter built with 0. PresetsByCollectionLoader uses the
 * same classes built with 1 for its per-collection load.
 */
package app.ads2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.data.FirestoreRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.presets.ErrorReporter;
import app.presets.PresetLoader;
import app.presets.SwitchConsumer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PresetsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PresetViewModel viewModel;

    public PresetsLoader(PresetViewModel presetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = presetViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PresetsLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PresetsLoader presetsLoader = (PresetsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        presetsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FirestoreRepository firestoreRepository = this.viewModel.repository;
        // Firestore's orderBy leaves out documents that lack the id field, so such collections
        // never reach the handlers.
        Task task = ((FirebaseFirestore) firestoreRepository.firestore).collection("collections").orderBy(FieldPath.of("id"), Query.Direction.ASCENDING).get();
        PresetLoader presetLoader = new PresetLoader(firestoreRepository, 0);
        SwitchConsumer switchConsumer = new SwitchConsumer(0, presetLoader);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, switchConsumer);
        task.addOnFailureListener(new ErrorReporter(firestoreRepository, 0));
        return Unit.INSTANCE;
    }
}
