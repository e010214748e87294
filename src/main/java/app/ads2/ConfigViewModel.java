package app.ads2;

import android.app.Application;

import app.presets.ConfigRepository;
import vb.Intrinsics;

/**
 * InterstitialAdViewModel reads ad unit ids through repository.adUnits.
 */
public final class ConfigViewModel extends androidx.lifecycle.a_2 {
    public final ConfigRepository repository;

    public ConfigViewModel(ConfigRepository configRepository, Application application) {
        super();
        Intrinsics.h(configRepository, "repository");
        this.repository = configRepository;
    }
}
