// Stand-in for Google's datatransport EncodedPayload (not served here): the encoded event payload
// a transport event carries.
package com.google.android.datatransport.runtime;

/**
 * Holds no encoding or bytes.
 */
public final class EncodedPayload {
}
