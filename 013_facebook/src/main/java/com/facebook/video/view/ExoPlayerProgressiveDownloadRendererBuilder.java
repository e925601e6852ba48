/*
 * Builds the video and audio renderers for a media URI that is played directly rather than through
 * a DASH manifest. buildRenderers creates one FrameworkSampleSource for the URI, gives it to both
 * a video and an audio renderer, and passes the pair to the caller's callback before returning.
 * The video renderer reports size changes on the supplied Handler to an event handler, which
 * reaches back through the implementation field to resize the texture view.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.os.Handler;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;

/**
 * Stream renderer builder for video files. The backend uses the platform MediaCodec API.
 */
@TargetApi(VERSION_CODES.JELLY_BEAN)
public class ExoPlayerProgressiveDownloadRendererBuilder implements ExoPlayerStreamRendererBuilder {
    private Context context;
    private final Uri uri;
    /**
     * Package-visible because the video size event handler reads it to store dimensions and
     * rescale the view.
     */
    ExoPlayerImplementation implementation;
    private Handler handler;

    public ExoPlayerProgressiveDownloadRendererBuilder(Uri contentUri, ExoPlayerImplementation implementation, Context context, Handler handler) {
        this.uri = contentUri;
        this.implementation = implementation;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void buildRenderers(ExoPlayerStreamRendererBuilder$BuilderCallback callback) {
        // The sample source has to exist first because both renderers read from this single
        // instance.
        SampleSource sampleSource = this.createSampleSource(this.uri);
        MediaCodecVideoTrackRenderer videoRenderer = this.createVideoRenderer(sampleSource, this.handler);
        MediaCodecAudioTrackRenderer audioRenderer = this.createAudioRenderer(sampleSource);

        // The callback runs on the calling thread before buildRenderers returns, unlike the DASH
        // builder, which waits for a manifest fetch.
        callback.onRenderersBuilt(videoRenderer, audioRenderer);
    }

    private SampleSource createSampleSource(Uri contentUri) {
        BLog.debug("VIDEOVIEW", "Creating Sample Source");
        return new FrameworkSampleSource(this.context, contentUri, null, 2);
    }

    private MediaCodecVideoTrackRenderer createVideoRenderer(SampleSource sampleSource, Handler handler) {
        // The Handler passed here is the one given to the constructor, so size-change events
        // arrive through it at the event handler built around this builder.
        return new MediaCodecVideoTrackRenderer(sampleSource, 1, 0L, handler, new ExoPlayerProgressiveDownloadRendererBuilder$MediaCodecVideoTrackRendererEventHandler(this), -1);
    }

    private MediaCodecAudioTrackRenderer createAudioRenderer(SampleSource sampleSource) {
        BLog.debug("VIDEOVIEW", "Creating Audio Renderer");
        return new MediaCodecAudioTrackRenderer(sampleSource);
    }
}
