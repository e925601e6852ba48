/*
 * Handles a save-button click on a story's place: it logs the click, publishes a feed unit with
 * the place's saved flag flipped, and sends a request that adds the place to its saved collection
 * or removes it. The outcome of that request is logged again through the analytics logger. A
 * failure is also soft-reported and announced on the feed event bus. One instance is created
 * lazily under a class lock from the application injector, and it reuses its event bus, logger and
 * clock for every click.
 */
package com.facebook.feed.util.subscriber;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.server.TimelineGraphPostService;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.CheckinEvents;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.StorylizableUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.ui.futures.TasksManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

/**
 * Subscribe to save button clicked events and update the save status of the place attached to
 * that story. Also log these actions.
 */
@Singleton
public class SaveButtonClickedEventSubscriber {
  /**
   * Package-private and used from the request callback in onSaveButtonClicked to report failures
   * and post PlaceSaveFailedEvent.
   */
  final FbErrorReporter errorReporter;
  final FeedEventBus feedEventBus;

  private final Clock clock;
  private final TasksManager<String> tasksManager;
  private final AnalyticsLogger analyticsLogger;
  private final FeedStoryUtil feedStoryUtil;
  private final FeedStoryMutator feedStoryMutator;
  private final TimelineGraphPostService timelineGraphPostService;

  @Inject
  public SaveButtonClickedEventSubscriber(
      Clock clock,
      TasksManager tasksManager,
      FbErrorReporter errorReporter,
      TimelineGraphPostService timelineGraphPostService,
      FeedEventBus feedEventBus,
      FeedStoryUtil feedStoryUtil,
      AnalyticsLogger analyticsLogger,
      FeedStoryMutator feedStoryMutator) {

    this.clock = clock;
    this.tasksManager = tasksManager;
    this.errorReporter = errorReporter;
    this.feedStoryUtil = feedStoryUtil;
    this.timelineGraphPostService = timelineGraphPostService;
    this.feedEventBus = feedEventBus;
    this.analyticsLogger = analyticsLogger;
    this.feedStoryMutator = feedStoryMutator;
  }

  /**
   * Guarded by the class lock in getInstance; stays null until a call supplies a non-null
   * injector.
   */
  private static SaveButtonClickedEventSubscriber instance;

  /**
   * Returns the cached subscriber, creating it on the first call that passes an injector; a null
   * injector before that returns null and creates nothing. Creation runs inside the singleton
   * scope with the application injector. The inner finally leaves the singleton scope and the
   * outer one restores the saved scope byte, so scope state is put back even if a dependency fails
   * to build.
   */
  public static SaveButtonClickedEventSubscriber getInstance(final @Nullable InjectorLike injector) {
    synchronized(SaveButtonClickedEventSubscriber.class) {
      if(instance == null) {
        if(injector !=null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedScope = scopeSet.getScope();
          try {
            SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
            InjectorThreadStack threadStack = singletonScope.enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              singletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(savedScope);
          }
        }
      }
      return instance;
    }
  }

  private static SaveButtonClickedEventSubscriber createInstance(final InjectorLike injector)
  {
    return new SaveButtonClickedEventSubscriber(
        (Clock)SystemClockMethodAutoProvider.getInstance(injector),
        (TasksManager)TasksManager.getInstance(injector),
        (FbErrorReporter)FbErrorReporterImpl.getInstance(injector),
        (TimelineGraphPostService)TimelineGraphPostService.getInstance(injector),
         (FeedEventBus)FeedEventBus.getInstance(injector),
        (FeedStoryUtil)FeedStoryUtil.getInstance(injector),
        (AnalyticsLogger)DefaultAnalyticsLogger.getInstance(injector),
        (FeedStoryMutator)FeedStoryMutator.getInstance(injector)
        );
  }


  /**
   * Builds the toggle request from the place's current flag: a place the viewer has already saved
   * yields REMOVE, otherwise ADD, so hasViewerSaved true sends REMOVE for place.getId(). The place
   * must have a saved collection with a section, since both are dereferenced here. The surface,
   * action link id and tags come from the helpers below and depend on whether the unit is a
   * StorylizableUnit.
   */
  private UpdateTimelineAppCollectionParams buildSaveParams(FeedUnit feedUnit, GraphQLPlace place) {
    return new UpdateTimelineAppCollectionParams.Builder()
            .setLoggingEnabled(true)
            .setCollectionId(place.getSavedCollection().getId())
            .setItemId(place.getId())
            .setAction(place.getHasViewerSaved()
                ? UpdateTimelineAppCollectionParams$Action.REMOVE
                : UpdateTimelineAppCollectionParams$Action.ADD)
            .setCurationSurface(getCurationSurface(feedUnit))
            .setCurationMechanism(CurationMechanism.TOGGLE_BUTTON)
            .setObjectType(feedUnit.getType())
            .setSectionId(place.getSavedCollection().getSection().getId())
            .setActionLinkId(getSaveActionLinkId(feedUnit))
            .setCurationTags(getCurationTags(feedUnit))
            .build();
  }

