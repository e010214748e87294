/*
 * Waits for one fragment host's view to be added, then attaches that view to the stored container
 * through Layouts.attachView. Views added for other hosts are ignored.
 */
package app.ui.tabs;

import android.view.View;
import android.widget.FrameLayout;

import fragments.FragmentHost;
import fragments.Manager;
import fragments.Transition;

public final class ContainerVisibilityCallback extends Transition {
  public final Layouts host;
  public final FragmentHost target;
  public final FrameLayout container;

  public ContainerVisibilityCallback(Layouts host, FragmentHost target, FrameLayout container) {
    super(0);
    this.host = host;
    this.target = target;
    this.container = container;
  }

  @Override
  public final void onViewAdded(Manager fm, FragmentHost f, View v) {
    if (f == target) {
      // Unregistering before attaching makes the attach happen at most once per registration.
      fm.removeLifecycleCallbacks(this);
      Layouts.attachView(v, container);
    }
  }
}
