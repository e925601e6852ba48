package com.facebook.ui.images.webp;

import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * What the native WebP decoder hands back: the image's size and flags, and each frame transcoded
 * to JPEG with its duration. The native code fills the fields through this constructor.
 */
@DoNotStrip
public class TranscodedWebPImageWrapper {
  public final int width;
  public final int height;
  public final boolean isAnimated;
  public final boolean isLooped;
  public final int[] frameDurations;
  private final byte[][] jpegFrames;

  @DoNotStrip
  public TranscodedWebPImageWrapper(
      int width,
      int height,
      boolean isAnimated,
      boolean isLooped,
      byte[][] jpegFrames,
      int[] frameDurations) {
    this.width = width;
    this.height = height;
    this.isAnimated = isAnimated;
    this.isLooped = isLooped;
    this.jpegFrames = jpegFrames;
    this.frameDurations = frameDurations;
  }

  public List<byte[]> getJpegFrames() {
    return ImmutableList.copyOf(jpegFrames);
  }
}
