package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.futures.KeywordSearchFeedbackGeneratorFuture;
import com.facebook.search.keyword.futures.KeywordSearchFriendingFuture;
import com.facebook.search.keyword.futures.KeywordSearchStoryLikeFutureFactory;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * Picks the network request for a keyword search mutation event. Page-like events go to the
 * feedback generator, friendship events to the friending future, and story-like events to the
 * story-like factory. Any other event type throws, so each event type subscribed for mutation
 * needs a branch here.
 */
public class KeywordSearchNetworkFutureFactory {
    private final KeywordSearchFeedbackGeneratorFuture feedbackGeneratorFuture;
    private final KeywordSearchFriendingFuture friendingFuture;
    private final KeywordSearchStoryLikeFutureFactory storyLikeFutureFactory;

    private static KeywordSearchNetworkFutureFactory createInstance(InjectorLike injectorLike) {
        return new KeywordSearchNetworkFutureFactory(KeywordSearchFeedbackGeneratorFuture.getInstance(injectorLike), KeywordSearchFriendingFuture.getInstance(injectorLike), KeywordSearchStoryLikeFutureFactory.getInstance(injectorLike));
    }

    /**
     * Each call builds a new factory and fetches its three helpers from the injector.
     */
    public static KeywordSearchNetworkFutureFactory getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public KeywordSearchNetworkFutureFactory(KeywordSearchFeedbackGeneratorFuture keywordSearchFeedbackGeneratorFuture, KeywordSearchFriendingFuture keywordSearchFriendingFuture, KeywordSearchStoryLikeFutureFactory keywordSearchStoryLikeFutureFactory) {
        this.feedbackGeneratorFuture = keywordSearchFeedbackGeneratorFuture;
        this.friendingFuture = keywordSearchFriendingFuture;
        this.storyLikeFutureFactory = keywordSearchStoryLikeFutureFactory;
    }

    /**
     * The returned future is the one the tasks manager runs. Its failure makes the manager restore
     * the original module.
     */
    public final ListenableFuture createFuture(KeyedEvent keyedEvent) {
        if (keyedEvent instanceof KeywordSearchPageLikeEvent) {
            return this.feedbackGeneratorFuture.togglePageLike((KeywordSearchPageLikeEvent) keyedEvent);
        }
        if (keyedEvent instanceof KeywordSearchUserFriendshipEvent) {
            return this.friendingFuture.changeFriendship((KeywordSearchUserFriendshipEvent) keyedEvent);
        }
        if (keyedEvent instanceof KeywordSearchStoryLikeEvent) {
            return this.storyLikeFutureFactory.togglePostLike((KeywordSearchStoryLikeEvent) keyedEvent);
        }
        // The exception propagates from the task's callable rather than returning a null future.
        throw new IllegalArgumentException("Keyword Event is not supported");
    }
}
