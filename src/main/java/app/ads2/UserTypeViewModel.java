package app.ads2;

import android.app.Application;

import prefs.PreferenceStore;
import time.DateUtils;
import util.Defaults;

public final class UserTypeViewModel extends androidx.lifecycle.a_2 {
    public final PreferenceStore dataStore;
    public final Application application;

    public UserTypeViewModel(PreferenceStore dataStore, DateUtils dateUtils, Application application) {
        this.dataStore = dataStore;
        this.application = application;
    }

    /**
     * Overwrites the static Defaults.placeholder on every call, so the last load wins for the
     * whole process.
     */
    public final void loadUserType() {
        Defaults.placeholder = dataStore.getString("userType", "qqq", "UserData");
    }
}
