/*
 * Static helpers that set a decoder's allocator or memory policy, or a job builder's required
 * network or foreground importance, each passing one fixed value to a single platform setter.
 */
package app.imaging;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.net.NetworkRequest;

public abstract class DecoderConfig {

    @SuppressWarnings("unused")
    public static void castToSource(Object source) {
        // A null source passes the cast, while any other object that is not a Source fails it.
        ImageDecoder.Source s = (ImageDecoder.Source) source; //Class cast exception possible
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void requireNetwork(JobInfo.Builder jobInfoBuilder, NetworkRequest request) {
        jobInfoBuilder.setRequiredNetwork(request);
    }

    public static void markImportantWhileForeground(JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setImportantWhileForeground(true);
    }
}
