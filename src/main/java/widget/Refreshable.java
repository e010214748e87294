/*
 * Exposes the View that an alpha fade acts on.
 */
package widget;

import android.view.View;

/**
 * Something whose view fades with an alpha animation (AnimatorUpdateHandler's other kinds).
 */
public interface Refreshable {
    View getView();
}
