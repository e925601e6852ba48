/*
 * Connects keyword search results to user actions. Page-like, friendship and story-like events
 * from the events stream become optimistic module updates backed by network requests; entity taps
 * open links, and see-more clicks open the news see-more screen. Likes, shares, posted comments
 * and outbound, video and photo clicks on stories in the results are logged for analytics. The
 * constructor builds the subscribers once. register starts the event processors and attaches
 * everything; unregister detaches the stream subscriptions and bus subscribers. The results
 * collection is the shared state: a mutation replaces a module in it, and a failed request puts
 * the original back.
 */
package com.facebook.search.keyword.events;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.content.SecureContextHelper;
import com.facebook.content.event.FbEvent;
import com.facebook.content.event.FbEventSubscriber;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.feed.rows.EventsProcessor;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.Assisted;
import com.facebook.search.keyword.KeywordQueryFunctionSupplier;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;
import com.facebook.search.keyword.mutator.KeywordSearchMutatedModuleFactory;
import com.facebook.search.logging.BrowseAnalyticHelper;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents$PostCommentEvent;
import com.facebook.ufiservices.event.FlyoutEvents$PostCommentEventSubscriber;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Provider;

public class KeywordSearchEventSubscriberManager {
    private final NewsSearchAnalyticsLogger analyticsLogger;
    /**
     * Subscriptions made by register. unregister unsubscribes each one and empties the list.
     */
    private final List<Subscription> subscriptions;
    final KeywordSearchResultsCollection resultsCollection;
    final EventsStream eventsStream;
    final KeywordSearchNetworkFutureFactory networkFutureFactory;
    /**
     * Built once by initSubscribers, so unregister detaches the same instances that register
     * attached.
     */
    private FlyoutEvents$PostCommentEventSubscriber postCommentEventSubscriber;
    private FbEventSubscriberListManager subscriberListManager;
    private final Context context;
    private final FeedEventBus feedEventBus;
    private final FlyoutEventBus flyoutEventBus;
    private final TasksManager tasksManager;
    private final KeywordSearchMutatedModuleFactory mutatedModuleFactory;
    /**
     * Each processor is started by register.
     */
    private final Set<EventsProcessor> eventsProcessors;
    private final GraphQLLinkExtractor linkExtractor;
    private final FbUriIntentHandler uriIntentHandler;
    private final BrowseAnalyticHelper browseAnalyticHelper;
    private final KeywordQueryFunctionSupplier queryFunctionSupplier;
    /**
     * The component is asked for on each see-more click, not held.
     */
    private final Provider<ComponentName> fragmentChromeActivityProvider;
    private final SecureContextHelper secureContextHelper;

    /**
     * Defers the network request so the tasks manager decides when it starts. call builds the
     * future through the factory, which throws IllegalArgumentException for event types it has no
     * request for.
     */
    class NetworkFutureCallable implements Callable {
        final KeywordSearchKeyedEvent event;
        final KeywordSearchEventSubscriberManager manager;

        NetworkFutureCallable(KeywordSearchEventSubscriberManager manager, KeywordSearchKeyedEvent event) {
            this.manager = manager;
            this.event = event;
        }

        @Override
        public Object call() {
            return createFuture();
        }

        private ListenableFuture createFuture() {
            return this.manager.networkFutureFactory.createFuture(this.event);
        }
    }

    /**
     * Keeps both versions of a module so an optimistic update can be undone. Success changes
     * nothing, so the mutated module stays in place.
     */
    class RevertOnFailureCallback extends AbstractDisposableFutureCallback {
        final Object mutatedModule;
        final Object originalModule;
        final KeywordSearchEventSubscriberManager manager;

        RevertOnFailureCallback(KeywordSearchEventSubscriberManager manager, Object mutatedModule, Object originalModule) {
            this.manager = manager;
            this.mutatedModule = mutatedModule;
            this.originalModule = originalModule;
        }

        protected final void onSuccessfulResult(Object result) {
        }

        /**
         * Only a failure other than cancellation swaps the original back and posts an update event
         * for it. A cancelled task leaves the mutated module in the results.
         */
        protected final void onNonCancellationFailure(Throwable throwable) {
            this.manager.resultsCollection.replaceModule(this.mutatedModule, this.originalModule);
            this.manager.eventsStream.post(new KeywordSearchUpdatedModuleEvent(this.originalModule));
        }
    }

    /**
     * Static entry point the navigation action uses to reach the private handler.
     */
    static void dispatchNavigationEvent(KeywordSearchEventSubscriberManager manager, KeywordEntityNavigationEvent event) {
        manager.onNavigationEvent(event);
    }

    /**
     * Static entry point the mutation action uses to reach the private handler.
     */
    static void dispatchMutationEvent(KeywordSearchEventSubscriberManager manager, KeywordSearchKeyedEvent event) {
        manager.onMutationEvent(event);
    }

