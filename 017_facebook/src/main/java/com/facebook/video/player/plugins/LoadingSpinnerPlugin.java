/*
 * A player overlay holding one ProgressBar whose visibility three event subscribers drive. Play
 * requests and after-played events set it from the controller's playing state, before-play events
 * without buffering hide it, and unbinding hides it.
 */
package com.facebook.video.player.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.facebook.R;
import com.google.common.annotations.VisibleForTesting;

public class LoadingSpinnerPlugin extends RichVideoPlayerPlugin {
    @VisibleForTesting
    ProgressBar progressBar;

    public LoadingSpinnerPlugin(Context context) {
        this(context, null);
    }

    public LoadingSpinnerPlugin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingSpinnerPlugin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be inflated before findPluginViewById below can locate the spinner view.
        setContentView(R.layout.loading_spinner_plugin);
        this.subscribers.add(new LoadingSpinnerPlugin$RequestVideoPlayingEventSubscriber(this, (byte) 0));
        this.subscribers.add(new LoadingSpinnerPlugin$BeforeVideoPlayingEventSubscriber(this, (byte) 0));
        this.subscribers.add(new LoadingSpinnerPlugin$AfterVideoPlayedEventSubscriber(this, (byte) 0));
        this.progressBar = (ProgressBar) findPluginViewById(R.id.loading_spinner);
    }

    @Override
    public final void onUnbind() {
        setSpinnerVisible(false);
    }

    final void setSpinnerVisible(boolean visible) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden spinner takes no layout space.
        this.progressBar.setVisibility(visible ? 0 : 8);
    }
}
