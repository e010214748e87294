/*
 * Copies the stored user type from the preference store into the static Defaults.placeholder when
 * loadUserType is called; nothing is read at construction.
 */
package app.ads2;

import android.app.Application;

import app.datetime.DateUtils;
import app.prefs.PreferenceStore;
import app.util.Defaults;

public final class UserTypeViewModel extends androidx.lifecycle.AndroidViewModel {
    public final PreferenceStore dataStore;
    public final Application application;

    public UserTypeViewModel(PreferenceStore dataStore, DateUtils dateUtils, Application application) {
        super(application);
        this.dataStore = dataStore;
        this.application = application;
    }

    public final void loadUserType() {
        // Passes "userType", "qqq" and "UserData" to getString, and the result overwrites the
        // static Defaults.placeholder for every reader.
        Defaults.placeholder = dataStore.getString("userType", "qqq", "UserData");
    }
}
