/*
 * Copies a time window of a local video file into a new file without re-encoding, using
 * ffmpeg-backed demuxer and muxer wrappers. trim opens the input, finds its video track and
 * optional audio track, and reads rotation and duration metadata. It then seeks to the start,
 * writes each track's codec config buffer and streams samples into the muxer with timestamps
 * shifted so the output begins at zero. Progress and completion go to the optional listener in
 * params. On failure the partial output file is deleted and the error is reported and rethrown as
 * VideoTrimException; the demuxer and muxer are released in every case.
 */
package com.facebook.videocodec.trimmer;

import android.media.MediaCodec;
import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.debug.log.BLog;
import com.facebook.ffmpeg.FFMpegAVStream;
import com.facebook.ffmpeg.FFMpegBufferInfo;
import com.facebook.ffmpeg.FFMpegMediaDemuxer;
import com.facebook.ffmpeg.FFMpegMediaMuxer;
import com.facebook.inject.InjectorLike;
import com.facebook.videocodec.base.VideoMetadata;
import com.facebook.videocodec.base.VideoMetadataExtractor;
import com.facebook.videocodec.extract.DefaultVideoMetadataExtractor;
import com.facebook.videocodec.ffmpeg.FFMpegBasedVideoTrackExtractor;
import com.google.common.base.Throwables;

import java.nio.ByteBuffer;

import javax.inject.Inject;
import javax.inject.Provider;

public class VideoTrimOperation {
  private static final Class<?> LOG_TAG = VideoTrimOperation.class;

  private final VideoMetadataExtractor metadataExtractor;
  private final FFMpegBasedVideoTrackExtractor trackExtractor;
  private final FbErrorReporter errorReporter;

