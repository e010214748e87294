/*
 * Holds a callback list, an ArrayList when mode is 1 and a CopyOnWriteArrayList for any other
 * mode, and offers a check that ends in an exception if a given list has elements.
 */
package app.ui.tabs;

import androidx.datastore.preferences.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
  public final List items;

  public CallbackRegistry(int mode) {
    if (mode != 1) {
      items = new CopyOnWriteArrayList<>();
      return;
    }
    items = new ArrayList<>();
  }

  // Any element present in the list ends in an exception
  public static void requireEmpty(List callbacks) {
    for (Iterator iterator = callbacks.iterator(); iterator.hasNext(); ) {
      a_2.A(iterator.next());
      // throw null raises a NullPointerException, so the loop never reaches a second element.
      throw null;
    }
  }
}
