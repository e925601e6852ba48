/*
 * When hover chaining is enabled, resolves a hover event to a story, preferring the cache id over
 * the story id. If the story's chaining is not suppressed, the chaining controller approves it,
 * and its chaining section is GONE, the collection gets a version marked START_ANIMATE. The feed
 * bus is then told its data set is invalid, and the original story is passed to a fragment method.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.events.DataSetInvalidated;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$ChainingSectionViewState;

class NewsFeedFragment$StoryHoverSubscriber extends StoryEvents.StoryHoveredEventSubscriber
{
	final NewsFeedFragment fragment;

	private NewsFeedFragment$StoryHoverSubscriber(NewsFeedFragment fragment)
	{
		this.fragment = fragment;
	}

	NewsFeedFragment$StoryHoverSubscriber(NewsFeedFragment fragment, byte unused)
	{
		this(fragment);
	}

	public final void onEvent(StoryEvents.StoryHoverEvent paramFbEvent)
	{
		StoryEvents.StoryHoverEvent storyHoveredEvent = (StoryEvents.StoryHoverEvent)paramFbEvent;
		if(fragment.hoverChainingEnabled)
		{
			String id = storyHoveredEvent.cacheId == null?storyHoveredEvent.storyId:storyHoveredEvent.cacheId;
			GraphQLStory story = fragment.findStory(id);
			if(story != null)
			{
				GraphQLStory attachedStory;
				// For a shared story with an attached story, the controller judges the attached
				// story, while the suppression and view state checks still read the outer story.
				if((story.isSharedStory()) && (story.hasAttachedStory()))
				{
					attachedStory = story.getAttachedStory();
				}
				else
				{
					attachedStory = story;
				}
				if(!story.isChainingSuppressed())
				{
					if(fragment.hoverChainingEnabled && fragment.chainingController.shouldShowChaining(attachedStory))
					{
						// Only a GONE section starts animating, so a repeated hover on a story
						// whose section is in any other state does nothing.
						if(story.getChainingSectionViewState() == GraphQLStory$ChainingSectionViewState.GONE)
						{
							// Replace the story with a copy whose chaining section starts animating in
							GraphQLStory updatedStory = fragment.storyMutator.setChainingSectionViewState(story, GraphQLStory$ChainingSectionViewState.START_ANIMATE);
							fragment.feedUnitCollection.updateFeedUnit(updatedStory);
							// The invalidation is posted only after the collection already holds
							// the updated story.
							fragment.feedEventBus.post((KeyedEvent) new DataSetInvalidated());
							NewsFeedFragment.access$5100(fragment, story);
						}
					}
				}
			}
		}
	}
}
