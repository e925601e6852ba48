package com.facebook.videocodec.ffmpeg;

import android.annotation.TargetApi;
import android.media.MediaFormat;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.ffmpeg.FFMpegMediaDemuxer;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds the video track and the audio track of an opened demuxer: the first track whose MIME type
 * is video/..., and the first that is audio/.... A file with more than one of a kind is reported
 * (only the first is used).
 */
@TargetApi(16)
public class FFMpegBasedVideoTrackExtractor {
  private static final String ERROR_CATEGORY = "FFMpegBasedVideoTrackExtractor";

  /** A track of the file: its index in the demuxer, its format and its MIME type. */
  public static class TrackInfo {
    public final int trackIndex;
    public final MediaFormat mediaFormat;
    public final String mimeType;

    public TrackInfo(int trackIndex, MediaFormat mediaFormat, String mimeType) {
      this.trackIndex = trackIndex;
      this.mediaFormat = mediaFormat;
      this.mimeType = mimeType;
    }
  }

  private final FbErrorReporter errorReporter;

  public static FFMpegBasedVideoTrackExtractor getInstance(InjectorLike injector) {
    return new FFMpegBasedVideoTrackExtractor(FbErrorReporterImpl.getInstance(injector));
  }

  @Inject
  public FFMpegBasedVideoTrackExtractor(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  /** The video track; throws when the file has none. */
  public TrackInfo extractVideoTrack(FFMpegMediaDemuxer demuxer) {
    TrackInfo trackInfo = findTrack(demuxer, "video/");
    if (trackInfo == null) {
      throw new IllegalStateException("The file has no video track");
    }
    return trackInfo;
  }

  /** The audio track, or null when the file has none. */
  @Nullable
  public TrackInfo extractAudioTrack(FFMpegMediaDemuxer demuxer) {
    return findTrack(demuxer, "audio/");
  }

  @Nullable
  private TrackInfo findTrack(FFMpegMediaDemuxer demuxer, String mimePrefix) {
    TrackInfo found = null;
    int trackCount = demuxer.getTrackCount();
    for (int i = 0; i < trackCount; i++) {
      MediaFormat format = demuxer.getTrackFormat(i);
      String mimeType = format.getString(MediaFormat.KEY_MIME);
      if (mimeType == null || !mimeType.startsWith(mimePrefix)) {
        continue;
      }
      if (found == null) {
        found = new TrackInfo(i, format, mimeType);
      } else {
        errorReporter.softReport(ERROR_CATEGORY,
            "More than one " + mimePrefix + " track; using track " + found.trackIndex);
        break;
      }
    }
    return found;
  }
}
