/*
 * Click handler that sends the save screen back through onBackPressed.
 */
package app.ui;

import android.view.View;

import com.dorteno.gardenex.ui.SaveActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBackClickListener implements View.OnClickListener {
    public final int mode;
    public final SaveActivity activity;

    public SaveBackClickListener(SaveActivity saveActivity, int mode) {
        this.mode = mode;
        this.activity = saveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int mode = this.mode;
        SaveActivity saveActivity = this.activity;
        // Mode 0 and every other value both call onBackPressed, so the value passed at
        // construction does not change the behaviour.
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                saveActivity.onBackPressed();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                saveActivity.onBackPressed();
                return;
            }
        }
    }
}
