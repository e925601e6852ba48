/*
 * Abstract player plugin that loads subtitle entries for the bound video and drives a subtitle
 * view from player events. onBind takes a request id and URI from the params. It then uses a
 * processed cache entry at once, or waits on the download bus for a success event.
 * onSubtitlesLoaded gives the view its entries and a playback clock, then syncs play state.
 * subtitleRequestId and subtitlesLoaded are shared with the subscriber classes, and reset clears
 * both.
 */
package com.facebook.video.player.plugins;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.AudioManagerMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.subtitles.cache.SubtitleCacheEntry;
import com.facebook.video.subtitles.cache.VideoSubtitleCache;
import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventBus;
import com.facebook.video.subtitles.downloader.events.SubtitleDownloadEventSubscriber;
import com.facebook.video.subtitles.views.FbSubtitleView;

import java.util.List;

import javax.inject.Inject;

public abstract class SubtitleBasePlugin extends RichVideoPlayerPlugin {
    boolean subtitlesLoaded;
    /**
     * The request currently awaited or shown. The download subscriber matches events against it.
     */
    String subtitleRequestId;

    @Inject
    AudioManager audioManager;
    @Inject
    SubtitleDownloadEventBus downloadEventBus;
    /**
     * A single instance per plugin, so the object registered in onBind is the same one onUnbind
     * unregisters.
     */
    private final SubtitleDownloadEventSubscriber downloadEventSubscriber = new SubtitleBasePlugin$1(this);
    private final SubtitleMediaTimeProvider mediaTimeProvider = new SubtitleBasePlugin$2(this);
    @Inject
    VideoSubtitleCache subtitleCache;
    private List<SrtTextEntry> subtitleEntries;
    private final FbSubtitleView subtitleView;

    /**
     * The layout must hold a FbSubtitleView with id subtitle_view, or the constructor's cast
     * fails.
     */
    protected abstract int getContentView();

    private static <T extends View> void inject(T view) {
        injectMembers(view, view.getContext());
    }

    private static void injectMembers(Object o, Context context) {
        FbInjector injector = FbInjector.get(context);
        SubtitleBasePlugin plugin = (SubtitleBasePlugin) o;
        plugin.subtitleCache = VideoSubtitleCache.getInstance(injector);
        plugin.downloadEventBus = SubtitleDownloadEventBus.getInstance(injector);
        plugin.audioManager = AudioManagerMethodAutoProvider.getInstance(injector);
    }

    @Override
    protected final void onBind(RichVideoPlayerParams richVideoPlayerParams, boolean isInitialLoad) {
        Object requestId = richVideoPlayerParams.additionalData.get("SubtitleRequestId");
        Object subtitleUri = richVideoPlayerParams.additionalData.get("SubtitleUri");
        // 3 is the music stream
        onVolumeChanged(this.audioManager.getStreamVolume(3));
        // Only a present id that differs from the current one counts as new. For example,
        // rebinding with the same id keeps the loaded subtitles, and a missing id never starts a
        // load.
        boolean isNewRequest = requestId != null && !requestId.equals(this.subtitleRequestId);
        // An initial load clears old state even when no new id comes with it.
        if (isInitialLoad || isNewRequest) {
            reset();
        }
        if (isNewRequest) {
            this.subtitleRequestId = (String) requestId;
            SubtitleCacheEntry entry = this.subtitleCache.getEntry(this.subtitleRequestId);
            // A cached but unprocessed entry is not fetched again; only a missing entry calls
            // cacheSubtitles. In both cases the entries arrive later through the download
            // subscriber.
            if (entry == null || !entry.isProcessed()) {
                if (entry == null) {
                    this.subtitleCache.cacheSubtitles((String) requestId, ((Uri) subtitleUri).toString());
                }
                this.downloadEventBus.register(this.downloadEventSubscriber);
                return;
            }
            onSubtitlesLoaded(entry.getSubtitles());
        }
    }

    @Override
    protected final void onUnbind() {
        // Unsubscribes before clearing, so a late success event cannot reach the unbound plugin.
        this.downloadEventBus.unregister(this.downloadEventSubscriber);
        reset();
    }

    public SubtitleBasePlugin(Context context) {
        this(context, null);
    }

    public SubtitleBasePlugin(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both subscribers are added once per instance. The layout is inflated before the subtitle
     * view is looked up in it.
     */
    public SubtitleBasePlugin(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inject((View) this);
        this.subscribers.add(new SubtitleBasePlugin$PlayerStateChangedEventSubscriber(this));
        this.subscribers.add(new SubtitleBasePlugin$VolumeChangeEventSubscriber(this));
        setContentView(getContentView());
        this.subtitleView = (FbSubtitleView) findPluginViewById(R.id.subtitle_view);
    }

    /**
     * Gives the view its entries, timed by the media time provider. It then applies the
     * controller's current state, so subtitles start at once if the video is already playing.
     */
    void onSubtitlesLoaded(List<SrtTextEntry> list) {
        this.subtitlesLoaded = true;
        this.subtitleEntries = list;
        this.subtitleView.setEntries(this.mediaTimeProvider, this.subtitleEntries);
        onPlayerStateChanged(this.playbackController.getState());
    }

    /**
     * Clears the request id, the entries and the view. Bus registration is left to onUnbind.
     */
    private void reset() {
        this.subtitleRequestId = null;
        this.subtitleEntries = null;
        this.subtitleView.reset();
        this.subtitlesLoaded = false;
    }

    // Subtitles are shown only while the sound is off.
    void onVolumeChanged(int volume) {
        if (volume <= 0) {
            this.subtitleView.show();
        } else {
            this.subtitleView.hide();
        }
    }

    /**
     * Any state not listed here leaves the subtitle view as it is.
     */
    void onPlayerStateChanged(PlaybackController.State state) {
        switch (state) {
            case PLAYING:
                this.subtitleView.start();
                return;
            case PAUSED:
                this.subtitleView.pause();
                return;
            case PLAYBACK_COMPLETE:
            case ERROR:
                this.subtitleView.stop();
                return;
            default:
                return;
        }
    }
}
