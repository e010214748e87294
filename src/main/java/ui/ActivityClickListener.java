/*
 * One listener class serves several CollectionActivity views, and each instance carries an action
 * code that is fixed when it is built and read on every click.
 */
package ui;

import android.view.View;

import com.dorteno.gardenex.ui.CollectionActivity;

/** The clicks of CollectionActivity: 0 and 1 go back, any other action reloads the presets. */
public final class ActivityClickListener implements View.OnClickListener {
    public final CollectionActivity activity;
    public final int action;

    public ActivityClickListener(CollectionActivity collectionActivity, int action) {
        this.activity = collectionActivity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // For example, action 2 or any negative code falls to default and calls loadPresets.
        switch (this.action) {
            case 0:
            case 1:
                activity.onBackPressed();
                return;
            default:
                activity.loadPresets();
        }
    }
}
