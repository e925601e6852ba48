/*
 * Inline feed video player that adds a call-to-action end screen plugin to its plugin container.
 * It also passes the player click listener on to that plugin's replay button.
 */
package com.facebook.feed.ui.inlinevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.feed.ui.inlinevideoplayer.plugins.InlineCallToActionEndscreenPlugin;
import com.facebook.video.player.InlineVideoPlayer2;

class FeedInlineVideoPlayer2 extends InlineVideoPlayer2 {
    private InlineCallToActionEndscreenPlugin ctaEndscreenPlugin;

    public FeedInlineVideoPlayer2(Context context) {
        this(context, null);
    }

    public FeedInlineVideoPlayer2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FeedInlineVideoPlayer2(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.ctaEndscreenPlugin = new InlineCallToActionEndscreenPlugin(context);
        this.pluginContainer.addPlugin(this.ctaEndscreenPlugin);
    }

    @Override
    public void setOnClickPlayerListener(View.OnClickListener onClickListener) {
        super.setOnClickPlayerListener(onClickListener);
        // The same listener also runs after the end screen's own replay handling, so a replay tap
        // reaches whoever handles clicks on the player.
        this.ctaEndscreenPlugin.setAdditionalReplayButtonListener(onClickListener);
    }
}
