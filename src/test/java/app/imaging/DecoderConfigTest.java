/*
 * Checks that each DecoderConfig static helper sets one setting on the platform object it is
 * given: the allocator and memory policy on an ImageDecoder during decoding, and the required
 * network and the foreground flag on a JobInfo.Builder. The decoder helpers are called inside the
 * header listener, because that is the only point where the decoder can be configured. Each value
 * is read back right after it is set.
 */
package app.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.graphics.ImageDecoder;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 28: the API 28 decoder and job settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecoderConfigTest {

    @Test
    public void decoderAndJobTakeTheSettings() throws Exception {
        List<Integer> seen = new ArrayList<>();
        ImageDecoder.Source icon = ImageDecoder.createSource(RuntimeEnvironment.getApplication().getAssets(), "chatgpt_icon_pdf.png");
        // The listener runs before any pixels are allocated. Values are collected in seen rather
        // than asserted in place, so the checks happen after decodeBitmap returns.
        ImageDecoder.decodeBitmap(icon, (decoder, info, source) -> {
            DecoderConfig.castToSource(source);
            DecoderConfig.setHardwareAllocator(decoder);
            // Reading the allocator between the two setters shows that the software setter
            // replaces the hardware one instead of being ignored.
            seen.add(decoder.getAllocator());
            DecoderConfig.setSoftwareAllocator(decoder);
            DecoderConfig.setLowRamMemoryPolicy(decoder);
            seen.add(decoder.getAllocator());
            seen.add(decoder.getMemorySizePolicy());
        });
        assertEquals(List.of(ImageDecoder.ALLOCATOR_HARDWARE, ImageDecoder.ALLOCATOR_SOFTWARE, ImageDecoder.MEMORY_POLICY_LOW_RAM), seen);
        // castToSource is a plain cast, so an object of another type, here a String, throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> DecoderConfig.castToSource("icon.png"));

        NetworkRequest unmetered = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED).build();
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName("com.fentavo.chatgpt", "Job"));
        DecoderConfig.requireNetwork(builder, unmetered);
        DecoderConfig.markImportantWhileForeground(builder);
        // The helpers only change the builder, so their effect is seen on the JobInfo that build()
        // creates afterwards.
        JobInfo job = builder.build();
        assertEquals(unmetered, job.getRequiredNetwork());
        assertTrue(job.isImportantWhileForeground());
    }
}
