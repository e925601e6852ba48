package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;

class NewsFeedFragment$StoryDeleteSubscriber extends HideEvents.StoryDeleteEventSubscriber
{
	final NewsFeedFragment fragment;

	private NewsFeedFragment$StoryDeleteSubscriber(NewsFeedFragment fragment)
	{
		this.fragment = fragment;
	}

	NewsFeedFragment$StoryDeleteSubscriber(NewsFeedFragment fragment, byte unused)
	{
		this(fragment);
	}

	public final void onEvent(FbEvent paramFbEvent)
	{
		HideEvents$StoryDeleteEvent storyDeleteEvent = (HideEvents$StoryDeleteEvent)paramFbEvent;
		// A story id wins when present. This branch also runs when both ids are null, so
		// access$5500 may then get null. Only a cache id on its own leads to the lookup, and an
		// unknown cache id is ignored.
		if((storyDeleteEvent.storyId != null) || (storyDeleteEvent.cacheId == null))
		{
			NewsFeedFragment.access$5500(fragment, storyDeleteEvent.storyId);
		}
		else
		{
			GraphQLStory story = fragment.feedUnitCollection.getStoryByCacheId(storyDeleteEvent.cacheId);
			if(story != null)
			{
				NewsFeedFragment.access$5400(fragment, story);
			}
		}
	}
}
