/*
 * Receives the result of fetching a DASH manifest and turns it into a pair of renderers for the
 * waiting builder callback. On success it requires a single element in manifest.e and walks that
 * element's adaptation sets. It collects every representation from sets of type 0 as video and
 * keeps the first representation from sets of type 1 as audio. It then asks the owning
 * ExoPlayerDashStreamRendererBuilder to build one renderer from each and passes both on. A fetch
 * failure goes to the callback's onError instead.
 */
package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.Representation;
import com.google.android.exoplayer.util.ManifestFetcher$ManifestCallback;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

class ExoPlayerDashStreamRendererBuilder$DashManifestCallback implements ManifestFetcher$ManifestCallback<MediaPresentationDescription> {
    private ExoPlayerStreamRendererBuilder$BuilderCallback callback;
    final ExoPlayerDashStreamRendererBuilder builder;

    public ExoPlayerDashStreamRendererBuilder$DashManifestCallback(ExoPlayerDashStreamRendererBuilder builder, ExoPlayerStreamRendererBuilder$BuilderCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void a(String contentId, MediaPresentationDescription manifest) {
        List videoRepresentations = Lists.newArrayList();
        // Preconditions.checkArgument throws IllegalArgumentException unless manifest.e holds
        // exactly one element; in that case neither callback method is reached.
        Preconditions.checkArgument(manifest.e.size() == 1);
        Representation audioRepresentation = null;

        for(AdaptationSet adaptationSet : manifest.e.get(0).d) {
            // Adaptation sets whose b is neither 0 nor 1 fall to default and are ignored.
            switch(adaptationSet.b) {
                case 0:
                    // Every representation in every type-0 set is added in manifest order, so
                    // several video sets merge into one list.
                    for(Representation rep : adaptationSet.c) {
                        BLog.debug("VIDEOVIEW", "Add video representation %s", rep.c.b);
                        videoRepresentations.add(rep);
                    }
                    break;
                case 1:
                    // Only the first audio representation is used
                    for(Representation rep : adaptationSet.c) {
                        // The null check keeps the first match across all type-1 sets, not just
                        // within the first set; later matches are skipped without logging.
                        if(audioRepresentation == null) {
                            BLog.debug("VIDEOVIEW", "Audio representation %s", rep.c.b);
                            audioRepresentation = rep;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // The array holds the representations in the order they were gathered above; nothing
        // reorders them.
        Representation[] sortedRepArray = new Representation[videoRepresentations.size()];
        videoRepresentations.toArray(sortedRepArray);
        // Video is built before audio, and both renderers are complete before onRenderersBuilt
        // receives them.
        MediaCodecVideoTrackRenderer videoRenderer = this.builder.buildVideoRenderer(sortedRepArray);
        MediaCodecAudioTrackRenderer audioRenderer = this.builder.buildAudioRenderer(audioRepresentation);
        this.callback.onRenderersBuilt(videoRenderer, audioRenderer);
    }

    @Override
    public void a(String contentId, Exception e) {
        this.callback.onError(e);
    }
}
