package com.facebook.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * One track of a {@link FFMpegMediaMuxer}: takes its orientation and its samples.
 */
@TargetApi(18)
public class FFMpegAVStream {
  private final FFMpegMediaMuxer muxer;
  private final int trackIndex;
  private final MediaCodec.BufferInfo codecBufferInfo = new MediaCodec.BufferInfo();

  FFMpegAVStream(FFMpegMediaMuxer muxer, int trackIndex) {
    this.muxer = muxer;
    this.trackIndex = trackIndex;
  }

  /** The rotation of the video in degrees (0, 90, 180 or 270); only before the first sample. */
  public void setOrientationHint(int degrees) {
    muxer.setOrientationHint(degrees);
  }

  /**
   * Writes one sample. Codec config data (flag {@link MediaCodec#BUFFER_FLAG_CODEC_CONFIG}) is not
   * written as a sample: the muxer takes it from the track's format.
   */
  public void writeFrame(FFMpegBufferInfo bufferInfo, ByteBuffer data) throws FFMpegBadDataException {
    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
      return;
    }
    codecBufferInfo.set(
        bufferInfo.offset, bufferInfo.size, bufferInfo.presentationTimeUs, bufferInfo.flags);
    try {
      muxer.getStartedMuxer().writeSampleData(trackIndex, data, codecBufferInfo);
    } catch (IllegalArgumentException e) {
      throw new FFMpegBadDataException("Bad sample for track " + trackIndex, e);
    }
  }
}
