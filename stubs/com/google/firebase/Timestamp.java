// Stand-in for Firebase's com.google.firebase.Timestamp (Firebase is not served here): the form in
// which the Firestore stand-in stores dates, as real Firestore does.
package com.google.firebase;

import java.util.Date;

public final class Timestamp {

    /**
     * Keeps milliseconds only, with no seconds or nanoseconds getters.
     */
    private final long millis;

    public Timestamp(Date date) {
        this.millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }
}
