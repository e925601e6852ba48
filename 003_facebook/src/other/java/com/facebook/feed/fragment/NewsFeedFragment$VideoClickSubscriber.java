/*
 * Asks the owning news feed fragment for a follow-up feed unit when a video in a story is clicked.
 * The request is skipped when the fragment's experiment configs turn on both multi-row video
 * attachments and the pivot channel.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.abtest.MultiRowVideoAttachmentExperiment;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.video.abtest.VideoPivotChannelExperiment;

class NewsFeedFragment$VideoClickSubscriber extends StoryEvents.VideoClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$VideoClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * The byte argument is ignored; this constructor only forwards the fragment to the private
     * one.
     */
    NewsFeedFragment$VideoClickSubscriber(NewsFeedFragment newsFeedFragment, byte accessMarker) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        onVideoClicked((StoryEvents.VideoClickedEvent) fbEvent);
    }

    private void onVideoClicked(StoryEvents.VideoClickedEvent videoClickedEvent) {
        // The request is skipped only when both configs are on; if either is off, the follow-up is
        // requested.
        if (!((MultiRowVideoAttachmentExperiment.Config) this.fragment.quickExperimentController.getConfig(this.fragment.multiRowVideoAttachmentExperiment)).useMultiRowAttachment() || !((VideoPivotChannelExperiment.Config) this.fragment.quickExperimentController.getConfig(this.fragment.videoPivotChannelExperiment)).isPivotChannelEnabled()) {
            // The parent story is sent when the event has one, so a video inside a shared story
            // asks about the outer story.
            NewsFeedFragment.requestFollowUpFeedUnit(this.fragment, videoClickedEvent.parentStory == null ? videoClickedEvent.story : videoClickedEvent.parentStory, GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY);
        }
    }
}
