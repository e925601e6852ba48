/*
 * Handles the result of a substory fetch started by the pager delegate. On success it copies the
 * delegate story's current page position onto the returned story and posts a feed-unit-mutated
 * event on the definition's event bus. On failure it files a soft error report under the
 * definition's tag.
 */
package com.facebook.feedplugins.multipoststory.rows;

import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class MultiPostStoryPagerPartDefinition$1$1 implements FutureCallback<GraphQLStory> {
    final MultiPostStoryPagerPartDefinition$1 pagerDelegate;

    MultiPostStoryPagerPartDefinition$1$1(MultiPostStoryPagerPartDefinition$1 multiPostStoryPagerPartDefinition_1) {
        this.pagerDelegate = multiPostStoryPagerPartDefinition_1;
    }

    @Override
    public void onSuccess(@Nullable GraphQLStory result) {
        updateStory(result);
    }

    // Carries the pager position over to the loaded story and announces the change.
    private void updateStory(@Nullable GraphQLStory graphQLStory) {
        // The position is copied before the event is posted, so anything that reacts to the event
        // reads the page the user had reached.
        graphQLStory.getExtra().setCurrentPagePosition(this.pagerDelegate.story.getExtra().getCurrentPagePosition());
        this.pagerDelegate.definition.eventBus.post(new StoryEvents.FeedUnitMutatedEvent(graphQLStory));
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure is only reported and the story is left unchanged, so a later page selection near
        // the end can start another fetch.
        this.pagerDelegate.definition.errorReporter.softReport(MultiPostStoryPagerPartDefinition.TAG, "Failed to load substories", th);
    }
}
