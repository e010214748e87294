/*
 * Reports a finished review flow to Firebase Analytics and to the debug log, with MainActivity
 * supplying the context and the log tag.
 */
package reviews;

import android.os.Bundle;
import android.util.Log;

import com.dorteno.gardenex.ui.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Ends the in-app review flow that MainActivity launched, and logs that the prompt was shown.
 */
public final class ActivityCallback implements OnCompleteListener {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // The task is not inspected, so review_flow_impression is logged whether the flow
        // succeeded or failed.
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "review");
        FirebaseAnalytics.getInstance(activity.getApplicationContext()).logEvent("review_flow_impression", bundle);
        Log.d(activity.tag, "onComplete: Review flow");
    }
}
