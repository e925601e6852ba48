/*
 * Handles a video click as a VIDEO_PLAY follow-up on an id, which is the cache id if set and
 * otherwise the story id. When the video pivot channel experiment is disabled, the fragment's
 * general follow-up handler takes the click. When it is enabled, the follow-up controller shows a
 * follow-up only if the fragment allows one for this id and action, the story is found, and the
 * story has no follow-up yet.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLFollowUpFeedUnitActionType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.video.abtest.VideoPivotChannelExperiment$Config;

class NewsFeedFragment$VideoClickSubscriber extends StoryEvents.VideoClickedEventSubscriber
{
	final NewsFeedFragment fragment;

	private NewsFeedFragment$VideoClickSubscriber(NewsFeedFragment fragment)
	{
		this.fragment = fragment;
	}

	NewsFeedFragment$VideoClickSubscriber(NewsFeedFragment fragment, byte unused)
	{
		this(fragment);
	}

	public final void onEvent(StoryEvents.VideoClickedEvent paramFbEvent)
	{
		StoryEvents.VideoClickedEvent localVideoClickedEvent;
		String str;
		GraphQLFollowUpFeedUnitActionType localGraphQLFollowUpFeedUnitActionType;
		GraphQLStory localGraphQLStory;
		localVideoClickedEvent = (StoryEvents.VideoClickedEvent)paramFbEvent;
		if (localVideoClickedEvent.cacheId == null)
			str = localVideoClickedEvent.storyId;
		else
			str = localVideoClickedEvent.cacheId;
		localGraphQLFollowUpFeedUnitActionType = GraphQLFollowUpFeedUnitActionType.VIDEO_PLAY;
		// The experiment config is read on every click, so a change in the config applies to the
		// next click.
		if (!((VideoPivotChannelExperiment$Config)fragment.qeExperimentController.getConfig(fragment.videoPivotChannelExperiment)).isEnabled())
		{
			fragment.onFollowUpAction(str, localGraphQLFollowUpFeedUnitActionType);
			return;
		}
		if (fragment.canShowFollowUp(str, localGraphQLFollowUpFeedUnitActionType))
		{
			localGraphQLStory = fragment.findStory(str);
			// A missing story or one that already has a follow-up ends the handler, so a click
			// never adds a second follow-up.
			if ((localGraphQLStory == null) || (localGraphQLStory.hasFollowUp()))
				return;
			fragment.followUpController.showFollowUp(localGraphQLStory, localGraphQLFollowUpFeedUnitActionType, NewsFeedFragment.FOLLOW_UP_SOURCE);
		}
	}
}
