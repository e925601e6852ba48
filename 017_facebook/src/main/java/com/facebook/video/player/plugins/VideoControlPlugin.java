/*
 * Play and pause button overlay for the video player. Four subscribers registered in the
 * constructor call back into it. Three of them re-run updateButtons on player events, and the
 * chrome subscriber records controlsVisible and animates a single button. controlsVisible gates
 * updateButtons; it starts false and becomes true on the initial bind.
 */
package com.facebook.video.player.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.VideoAnimationHelper;
import com.google.common.annotations.VisibleForTesting;

import javax.inject.Inject;

public class VideoControlPlugin extends RichVideoPlayerPlugin {
    /**
     * Written by onBind and the chrome subscriber. While it is false, updateButtons changes
     * nothing.
     */
    boolean controlsVisible;
    @Inject
    VideoAnimationHelper animationHelper;
    @VisibleForTesting
    final ImageButton playButton;
    @VisibleForTesting
    final ImageButton pauseButton;

    private static <T extends View> void inject(T view) {
        injectMembers(view, view.getContext());
    }

    private static void injectMembers(Object o, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((VideoControlPlugin) o).animationHelper = VideoAnimationHelper.getInstance(injector);
    }

    @Override
    protected final void onBind(RichVideoPlayerParams richVideoPlayerParams, boolean isInitialLoad) {
        // Later binds keep the visibility the chrome subscriber last recorded.
        if (isInitialLoad) {
            this.controlsVisible = true;
        }
        updateButtons();
    }

    // Shows the pause button while playing, neither while loading, otherwise the play button.
    final void updateButtons() {
        // With controls hidden, both buttons keep whatever the chrome animations left.
        if (this.controlsVisible) {
            if (this.playbackController.isPlaying()) {
                this.pauseButton.setVisibility(View.VISIBLE);
                this.playButton.setVisibility(View.GONE);
            } else if (this.playbackController.isBuffering()) {
                this.pauseButton.setVisibility(View.GONE);
                this.playButton.setVisibility(View.GONE);
            } else {
                this.pauseButton.setVisibility(View.GONE);
                this.playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public VideoControlPlugin(Context context) {
        this(context, null, 0);
    }

    /**
     * Private, so the one-argument constructor is the only entry. The attribute set and style it
     * receives are not passed to the parent.
     */
    private VideoControlPlugin(Context context, AttributeSet attributeSet, int i) {
        super(context, null, 0);
        inject((View) this);
        setContentView(R.layout.video_control_plugin);
        this.subscribers.add(new VideoControlPlugin$RequestPlayingEventEventSubscriber(this));
        this.subscribers.add(new VideoControlPlugin$AfterVideoPlayedEventSubscriber(this));
        this.subscribers.add(new VideoControlPlugin$VideoPausedEventSubscriber(this));
        this.subscribers.add(new VideoControlPlugin$ChromeEventSubscriber(this));
        // Looked up after the layout is inflated, which must contain both ids.
        this.playButton = (ImageButton) findPluginViewById(R.id.video_control_play_button);
        this.pauseButton = (ImageButton) findPluginViewById(R.id.video_control_pause_button);
        this.playButton.setOnClickListener(new VideoControlPlugin$1(this));
        this.pauseButton.setOnClickListener(new VideoControlPlugin$2(this));
    }
}
