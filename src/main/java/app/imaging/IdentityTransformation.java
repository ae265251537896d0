/*
 * A Glide transformation that hands back the given resource untouched and adds nothing to the disk
 * cache key, shared through the single INSTANCE.
 */
package app.imaging;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation implements Transformation<Object> {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public Resource<Object> transform(Context context,
      Resource<Object> resource, int outWidth, int outHeight) {
    return resource;
  }

}
