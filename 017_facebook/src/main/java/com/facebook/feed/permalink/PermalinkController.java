/*
 * Loads a single story for a permalink screen and applies two optimistic edits to it: the
 * notify-me toggle and a post edit. The overload of fetchStory that takes a FutureCallback either
 * parses JSON carried in the params or starts a server fetch through FeedbackLoader, choosing the
 * fetch type from the params type and running the result through FeedStoryMutator. The overload
 * that takes a DisposableFutureCallback reads stored copies instead: the notification cache with a
 * fetch task as fallback, or FeedbackLoader's stored story. setNotifyMe and editStory show the
 * change at once, then start a server task and put the original story back on a service exception.
 * All server work goes through one TasksManager under string keys built from the story id, so
 * cancelAll stops pending work.
 */
package com.facebook.feed.permalink;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.story.FetchSingleStoryParams;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.futures.DisposableFutureCallback;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.feedback.ui.Bindable;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.facebook.ipc.feed.StoryPermalinkParamsType;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.facebook.feed.util.event.UfiEvents.SetNotifyMeEvent;
import com.facebook.ui.futures.TasksManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Commands and perform service calls related to the permalink.
 */
@Singleton
public class PermalinkController {
  /**
   * Lazily created singleton; volatile so the unsynchronized first null check in getInstance sees
   * a fully built instance.
   */
  private static volatile PermalinkController instance;

  final CommonEventsBuilder commonEventsBuilder;
  final AnalyticsLogger analyticsLogger;
  final FeedStoryMutator feedStoryMutator;
  private final FeedbackLoader feedbackLoader;
  private final FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  private final TasksManager tasksManager;
  final FbErrorReporter errorReporter;
  private final ObjectMapper objectMapper;
  final FeedEventBus feedEventBus;
  private final ComposerPublishServiceHelper composerPublishServiceHelper;
  private final NotificationsUtils notificationsUtils;
  private final GraphQLNotificationsContentProviderHelper notificationsContentProviderHelper;
  /**
   * Category string passed to softReport when a server story fetch fails.
   */
  static final String TAG_NAME = PermalinkController.class.getSimpleName();

