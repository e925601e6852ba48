/*
 * Turns a parsed DASH manifest into a video renderer and an audio renderer for the builder that
 * created this callback. onManifest collects the video representations and one audio
 * representation from the single period. It hands them to the builder's buildVideoRenderer and
 * buildAudioRenderer, then passes both renderers to the callback given at construction. A failed
 * manifest load goes to that same callback's onError instead.
 */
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

class ExoPlayerDashStreamRendererBuilder$DashManifestCallback implements ManifestFetcher.ManifestCallback<MediaPresentationDescription> {
    /**
     * Supplies the renderer factories, which share one bandwidth meter and one load control. It is
     * set once in the constructor.
     */
    final ExoPlayerDashStreamRendererBuilder builder;
    private ExoPlayerStreamRendererBuilder$BuilderCallback callback;

    public ExoPlayerDashStreamRendererBuilder$DashManifestCallback(ExoPlayerDashStreamRendererBuilder builder, ExoPlayerStreamRendererBuilder$BuilderCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    /**
     * manifest.periods must hold exactly one entry, or IllegalArgumentException is thrown before
     * anything is built. Adaptation sets of any type other than 0 or 1 are skipped. Video
     * representations keep manifest order.
     */
    @Override
    public void onManifest(String contentId, MediaPresentationDescription manifest) {
        // Gathers video representations across every video adaptation set, so two video sets
        // become one list for a single renderer.
        List<Representation> representations = Lists.newArrayList();
        Preconditions.checkArgument(manifest.periods.size() == 1);
        Representation audioRepresentation = null;
        for (AdaptationSet adaptationSet : manifest.periods.get(0).adaptationSets) {
            switch (adaptationSet.type) {
                case 0:
                    // Every video representation is offered to the video renderer.
                    for (Representation item : adaptationSet.representations) {
                        BLog.debug("VIDEOVIEW", "Add video representation %s", item.format.mimeType);
                        representations.add(item);
                    }
                    break;
                case 1:
                    // Only the first audio representation is used.
                    for (Representation item : adaptationSet.representations) {
                        if (audioRepresentation == null) {
                            BLog.debug("VIDEOVIEW", "Audio representation %s", item.format.mimeType);
                            audioRepresentation = item;
                        }
                    }
                    break;
            }
        }
        // The array is sized from the list before toArray, so it holds exactly the collected
        // entries. buildVideoRenderer reads its first element, so at least one video
        // representation is expected.
        Representation[] videoRepresentations = new Representation[representations.size()];
        representations.toArray(videoRepresentations);
        MediaCodecVideoTrackRenderer videoRenderer = this.builder.buildVideoRenderer(videoRepresentations);
        // audioRepresentation is still null when the manifest has no audio set. buildAudioRenderer
        // reads its format, so an audio set is expected.
        MediaCodecAudioTrackRenderer audioRenderer = this.builder.buildAudioRenderer(audioRepresentation);
        // Both renderers are built before this call, so an exception from either builder means
        // onRenderersBuilt is never reached.
        this.callback.onRenderersBuilt(videoRenderer, audioRenderer);
    }

    @Override
    public void onManifestError(String contentId, IOException e) {
        // Only the exception is forwarded; contentId is dropped.
        this.callback.onError(e);
    }
}
