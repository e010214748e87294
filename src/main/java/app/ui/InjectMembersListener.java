/*
 * kind is kept but never read. Each callback simply forwards to the activity's injectMembers, so
 * injection happens whenever the context becomes available.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects an activity's members as soon as its context is available, before onCreate.
 */
public final class InjectMembersListener implements OnContextAvailableListener {
    public final InjectableActivity activity;
    public final int kind;

    public InjectMembersListener(InjectableActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectMembers();
    }
}
