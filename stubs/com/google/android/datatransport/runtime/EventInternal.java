// Stand-in for Google's datatransport EventInternal (not served here): one transport event as its
// builder makes it.
package com.google.android.datatransport.runtime;

import java.util.Map;

/**
 * Public fields and a constructor, not the library's getters and builder.
 */
public final class EventInternal {

    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis, Long uptimeMillis,
               Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}
