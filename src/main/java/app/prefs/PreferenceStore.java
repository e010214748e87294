/*
 * Each call looks up the named file afresh and reads or writes a single string key. putString uses
 * apply, so the in-memory value changes at once while the disk write happens later in the
 * background.
 */
package app.prefs;

import android.content.Context;

/**
 * String preferences kept in the SharedPreferences file that each call names, such as "UserData"
 * or "AppData".
 */
public final class PreferenceStore {
    public final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public final String getString(String key, String defaultValue, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public final void putString(String key, String value, String file) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
