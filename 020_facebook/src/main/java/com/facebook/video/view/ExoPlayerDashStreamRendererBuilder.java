/*
 * Builds ExoPlayer video and audio renderers for a DASH stream. buildRenderers starts a one-shot
 * manifest load on the main looper. The DashManifestCallback then calls back into
 * buildVideoRenderer and buildAudioRenderer with the chosen representations. Both renderers draw
 * on one bandwidth meter and one load control created in the constructor, so the chunk sources
 * share one buffer pool. The adaptive video evaluator reads bandwidth measured by the HTTP sources
 * built here. The finished renderers reach the caller only through the callback passed to
 * buildRenderers.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.dash.mpd.Representation;
import com.google.android.exoplayer.upstream.BufferPool;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.HttpDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.common.base.Preconditions;

@TargetApi(16)
class ExoPlayerDashStreamRendererBuilder implements ExoPlayerStreamRendererBuilder {
    final Uri uri;
    final ExoPlayerImplementation implementation;
    final Context context;
    final Handler handler;
    /**
     * Shared by every HttpDataSource built here and by the adaptive video evaluator, so its
     * estimate covers downloads through any of those sources.
     */
    private final DefaultBandwidthMeter mBandwidthMeter;
    /**
     * One load control serves both chunk sources. The audio source registers 3932160 with it and
     * the video source 13107200, which are 60 and 200 times the 65536 given to its BufferPool.
     */
    private final LoadControl mLoadControl;

    public ExoPlayerDashStreamRendererBuilder(Uri uri, ExoPlayerImplementation implementation, Context context, Handler mainHandler) {
        this.uri = uri;
        this.implementation = implementation;
        this.context = context;
        this.handler = mainHandler;
        this.mLoadControl = new DefaultLoadControl(new BufferPool(65536));
        this.mBandwidthMeter = new DefaultBandwidthMeter();
    }

    @Override
    public void buildRenderers(ExoPlayerStreamRendererBuilder$BuilderCallback callback) {
        // A new fetcher is created on each call, so every buildRenderers call loads the manifest
        // again.
        ManifestFetcher<MediaPresentationDescription> manifestFetcher = new ManifestFetcher<>(new MediaPresentationDescriptionParser(), this.uri.toString(), null);
        // The callback is delivered on the main looper, so renderer building and the caller's
        // onRenderersBuilt run on the main thread.
        manifestFetcher.singleLoad(this.context.getMainLooper(), new ExoPlayerDashStreamRendererBuilder$DashManifestCallback(this, callback));
    }

    MediaCodecAudioTrackRenderer buildAudioRenderer(Representation representation) {
        HttpDataSource httpDataSource = new HttpDataSource("ExoPlayer_DASH", null, this.mBandwidthMeter);
        SampleSource sampleSource = null;
        // WebM audio is read through the framework extractor instead of DASH chunks.
        if (isWebm(representation.format)) {
            BLog.debug("VIDEOVIEW", "Creating Webm Audio Sample Source");
            sampleSource = new FrameworkSampleSource(this.context, representation.getInitializationUri().getUri(), null, 1);
        } else {
            BLog.debug("VIDEOVIEW", "Creating Mp4 Audio Sample Source");
            // With a single representation there is nothing to switch between, so a FixedEvaluator
            // is enough.
            DashChunkSource dashChunkSource = new DashChunkSource(httpDataSource, new FormatEvaluator.FixedEvaluator(), representation);
            // The final true requests frame-accurate seeking.
            sampleSource = new ChunkSampleSource(dashChunkSource, this.mLoadControl, 3932160, true);
        }
        return new ExoPlayerStreamRendererBuilder$FBMediaCodecAudioTrackRenderer(sampleSource, this.implementation);
    }

    MediaCodecVideoTrackRenderer buildVideoRenderer(Representation[] representations) {
        DashChunkSource dashChunkSource;
        HttpDataSource httpDataSource = new HttpDataSource("ExoPlayer_DASH", null, this.mBandwidthMeter);
        // Only null is rejected here. An empty array passes this check and then throws
        // ArrayIndexOutOfBoundsException on representations[0].
        Preconditions.checkArgument(representations != null);
        // WebM streams keep a fixed format; others adapt to the measured bandwidth.
        if (isWebm(representations[0].format)) {
            dashChunkSource = new DashChunkSource(httpDataSource, new FormatEvaluator.FixedEvaluator(), representations);
        } else {
            dashChunkSource = new DashChunkSource(httpDataSource, new FormatEvaluator.AdaptiveEvaluator(this.mBandwidthMeter), representations);
        }
        ChunkSampleSource frameworkSource = new ChunkSampleSource(dashChunkSource, this.mLoadControl, 13107200, true);
        // Video renderer events are posted to handler, the main handler given at construction.
        return new ExoPlayerStreamRendererBuilder$FBMediaCodecVideoTrackRenderer(frameworkSource, 1, 0L, this.handler, new ExoPlayerStreamRendererBuilder$MediaCodecVideoTrackRendererEventHandler(this), -1, this.implementation);
    }

    /**
     * Case-sensitive suffix test on format.mimeType, so an upper-case "WEBM" takes the MP4 path.
     */
    private static boolean isWebm(Format format) {
        return format.mimeType.endsWith("webm");
    }
}
