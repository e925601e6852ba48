/*
 * Handles video clicks in the feed. It resolves the root story id, then checks the video pivot
 * channel experiment. When the experiment is off, it requests a follow-up unit with the VIDEO_PLAY
 * action type. When it is on and the fragment agrees to handle the play, it opens a video channel
 * for the story unless the story is missing or sponsored.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.video.abtest.VideoPivotChannelExperiment;

class NewsFeedFragment$VideoClickSubscriber extends StoryEvents.VideoClickedEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$VideoClickSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$VideoClickSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handleEvent(StoryEvents.VideoClickedEvent event) {
        String storyId;
        if (event.rootStoryId == null) {
            storyId = event.storyId;
        } else {
            storyId = event.rootStoryId;
        }
        GraphQLFollowUpFeedUnitActionType graphQLFollowUpFeedUnitActionType = GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY;
        // The experiment config is read here and read again before opening the channel, where its
        // channelEntryPoint is passed along.
        if (!((VideoPivotChannelExperiment.Config) this.fragment.quickExperimentController.getConfig(this.fragment.videoPivotChannelExperiment)).isEnabled()) {
            NewsFeedFragment.fetchFollowUpUnit(this.fragment, storyId, graphQLFollowUpFeedUnitActionType);
        } else if (NewsFeedFragment.shouldHandleVideoPlay(this.fragment, storyId, graphQLFollowUpFeedUnitActionType)) {
            GraphQLStory story = this.fragment.findStory(storyId);
            // In this branch, a story not found by the fragment or a sponsored story gets neither
            // a channel nor a follow-up fetch.
            if (story != null && !story.isSponsored()) {
                this.fragment.videoPlaybackHelper.openChannel(story, graphQLFollowUpFeedUnitActionType, ((VideoPivotChannelExperiment.Config) this.fragment.quickExperimentController.getConfig(this.fragment.videoPivotChannelExperiment)).channelEntryPoint, NewsFeedFragment.callerContext);
            }
        }
    }

    public final void onEvent(FbEvent fbEvent) {
        handleEvent((StoryEvents.VideoClickedEvent) fbEvent);
    }
}
