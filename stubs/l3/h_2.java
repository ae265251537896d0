// Stand-in for Google's datatransport EventInternal (not served here): one transport event as its
// builder makes it.
package l3;

import java.util.Map;

public final class h_2 {

    public final String transportName;
    public final Integer code;
    public final k_2 encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final Map autoMetadata;

    public h_2(String transportName, Integer code, k_2 encodedPayload, Long eventMillis, Long uptimeMillis,
               Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }
}
