package app.util;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.ui.EditorStateObserver;

public final class SingleUseObserver implements Observer {

    public final Observer observer;

    public final MutableLiveData liveData;

    public SingleUseObserver(EditorStateObserver observer, MutableLiveData liveData) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        // The wrapped observer receives each value before this wrapper passes itself to
        // liveData.removeObserver.
        observer.onChanged(value);
        liveData.removeObserver(this);
    }
}
