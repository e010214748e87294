package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.callbacks.ResultDispatcher;

/**
 * The review request listener of the preset screens: owner is the ReviewManager, payload the
 * activity and extra its PresetViewModel2. The library roles of this merged class are in
 * src/other.
 */
public final class DispatchTask implements OnCompleteListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public DispatchTask(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager owner = (ReviewManager) this.owner;
        Activity payload = (Activity) this.payload;
        PresetViewModel2 extra = (PresetViewModel2) this.extra;
        if (task.isSuccessful()) {
            Object result = task.getResult();
            ReviewInfo info = (ReviewInfo) result;
            Task flowTask = owner.launchReviewFlow(payload, info);
            flowTask.addOnCompleteListener(new ResultDispatcher(2, extra, payload));
        } else {
            Log.d(extra.tag, "showReviewFlow: task.unsuccessfull");
        }

    }
}
