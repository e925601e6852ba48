package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feed.util.event.HideEvents$StoryDeleteEvent;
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

	public final void onEvent(HideEvents$StoryDeleteEvent event)
	{
		HideEvents$StoryDeleteEvent storyDeleteEvent = event;
		// A legacy story id wins when present. This branch also runs when both ids are null, so
		// removeStoryByLegacyId may then get null. Only a cache id on its own leads to the lookup, and an
		// unknown cache id is ignored.
		if((storyDeleteEvent.getLegacyApiStoryId() != null) || (storyDeleteEvent.getStoryCacheId() == null))
		{
			fragment.removeStoryByLegacyId(storyDeleteEvent.getLegacyApiStoryId());
		}
		else
		{
			GraphQLStory story = fragment.feedUnitCollection.getStoryByCacheId(storyDeleteEvent.getStoryCacheId());
			if(story != null)
			{
				fragment.removeStory(story);
			}
		}
	}
}
