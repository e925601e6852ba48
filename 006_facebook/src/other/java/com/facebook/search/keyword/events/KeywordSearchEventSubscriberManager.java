/*
 * Connects keyword search results to user actions and keeps the shown results in step with them.
 * The constructor only builds the bus subscribers. start starts the events processors, subscribes
 * to the events stream and registers on the flyout and feed buses, and stop undoes those
 * subscriptions and registrations, so the two calls are meant to be paired. Comment, like, share
 * and click events are logged only when they concern a story held in resultsCollection. Mutation
 * events first swap in an updated module, then send a network request and put the original back if
 * it fails. Navigation events log the click and open a link for the target.
 */
package com.facebook.search.keyword.events;

import android.content.Context;

import com.facebook.common.uri.FbUriIntentHandler;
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
import com.facebook.search.logging.NewsSearchAnalytics;
import com.facebook.search.logging.NewsSearchAnalyticsLogger;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.event.FlyoutEvents;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Event handling code for keyword search Handling of events from UFIs, story renderers or other UI
 */
public class KeywordSearchEventSubscriberManager {

  private final KeywordQueryFunctionSupplier queryFunctionSupplier;
  /**
   * Package-visible and shared by every handler: lookups here decide whether an event concerns
   * these results, and handleKeyedEvent swaps modules in and out of it.
   */
  final KeywordSearchResultsCollection resultsCollection;
  private final Context context;
  final EventsStream eventsStream;
  private final FeedEventBus feedEventBus;
  private final FlyoutEventBus flyoutEventBus;
  private final TasksManager tasksManager;
  private final KeywordSearchMutatedModuleFactory mutatedModuleFactory;
  final KeywordSearchNetworkFutureFactory networkFutureFactory;
  private final Set<EventsProcessor> processors;
  private final GraphQLLinkExtractor linkExtractor;
  private final FbUriIntentHandler uriIntentHandler;
  /**
   * Holds the subscriptions made by start so stop can unsubscribe each one; stop clears it, so a
   * later start begins with an empty list.
   */
  private final List<Subscription> subscriptions;
  private final BrowseAnalyticHelper browseAnalyticHelper;
  private final NewsSearchAnalyticsLogger analyticsLogger;

  /**
   * Built once in the constructor and registered and unregistered again by each start and stop
   * pair.
   */
  private FbEventSubscriberListManager subscriberListManager;
  /**
   * Kept apart from the list manager because it goes on the flyout bus, while the list goes on the
   * feed bus.
   */
  private FlyoutEvents.PostCommentEventSubscriber postCommentSubscriber;

  @Inject
  public KeywordSearchEventSubscriberManager(
      @Assisted KeywordQueryFunctionSupplier queryFunctionSupplier,
      @Assisted KeywordSearchResultsCollection resultsCollection,
      Context context,
      EventsStream eventsStream,
      FeedEventBus feedEventBus,
      FlyoutEventBus flyoutEventBus,
      TasksManager tasksManager,
      KeywordSearchMutatedModuleFactory mutatedModuleFactory,
      KeywordSearchNetworkFutureFactory networkFutureFactory,
      Set<EventsProcessor> processors,
      GraphQLLinkExtractor linkExtractor,
      FbUriIntentHandler uriIntentHandler,
      BrowseAnalyticHelper browseAnalyticHelper,
      NewsSearchAnalyticsLogger analyticsLogger) {
    this.queryFunctionSupplier = queryFunctionSupplier;
    this.resultsCollection = resultsCollection;
    this.context = context;
    this.eventsStream = eventsStream;
    this.feedEventBus = feedEventBus;
    this.flyoutEventBus = flyoutEventBus;
    this.tasksManager = tasksManager;
    this.mutatedModuleFactory = mutatedModuleFactory;
    this.networkFutureFactory = networkFutureFactory;
    this.processors = processors;
    this.linkExtractor = linkExtractor;
    this.uriIntentHandler = uriIntentHandler;
    this.subscriptions = Lists.newArrayList();
    this.browseAnalyticHelper = browseAnalyticHelper;
    this.analyticsLogger = analyticsLogger;

    // Only creates the subscriber objects; no events are received until start is called.
    registerSubscribers();
  }

