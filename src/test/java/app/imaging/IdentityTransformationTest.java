/*
 * Checks that IdentityTransformation returns the resource it was given without touching its
 * bitmap, and that it adds nothing to the disk cache key. A requested size of 10 × 10 against a 40
 * × 20 bitmap shows that the size is ignored.
 */
package app.imaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: the Glide transformation that changes nothing. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTransformationTest {

    @Test
    @SuppressWarnings("unchecked")
    public void handsBackTheSameResourceAndLeavesTheCacheKeyAlone() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // BitmapResource.obtain returns a Resource of Bitmap, so a cast through the wildcard type
        // is needed to pass it where a Resource of Object is expected.
        Resource<Object> resource = (Resource<Object>) (Resource<?>) BitmapResource.obtain(bitmap, new BitmapPoolAdapter());

        assertSame(resource, IdentityTransformation.INSTANCE.transform(RuntimeEnvironment.getApplication(), resource, 10, 10));
        assertFalse(bitmap.isRecycled());

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update((byte) 7);
        // The clone is taken after one byte, so both digests start from the same state before
        // updateDiskCacheKey runs.
        MessageDigest same = (MessageDigest) digest.clone();
        IdentityTransformation.INSTANCE.updateDiskCacheKey(digest);
        // Equal results mean updateDiskCacheKey fed no bytes into the digest.
        assertArrayEquals(same.digest(), digest.digest());
    }
}
