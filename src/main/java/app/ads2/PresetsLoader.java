package app.ads2;

import com.google.android.gms.internal.ads.b91;
import com.google.firebase.firestore.FirebaseFirestore;

import ac.Function2;
import data.FirestoreRepository;
import app.core2.x_2;
import pb.Unit;
import app.presets.ErrorReporter;
import app.presets.PresetLoader;
import app.presets.SwitchConsumer;
import ub.Continuation;
import wb.SuspendLambda;

/**
 * Starts the query and returns at once. Results reach the repository through the task handlers,
 * not through this return value.
 */
public final class PresetsLoader extends SuspendLambda implements Function2 {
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
        // Each invoke builds a fresh copy bound to its own continuation and runs it with Unit.
        PresetsLoader presetsLoader = (PresetsLoader) create((x_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        presetsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b91.K0(obj);
        FirestoreRepository firestoreRepository = this.viewModel.repository;
        z6.p_2 task = ((FirebaseFirestore) firestoreRepository.firestore).a("collections").b(f9.k_2.a("id"), 1).a();
        // All three helpers get 0 here, where PresetsByCollectionLoader passes 1.
        PresetLoader presetLoader = new PresetLoader(firestoreRepository, 0);
        SwitchConsumer switchConsumer = new SwitchConsumer(0, presetLoader);
        // Success and failure handlers are attached separately, and nothing here waits for the
        // result.
        task.d(z6.j_2.a, switchConsumer);
        task.k(new ErrorReporter(firestoreRepository, 0));
        return Unit.INSTANCE;
    }
}
