package com.facebook.videocodec.policy;

import android.graphics.RectF;

import com.facebook.video.engine.VideoDataSource$VideoMirroringMode;
import com.facebook.videocodec.base.VideoMetadata;
import com.facebook.videocodec.qe.VideoResizeExperiment;

/**
 * Base implementation of {@link VideoResizingPolicy}.
 * The source dimensions are first made upright according to the video's rotation metadata, so a
 * rotated 480x640 video is treated as a 640x480 video. The result is then cropped, scaled down to the
 * configured maximum and rounded up to multiples of 16.
 */
public abstract class AbstractVideoResizingPolicy implements VideoResizingPolicy {
  private static final RectF FULL_RECT = new RectF(0.f, 0.f, 1.f, 1.f);

  @Override
  public VideoTranscodeParams getTranscodeParams(int width, int height, int rotationDegrees) {
    return computeTranscodeParams(width, height, rotationDegrees,
        -1, FULL_RECT, VideoDataSource$VideoMirroringMode.NONE);
  }

  @Override
  public VideoTranscodeParams getCroppedTranscodeParams(int width, int height, int rotationDegrees,
      RectF cropRect, VideoDataSource$VideoMirroringMode mirroringMode) {
    return computeTranscodeParams(width, height, rotationDegrees,
        -1, cropRect, mirroringMode);
  }

  @Override
  public VideoTranscodeParams getTranscodeParamsForMetadata(VideoMetadata videoMetadata,
      RectF cropRect, VideoDataSource$VideoMirroringMode mirroringMode) {
    return computeTranscodeParams(videoMetadata.width, videoMetadata.height, videoMetadata.rotationAngle,
        (int) videoMetadata.durationMs, cropRect, mirroringMode);
  }

  private VideoTranscodeParams computeTranscodeParams(int width, int height, int rotationDegrees,
      int sourceDurationMs, RectF cropRect, VideoDataSource$VideoMirroringMode mirroringMode) {
    final VideoResizeExperiment.Config config = getConfig();
    // Uses the source duration if it is known and within the maximum, otherwise the maximum. For
    // example, source 30000 with max 60000 gives 30000, and source -1 gives 60000.
    int durationMs = sourceDurationMs > 0 && config.maxDurationMs >= sourceDurationMs
        ? sourceDurationMs
        : config.maxDurationMs;

    // The crop rect is ignored here and the full frame is used.
    if (width <= 0 || height <= 0) {
      // fall back to defaults when the source dimensions are unknown
      return new VideoTranscodeParams(640, 480, rotationDegrees, 640, 480, 0, FULL_RECT,
          mirroringMode, durationMs, Math.round(config.frameRate), config.iFrameInterval);
    }

    // Only 90 and 270 swap dimensions; 180 and any other value keep them.
    final int upright_width = rotationDegrees == 90 || rotationDegrees == 270 ? height : width;
    final int upright_height = rotationDegrees == 90 || rotationDegrees == 270 ? width : height;

    // Determine the size based on the crop.
    final int croppedWidth = (int) (upright_width * cropRect.width());
    final int croppedHeight = (int) (upright_height * cropRect.height());

    int outputWidth;
    int outputHeight;

    // Only scale down if either width or height exceeds the maximum.
    if (croppedWidth >= croppedHeight && croppedWidth > config.maxDimension) {
      outputWidth = config.maxDimension;
      outputHeight = (croppedHeight * outputWidth) / croppedWidth;
    } else if (croppedHeight > croppedWidth && croppedHeight > config.maxDimension) {
      outputHeight = config.maxDimension;
      outputWidth = (croppedWidth * outputHeight) / croppedHeight;
    } else {
      outputWidth = croppedWidth;
      outputHeight = croppedHeight;
    }

    // Round the output dimensions up to multiples of 16.
    if (outputWidth % 16 != 0) {
      // Rounding the width also rescales the height, truncating. For example, 630x354 gives
      // 640x359, and the height step then makes it 640x368. Rounding the height leaves the width
      // as it is.
      int newWidth = outputWidth + (16 - (outputWidth % 16));
      outputHeight = (int) (outputHeight * ((float) newWidth / outputWidth));
      outputWidth = newWidth;
    }
    if (outputHeight % 16 != 0) {
      int newHeight = outputHeight + (16 - (outputHeight % 16));
      outputHeight = newHeight;
    }

    // Compute the new crop rectangle so that it scales perfectly to the new video bounds.
    final float widthScale = (float) outputWidth / croppedWidth;
    final float heightScale = (float) outputHeight / croppedHeight;
    final RectF outputRect = new RectF(
        cropRect.left,
        cropRect.top,
        outputWidth / (widthScale * upright_width) + cropRect.left,
        outputHeight / (heightScale * upright_height) + cropRect.top);

    // transcode upright. portrait output is swapped to landscape bounds with a 90 degree rotation
    int rotationDegreesOut = 0;
    // Square output keeps a rotation of 0.
    if (outputHeight > outputWidth) {
      int temp = outputHeight;
      outputHeight = outputWidth;
      outputWidth = temp;
      rotationDegreesOut = 90;
    }

    // The source dimensions are returned unrotated, with the original rotation.
    return new VideoTranscodeParams(
        width, height, rotationDegrees,
        outputWidth, outputHeight, rotationDegreesOut,
        outputRect, mirroringMode, durationMs, Math.round(config.frameRate), config.iFrameInterval);
  }

  protected abstract VideoResizeExperiment.Config getConfig();
}
