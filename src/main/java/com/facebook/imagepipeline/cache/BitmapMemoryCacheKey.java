/*
 * Keys decoded bitmaps so that two requests share a cache entry only when the uri and every decode
 * setting match. The hash is computed once in the constructor from all six fields. hashCode
 * returns it, and equals uses it as a quick first check.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.bitmaps.ImageResizer;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * The key of a decoded image in the bitmap memory cache: the image's uri together with every
 * setting that changes the decoded bitmap (resize target, thumbnail previews, mask colour,
 * downscale policy).
 */
@Immutable
public class BitmapMemoryCacheKey {
  private final String uriString;
  private final int resizeHeight;
  private final int resizeWidth;
  private final boolean localThumbnailPreviewsEnabled;
  private final int maskRgb;
  private final ImageResizer.DownscalePolicy downscalePolicy;
  private final int hash;

  public BitmapMemoryCacheKey(
      String uriString,
      int resizeHeight,
      int resizeWidth,
      boolean localThumbnailPreviewsEnabled,
      int maskRgb,
      ImageResizer.DownscalePolicy downscalePolicy) {
    // A null uri fails here, so equals can call uriString.equals without a null check.
    this.uriString = Preconditions.checkNotNull(uriString);
    this.resizeHeight = resizeHeight;
    this.resizeWidth = resizeWidth;
    this.localThumbnailPreviewsEnabled = localThumbnailPreviewsEnabled;
    this.maskRgb = maskRgb;
    this.downscalePolicy = downscalePolicy;
    this.hash = Objects.hashCode(uriString, resizeHeight, resizeWidth,
        localThumbnailPreviewsEnabled, maskRgb, downscalePolicy);
  }

  public String getUriString() {
    return uriString;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitmapMemoryCacheKey)) {
      return false;
    }
    BitmapMemoryCacheKey other = (BitmapMemoryCacheKey) o;
    // Comparing the stored hashes first rejects most unequal keys before the string compare. Equal
    // keys always have equal hashes, since both hashes come from the same fields.
    return hash == other.hash
        && uriString.equals(other.uriString)
        && resizeHeight == other.resizeHeight
        && resizeWidth == other.resizeWidth
        && localThumbnailPreviewsEnabled == other.localThumbnailPreviewsEnabled
        && maskRgb == other.maskRgb
        && downscalePolicy == other.downscalePolicy;
  }

  @Override
  public int hashCode() {
    return hash;
  }

  @Override
  public String toString() {
    // Leaves out the thumbnail flag, mask and policy, so two distinct keys can print alike; uri
    // "u", width 100 and height 50 both print as "u 100x50".
    return uriString + " " + resizeWidth + "x" + resizeHeight;
  }
}
