package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.Representation;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

/**
 * Turns a fetched manifest into one video renderer and one audio renderer, and hands both to the
 * builder callback together.
 */
class ExoPlayerDashStreamRendererBuilder$DashManifestCallback implements ManifestFetcher.ManifestCallback<MediaPresentationDescription> {
    final ExoPlayerDashStreamRendererBuilder builder;
    private ExoPlayerStreamRendererBuilder$BuilderCallback callback;

    public ExoPlayerDashStreamRendererBuilder$DashManifestCallback(ExoPlayerDashStreamRendererBuilder builder, ExoPlayerStreamRendererBuilder$BuilderCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    /**
     * manifest.g must hold exactly one entry, or IllegalArgumentException is thrown before
     * anything is built. Adaptation sets of any type other than 0 or 1 are skipped. Video
     * representations keep manifest order.
     */
    @Override
    public void a(String contentId, MediaPresentationDescription manifest) {
        List<Representation> representations = Lists.newArrayList();
        Preconditions.checkArgument(manifest.g.size() == 1);
        Representation audioRepresentation = null;
        for (AdaptationSet adaptationSet : manifest.g.get(0).d) {
            switch (adaptationSet.b) {
                case 0:
                    // Every video representation is offered to the video renderer.
                    for (Representation item : adaptationSet.c) {
                        BLog.debugFormat1("VIDEOVIEW", "Add video representation %s", item.c.b);
                        representations.add(item);
                    }
                    break;
                case 1:
                    // Only the first audio representation is used.
                    for (Representation item : adaptationSet.c) {
                        if (audioRepresentation == null) {
                            BLog.debugFormat1("VIDEOVIEW", "Audio representation %s", item.c.b);
                            audioRepresentation = item;
                        }
                    }
                    break;
            }
        }
        // The video renderer is built before the audio renderer. Neither reaches the callback
        // until both exist.
        Representation[] videoRepresentations = new Representation[representations.size()];
        representations.toArray(videoRepresentations);
        MediaCodecVideoTrackRenderer videoRenderer = this.builder.buildVideoRenderer(videoRepresentations);
        MediaCodecAudioTrackRenderer audioRenderer = this.builder.buildAudioRenderer(audioRepresentation);
        this.callback.onRenderersBuilt(videoRenderer, audioRenderer);
    }

    /**
     * Fetch failures reach the builder callback unchanged, and no renderer is built.
     */
    @Override
    public void a(String contentId, IOException e) {
        this.callback.onError(e);
    }
}
