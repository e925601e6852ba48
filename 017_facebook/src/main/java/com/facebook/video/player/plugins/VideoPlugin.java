/*
 * Hosts the player's rendering view in a container and keeps it sized to the video's aspect ratio.
 * The view comes from the playback controller on the initial bind, or later from a view-changed
 * event, and is removed on unbind. Size events update aspectRatio and re-run updateVideoViewSize,
 * which calls RichVideoPlayerPluginUtils.resizeInnerView with the crop flag.
 */
package com.facebook.video.player.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.video.player.RichVideoPlayerParams;

import javax.annotation.Nullable;

public class VideoPlugin extends RichVideoPlayerPlugin {
    // Height-to-width ratio, 16:9 until the video reports its size.
    private double aspectRatio = 0.5625;
    /**
     * Read at each resize, so a new value takes effect only at the next one.
     */
    private boolean shouldCropToFit = false;
    private ViewGroup videoContainer;
    View videoView;

    @Override
    protected final void onBind(RichVideoPlayerParams richVideoPlayerParams, boolean isInitialLoad) {
        // Skipped when a view is already attached, for example by onVideoViewChanged, so the view
        // is not added twice.
        if (isInitialLoad && this.videoView == null) {
            this.videoView = this.playbackController.getPlayerView();
            this.videoContainer.addView(this.videoView);
            updateVideoViewSize();
        }
    }

    @Override
    protected final void onUnbind() {
        if (this.videoView != null) {
            // removeViewInLayout detaches the view without requesting a new layout pass.
            this.videoContainer.removeViewInLayout(this.videoView);
        }
        this.videoView = null;
    }

    @Override
    public void setBackgroundResource(int i) {
        if (this.videoContainer != null) {
            this.videoContainer.setBackgroundResource(i);
        }
    }

    void onVideoSizeUpdated(int width, int height) {
        if (width > 0 && height > 0) {
            // For example, 1920 by 1080 gives 1080 / 1920 = 0.5625.
            this.aspectRatio = ((double) height) / ((double) width);
            updateVideoViewSize();
        }
    }

    public VideoPlugin(Context context) {
        this(context, null);
    }

    public VideoPlugin(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VideoPlugin(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.subscribers.add(new VideoPlugin$PlayerStateChangedEventSubscriber(this));
        this.subscribers.add(new VideoPlugin$SizeChangedEventSubscriber(this));
        this.subscribers.add(new VideoPlugin$VideoSizeUpdatedEventSubscriber(this));
        this.subscribers.add(new VideoPlugin$VideoViewChangedEventSubscriber(this));
        setContentView(R.layout.video_plugin);
        this.videoContainer = (ViewGroup) findPluginViewById(R.id.video_container);
    }

    final void updateVideoViewSize() {
        if (this.videoView != null) {
            RichVideoPlayerPluginUtils.resizeInnerView(this.contentContainer, this.videoView, this.aspectRatio, this.shouldCropToFit);
        }
    }

    public void setShouldCropToFit(boolean shouldCropToFit) {
        this.shouldCropToFit = shouldCropToFit;
    }

    public final void onVideoViewChanged(@Nullable View oldView, View newView) {
        if (this.videoContainer != null) {
            if (oldView != null && oldView.getParent() == this.videoContainer) {
                this.videoContainer.removeViewInLayout(oldView);
            }
            // A new view that sits in the container but is not current is removed first. The
            // addView below then re-adds it rather than failing on a view that already has a
            // parent.
            if (newView != null && newView.getParent() == this.videoContainer && newView != this.videoView) {
                this.videoContainer.removeViewInLayout(newView);
            }
            // A new view that is already current stays where it is.
            if (newView != this.videoView) {
                this.videoContainer.addView(newView);
            }
            this.videoView = newView;
            updateVideoViewSize();
        }
    }
}