  /**
   * Post the new save status to the server. If the request fails, post the old save status to
   * trigger a refresh of the save button state so the user knows the save failed.
   */
  public void onSaveButtonClicked(final CheckinEvents.SaveButtonClickedEvent event) {
    final GraphQLPlace place = event.place;
    final FeedUnit feedUnit = event.feedUnit;

    // Logs the state the click asks for, the inverse of the current flag: a saved place logs
    // save=false.
    logSaveButtonClick((JsonNode) event.tracking, !place.getHasViewerSaved());

    // The mutated unit is posted before the request starts, so listeners see the new state at
    // once; other unit types get only the request.
    if (feedUnit instanceof StorylizableUnit) {
      publishMutatedUnit((StorylizableUnit) feedUnit);
    }

    /**
     * Post graphQl request
     */
    tasksManager.startTask(
        "task_key_save_action" + place.getId(),
        timelineGraphPostService.updateAppCollection(buildSaveParams(feedUnit, place)),
        new OperationResultFutureCallback() {
          @Override
          protected void onSuccessfulResult(OperationResult result) {
            logSaveResult(event.tracking, true);
          }
          @Override
          protected void onServiceException(ServiceException e) {
            logSaveResult(event.tracking, false);
            errorReporter.softReport("feed_checkin_story_save_place_fail", e);

            // notify listeners of failed save
            feedEventBus.post(new CheckinEvents.PlaceSaveFailedEvent(
                    place.getId(), place.getHasViewerSaved()));
          }
        });
  }

  /**
   * Flips the saved flag of the place on the unit's own story rather than on the event's place.
   * The change is applied to the root story that feedStoryUtil returns, and the rebuilt unit is
   * stamped with the current clock time. The story must have a place, since getPlace() is
   * dereferenced twice.
   */
  private void publishMutatedUnit(StorylizableUnit storylizableUnit) {
    StorylizableUnit mutatedFeedUnit;
    GraphQLStory story = storylizableUnit.getStory();
    GraphQLStory rootStory = feedStoryUtil.getRootStory(story);

    mutatedFeedUnit = storylizableUnit.withUpdatedStory(
        feedStoryMutator.setPlaceSavedState(
            rootStory,
            story.getPlace().getId(),
            !story.getPlace().getHasViewerSaved()),
        clock.now());

    // notify listeners of the mutated unit
    feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(mutatedFeedUnit));
  }

  /**
   * Picks one of two event names by success and attaches the tracking data; with null tracking
   * nothing is logged.
   */
  private void logSaveResult(ArrayNode tracking, boolean success) {
    if (tracking != null) {
      HoneyClientEvent eventLogger = new HoneyClientEvent(success
          ? "checkin_story_successfull_save_operation"
          : "checkin_story_save_operation_fail")
          .addParameter("tracking", tracking)
          .setAnalyticsTag(AnalyticsTag.MODULE_NATIVE_NEWSFEED);

      if (eventLogger != null) {
        analyticsLogger.reportEvent((HoneyAnalyticsEvent) eventLogger);
      }
    }
  }

  /**
   * Reports the click together with the requested save value; as in logSaveResult, a null tracking
   * node skips logging.
   */
  private void logSaveButtonClick(JsonNode tracking, boolean save) {
    if (tracking != null) {
      HoneyClientEvent eventLogger = new HoneyClientEvent(
          "checkin_story_save_button_clicked")
          .addParameter("tracking", tracking)
          .addParameter("save", save)
          .setAnalyticsTag(AnalyticsTag.MODULE_NATIVE_NEWSFEED);

      if (eventLogger != null) {
        analyticsLogger.reportEvent((HoneyAnalyticsEvent) eventLogger);
      }
    }
  }

  /**
   * Gives the id of the story's SaveActionLink, or null when the unit is not a StorylizableUnit or
   * has no such link, in which case the request carries a null action link id.
   */
  @Nullable
  private String getSaveActionLinkId(FeedUnit feedUnit) {
    if (feedUnit instanceof StorylizableUnit) {
      GraphQLStoryActionLink link = ((StorylizableUnit) feedUnit).getStory()
          .getActionLink(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.SaveActionLink});
      if (link != null) {
        return link.getId();
      }
    }
    return null;
  }

  /**
   * Story units contribute the texts collected from their story. Any other unit becomes a
   * one-element list of its tracking string, which must be non-null because ImmutableList.of
   * rejects null elements.
   */
  private ImmutableList<String> getCurationTags(FeedUnit feedUnit) {
    if (feedUnit instanceof StorylizableUnit) {
      return feedStoryUtil.collectStoryTexts(((StorylizableUnit) feedUnit).getStory());
    } else {
      return ImmutableList.of(feedUnit.getTracking());
    }
  }

  /**
   * Only a StorylizableUnit maps to NATIVE_STORY; every other FeedUnit is reported as UNKNOWN.
   */
  private CurationSurface getCurationSurface(FeedUnit feedUnit) {
    if (feedUnit instanceof StorylizableUnit) {
      return CurationSurface.NATIVE_STORY;
    }
    return CurationSurface.UNKNOWN;
  }
}
