/*
 * Fullscreen variant of the call-to-action endscreen. It inflates its own layout and wires the
 * replay button to a listener that restarts playback. It treats an attachment as eligible whenever
 * it carries a call to action, and it applies fullscreen pixel sizes to the label, the source
 * text, the button and the container spacing. Every public construction goes through a chain that
 * ends in the base three-argument constructor with a null attribute set and a zero style.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;

public class FullscreenCallToActionEndscreenPlugin extends CallToActionEndscreenBasePlugin {
    @Override // com.facebook.feed.ui.fullscreenvideoplayer.plugins.CallToActionEndscreenBasePlugin
    protected final void setUpReplayButton() {
        // Each call installs a new listener that holds this plugin, so the listener reaches the
        // plugin's event bus and hideEndscreen.
        this.replayButton.setOnClickListener(new FullscreenCallToActionEndscreenPlugin$1(this));
    }

    public FullscreenCallToActionEndscreenPlugin(Context context) {
        // Both delegating constructors discard their extra argument, so the attribute set passed
        // on is always null.
        this(context, (byte) 0);
    }

    private FullscreenCallToActionEndscreenPlugin(Context context, byte b) {
        this(context, (AttributeSet) null);
    }

    private FullscreenCallToActionEndscreenPlugin(Context context, AttributeSet attributeSet) {
        super(context, null, 0);
        // The layout is set before initializeViews so the views it configures come from this fullscreen
        // layout.
        setContentView(R.layout.fullscreen_call_to_action_endscreen_plugin);
        initializeViews();
    }

    @Override
    protected final boolean isCallToActionEligible(GraphQLStoryAttachment graphQLStoryAttachment) {
        // Eligibility rests only on CallToActionUtil.hasCallToAction, with no further check in
        // this class.
        return CallToActionUtil.hasCallToAction(graphQLStoryAttachment);
    }

    @Override
    protected final void applyDimensions() {
        // Each size is read from dimension resources as whole pixels through getDimensionPixelSize
        // and then handed to the base setters.
        setLabelTextSize(getResources().getDimensionPixelSize(R.dimen.end_screen_video_fullscreen_cta_label_text_size));
        setCTASourceTextSize(getResources().getDimensionPixelSize(R.dimen.end_screen_video_fullscreen_cta_source_text_size));
        setButtonSize(getResources().getDimensionPixelSize(R.dimen.end_screen_video_fullscreen_cta_icon_size));
        setCTAContainerTopMargin(getResources().getDimensionPixelSize(R.dimen.end_screen_video_fullscreen_cta_replay_and_action_spacing));
    }
}