  private void registerSubscribers() {
    postCommentSubscriber = new FlyoutEvents.PostCommentEventSubscriber() {
      @Override
      public void onEvent(FbEvent fbEvent) {
        handlePostCommentEvent((FlyoutEvents.PostCommentEvent) fbEvent);
      }
    };

    subscriberListManager = new FbEventSubscriberListManager();
    // These five subscribers only forward to handlers that log analytics; none of them changes the
    // results.
    subscriberListManager.add(new FbEventSubscriber[] {
        new UfiEvents.LikeClickedEventSubscriber() {
          @Override
          public void onEvent(FbEvent fbEvent) {
            handleLikeClickedEvent((UfiEvents.LikeClickedEvent) fbEvent);
          }
        },
        new UfiEvents.ShareStoryEventSubscriber() {
          @Override
          public void onEvent(FbEvent fbEvent) {
            handleShareStoryEvent((UfiEvents.ShareStoryEvent) fbEvent);
          }
        },
        new StoryEvents.OutboundClickedEventSubscriber() {
          @Override
          public void onEvent(FbEvent fbEvent) {
            handleOutboundClickedEvent((StoryEvents.OutboundClickedEvent) fbEvent);
          }
        },
        new StoryEvents.VideoClickedEventSubscriber() {
          @Override
          public void onEvent(FbEvent fbEvent) {
            handleVideoClickedEvent((StoryEvents.VideoClickedEvent) fbEvent);
          }
        },
        new StoryEvents.PhotoClickedEventSubscriber() {
          @Override
          public void onEvent(FbEvent fbEvent) {
            handlePhotoClickedEvent((StoryEvents.PhotoClickedEvent) fbEvent);
          }
        }});
  }

  public void start() {
    for (EventsProcessor processor: processors) {
      // Processors are started before any subscription, so they are running when the first events
      // arrive.
      processor.start();
    }
    // The three mutation event types share one action class, because each one produces an updated
    // module through the same factory.
    subscriptions.add(eventsStream.subscribe(KeywordSearchPageLikeEvent.class,
        new KeywordMutationEventAction<KeywordSearchPageLikeEvent>()));
    subscriptions.add(eventsStream.subscribe(KeywordSearchUserFriendshipEvent.class,
        new KeywordMutationEventAction<KeywordSearchUserFriendshipEvent>()));
    subscriptions.add(eventsStream.subscribe(KeywordSearchStoryLikeEvent.class,
        new KeywordMutationEventAction<KeywordSearchStoryLikeEvent>()));
    // Navigation events get their own action, which logs the click and opens a link instead of
    // changing the results.
    subscriptions.add(eventsStream.subscribe(KeywordEntityNavigationEvent.class,
        new KeywordNavigationEventAction<KeywordSearchKeyedEvent>()));
    flyoutEventBus.register(postCommentSubscriber);
    subscriberListManager.register(feedEventBus);
  }

  public void stop() {
    for (Subscription subscription : subscriptions) {
      // Removes exactly the subscriptions that start added.
      eventsStream.unsubscribe(subscription);
    }
    subscriptions.clear();
    flyoutEventBus.unregister(postCommentSubscriber);
    subscriberListManager.unregister(feedEventBus);
  }

  /**
   * All the analytics handlers here log through this one method.
   */
  final void logStoryEvent(GraphQLStory story, NewsSearchAnalytics.ModuleEvent logEvent) {
    analyticsLogger.logModuleEvent(story, logEvent);
  }

  private void handlePostCommentEvent(FlyoutEvents.PostCommentEvent postCommentEvent) {
    // The event can come from any flyout; only comments on stories in these results are logged.
    GraphQLStory story =
        resultsCollection.findStoryByFeedbackId(postCommentEvent.feedback.getId());
    if (story != null) {
      logStoryEvent(story, NewsSearchAnalytics.ModuleEvent.COMMENT_POSTED);
    }
  }

  private void handleLikeClickedEvent(UfiEvents.LikeClickedEvent likeClickEvent) {
    // A like is logged only when the click set liked to true and the story is found in these
    // results, so unlikes and unknown stories are skipped.
    GraphQLStory story = resultsCollection.findStory(likeClickEvent.storyId);

    if (likeClickEvent.liked && story != null) {
      logStoryEvent(story, NewsSearchAnalytics.ModuleEvent.STORY_LIKED);
    }
  }

