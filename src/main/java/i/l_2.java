package i;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.InjectableActivity;

/**
 * Injects an activity's members as soon as its context is available, before onCreate.
 */
public final class l_2 implements OnContextAvailableListener {
    public final InjectableActivity activity;
    public final int kind;

    public l_2(InjectableActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
