/*
 * Opens a video with an FFmpeg demuxer and reports the MIME type of its audio track, or an empty
 * result when the extractor finds no audio track. getInstance builds a new prober on every call
 * rather than caching one. Any failure is logged, soft-reported and rethrown. Once the demuxer
 * exists, it is released on every path.
 */
package com.facebook.videocodec.prober;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.debug.log.BLog;
import com.facebook.ffmpeg.FFMpegMediaDemuxer;
import com.facebook.ffmpeg.FFMpegMediaDemuxerProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.videocodec.ffmpeg.FFMpegBasedVideoTrackExtractor;
import com.google.common.base.Throwables;

import java.io.File;

import javax.inject.Inject;

public class VideoProber {
    private static final Class<?> TAG = VideoProber.class;
    private final FbErrorReporter errorReporter;
    private final FFMpegBasedVideoTrackExtractor trackExtractor;
    private final FFMpegMediaDemuxerProvider demuxerProvider;

    private static VideoProber createInstance(InjectorLike injectorLike) {
        return new VideoProber((FbErrorReporter) FbErrorReporterImpl.getInstance(injectorLike), FFMpegBasedVideoTrackExtractor.getInstance(injectorLike), injectorLike.getInstance(FFMpegMediaDemuxerProvider.class));
    }

    public static VideoProber getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public VideoProber(FbErrorReporter errorReporter, FFMpegBasedVideoTrackExtractor videoTrackExtractor, FFMpegMediaDemuxerProvider videoDemuxerProvider) {
        this.errorReporter = errorReporter;
        this.trackExtractor = videoTrackExtractor;
        this.demuxerProvider = videoDemuxerProvider;
    }

    /**
     * The demuxer must be initialized before the track extractor reads it, and the extractor is
     * asked for the audio track. Throwables.propagate rethrows unchecked throwables unchanged and
     * wraps checked ones in a RuntimeException.
     */
    public VideoProbeResult probe(File video) {
        // Starting at null lets the finally block skip release when create or initialize throws.
        FFMpegMediaDemuxer demuxer = null;
        try {
            demuxer = this.demuxerProvider.create(video.getPath()).initialize();
            FFMpegBasedVideoTrackExtractor.TrackInfo inputTrackInfo = this.trackExtractor.extractAudioTrack(demuxer);
            return inputTrackInfo != null ? new VideoProbeResult(inputTrackInfo.mimeType) : new VideoProbeResult();
        } catch (Throwable e) {
            BLog.debug(TAG, "Exception", e);
            this.errorReporter.softReport("VideoProber_Exception", e);
            throw Throwables.propagate(e);
        } finally {
            if (demuxer != null) {
                demuxer.release();
            }
        }
    }
}
