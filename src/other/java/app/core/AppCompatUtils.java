/*
 * Collects static helpers plus an abstract base whose subclasses supply the abstract hooks. The
 * static helpers cover argument checks, a version-dependent way to read a CompoundButton's
 * drawable, and a drawable lookup that falls back through three paths. They also cover a Tiramisu
 * version test and saving and loading an app-locales string as a small XML file in private app
 * storage, where persistLocales writes what readLocales later reads. Static flags remember failed
 * lookups across calls so they are not retried. Instance methods post work to the main thread's
 * looper.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.CompoundButton;

import com.dorteno.gardenex.R;
import com.google.android.gms.internal.ads.n31;
import com.google.android.gms.internal.ads.v31;
import com.google.android.gms.internal.ads.w31;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class AppCompatUtils implements ob.a_2 {
  /**
   * Starts true and is cleared for good the first time the first lookup path in getDrawableCompat
   * hits NoClassDefFoundError; volatile so other threads see the switch.
   */
  public static volatile boolean resourcesCompatEnabled = true;
  /**
   * Set once the reflective field lookup has run, whether or not it found the field, so later
   * calls skip the lookup.
   */
  public static boolean reflectionFieldResolved;
  /**
   * Cached private field, or null if lookup or access failed; null makes getButtonDrawable return
   * null.
   */
  public static Field buttonDrawableField;
  public static volatile eb.c1_2 primaryCompatCache;
  public static volatile eb.c1_2 secondaryCompatCache;

  public AppCompatUtils() {
  }

  public static void checkArgument(String message, boolean condition) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void checkNonNegative(int value) {
    if (value < 0) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkNotNull(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }

  /**
   * Null-safe equality: two nulls are equal through ==, and a null first argument never calls
   * equals.
   */
  public static boolean objectsEqual(Object first, Object second) {
    return first == second || (first != null && first.equals(second));
  }

  public static Drawable getButtonDrawable(CompoundButton button) {
    // API 23 and later take the helper path; older versions fall through to reflection.
    if (Build.VERSION.SDK_INT >= 23) {
      return v0.c_2.a(button);
    } else {
      // Older platforms only expose the drawable through a private field.
      if (!reflectionFieldResolved) {
        try {
            buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
            buttonDrawableField.setAccessible(true);
        } catch (NoSuchFieldException e) {
          Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
        }

        // Marked resolved even after NoSuchFieldException, so a missing field is not searched for
        // again.
        reflectionFieldResolved = true;
      }

      Field field = buttonDrawableField;
      if (field != null) {
        try {
            return (Drawable)field.get(button);
        } catch (IllegalAccessException e) {
          Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
          // Dropping the field after one access failure makes later calls return null right away.
          buttonDrawableField = null;
        }
      }

      return null;
    }
  }

  public static Drawable getDrawableCompat(
          Context context,
          Context themedContext,
          int resId,
          Resources.Theme theme
  ) {
    try {
      // When the flag is off, the try block returns nothing and control falls through to the
      // framework lookup below.
      if (resourcesCompatEnabled) {
        // A non-null theme is wrapped together with themedContext so the lookup resolves against
        // that theme; a null theme uses themedContext as is.
        return n2.h0_2.n(theme != null ? new l.f_2(themedContext, theme) : themedContext, resId);
      }
    } catch (NoClassDefFoundError e) {
      // Remembers the missing class so later calls go straight to the framework lookup.
      resourcesCompatEnabled = false;
    } catch (IllegalStateException e) {
      // The exception is rethrown when both contexts belong to the same package; for a context
      // from another package the drawable is loaded through g0.c_2.b instead.
      if (context.getPackageName().equals(themedContext.getPackageName())) {
        throw e;
      }

      Object lock = g0.h_2.a;
      return g0.c_2.b(themedContext, resId);
    } catch (Resources.NotFoundException e) {
      // falls back to the framework lookup below
    }

    // A null theme is replaced by themedContext's own theme before the framework lookup.
    if (theme == null) {
      theme = themedContext.getTheme();
    }

    Resources resources = themedContext.getResources();
    ThreadLocal typedValueCache = i0.q_2.a;
    return i0.j_2.a(resources, resId, theme);
  }

  // True on API 33+, or on a pre-release API 32 build whose codename is Tiramisu or later.
  public static boolean isAtLeastT() {
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 33) {
      return true;
    }
    if (sdk >= 32) {
      String codename = Build.VERSION.CODENAME;
      if (!"".equals(codename)) {
        Locale locale = Locale.ROOT;
        // Example on API 32: codename "Tiramisu" uppercases to "TIRAMISU", compares equal and
        // returns true; "REL" sorts before it because R comes before T, so the result is false.
        if (codename.toUpperCase(locale).compareTo("Tiramisu".toUpperCase(locale)) >= 0) {
          return true;
        }
      }
    }
    return false;
  }

  public static void persistLocales(Context context, String locales) {
    // An empty string clears the record by deleting the file instead of writing an empty element.
    if (locales.equals("")) {
      context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
      return;
    }
    FileOutputStream stream;
    try {
      // Mode 0 is Context.MODE_PRIVATE, so any previous record is overwritten.
      stream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
              0);
    } catch (FileNotFoundException e) {
      Log.w("AppLocalesStorageHelper",
              String.format("Storing App Locales : FileNotFoundException: Cannot open file %s for writing ",
              "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"));
      return;
    }
    // Writes one UTF-8 document with a single locales element carrying the string in its
    // application_locales attribute, the shape readLocales looks for.
    XmlSerializer serializer = Xml.newSerializer();
    try {
      serializer.setOutput(stream, null);
      serializer.startDocument("UTF-8", Boolean.TRUE);
      serializer.startTag(null, "locales");
      serializer.attribute(null, "application_locales", locales);
      serializer.endTag(null, "locales");
      serializer.endDocument();
      Log.d("AppLocalesStorageHelper",
              "Storing App Locales : app-locales: " + locales + " persisted successfully.");
    } catch (Exception e) {
      // Serialization errors are logged, not thrown; the stream is still closed in finally and
      // close errors are ignored.
      Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: ".concat(locales),
              e);
    } finally {
      try {
        stream.close();
      } catch (IOException e) {
      }
    }
  }

  public static String readLocales(Context context) {
    String locales = "";
    FileInputStream stream;
    try {
      stream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
    } catch (FileNotFoundException e) {
      Log.w("AppLocalesStorageHelper",
              "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
      // A missing file means nothing was stored, so the empty string is returned.
      return "";
    }
    try {
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(stream, "UTF-8");
      // The starting depth bounds the scan: the loop stops at document end or at an end tag back
      // at this depth.
      int depth = parser.getDepth();
      while (true) {
        int next = parser.next();
        if (next == XmlPullParser.END_DOCUMENT
                || (next == XmlPullParser.END_TAG && parser.getDepth() <= depth)) {
          break;
        }
        // Skips end tags, text and any start tag not named locales; the first locales tag ends the
        // loop with its attribute value. Example: after persistLocales(context, "en-US,fr") the
        // file holds one such tag and this returns "en-US,fr".
        if (next == XmlPullParser.END_TAG || next == XmlPullParser.TEXT || !parser.getName().equals("locales")) {
          continue;
        }
        locales = parser.getAttributeValue(null, "application_locales");
        break;
      }
    } catch (XmlPullParserException | IOException e) {
      // A parse failure is only logged and leaves locales empty, which leads to the file being
      // deleted below.
      Log.w("AppLocalesStorageHelper",
              "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
    } finally {
      try {
        stream.close();
      } catch (IOException e) {
      }
    }
    if (!locales.isEmpty()) {
      Log.d("AppLocalesStorageHelper",
              "Reading app Locales : Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: "
              .concat(locales));
    } else {
      // An empty or unreadable record is removed so the next read finds no file.
      context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
    }
    return locales;
  }

  public static final void setViewTreeSavedStateRegistryOwner(View view, z1.g_2 owner) {
    // The owner is stored as a view tag under a fixed resource id.
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
  }

  public abstract c6.k_2 buildClient(Context context, Looper looper, c6.h_2 settings, Object options,
          a6.k_2 callbacks, a6.l_2 failureListener);

  public void postIntOnMainThread(int result) {
    // Wraps this instance and the value in a runnable queued on the main looper; the call returns
    // before the runnable runs.
    new Handler(Looper.getMainLooper()).post(new i0.n_2(this, result, 0));
  }

  public void postTypefaceOnMainThread(Typeface typeface) {
    // Same as postIntOnMainThread, but carries a typeface.
    new Handler(Looper.getMainLooper()).post(new i.p0_2(1, this, typeface));
  }

  public abstract void getPath(float length, float center, t7.t_2 path);

  public abstract z6.p_2 create();

  public abstract void onRetrievalFailed(int reason);

  public abstract void onTypefaceRetrieved(Typeface typeface);

  public abstract void release();

  public abstract n31 swapListeners(w31 future);

  public abstract v31 swapWaiters(w31 future);

  public abstract void setNext(v31 waiter, v31 next);

  public abstract void setThread(v31 waiter, Thread thread);

  public abstract boolean compareAndSetListeners(w31 future, n31 expect, n31 update);

  public abstract boolean compareAndSetValue(w31 future, Object expect, Object update);

  public abstract boolean compareAndSetWaiters(w31 future, v31 expect, v31 update);

  /**
   * The int argument is not stored.
   */
  public AppCompatUtils(int ignored) {
  }
}
