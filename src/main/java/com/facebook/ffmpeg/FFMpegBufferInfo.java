package com.facebook.ffmpeg;

import android.media.MediaCodec;

/**
 * Where a sample lies in its buffer (offset and size), when it plays (microseconds) and its flags
 * (the {@link MediaCodec} buffer flags). One instance is refilled for each sample written.
 */
public class FFMpegBufferInfo {
  public int offset;
  public int size;
  public long presentationTimeUs;
  public int flags;

  public void set(int offset, int size, long presentationTimeUs, int flags) {
    this.offset = offset;
    this.size = size;
    this.presentationTimeUs = presentationTimeUs;
    this.flags = flags;
  }

  /** Takes the values of a codec's buffer info. */
  public void set(MediaCodec.BufferInfo bufferInfo) {
    set(bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
  }
}
