/*
 * Routes the next new LiveData value to an EditorStateObserver through a SingleUseObserver. An
 * empty liveData is observed directly, while a filled one gets a gate observer that drops the
 * replayed value, then detaches and forwards the next one.
 */
package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.EditorStateObserver;
import app.util.SingleUseObserver;

public final class LiveDataExtensions {
    /**
     * Hands the next value of liveData to observer once, then stops observing. A value that
     * liveData already holds comes from an earlier run and is passed over.
     */
    public static void observe(MutableLiveData liveData, LifecycleOwner owner, EditorStateObserver observer) {
        SingleUseObserver once = new SingleUseObserver(observer, liveData);
        if (liveData.getValue() == null) {
            liveData.observe(owner, once);
            return;
        }
        liveData.observe(owner, new Observer() {
            boolean held = true;

            @Override
            public void onChanged(Object value) {
                // LiveData replays its current value to a newly added observer once the owner is
                // active, so this first call carries the old value and is dropped.
                if (held) {
                    held = false;
                    return;
                }
                liveData.removeObserver(this);
                once.onChanged(value);
            }
        });
    }
}
