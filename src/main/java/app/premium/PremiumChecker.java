/*
 * Offers static helpers only, and the private constructor stops it from being instantiated.
 * isPremium calls equals on the constant, so a null cached value reads as not premium instead of
 * throwing.
 */
package app.premium;

import app.util.Defaults;

import com.dorteno.gardenex.model.Resource;

/**
 * The user type and result helpers the view models share. Premium is the stored user type "zzz",
 * cached in Defaults.placeholder by UserTypeViewModel.loadUserType.
 */
public final class PremiumChecker {
    private PremiumChecker() {
    }

    public static boolean isPremium() {
        return "zzz".equals(Defaults.placeholder);
    }

    public static <T> Resource<T> success(T data) {
        return Resource.success(data);
    }

    public static <T> Resource<T> error(String message) {
        return Resource.error(message);
    }
}
