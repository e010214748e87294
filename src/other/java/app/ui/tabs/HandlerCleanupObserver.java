/*
 * Ties a Handler callback to a lifecycle. On ON_DESTROY it removes pending posts of the callback
 * from the handler and unregisters itself, so no pending post runs after destruction. Other events
 * are ignored.
 */
package app.ui.tabs;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import tasks.Callback;

public final class HandlerCleanupObserver implements LifecycleEventObserver {
  public final Handler handler;
  public final Runnable callback;

  public HandlerCleanupObserver(Handler handler, Callback callback) {
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      handler.removeCallbacks(callback);
      owner.getLifecycle().removeObserver(this);
    }
  }
}
