/*
 * Builds an XOutPlaceReviewItemEventSubscriber for a given NewsFeedFragment.
 */
package com.facebook.feed.fragment.subscriber;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.feed.fragment.NewsFeedFragment;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class XOutPlaceReviewItemEventSubscriberProvider extends AbstractAssistedProvider<XOutPlaceReviewItemEventSubscriber> {
    /**
     * The fragment is the assisted argument and supplies the feed collection. The operation
     * factory, event bus, mutator and TasksManager are all taken from the injector through
     * getInstance(this).
     */
    public final XOutPlaceReviewItemEventSubscriber create(NewsFeedFragment newsFeedFragment) {
        return new XOutPlaceReviewItemEventSubscriber((BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(this), (FeedEventBus) FeedEventBus.getInstance(this), (FeedStoryMutator) FeedStoryMutator.getInstance(this), (TasksManager) TasksManager.getInstance(this), newsFeedFragment);
    }
}
