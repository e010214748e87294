package app.util;

import androidx.lifecycle.Observer;
import androidx.lifecycle.c0_2;

import app.ui.EditorStateObserver;

public final class SingleUseObserver implements Observer {

    public final Observer observer;

    public final c0_2 liveData;

    public SingleUseObserver(EditorStateObserver observer, c0_2 liveData) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        // The wrapped observer receives each value before this wrapper passes itself to
        // liveData.f.
        observer.onChanged(value);
        liveData.f(this);
    }
}
