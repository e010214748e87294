package app.ads2;

import android.util.Log;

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
import vb.Intrinsics;
import wb.SuspendLambda;

/**
 * Same shape as PresetsLoader, but the path is built around one named collection.
 */
public final class PresetsByCollectionLoader extends SuspendLambda implements Function2 {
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
        PresetsByCollectionLoader presetsByCollectionLoader = (PresetsByCollectionLoader) create((x_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        presetsByCollectionLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b91.K0(obj);
        FirestoreRepository firestoreRepository = this.viewModel.repository;
        String str = this.collectionName;
        Intrinsics.h(str, "collectionName");
        String tag = (String) firestoreRepository.tag;
        StringBuilder message = new StringBuilder();
        message.append("getPresetsByCollection: ");
        message.append(str);
        // The name is logged before the query starts, so a failing request can be matched to the
        // collection it asked for.
        Log.d(tag, message.toString());
        // collectionName is the only variable segment among "collections", collectionName,
        // "presets", "presets".
        z6.p_2 task = ((FirebaseFirestore) firestoreRepository.firestore).a("collections").c(str).a("presets").c("presets").c();
        // All three helpers get 1 here, against 0 in PresetsLoader.
        PresetLoader presetLoader = new PresetLoader(firestoreRepository, 1);
        SwitchConsumer switchConsumer = new SwitchConsumer(1, presetLoader);
        task.d(z6.j_2.a, switchConsumer);
        task.k(new ErrorReporter(firestoreRepository, 1));
        return Unit.INSTANCE;
    }
}