    /**
     * The query supplier and results collection are per-instance arguments. Everything else is
     * injected. initSubscribers runs last, so the subscribers exist before register can use them.
     */
    @Inject
    public KeywordSearchEventSubscriberManager(@Assisted KeywordQueryFunctionSupplier keywordQueryFunctionSupplier, @Assisted KeywordSearchResultsCollection keywordSearchResultsCollection, Context context, EventsStream eventsStream, FeedEventBus feedEventBus, FlyoutEventBus flyoutEventBus, TasksManager tasksManager, KeywordSearchMutatedModuleFactory keywordSearchMutatedModuleFactory, KeywordSearchNetworkFutureFactory keywordSearchNetworkFutureFactory, Set<EventsProcessor> set, GraphQLLinkExtractor graphQLLinkExtractor, FbUriIntentHandler fbUriIntentHandler, BrowseAnalyticHelper browseAnalyticHelper, NewsSearchAnalyticsLogger newsSearchAnalyticsLogger, @FragmentChromeActivity Provider<ComponentName> fragmentChromeActivityProvider, SecureContextHelper secureContextHelper) {
        this.queryFunctionSupplier = keywordQueryFunctionSupplier;
        this.resultsCollection = keywordSearchResultsCollection;
        this.context = context;
        this.eventsStream = eventsStream;
        this.feedEventBus = feedEventBus;
        this.flyoutEventBus = flyoutEventBus;
        this.tasksManager = tasksManager;
        this.mutatedModuleFactory = keywordSearchMutatedModuleFactory;
        this.networkFutureFactory = keywordSearchNetworkFutureFactory;
        this.eventsProcessors = set;
        this.linkExtractor = graphQLLinkExtractor;
        this.uriIntentHandler = fbUriIntentHandler;
        this.subscriptions = Lists.newArrayList();
        this.browseAnalyticHelper = browseAnalyticHelper;
        this.analyticsLogger = newsSearchAnalyticsLogger;
        this.fragmentChromeActivityProvider = fragmentChromeActivityProvider;
        this.secureContextHelper = secureContextHelper;
        initSubscribers();
    }

    /**
     * Each feed subscriber maps its event to a story in these results and logs only when one is
     * found, so actions on stories outside this search are ignored.
     */
    private void initSubscribers() {
        this.postCommentEventSubscriber = new FlyoutEvents$PostCommentEventSubscriber() {
            public final void onEvent(FlyoutEvents$PostCommentEvent fbEvent) {
                FlyoutEvents$PostCommentEvent postCommentEvent = fbEvent;
                // Comment events carry feedback rather than a story id, so the story is found by
                // feedback id.
                GraphQLStory story = resultsCollection.findStoryByFeedbackId(postCommentEvent.feedback.getId());
                if (story != null) {
                    logStoryEvent(story, SearchLoggingConstants.ModuleEvent.COMMENT_POSTED);
                }
            }
        };
        this.subscriberListManager = new FbEventSubscriberListManager();
        this.subscriberListManager.addSubscribers(new FbEventSubscriber[]{new UfiEvents.LikeClickedEventSubscriber() {
            public final void onEvent(UfiEvents.LikeClickedEvent fbEvent) {
                UfiEvents.LikeClickedEvent likeClickedEvent = fbEvent;
                GraphQLStory story = resultsCollection.findStoryById(likeClickedEvent.storyId);
                // Only a like is logged. An unlike, with newLikeState false, is not.
                if (likeClickedEvent.newLikeState && story != null) {
                    logStoryEvent(story, SearchLoggingConstants.ModuleEvent.STORY_LIKED);
                }
            }
        }, new UfiEvents.ShareStoryEventSubscriber() {
            public final void onEvent(UfiEvents.ShareStoryEvent fbEvent) {
                UfiEvents.ShareStoryEvent shareStoryEvent = fbEvent;
                // Share events carry the story itself, so membership in the results is checked
                // instead of a lookup by id.
                if (resultsCollection.containsStory(shareStoryEvent.story)) {
                    logStoryEvent(shareStoryEvent.story, SearchLoggingConstants.ModuleEvent.STORY_SHARED);
                }
            }
        }, new StoryEvents.OutboundClickedEventSubscriber() {
            public final void onEvent(StoryEvents.OutboundClickedEvent fbEvent) {
                GraphQLStory story = resultsCollection.findStoryById(fbEvent.storyId);
                if (story != null) {
                    logStoryEvent(story, SearchLoggingConstants.ModuleEvent.OUTBOUND_CLICKED);
                }
            }
        }, new StoryEvents.VideoClickedEventSubscriber() {
            public final void onEvent(StoryEvents.VideoClickedEvent fbEvent) {
                GraphQLStory story = resultsCollection.findStoryById(fbEvent.storyId);
                if (story != null) {
                    logStoryEvent(story, SearchLoggingConstants.ModuleEvent.VIDEO_CLICKED);
                }
            }
        }, new StoryEvents.PhotoClickedEventSubscriber() {
            public final void onEvent(StoryEvents.PhotoClickedEvent fbEvent) {
                GraphQLStory story = resultsCollection.findStoryById(fbEvent.storyId);
                if (story != null) {
                    logStoryEvent(story, SearchLoggingConstants.ModuleEvent.PHOTO_CLICKED);
                }
            }
        }});
    }

