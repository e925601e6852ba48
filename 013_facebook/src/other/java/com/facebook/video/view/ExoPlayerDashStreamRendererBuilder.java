/*
 * Builds renderers for a DASH manifest URI. buildRenderers starts an asynchronous manifest fetch
 * and returns at once. When the manifest arrives, DashManifestCallback calls buildVideoRenderer
 * and buildAudioRenderer and delivers their results. The HTTP data sources share one bandwidth
 * meter, and the chunk sample sources share one load control, so their buffering draws on the same
 * pool. Whether a format's container MIME type ends in "webm" decides how each stream is read and,
 * for video, whether the format is fixed or chosen adaptively.
 */
package com.facebook.video.view;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.async.AsyncTaskVersionHelper;
import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.ChunkSource;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.chunk.FormatEvaluator$AdaptiveEvaluator;
import com.google.android.exoplayer.chunk.FormatEvaluator$FixedEvaluator;
import com.google.android.exoplayer.dash.DashMp4ChunkSource;
import com.google.android.exoplayer.dash.DashWebmChunkSource;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionFetcher;
import com.google.android.exoplayer.dash.mpd.Representation;
import com.google.android.exoplayer.upstream.BufferPool;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.common.base.Preconditions;

class ExoPlayerDashStreamRendererBuilder implements ExoPlayerStreamRendererBuilder {
    private Context context;
    private final LoadControl loadControl;
    private final Uri uri;
    private final DefaultBandwidthMeter bandwidthMeter;

    public ExoPlayerDashStreamRendererBuilder(Uri uri, Context context) {
        // Both ChunkSampleSource buffer sizes below are exact multiples of this 65536: 3932160 is
        // 60 times it and 13107200 is 200 times it.
        this.loadControl = new DefaultLoadControl(new BufferPool(65536));
        // A single meter is shared by every data source, so audio and video downloads both feed
        // the adaptive video evaluator.
        this.bandwidthMeter = new DefaultBandwidthMeter();
        this.uri = uri;
        this.context = context;
    }

    @Override
    public void buildRenderers(ExoPlayerStreamRendererBuilder$BuilderCallback callback) {
        // The fetch runs as an async task with the manifest URI as its only argument. The callback
        // fires later, so renderers do not yet exist when this method returns.
        AsyncTaskVersionHelper.execute(new MediaPresentationDescriptionFetcher(new ExoPlayerDashStreamRendererBuilder$DashManifestCallback(this, callback)), new String[]{this.uri.toString()});
    }

    MediaCodecAudioTrackRenderer buildAudioRenderer(Representation representation) {
        HttpDataSource audioDataSource = new HttpDataSource("ExoPlayer_DASH", null, this.bandwidthMeter);
        SampleSource audioSampleSource;
        // WebM audio skips chunked DASH loading and is read by FrameworkSampleSource from
        // representation.b().a().
        if(isWebm(representation.c)) {
            BLog.debug("VIDEOVIEW", "Creating Webm Audio Sample Source");
            audioSampleSource = new FrameworkSampleSource(this.context, representation.b().a(), null, 1);
        } else {
            BLog.debug("VIDEOVIEW", "Creating Mp4 Audio Sample Source");
            // MP4 audio uses a FixedEvaluator, so it is loaded without switching between formats.
            ChunkSource audioChunkSource = new DashMp4ChunkSource(audioDataSource, new FormatEvaluator$FixedEvaluator(), representation);
            audioSampleSource = new ChunkSampleSource(audioChunkSource, this.loadControl, 3932160, true);
        }

        return new MediaCodecAudioTrackRenderer(audioSampleSource);
    }

    MediaCodecVideoTrackRenderer buildVideoRenderer(Representation[] representations) {
        HttpDataSource videoDataSource = new HttpDataSource("ExoPlayer_DASH", null, this.bandwidthMeter);
        // Checked before representations[0] is read on the next line.
        Preconditions.checkArgument(representations != null);
        // The first representation's container decides for the whole array. WebM video gets a
        // FixedEvaluator. MP4 video gets an AdaptiveEvaluator that uses the shared bandwidth meter
        // to choose among the representations.
        ChunkSource videoChunkSource = isWebm(representations[0].c)?new DashWebmChunkSource(videoDataSource, new FormatEvaluator$FixedEvaluator(), representations):new DashMp4ChunkSource(videoDataSource, new FormatEvaluator$AdaptiveEvaluator(this.bandwidthMeter), representations);
        ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, this.loadControl, 13107200, true);
        return new MediaCodecVideoTrackRenderer(videoSampleSource, 1);
    }

    private static boolean isWebm(Format format) {
        boolean result;
        // The suffix test is case-sensitive: "video/webm" gives true, while "video/mp4" and
        // "video/WEBM" give false.
        String containerMimeType = format.b;
        if(!containerMimeType.endsWith("webm")) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