  /**
   * Arguments are passed in the same order as the constructor's parameters, so both lists must
   * change together.
   */
  private static PermalinkController createInstance(InjectorLike injector) {
    return new PermalinkController(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector),
        CommonEventsBuilder.getInstance(injector),
        ComposerPublishServiceHelper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        FeedEventBus.getInstance(injector),
        FeedStoryMutator.getInstance(injector),
        FeedbackGraphQLGenerator.getInstance(injector),
        FeedbackLoader.getInstance(injector),
        GraphQLNotificationsContentProviderHelper.getInstance(injector),
        NotificationsUtils.getInstance(injector),
        FbObjectMapperMethodAutoProvider.getInstance(injector),
        TasksManager.getInstance(injector));
  }

  /**
   * Double-checked locking: only the first caller with a non-null injector builds the instance. A
   * null injector before creation returns null, and after creation the injector is ignored.
   */
  public static PermalinkController getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PermalinkController.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Keeps the previous scope so the outer finally can restore it; the two finally blocks
            // exit the scopes in reverse order even if construction throws.
            byte previousScope = scopeSet.enterSingletonScope();
            try {
              InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                // Dependencies come from the application injector, not from the injector that was
                // passed in.
                instance = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public PermalinkController(
      AnalyticsLogger analyticsLogger,
      CommonEventsBuilder commonEventsBuilder,
      ComposerPublishServiceHelper composerPublishServiceHelper,
      FbErrorReporter errorReporter,
      FeedEventBus eventBus,
      FeedStoryMutator feedStoryMutator,
      FeedbackGraphQLGenerator feedbackGraphQLGenerator,
      FeedbackLoader feedbackLoader,
      GraphQLNotificationsContentProviderHelper notificationsContentProviderHelper,
      NotificationsUtils notificationsUtils,
      ObjectMapper objectMapper,
      TasksManager tasksManager) {
    this.analyticsLogger = analyticsLogger;
    this.commonEventsBuilder = commonEventsBuilder;
    this.composerPublishServiceHelper = composerPublishServiceHelper;
    this.errorReporter = errorReporter;
    this.feedEventBus = eventBus;
    this.feedStoryMutator = feedStoryMutator;
    this.feedbackGraphQLGenerator = feedbackGraphQLGenerator;
    this.feedbackLoader = feedbackLoader;
    this.notificationsContentProviderHelper = notificationsContentProviderHelper;
    this.notificationsUtils = notificationsUtils;
    this.objectMapper = objectMapper;
    this.tasksManager = tasksManager;
  }

  /**
   * Delivers the story asynchronously through the callback, or synchronously for JSON types.
   * Failures are soft-reported under TAG_NAME before being forwarded, except JSON parse failures,
   * which go straight to onFailure.
   */
  public final void fetchStory(
      PermalinkParams permalinkParams,
      final FutureCallback<GraphQLStory> callback) {

    // JSON types never reach the network; the story comes from text already held in the params.
    if (permalinkParams.getType().isJsonType()) {
      parseStoryFromJson(permalinkParams, callback);
    } else {
      // Get the fetch type
      FetchSingleStoryParams.FetchType fetchType;
      // Maps the params type to a server query. For example, PLATFORM_KEY gives
      // PLATFORM_FEEDBACK_DETAILS, and any type not listed gives GRAPHQL_FEEDBACK_DETAILS.
      switch (permalinkParams.getType()) {
        case NOTIF_STORY_ID_KEY:
        case NOTIF_STORY_JSON:
          fetchType = FetchSingleStoryParams.FetchType.NOTIFICATION_FEEDBACK_DETAILS;
          break;
        case PLATFORM_KEY:
          fetchType = FetchSingleStoryParams.FetchType.PLATFORM_FEEDBACK_DETAILS;
          break;
        case STORY_FBID_KEY:
          fetchType = FetchSingleStoryParams.FetchType.GRAPHQL_VIDEO_CREATION_STORY;
          break;
        default:
          // Fall back to GRAPHQL_FEEDBACK_DETAILS
          fetchType = FetchSingleStoryParams.FetchType.GRAPHQL_FEEDBACK_DETAILS;
          break;
      }

      // Always asks the server for new data, with the comment count and comment order taken from
      // the params.
      ListenableFuture<OperationResult> result = (
          feedbackLoader.fetchStory(
              permalinkParams.getStoryId(),
              permalinkParams.getCommentCount(),
              fetchType,
              DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA,
              permalinkParams.getCommentOrderType()));
      // Task key for story id "123" is "fetch_story_123". Registering through TasksManager is what
      // lets cancelAll stop this request.
      tasksManager.startTask("fetch_story_" + permalinkParams.getStoryId(), result,
          new AbstractDisposableFutureCallback<OperationResult>() {
        @Override
        protected final void onNonCancellationFailure(Throwable e) {
          errorReporter.softReport(TAG_NAME, e);
          callback.onFailure(e);
        }


        // An empty result or empty data is turned into a NullPointerException and sent down the
        // failure path. The caller then gets onFailure and a soft report instead of a null story.
        protected void onSuccessfulResult(OperationResult v) {
          GraphQLResult<GraphQLStory> graphQlResult =
              (GraphQLResult<GraphQLStory>) v.getResultData();
          if (graphQlResult != null && graphQlResult.getData() != null) {
            final GraphQLStory story = graphQlResult.getData();
            // Run the fetched story through the story mutator before handing it out.
            GraphQLStory mutatedStory = feedStoryMutator.mutate(story);
            callback.onSuccess(mutatedStory);
          } else {
            onNonCancellationFailure(new NullPointerException("Fetched story was non-existent"));
          }
        }
      });
    }
  }

  /**
   * Loads a story for the given params and passes it to the callback. Does nothing when the
   * params hold a JSON type.
   */
  public final void fetchStory(
      PermalinkParams permalinkParams, DisposableFutureCallback<GraphQLStory> callback) {
    StoryPermalinkParamsType type = permalinkParams.getType();
    if (type.isJsonType()) {
      return;
    }

    // Notification stories come from the notification cache; all other stories come from
    // FeedbackLoader's stored copy.
    if (type.isNotificationType()) {
      fetchNotificationStory(permalinkParams, callback);
    } else {
      // Uses the default comment order and the GRAPHQL_FEEDBACK_DETAILS type, whatever the params
      // ask for.
      GraphQLStory storyFromDB = feedbackLoader.loadStory(
          permalinkParams.getStoryId(),
          FetchSingleStoryParams.FetchType.GRAPHQL_FEEDBACK_DETAILS,
          permalinkParams.getCacheId(),
          CommentOrderType.DEFAULT_ORDER);
      // When nothing is stored, the callback gets neither onSuccess nor onFailure.
      if (storyFromDB != null) {
        callback.onSuccess(storyFromDB);
      }
    }
  }

  /**
   * Cancels every task started on this TasksManager, including story fetches, notify-me and edit
   * requests.
   */
  public final void cancelAll() {
    tasksManager.cancelAll();
  }

  /**
   * Any exception thrown while reading or preparing the story is passed to onFailure, so a
   * malformed JSON string never escapes to the caller.
   */
  private void parseStoryFromJson(
      PermalinkParams permalinkParams,
      final FutureCallback<GraphQLStory> callback) {
    String storyJson = permalinkParams.getStoryJson();
    try {
      GraphQLStory story = objectMapper.readValue(storyJson, GraphQLStory.class);
      // The parsed story is handed out with its parent story cleared.
      story.setParentStory((GraphQLStory) null);
      callback.onSuccess(story);
    } catch (Exception e) {
      callback.onFailure(e);
    }
  }

  /**
   * Looks up the notification story first. If it is not found,
   * it starts a task to fetch it.
   */
  private void fetchNotificationStory(
      PermalinkParams params, final DisposableFutureCallback<GraphQLStory> callback) {
    // Looks up by cache id first; the fallback fetch uses the story id instead.
    GraphQLStory story = notificationsContentProviderHelper.getNotificationStory(params.getCacheId());

    if (story != null) {
      callback.onSuccess(story);
    } else {
      ListenableFuture<GraphQLStory> result =
          notificationsUtils.fetchNotificationStory(params.getStoryId());
      // The caller's callback is registered directly, so the fetch result and any failure reach it
      // unchanged.
      tasksManager.startTask("fetch_single_notification_from_db " + params.getStoryId(), result, callback);
    }
  }


  /**
   * Updates the story locally and posts it on the feed bus before the server call, then logs the
   * event. For example, an event with isNotifyMe() true logs the value "true". Success needs no
   * further work.
   */
  public final void setNotifyMe(
      final GraphQLStory story,
      final SetNotifyMeEvent event) {

    GraphQLStory mutatedStory =
        (GraphQLStory) feedStoryMutator.setNotifyMe(story, event.isNotifyMe()).getFeedUnit();
    feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(mutatedStory));

    final SetNotifyMeParams params = (
        SetNotifyMeParams.newBuilder()
            .setStoryId(story.getId())
            .setLegacyApiPostId(story.getLegacyApiStoryId())
            .setNotifyEnabled(event.isNotifyMe())
            .build());
    analyticsLogger.reportEvent((HoneyAnalyticsEvent) commonEventsBuilder.buildEvent(
        "permalink_set_notify_me",
        story.getId(),
        String.valueOf(event.isNotifyMe()),
        AnalyticsTag.MODULE_NATIVE_NEWSFEED));

    tasksManager.startTask("set_notify_me_" + story.getId(),
        feedbackGraphQLGenerator.setNotifyMe(params), new OperationResultFutureCallback() {
          @Override
          protected final void onSuccessfulResult(OperationResult v) {
          }

          @Override
          protected final void onServiceException(ServiceException e) {
            // Posting the original, unmutated story undoes the optimistic change for every bus
            // listener; the failure is then logged with the same fields.
            feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(story));
            analyticsLogger.reportEvent((HoneyAnalyticsEvent) commonEventsBuilder.buildEvent(
                "permalink_set_notify_me_failed",
                story.getId(),
                String.valueOf(event.isNotifyMe()),
                AnalyticsTag.MODULE_NATIVE_NEWSFEED));
          }
        });
  }

  /**
   * Binds the edited story to the view immediately, then publishes the edit through the composer
   * helper.
   */
  public final void editStory(
      final GraphQLStory story,
      EditPostParams editPostParams,
      final Bindable<GraphQLStory> bindable) {

    final GraphQLStory mutatedStory =
        (GraphQLStory) feedStoryMutator.editStory(story, editPostParams.message, false).getFeedUnit();
    bindable.bind(mutatedStory);

    ListenableFuture<OperationResult> publishResult =
        composerPublishServiceHelper.editPost(editPostParams);
    tasksManager.startTask("edit_story_" + story.getId(), publishResult, new OperationResultFutureCallback() {
      @Override
      protected final void onSuccessfulResult(OperationResult result) {
      }

      @Override
      protected final void onServiceException(ServiceException e) {
        // On a service exception the original story is rebound, undoing the displayed edit.
        bindable.bind(story);
      }
    });
  }
}
