package com.facebook.videocodec.policy;

import android.graphics.RectF;

import com.facebook.video.engine.VideoDataSource$VideoMirroringMode;
import com.facebook.videocodec.base.VideoMetadata;

/**
 * Abstract interface for implementing a video resizing policy. The {@link VideoResizingPolicy} allows callers to determine how the resize
 * transcode should be done. The {@link VideoTranscodeParams} produced by these methods should have an output
 * width and height that is a multiple of 16.
 *
 * @see {@link DefaultVideoResizingPolicy}
 * @see {@link QeVideoResizingPolicy}
 */
public interface VideoResizingPolicy {
  /**
   * Returns a VideoTranscodeParams for the given source dimensions, assuming there is no crop rect.
   */
  VideoTranscodeParams getTranscodeParams(int width, int height, int rotationDegrees);

  /**
   * Returns a VideoTranscodeParams for the given source dimensions and desired crop rect.
   */
  VideoTranscodeParams getCroppedTranscodeParams(int width, int height, int rotationDegrees,
      RectF cropRect, VideoDataSource$VideoMirroringMode mirroringMode);

  /**
   * Returns a VideoTranscodeParams for the given video metadata and desired crop rect.
   */
  VideoTranscodeParams getTranscodeParamsForMetadata(VideoMetadata videoMetadata,
      RectF cropRect, VideoDataSource$VideoMirroringMode mirroringMode);
}
