package com.facebook.videocodec.codecs;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One encoded sample of a codec: its data and the MediaCodec buffer info (offset, size,
 * presentation time, flags) that describes it, as handed to a muxer.
 */
public class CodecBuffer {
  private final ByteBuffer byteBuffer;
  private final MediaCodec.BufferInfo bufferInfo;

  public CodecBuffer(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
    this.byteBuffer = byteBuffer;
    this.bufferInfo = bufferInfo;
  }

  public ByteBuffer getByteBuffer() {
    return byteBuffer;
  }

  public MediaCodec.BufferInfo getBufferInfo() {
    return bufferInfo;
  }
}