  public static VideoTrimOperation getInstance(final InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  VideoTrimOperation(
    VideoMetadataExtractor metadataExtractor,
    FFMpegBasedVideoTrackExtractor trackExtractor,
    FbErrorReporter errorReporter) {
    this.metadataExtractor = metadataExtractor;
    this.trackExtractor = trackExtractor;
    this.errorReporter = errorReporter;
  }

  /**
   * Blocks the calling thread until the whole window is copied or an error is thrown.
   */
  void trim(VideoTrimmerParams params) throws VideoTrimException {
    FFMpegMediaDemuxer demuxer = null;
    FFMpegMediaMuxer muxer = null;

    try {
      demuxer = new FFMpegMediaDemuxer(params.inputFile.getPath());

      FFMpegBasedVideoTrackExtractor.TrackInfo videoTrack = trackExtractor.extractVideoTrack(demuxer);
      FFMpegBasedVideoTrackExtractor.TrackInfo audioTrack = trackExtractor.extractAudioTrack(demuxer);
      VideoMetadata videoMetadata = metadataExtractor.extract(Uri.fromFile(params.inputFile));

      // convert to microseconds
      long startTimeUs = params.startTimeMs * 1000;
      long endTimeUs = params.endTimeMs * 1000;
      // A negative start means the beginning of the file.
      if (startTimeUs < 0) {
        startTimeUs = 0;
      }
      // A negative end means trim to the end: with a metadata duration of 8000 ms the end becomes
      // 8,000,000 us.
      if (endTimeUs < 0) {
        endTimeUs = videoMetadata.durationMs * 1000L;
      }

      demuxer.selectTrack(videoTrack.trackIndex);
      if (audioTrack != null) {
        demuxer.selectTrack(audioTrack.trackIndex);
      }
      demuxer.seekTo(videoTrack.trackIndex, startTimeUs, 0);
      // The seek may land on a sample other than the requested time, so the real sample time
      // becomes the origin. If it lands at 1,400,000 us, a sample at 1,433,000 us is written with
      // timestamp 33,000.
      startTimeUs = demuxer.getSampleTime();

      // One 1 MiB direct buffer is reused for every sample read.
      ByteBuffer buffer = ByteBuffer.allocateDirect(1024 * 1024);

      muxer = new FFMpegMediaMuxer(params.outputFile.getPath());
      FFMpegAVStream videoStream = muxer.addTrack(videoTrack.format);
      FFMpegAVStream audioStream =
        (audioTrack != null) ? muxer.addTrack(audioTrack.format) : null;
      muxer.start();

      videoStream.setOrientationHint(videoMetadata.rotationAngle);

      FFMpegBufferInfo info = new FFMpegBufferInfo();
      // Each track's csd-0 codec config buffer is written first, flagged as codec config, before
      // any sample data for that stream.
      ByteBuffer videoHeader = videoTrack.format.getByteBuffer("csd-0");
      if (videoHeader != null) {
        info.set(0, videoHeader.capacity(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        videoStream.writeFrame(info, videoHeader);
      }
      if (audioTrack != null) {
        ByteBuffer audioHeader = audioTrack.format.getByteBuffer("csd-0");
        if (audioHeader != null) {
          info.set(0, audioHeader.capacity(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
          audioStream.writeFrame(info, audioHeader);
        }
      }

      // Progress denominator, measured from the actual start sample. For example, start 1,000,000
      // and end 5,000,000 give 4,000,000, so a sample at 3,000,000 reports 0.5.
      long duration = endTimeUs - startTimeUs;
      while (true) {
        long sampleTime = demuxer.getSampleTime();
        int trackIndex = demuxer.getSampleTrackIndex();
        int flags = demuxer.getSampleFlags();
        // A sample exactly at the end time is still copied; only later samples stop the loop.
        if (sampleTime > endTimeUs) {
          break;
        }

        int bytesRead = demuxer.readSampleData(buffer, 0);
        if (bytesRead == -1) {
          break;
        }
        BLog.verbose(LOG_TAG, "Sample at %d for track %d. bytesRead=%d, sampleFlags=%d", sampleTime, trackIndex, bytesRead, flags);
        // This makes most of the assumptions that we are trimming a single video/audio pair
        if (trackIndex == videoTrack.trackIndex) {
          info.set(0, bytesRead, sampleTime - startTimeUs, flags);
          videoStream.writeFrame(info, buffer);
        } else if (audioTrack != null && trackIndex == audioTrack.trackIndex) {
          info.set(0, bytesRead, sampleTime - startTimeUs, flags);
          audioStream.writeFrame(info, buffer);
        }

        // Progress is reported after every sample read, including one from a track that is not
        // written.
        if (params.listener != null) {
          params.listener.onProgress((double) (sampleTime - startTimeUs) / duration);
        }

        if (!demuxer.advance()) {
          break;
        }
      }
    } catch (Throwable e) {
      BLog.debug(LOG_TAG, "Exception", e);
      errorReporter.report("VideoTrimOperation_Exception", e);
      params.outputFile.delete();
      // A VideoTrimException is rethrown unchanged; any other throwable is wrapped in a new one.
      Throwables.propagateIfInstanceOf(e, VideoTrimException.class);
      throw new VideoTrimException("Failed to resize video", e);
    } finally {
      // onFinished runs after both success and failure, before the demuxer and muxer are released.
      if (params.listener != null) {
        params.listener.onFinished();
      }
      if (demuxer != null) {
        demuxer.release();
      }
      if (muxer != null) {
        muxer.release();
      }
    }
  }

  /**
   * Wires the default metadata extractor, track extractor and error reporter from the injector.
   */
  private static VideoTrimOperation createInstance(InjectorLike injector) {
    return new VideoTrimOperation(
        DefaultVideoMetadataExtractor.getInstance(injector),
        FFMpegBasedVideoTrackExtractor.getInstance(injector),
        (FbErrorReporter) injector.getInstance(FbErrorReporter.class));
  }

  public static Provider<VideoTrimOperation> getProvider(final InjectorLike injector) {
    return new Provider_VideoTrimOperation__com_facebook_videocodec_trimmer_VideoTrimOperation__INJECTED_BY_TemplateInjector(injector, false);
  }

}