  private void handleShareStoryEvent(UfiEvents.ShareStoryEvent shareStoryEvent) {
    // Share events carry the story itself, so membership is checked on the object rather than
    // looked up by id.
    if (resultsCollection.containsStory(shareStoryEvent.story)) {
      GraphQLStory story = shareStoryEvent.story;
      logStoryEvent(story, NewsSearchAnalytics.ModuleEvent.STORY_SHARED);
    }
  }

  private void handleOutboundClickedEvent(StoryEvents.OutboundClickedEvent outboundClickedEvent) {
    GraphQLStory story = resultsCollection.findStory(outboundClickedEvent.storyId);
    if (story != null) {
      logStoryEvent(story, NewsSearchAnalytics.ModuleEvent.OUTBOUND_CLICKED);
    }
  }

  private void handleVideoClickedEvent(StoryEvents.VideoClickedEvent videoClickedEvent) {
    GraphQLStory story = resultsCollection.findStory(videoClickedEvent.storyId);
    if (story != null) {
      logStoryEvent(story, NewsSearchAnalytics.ModuleEvent.VIDEO_CLICKED);
    }
  }

  private void handlePhotoClickedEvent(StoryEvents.PhotoClickedEvent photoClickedEvent) {
    GraphQLStory story = resultsCollection.findStory(photoClickedEvent.storyId);
    if (story != null) {
      logStoryEvent(story, NewsSearchAnalytics.ModuleEvent.PHOTO_CLICKED);
    }
  }

  private void handleKeyedEvent(final KeywordSearchKeyedEvent event) {
    // The original module is kept so a failed request can put it back.
    final Object model = event.getModule();
    final Object mutatedModule = mutatedModuleFactory.createMutatedModule(event);
    // Optimistic update: the results and their listeners see the change before the network request
    // is even started.
    resultsCollection.replace(model, mutatedModule);
    eventsStream.publish(new KeywordSearchUpdatedModuleEvent(mutatedModule));

    // The request is started under the event's entity id, and the future is only created when the
    // tasks manager calls call.
    tasksManager.startTask(
        event.getEntityId(),
        new Callable<ListenableFuture<Object>>() {
          @Override
          public ListenableFuture<Object> call() {
            return networkFutureFactory.createFuture(event);
          }
        },
        new FutureCallback<Object>() {
          // On success the optimistic module simply stays in place; the result is not applied.
          @Override
          public void onSuccess(Object result) {
          }

          @Override
          public void onFailure(Throwable throwable) {
            // Roll back the optimistic update when the request fails.
            resultsCollection.replace(mutatedModule, model);
            // Listeners are notified again so views show the restored module.
            eventsStream.publish(new KeywordSearchUpdatedModuleEvent(model));
          }
        });
  }

  private void handleNavigationEvent(KeywordEntityNavigationEvent event) {
    Object entity = event.getModule();
    // The click is logged with the entity's class name, the session id, its index in the results
    // and the current query before any navigation happens.
    browseAnalyticHelper.logResultClicked(entity.getClass().getName(),
        resultsCollection.getSessionId(),
        resultsCollection.indexOf(entity),
        queryFunctionSupplier.getQuery(),
        event.getTargetId(),
        "");
    // Targets of type 703 are not opened from here.
    if (event.getTargetType().getTypeId() != 703) {
      // The link is built from the target type and id and opened with the stored context.
      String link = linkExtractor.getLink(event.getTargetType(), event.getTargetId());
      uriIntentHandler.open(context, link);
    }
  }

  /**
   * A generic event handler for keyed keyword search events
   * Different events can hold different payloads but all of them generate and updated graphQLModel
   * Hence the same generic handler can be used
   */
  private class KeywordMutationEventAction<T extends KeywordSearchKeyedEvent> implements Action<T> {
    @Override
    public void handle(T event) {
      // Each keyed event type goes through the same optimistic replace and network request.
      handleKeyedEvent(event);
    }
  }

  /**
   * The type parameter is not used: handle always receives the KeywordEntityNavigationEvent this
   * action is subscribed to in start.
   */
  private class KeywordNavigationEventAction<T extends KeywordSearchKeyedEvent>
      implements Action<KeywordEntityNavigationEvent> {
    @Override
    public void handle(KeywordEntityNavigationEvent event) {
      handleNavigationEvent(event);
    }
  }
}