    /**
     * Calling this twice without unregister in between subscribes every action twice and registers
     * the bus subscribers twice.
     */
    public final void register() {
        for (EventsProcessor processor : this.eventsProcessors) {
            processor.start();
        }
        // The three mutation event types each get their own action instance, and all of them lead
        // to onMutationEvent. Navigation goes to onNavigationEvent, and see-more clicks use an
        // inline action.
        this.subscriptions.add(this.eventsStream.subscribe(KeywordSearchPageLikeEvent.class, new KeywordSearchEventSubscriberManager$KeywordMutationEventAction(this, (byte) 0)));
        this.subscriptions.add(this.eventsStream.subscribe(KeywordSearchUserFriendshipEvent.class, new KeywordSearchEventSubscriberManager$KeywordMutationEventAction(this, (byte) 0)));
        this.subscriptions.add(this.eventsStream.subscribe(KeywordSearchStoryLikeEvent.class, new KeywordSearchEventSubscriberManager$KeywordMutationEventAction(this, (byte) 0)));
        this.subscriptions.add(this.eventsStream.subscribe(KeywordEntityNavigationEvent.class, new KeywordSearchEventSubscriberManager$KeywordNavigationEventAction(this, (byte) 0)));
        this.subscriptions.add(this.eventsStream.subscribe(KeywordSearchSeeMoreClick.class, new Action<KeywordSearchSeeMoreClick>() {
            public final void dispatch(KeywordSearchSeeMoreClick event) {
                onSeeMoreClick(event);
            }
        }));
        // Comment events come from the flyout bus, while likes, shares and clicks come from the
        // feed bus.
        this.flyoutEventBus.register(this.postCommentEventSubscriber);
        this.subscriberListManager.register(this.feedEventBus);
    }

    /**
     * Detaches only what register attached to the stream and buses. The processors started there
     * are not stopped here. Clearing the list lets a later register start empty.
     */
    public final void unregister() {
        for (Subscription subscription : this.subscriptions) {
            this.eventsStream.unsubscribe(subscription);
        }
        this.subscriptions.clear();
        this.flyoutEventBus.unregister(this.postCommentEventSubscriber);
        this.subscriberListManager.unregister(this.feedEventBus);
    }

    final void logStoryEvent(GraphQLStory story, SearchLoggingConstants.ModuleEvent event) {
        this.analyticsLogger.logModuleEvent(story, event);
    }

    /**
     * The event's entity is the module currently in the results, and the factory builds its
     * changed version from the event.
     */
    private void onMutationEvent(KeywordSearchKeyedEvent keywordSearchKeyedEvent) {
        Object entity = keywordSearchKeyedEvent.getEntity();
        Object mutatedModule = this.mutatedModuleFactory.createMutatedModule(keywordSearchKeyedEvent);
        // Show the change at once; the callback restores the original module if the request fails.
        this.resultsCollection.replaceModule(entity, mutatedModule);
        this.eventsStream.post(new KeywordSearchUpdatedModuleEvent(mutatedModule));
        // The task is keyed by the entity id from extractId, for example a page module's page id.
        // The callable creates the request, and the callback gets the mutated and original modules
        // so it can swap them back.
        this.tasksManager.runTask(keywordSearchKeyedEvent.getEntityId(), new NetworkFutureCallable(this, keywordSearchKeyedEvent), new RevertOnFailureCallback(this, mutatedModule, entity));
    }

    /**
     * A module's "See more" or title opens the news see-more screen on the module's see-more
     * query: the event's tag is the query function, its query the query title.
     */
    private void onSeeMoreClick(KeywordSearchSeeMoreClick event) {
        // The click is logged with the search type and event source and no entity, before the
        // screen is launched.
        this.analyticsLogger.logModuleClick(event.getSearchType(), null, event.getEventSource());
        Intent intent = new Intent().setComponent(this.fragmentChromeActivityProvider.get())
                .putExtra("target_fragment", FragmentConstants.newsSeeMoreFragmentType)
                .putExtra("extra_query_function", event.getTag())
                .putExtra("extra_query_title", event.getQuery());
        // The intent names the fragment chrome activity explicitly and asks it to host the
        // see-more fragment.
        this.secureContextHelper.startFacebookActivity(intent, this.context);
    }

    /**
     * The click is logged with the entity's class name, the total result count, the entity's
     * module index, the current query and the target id.
     */
    private void onNavigationEvent(KeywordEntityNavigationEvent keywordEntityNavigationEvent) {
        Object entity = keywordEntityNavigationEvent.getEntity();
        this.browseAnalyticHelper.logEntityClick(entity.getClass().getName(), this.resultsCollection.getResultCount(), this.resultsCollection.getModuleIndex(entity), this.queryFunctionSupplier.getQuery(), keywordEntityNavigationEvent.getTargetId(), "");
        // For a target type whose id is 721, only the click is logged and no link is opened. Any
        // other type gets a link built from type and id, which the URI handler opens.
        if (keywordEntityNavigationEvent.getTargetType().getTypeId() != 721) {
            this.uriIntentHandler.open(this.context, this.linkExtractor.getLink(keywordEntityNavigationEvent.getTargetType(), keywordEntityNavigationEvent.getTargetId()));
        }
    }
}
