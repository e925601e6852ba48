/*
 * Stand-in for ExoPlayer r1's MediaCodecUtil (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: asks the platform's codec list whether an
 * H.264 decoder supports a profile at a level.
 */
package com.google.android.exoplayer;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

@TargetApi(21)
public final class MediaCodecUtil {

  private MediaCodecUtil() {
  }

  /**
   * True if some H.264 decoder supports {@code profile} at {@code level} or above (values of
   * {@link MediaCodecInfo.CodecProfileLevel}).
   */
  public static boolean isH264ProfileSupported(int profile, int level) {
    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
      if (info.isEncoder()) {
        continue;
      }
      for (String type : info.getSupportedTypes()) {
        if (!com.google.android.exoplayer.util.MimeTypes.VIDEO_H264.equalsIgnoreCase(type)) {
          continue;
        }
        for (MediaCodecInfo.CodecProfileLevel profileLevel
            : info.getCapabilitiesForType(type).profileLevels) {
          if (profileLevel.profile == profile && profileLevel.level >= level) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
