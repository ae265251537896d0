package app.imaging;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import l2.q_2;

import n2.e0_2;

/**
 * Stateless and returns every resource unchanged whatever size is asked, so INSTANCE can be
 * shared.
 */
public final class IdentityTransformation implements q_2 {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public void a(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public e0_2 b(g_2 context,
      e0_2 resource, int outWidth, int outHeight) {
    return resource;
  }

}
