/*
 * Optimistically toggles whether the viewer likes the page attached to a story, sends the change
 * to the server and undoes it on failure. togglePageLike changes the story locally and posts the
 * new story on the feed event bus so views update at once. It then logs an analytics event and
 * runs the network request through TasksManager, whose callback reposts the original story if the
 * request fails. getInstance keeps one lazily built, process-wide instance guarded by the class
 * lock.
 */
package com.facebook.feed.server;

import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePageLikeParams;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TogglePageLikeRequestHelper {
    private static TogglePageLikeRequestHelper instance;
    final AnalyticsLogger analyticsLogger;
    final CommonEventsBuilder eventsBuilder;
    final FeedbackGraphQLGenerator graphQLGenerator;
    final FeedEventBus eventBus;
    private final FeedStoryMutator storyMutator;
    private final TasksManager tasksManager;

    private static TogglePageLikeRequestHelper newInstance(InjectorLike injector) {
        return new TogglePageLikeRequestHelper(FeedStoryMutator.getInstance(injector), DefaultAnalyticsLogger.getInstance(injector), CommonEventsBuilder.getInstance(injector), TasksManager.getInstance(injector), FeedEventBus.getInstance(injector), FeedbackGraphQLGenerator.getInstance(injector));
    }

    /**
     * Returns null when no instance exists yet and injector is null; once created, later calls
     * return the same object whatever injector they pass.
     */
    public static TogglePageLikeRequestHelper getInstance(@Nullable InjectorLike injector) {
        synchronized (TogglePageLikeRequestHelper.class) {
            if (instance == null && injector != null) {
                // Create the instance inside the singleton scope, restoring scope state afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                // Saved so the finally block can put the thread's scope back even if construction
                // throws.
                byte state = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Dependencies come from the application injector, not the one the caller
                        // passed.
                        instance = newInstance(injector.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(state);
                }
            }
        }
        return instance;
    }

    @Inject
    public TogglePageLikeRequestHelper(FeedStoryMutator storyMutator, AnalyticsLogger analyticsLogger, CommonEventsBuilder eventsBuilder, TasksManager tasksManager, FeedEventBus eventBus, FeedbackGraphQLGenerator graphQLGenerator) {
        this.storyMutator = storyMutator;
        this.analyticsLogger = analyticsLogger;
        this.eventsBuilder = eventsBuilder;
        this.tasksManager = tasksManager;
        this.eventBus = eventBus;
        this.graphQLGenerator = graphQLGenerator;
    }

    public void togglePageLike(String pageId, GraphQLStory story, String analyticEventLabel, AnalyticsTag analyticsTag, String referrerType) {
        GraphQLStoryActionLink actionLink = story.getPrimaryActionLink();
        // Does nothing unless the story's primary action link names a page whose id equals pageId;
        // e.g. a story linking page 42 called with pageId 7 sends no event and no request.
        if (actionLink != null && actionLink.getPage() != null && actionLink.getPage().getId().equals(pageId)) {
            // The mutator returns the story with the like state flipped; it is posted before the
            // request so the UI shows the new state without waiting for the server.
            final GraphQLStory mutatedStory = (GraphQLStory) this.storyMutator.togglePageLike(story, actionLink).getFeedUnit();
            this.eventBus.post(new StoryEvents.FeedUnitMutatedEvent(mutatedStory));
            final String eventName = analyticEventLabel;
            // The page is read from the mutated story, so getDoesViewerLike is the new state: a
            // viewer who did not like the page yields liked true in the params and "true" in the
            // log event.
            final GraphQLPage page = mutatedStory.getPrimaryActionLink().getPage();
            final AnalyticsTag tag = analyticsTag;
            final TogglePageLikeParams params = TogglePageLikeParams.builder().setPageId(page.getId()).setLiked(page.getDoesViewerLike()).setLoggingParams(new FeedbackLoggingParams(mutatedStory.getTrackingCodes(), referrerType, analyticsTag)).setStoryId(mutatedStory.getCacheId()).build();
            final GraphQLStory originalStory = story;
            this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.eventsBuilder.buildPageLikeEvent(eventName, page.getId(), String.valueOf(page.getDoesViewerLike()), tag));
            // The task key is built per page, e.g. "task_key_toggle_page_like42" for page 42.
            this.tasksManager.runTask("task_key_toggle_page_like" + page.getId(), new Callable<ListenableFuture<OperationResult>>() {
                public ListenableFuture<OperationResult> call() {
                    return sendToggleRequest();
                }

                public ListenableFuture<OperationResult> sendToggleRequest() {
                    return TogglePageLikeRequestHelper.this.graphQLGenerator.togglePageLike(params);
                }
            }, new AbstractDisposableFutureCallback<OperationResult>() {
                // Nothing to do on success, because the mutated story is already shown.
                protected void onSuccessfulResult(OperationResult result) {
                }

                // Revert the optimistic story update and log the failure.
                protected void onNonCancellationFailure(Throwable t) {
                    // Reposting the untouched original story undoes the optimistic change;
                    // cancellations do not reach this method, so a cancelled request leaves the
                    // mutated story in place.
                    TogglePageLikeRequestHelper.this.eventBus.post(new StoryEvents.FeedUnitMutatedEvent(originalStory));
                    // The failure event reuses the label with "_fail" appended and still reports
                    // the like value the request tried to set.
                    TogglePageLikeRequestHelper.this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) TogglePageLikeRequestHelper.this.eventsBuilder.buildPageLikeEvent(eventName + "_fail", page.getId(), String.valueOf(page.getDoesViewerLike()), tag));
                }
            });
        }
    }
}
