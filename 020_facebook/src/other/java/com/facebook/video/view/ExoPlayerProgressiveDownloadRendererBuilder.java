/*
 * Builds renderers for a single media file played straight from its URI rather than through a DASH
 * manifest. Each buildRenderers call creates one FrameworkSampleSource, shared by the video
 * renderer and the audio renderer. Both renderers reach the callback before buildRenderers
 * returns, on the caller's thread. No manifest or network step is involved, and nothing here calls
 * onError.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.SampleSource;

@TargetApi(16)
public class ExoPlayerProgressiveDownloadRendererBuilder extends ExoPlayerStreamRendererBuilder {
    public ExoPlayerProgressiveDownloadRendererBuilder(Uri uri, ExoPlayerImplementation implementation, Context context, Handler mainHandler) {
        super(uri, implementation, context, mainHandler);
    }

    @Override
    public void buildRenderers(ExoPlayerStreamRendererBuilder$BuilderCallback callback) {
        SampleSource sampleSource = createSampleSource(this.uri);
        // Video is built before audio. An exception from either builder propagates to the
        // buildRenderers caller instead of reaching callback.onError.
        callback.onRenderersBuilt(buildVideoRenderer(sampleSource, this.handler), buildAudioRenderer(sampleSource));
    }

    private SampleSource createSampleSource(Uri uri) {
        BLog.debug("VIDEOVIEW", "Creating Sample Source");
        // The final argument, 2, matches the two renderers built from this source, while the DASH
        // WebM audio path passes 1 for its single renderer.
        return new FrameworkSampleSource(this.context, uri, null, 2);
    }

    private ExoPlayerStreamRendererBuilder$FBMediaCodecVideoTrackRenderer buildVideoRenderer(SampleSource source, Handler mainHandler) {
        // Video renderer events are posted to mainHandler, the handler given to the constructor.
        ExoPlayerStreamRendererBuilder$FBMediaCodecVideoTrackRenderer videoRenderer = new ExoPlayerStreamRendererBuilder$FBMediaCodecVideoTrackRenderer(source, 1, 0L, mainHandler, new ExoPlayerStreamRendererBuilder$MediaCodecVideoTrackRendererEventHandler(this), -1, this.implementation);
        return videoRenderer;
    }

    private MediaCodecAudioTrackRenderer buildAudioRenderer(SampleSource source) {
        BLog.debug("VIDEOVIEW", "Creating Audio Renderer");
        return new ExoPlayerStreamRendererBuilder$FBMediaCodecAudioTrackRenderer(source, this.implementation);
    }
}
