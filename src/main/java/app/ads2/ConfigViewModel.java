/*
 * AndroidViewModel that holds only the ConfigRepository; InterstitialAdViewModel reads ad unit ids
 * through its repository field. The constructor rejects a null repository.
 */
package app.ads2;

import android.app.Application;

import app.presets.ConfigRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ConfigRepository repository;

    public ConfigViewModel(ConfigRepository configRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(configRepository, "repository");
        this.repository = configRepository;
    }
}
