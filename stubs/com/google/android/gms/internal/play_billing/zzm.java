// Stand-in for the Google Play Billing library (not served here): its checkNotNull.
package com.google.android.gms.internal.play_billing;

import java.util.Objects;

public final class zzm {
    private zzm() {
    }

    public static <T> T zzc(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
