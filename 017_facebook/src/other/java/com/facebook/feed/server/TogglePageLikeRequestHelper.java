/*
 * Toggles whether the viewer likes the page attached to a feed story, updating the feed before the
 * server answers. togglePageLike mutates the story locally, posts the mutated story on the feed
 * event bus, logs an analytics event and then runs the server request as a keyed task. On a
 * failure that is not a cancellation, it posts the original story back and logs a failure event.
 * TogglePageLikeCallable performs the request, with parameters built from the mutated page's
 * state.
 */
package com.facebook.feed.server;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.api.ufiservices.common.TogglePageLikeParams;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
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

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TogglePageLikeRequestHelper {
    private static volatile com.facebook.feed.server.TogglePageLikeRequestHelper instance = null;
    private final FeedStoryMutator feedStoryMutator;
    /**
     * These fields are package-private so that the callable and the anonymous callback can read
     * them.
     */
    final FeedbackGraphQLGenerator feedbackGraphQLGenerator;
    final AnalyticsLogger analyticsLogger;
    final CommonEventsBuilder commonEventsBuilder;
    final FeedEventBus feedEventBus;
    private final TasksManager tasksManager;

    /**
     * Wraps one toggle request for the task manager, and its call result is passed to the callback
     * given to runTask.
     */
    class TogglePageLikeCallable implements Callable {
        final TogglePageLikeParams params;
        final TogglePageLikeRequestHelper helper;

        TogglePageLikeCallable(TogglePageLikeRequestHelper togglePageLikeRequestHelper, TogglePageLikeParams togglePageLikeParams) {
            this.helper = togglePageLikeRequestHelper;
            this.params = togglePageLikeParams;
        }

        public Object call() {
            return this.helper.feedbackGraphQLGenerator.togglePageLike(this.params);
        }
    }

    private static com.facebook.feed.server.TogglePageLikeRequestHelper createInstance(InjectorLike injectorLike) {
        return new com.facebook.feed.server.TogglePageLikeRequestHelper(FeedStoryMutator.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), CommonEventsBuilder.getInstance(), TasksManager.getInstance(injectorLike), FeedEventBus.getInstance(injectorLike), FeedbackGraphQLGenerator.getInstance(injectorLike));
    }

    public static com.facebook.feed.server.TogglePageLikeRequestHelper getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (com.facebook.feed.server.TogglePageLikeRequestHelper.class) {
                if (instance == null && injectorLike != null) {
                    // The singleton is built inside the singleton scope from the application injector
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public TogglePageLikeRequestHelper(FeedStoryMutator feedStoryMutator, AnalyticsLogger analyticsLogger, CommonEventsBuilder commonEventsBuilder, TasksManager tasksManager, FeedEventBus feedEventBus, FeedbackGraphQLGenerator feedbackGraphQLGenerator) {
        this.feedStoryMutator = feedStoryMutator;
        this.analyticsLogger = analyticsLogger;
        this.commonEventsBuilder = commonEventsBuilder;
        this.tasksManager = tasksManager;
        this.feedEventBus = feedEventBus;
        this.feedbackGraphQLGenerator = feedbackGraphQLGenerator;
    }

    /**
     * Acts only when the story has a page-like action link whose page id equals pageId. Otherwise
     * nothing is mutated, posted, logged or sent.
     */
    public final void togglePageLike(String pageId, GraphQLStory graphQLStory, String eventName, AnalyticsTag analyticsTag, String feedbackSource) {
        GraphQLStoryActionLink pageLikeActionLink = graphQLStory.getPageLikeActionLink();
        if (pageLikeActionLink != null && pageLikeActionLink.getPage() != null && pageLikeActionLink.getPage().getId().equals(pageId)) {
            // The request parameters and the analytics values below are read from this mutated
            // story, so they carry the state the mutator produced rather than the original one.
            GraphQLStory mutatedStory = (GraphQLStory) this.feedStoryMutator.mutatePageLike(graphQLStory, pageLikeActionLink).getResult();
            // The event is posted before the request runs, so the feed shows the new state without
            // waiting for the server.
            this.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(mutatedStory));
            GraphQLPage page = mutatedStory.getPageLikeActionLink().getPage();
            // The tracking codes and cache id both come from the mutated story, along with the
            // page id and the viewer-likes flag.
            TogglePageLikeParams params = TogglePageLikeParams.newBuilder().setPageId(page.getId()).setDoesViewerLike(page.getDoesViewerLike()).setFeedbackLoggingParams(new FeedbackLoggingParams(mutatedStory.getTrackingCodes(), feedbackSource, analyticsTag)).setCacheId(mutatedStory.getCacheId()).build();
            // The event value is the new like flag as text, either "true" or "false".
            this.analyticsLogger.reportEvent(CommonEventsBuilder.createEvent(eventName, page.getId(), String.valueOf(page.getDoesViewerLike()), analyticsTag));
            // The task key ends in the page id. For page "123", the key is
            // "task_key_toggle_page_like123".
            this.tasksManager.runTask("task_key_toggle_page_like" + page.getId(), new TogglePageLikeCallable(this, params), new AbstractDisposableFutureCallback() {
                // Success needs no work because the mutated story was already posted.
                public final void onSuccessfulResult(Object result) {
                }

                // Restores the unmutated story and logs the failure
                protected final void onNonCancellationFailure(Throwable throwable) {
                    feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(graphQLStory));
                    // The event name gets a "_fail" suffix, so "page_like" becomes
                    // "page_like_fail". The value is still the mutated flag, which is the state
                    // that failed to save. A cancelled task logs nothing and restores nothing.
                    analyticsLogger.reportEvent(CommonEventsBuilder.createEvent(eventName + "_fail", page.getId(), String.valueOf(page.getDoesViewerLike()), analyticsTag));
                }
            });
        }
    }
}
