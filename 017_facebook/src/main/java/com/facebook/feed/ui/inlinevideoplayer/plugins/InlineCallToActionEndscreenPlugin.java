/*
 * End screen plugin for inline video. It offers a call to action only when the attachment has one
 * and inflates its own layout. It sizes its label, source text, button and spacing from inline
 * dimension resources, and lets the host add an extra listener to the replay button.
 */
package com.facebook.feed.ui.inlinevideoplayer.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.feed.ui.fullscreenvideoplayer.plugins.CallToActionEndscreenBasePlugin;
import com.facebook.graphql.model.GraphQLStoryAttachment;

public class InlineCallToActionEndscreenPlugin extends CallToActionEndscreenBasePlugin {
    /**
     * Package-visible so the replay click handler can read it; null means no extra listener is
     * called.
     */
    View.OnClickListener additionalReplayButtonListener;

    private InlineCallToActionEndscreenPlugin(Context context, AttributeSet attributeSet) {
        super(context, null, 0);
        setContentView(R.layout.inline_call_to_action_endscreen_plugin);
        initializeViews();
        this.additionalReplayButtonListener = null;
    }

    private InlineCallToActionEndscreenPlugin(Context context, byte b) {
        this(context, null);
    }

    public InlineCallToActionEndscreenPlugin(Context context) {
        this(context, (byte) 0);
    }

    public void setAdditionalReplayButtonListener(View.OnClickListener onClickListener) {
        this.additionalReplayButtonListener = onClickListener;
    }

    @Override
    protected final void reset() {
        // Clearing the extra listener on reset keeps a listener from an earlier use from running
        // on the next replay tap.
        super.reset();
        this.additionalReplayButtonListener = null;
    }

    @Override
    protected final boolean isCallToActionEligible(GraphQLStoryAttachment graphQLStoryAttachment) {
        return CallToActionUtil.hasCallToAction(graphQLStoryAttachment);
    }

    @Override
    protected final void setUpReplayButton() {
        // Each call attaches a new handler that reads the extra listener only at click time, so a
        // listener set later still takes effect.
        this.replayButton.setOnClickListener(new InlineCallToActionEndscreenPlugin$1(this));
    }

    @Override
    protected final void applyDimensions() {
        setLabelTextSize(getResources().getDimensionPixelSize(R.dimen.end_screen_video_inline_cta_label_text_size));
        setCTASourceTextSize(getResources().getDimensionPixelSize(R.dimen.end_screen_video_inline_cta_source_text_size));
        setButtonSize(getResources().getDimensionPixelSize(R.dimen.end_screen_video_inline_cta_icon_size));
        setCTAContainerTopMargin(getResources().getDimensionPixelSize(R.dimen.end_screen_video_inline_cta_replay_and_action_spacing));
    }
}
