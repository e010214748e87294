package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.ui.EditorStateObserver;
import app.util.SingleUseObserver;

public final class LiveDataExtensions {
    /** Hands the next value of liveData to observer once, then stops observing. */
    public static void observe(MutableLiveData liveData, LifecycleOwner owner, EditorStateObserver observer) {
        liveData.observe(owner, new SingleUseObserver(observer, liveData));
    }
}
