/*
 * Reacts to a notify-me event by finding the matching stories in the fragment's feed collection
 * and passing each one, with the event, to a fragment method. When the event has a story id, edges
 * are looked up by the top-level story id. A story set is narrowed to its member with the story
 * id, and the nested story is then searched within each story found. Without a story id, one story
 * is looked up by the event's cache id instead.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

class NewsFeedFragment$SetNotifyMeSubscriber extends UfiEvents.SetNotifyMeEventSubscriber
{
	final NewsFeedFragment fragment;

	private NewsFeedFragment$SetNotifyMeSubscriber(NewsFeedFragment fragment)
	{
		this.fragment = fragment;
	}

	NewsFeedFragment$SetNotifyMeSubscriber(NewsFeedFragment fragment, byte unused)
	{
		this(fragment);
	}

	public final void onEvent(UfiEvents.SetNotifyMeEvent paramFbEvent)
	{
		UfiEvents.SetNotifyMeEvent localSetNotifyMeEvent = (UfiEvents.SetNotifyMeEvent)paramFbEvent;
		String storyId = localSetNotifyMeEvent.getStoryId();
		if(storyId != null)
		{
			String topLevelStoryId = localSetNotifyMeEvent.getTopLevelStoryId();
			if(topLevelStoryId == null)
			{
				// Example: an event with story id "s" and no top-level id searches the edges keyed
				// by "s" itself.
				topLevelStoryId = storyId;
			}
			for (FeedEdge item : (List<FeedEdge>) (List) fragment.feedUnitCollection.getEdgesById(topLevelStoryId))
			{
				FeedUnit feedUnit = item.getFeedUnit();
				if((feedUnit  instanceof GraphQLStorySet))
				{
					feedUnit = ((GraphQLStorySet)feedUnit).getStoryWithId(storyId);
				}
				if((feedUnit  instanceof GraphQLStory))
				{
					GraphQLStory story = ((GraphQLStory)feedUnit).findStoryWithId(storyId);
					if(story != null)
					{
						NewsFeedFragment.access$3600(fragment, story, localSetNotifyMeEvent);
					}
				}
			}
		}
		else
		{
			// This path passes along whatever the cache id lookup returns, with no null check like
			// the one on the story id path.
			NewsFeedFragment.access$3600(fragment, fragment.feedUnitCollection.getStoryByCacheId(localSetNotifyMeEvent.getCacheId()), localSetNotifyMeEvent);
		}
	}
}
