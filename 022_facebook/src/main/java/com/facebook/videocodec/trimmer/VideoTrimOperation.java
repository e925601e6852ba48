/*
 * Copies the part of a video between a start and an end time into a new file without re-encoding.
 * An FFmpeg demuxer reads samples from the video track and, if present, the audio track. An FFmpeg
 * muxer writes them with timestamps shifted to start from the first sample after the seek.
 * getInstance and the provider both build a new operation per call. trim reports progress to an
 * optional listener. On failure it deletes the output and throws VideoTrimException, and it
 * releases the demuxer and stops the muxer whenever they were created.
 */
package com.facebook.videocodec.trimmer;

import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.debug.log.BLog;
import com.facebook.ffmpeg.FFMpegAVStream;
import com.facebook.ffmpeg.FFMpegBufferInfo;
import com.facebook.ffmpeg.FFMpegMediaDemuxer;
import com.facebook.ffmpeg.FFMpegMediaDemuxerProvider;
import com.facebook.ffmpeg.FFMpegMediaMuxer;
import com.facebook.ffmpeg.FFMpegMediaMuxerProvider;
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
  private static final Class<?> TAG = VideoTrimOperation.class;
  private final VideoMetadataExtractor metadataExtractor;
  private final FFMpegBasedVideoTrackExtractor trackExtractor;
  private final FbErrorReporter errorReporter;
  private final FFMpegMediaDemuxerProvider demuxerProvider;
  private final FFMpegMediaMuxerProvider muxerProvider;

  private static VideoTrimOperation createInstance(InjectorLike injectorLike) {
    return new VideoTrimOperation((VideoMetadataExtractor) DefaultVideoMetadataExtractor.getInstance(injectorLike), FFMpegBasedVideoTrackExtractor.getInstance(injectorLike), (FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike), injectorLike.getInstance(FFMpegMediaDemuxerProvider.class), injectorLike.getInstance(FFMpegMediaMuxerProvider.class));
  }

  public static VideoTrimOperation getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  /**
   * The returned provider is unscoped (isScoped false), so each get simply builds a fresh
   * operation.
   */
  public static Provider<VideoTrimOperation> getProvider(InjectorLike injectorLike) {
    return new Provider_VideoTrimOperation__com_facebook_videocodec_trimmer_VideoTrimOperation__INJECTED_BY_TemplateInjector(injectorLike, false);
  }

  @Inject
  VideoTrimOperation(VideoMetadataExtractor videoMetadataExtractor, FFMpegBasedVideoTrackExtractor trackExtractor, FbErrorReporter errorReporter, FFMpegMediaDemuxerProvider videoDemuxerProvider, FFMpegMediaMuxerProvider videoMuxerProvider) {
    this.metadataExtractor = videoMetadataExtractor;
    this.trackExtractor = trackExtractor;
    this.errorReporter = errorReporter;
    this.demuxerProvider = videoDemuxerProvider;
    this.muxerProvider = videoMuxerProvider;
  }

  void trim(VideoTrimmerParams videoTrimmerParams) throws VideoTrimException {
    FFMpegMediaDemuxer demuxer = null;
    FFMpegMediaMuxer muxer = null;
    try {
      demuxer = this.demuxerProvider.create(videoTrimmerParams.inputFile.getPath()).initialize();
      FFMpegBasedVideoTrackExtractor.TrackInfo videoTrack = this.trackExtractor.extractVideoTrack(demuxer);
      FFMpegBasedVideoTrackExtractor.TrackInfo audioTrack = this.trackExtractor.extractAudioTrack(demuxer);
      VideoMetadata metadata = this.metadataExtractor.extract(Uri.fromFile(videoTrimmerParams.inputFile));
      // Milliseconds become microseconds. A negative start is clamped to 0. A negative end means
      // the whole video: for example, endTimeMs -1 with a 10,000 ms duration gives an end of
      // 10,000,000 us.
      long startTimeUs = videoTrimmerParams.startTimeMs * 1000;
      long endTimeUs = videoTrimmerParams.endTimeMs * 1000;
      if (startTimeUs < 0) {
        startTimeUs = 0;
      }
      if (endTimeUs < 0) {
        endTimeUs = metadata.durationMs * 1000L;
      }
      // Both tracks are selected so that advance walks the samples of each. The audio track is
      // optional throughout.
      demuxer.selectTrack(videoTrack.trackIndex);
      if (audioTrack != null) {
        demuxer.selectTrack(audioTrack.trackIndex);
      }
      // The seek is made on the video track. Output timestamps are measured from the sample the
      // demuxer actually lands on, not from the requested start time.
      demuxer.seekTo(videoTrack.trackIndex, startTimeUs, 0);
      long startSampleTime = demuxer.getSampleTime();
      // One 1 MiB direct buffer is reused for every sample read.
      ByteBuffer buffer = ByteBuffer.allocateDirect(1048576);
      // The muxer is created only after the demuxer is set up. Its tracks are added before start,
      // and the video rotation is set just after it.
      muxer = this.muxerProvider.create(videoTrimmerParams.outputFile.getPath()).initialize();
      FFMpegAVStream videoStream = muxer.addTrack(videoTrack.mediaFormat);
      FFMpegAVStream audioStream = audioTrack != null ? muxer.addTrack(audioTrack.mediaFormat) : null;
      muxer.start();
      videoStream.setOrientationHint(metadata.rotationAngle);
      FFMpegBufferInfo bufferInfo = new FFMpegBufferInfo();
      // Codec-specific data goes out before any samples
      ByteBuffer codecData = videoTrack.mediaFormat.getByteBuffer("csd-0");
      if (codecData != null) {
        // Offset 0, the buffer's full capacity and time 0, so this data precedes every sample's
        // timestamp.
        bufferInfo.set(0, codecData.capacity(), 0, 2);
        videoStream.writeFrame(bufferInfo, codecData);
      }
      if (audioTrack != null) {
        codecData = audioTrack.mediaFormat.getByteBuffer("csd-0");
        if (codecData != null) {
          bufferInfo.set(0, codecData.capacity(), 0, 2);
          audioStream.writeFrame(bufferInfo, codecData);
        }
      }
      // This is the progress denominator. For example, a landed start of 2,000,000 us and an end
      // of 7,000,000 us give 5,000,000, so a sample at 4,500,000 reports 0.5. Because the division
      // is in double, a zero duration yields infinity or NaN rather than throwing.
      long duration = endTimeUs - startSampleTime;
      while (true) {
        long sampleTime = demuxer.getSampleTime();
        int trackIndex = demuxer.getSampleTrackIndex();
        int sampleFlags = demuxer.getSampleFlags();
        // A sample exactly at endTimeUs is still written; only later samples stop the copy.
        if (sampleTime > endTimeUs) {
          break;
        }
        int bytesRead = demuxer.readSampleData(buffer, 0);
        // A read of -1 means the demuxer has no more sample data.
        if (bytesRead == -1) {
          break;
        }
        BLog.verbose(TAG, "Sample at %d for track %d. bytesRead=%d, sampleFlags=%d", Long.valueOf(sampleTime), Integer.valueOf(trackIndex), Integer.valueOf(bytesRead), Integer.valueOf(sampleFlags));
        // Samples from any other track are skipped, but the loop still reports progress and
        // advances past them.
        if (trackIndex == videoTrack.trackIndex) {
          bufferInfo.set(0, bytesRead, sampleTime - startSampleTime, sampleFlags);
          videoStream.writeFrame(bufferInfo, buffer);
        } else if (audioTrack != null && trackIndex == audioTrack.trackIndex) {
          bufferInfo.set(0, bytesRead, sampleTime - startSampleTime, sampleFlags);
          audioStream.writeFrame(bufferInfo, buffer);
        }
        if (videoTrimmerParams.progressListener != null) {
          videoTrimmerParams.progressListener.onProgress(((double) (sampleTime - startSampleTime)) / duration);
        }
        if (!demuxer.advance()) {
          break;
        }
      }
    } catch (Throwable e) {
      BLog.debug(TAG, "Exception", e);
      this.errorReporter.softReport("VideoTrimOperation_Exception", e);
      videoTrimmerParams.outputFile.delete();
      Throwables.propagateIfInstanceOf(e, VideoTrimException.class);
      throw new VideoTrimException("Failed to resize video", e);
    } finally {
      // onCompleted fires after success and failure alike, before the demuxer and muxer are shut
      // down.
      if (videoTrimmerParams.progressListener != null) {
        videoTrimmerParams.progressListener.onCompleted();
      }
      if (demuxer != null) {
        demuxer.release();
      }
      // The muxer is stopped last, after the demuxer has been released.
      if (muxer != null) {
        muxer.stop();
      }
    }
  }
}
