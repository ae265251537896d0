/*
 * Reads and writes the licence entries in the app preferences and answers whether the user counts
 * as Pro, whether the network is up and whether a password exists to change. isPremium reloads the
 * static preferences field through init on every call, so callers need no separate init. Dates go
 * in as epoch milliseconds through setDate and come back through readDate; a null date or type
 * removes the key instead of storing a marker. Each paired name only delegates to the other.
 */
package license;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.Date;

/**
 * Licence state kept in the "chatGPTPref" preferences (type under "purchaseLicenseType", dates as
 * milliseconds), the checks that read it, and the store page intent. Callers use two names for
 * several members; both are here.
 */
public final class LicensePrefs {
    /**
     * Shared by all callers; replaced with the same preferences file each time init runs.
     */
    public static SharedPreferences preferences;

    private LicensePrefs() {
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE);
    }

    public static Date readDate(SharedPreferences prefs, String key, Date defaultDate) {
        // contains is checked first, so a stored 0 (the epoch) comes back as a date, while an
        // absent key yields defaultDate, which may be null.
        return prefs.contains(key) ? new Date(prefs.getLong(key, 0)) : defaultDate;
    }

    public static Date getDate(SharedPreferences prefs, String key, Date defaultDate) {
        return readDate(prefs, key, defaultDate);
    }

    public static void setDate(SharedPreferences prefs, String key, Date date) {
        if (date == null) {
            // Removing rather than storing a value makes a later readDate return its default.
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putLong(key, date.getTime()).apply();
        }
    }

    // A null type clears the licence (no subscription found)
    public static void setLicenseType(SharedPreferences prefs, String type) {
        if (type == null) {
            prefs.edit().remove("purchaseLicenseType").apply();
        } else {
            prefs.edit().putString("purchaseLicenseType", type).apply();
        }
    }

    public static void saveLicense(SharedPreferences prefs, String type) {
        setLicenseType(prefs, type);
    }

    // Pro while a licence type is stored or the lifetime plan was bought ("EsBuyOnce"); an expired
    // type stays Pro until the subscription re-check clears it (the re-check runs only for Pro users)
    public static boolean isPremium(Context context) {
        init(context);
        // Both lookups fall back to their defaults, so a fresh install with neither key is not
        // Pro.
        return preferences.getString("purchaseLicenseType", null) != null || preferences.getBoolean("EsBuyOnce", false);
    }

    public static boolean isUserPro(Context context) {
        return isPremium(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static boolean canCheckSubscription(Context context) {
        return isNetworkAvailable(context);
    }

    // Only e-mail and password accounts have a password to change
    public static boolean canChangePassword() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // A user linked to several providers qualifies if any one of them is the password
            // provider; with no signed-in user the result is false.
            for (UserInfo info : user.getProviderData()) {
                if ("password".equals(info.getProviderId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Intent storeIntent(Context context, String baseUrl) {
        // The package name is appended as the id query parameter: a baseUrl X becomes X?id=
        // followed by the package name, so baseUrl must not already carry a query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + "?id=" + context.getPackageName()));
    }

    public static Intent buildStoreIntent(Context context, String baseUrl) {
        return storeIntent(context, baseUrl);
    }
}
