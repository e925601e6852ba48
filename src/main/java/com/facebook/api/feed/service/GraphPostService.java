package com.facebook.api.feed.service;

import android.os.Bundle;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Tells the server what the user did to a feed unit from its menu: hide it, delete a story,
 * take (or undo) one of its negative feedback actions. Each call starts a blue service
 * operation; its future gets the operation's result.
 */
@Singleton
public class GraphPostService {

  public static final OperationType HIDE_FEED_UNIT = new OperationType("feed_hide_feed_unit");
  public static final OperationType NEGATIVE_FEEDBACK_ACTION =
      new OperationType("negative_feedback_actions");
  public static final OperationType UNDO_NEGATIVE_FEEDBACK_ACTION =
      new OperationType("feed_undo_negative_feedback_action");

  /** The bundle key of DeleteStoryMethod.Params, as the delete handler reads it. */
  public static final String DELETE_STORY_PARAMS = "deleteStoryParams";
  public static final String HIDEABLE_TOKEN = "hideable_token";
  public static final String CACHE_ID = "cache_id";
  public static final String TRACKING = "tracking";
  public static final String NEGATIVE_FEEDBACK_TOKEN = "negative_feedback_token";
  public static final String NEGATIVE_FEEDBACK_ACTION_TYPE = "negative_feedback_action_type";
  public static final String LOCATION = "location";
  public static final String ACTION_PATH = "action_path";

  private static GraphPostService sInstance;

  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public GraphPostService(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  public static GraphPostService getInstance(InjectorLike injector) {
    synchronized (GraphPostService.class) {
      if (sInstance == null) {
        sInstance = new GraphPostService(
            BlueServiceOperationFactory.getInstance(injector.getApplicationInjector()));
      }
      return sInstance;
    }
  }

  public static Provider<GraphPostService> getProvider(final InjectorLike injector) {
    return new Provider<GraphPostService>() {
      @Override
      public GraphPostService get() {
        return getInstance(injector);
      }
    };
  }

  /**
   * Hides the unit for the user on the server, by its hideable token.
   */
  public ListenableFuture<OperationResult> hideFeedUnit(HideableUnit feedUnit) {
    Bundle bundle = new Bundle();
    bundle.putString(HIDEABLE_TOKEN, feedUnit.getHideableToken());
    bundle.putString(CACHE_ID, feedUnit.getCacheId());
    bundle.putString(TRACKING, feedUnit.getTracking());
    return operationFactory.newInstance(HIDE_FEED_UNIT, bundle).start();
  }

  /**
   * Deletes the story on the server and from the feed cache.
   */
  public ListenableFuture<OperationResult> deleteStory(GraphQLStory story) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(DELETE_STORY_PARAMS, new DeleteStoryMethod.Params(
        story.getLegacyApiStoryId(),
        Lists.newArrayList(story.getId()),
        story.getCacheId(),
        DeleteStoryMethod.Params.DeleteMode.LOCAL_AND_SERVER));
    return operationFactory.newInstance(FeedOperationTypes.DELETE_STORY, bundle).start();
  }

  /**
   * Takes the negative feedback action on the unit, from where the user took it; the action path
   * says which step of a curation flow it answers ("" for none).
   */
  public ListenableFuture<OperationResult> applyNegativeFeedbackAction(
      NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction action,
      String location,
      String actionPath) {
    return operationFactory.newInstance(
        NEGATIVE_FEEDBACK_ACTION,
        negativeFeedbackBundle(feedUnit, action, location, actionPath)).start();
  }

  /**
   * Takes back a negative feedback action earlier taken on the unit.
   */
  public ListenableFuture<OperationResult> undoNegativeFeedbackAction(
      NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction action,
      String location,
      String actionPath) {
    return operationFactory.newInstance(
        UNDO_NEGATIVE_FEEDBACK_ACTION,
        negativeFeedbackBundle(feedUnit, action, location, actionPath)).start();
  }

  private static Bundle negativeFeedbackBundle(
      NegativeFeedbackActionsUnit feedUnit,
      GraphQLNegativeFeedbackAction action,
      String location,
      String actionPath) {
    Bundle bundle = new Bundle();
    bundle.putString(NEGATIVE_FEEDBACK_TOKEN, feedUnit.getNegativeFeedbackToken());
    bundle.putString(CACHE_ID, feedUnit.getCacheId());
    bundle.putString(NEGATIVE_FEEDBACK_ACTION_TYPE,
        action.negativeFeedbackActionType == null ? null : action.negativeFeedbackActionType.name());
    bundle.putString(LOCATION, location);
    bundle.putString(ACTION_PATH, actionPath);
    return bundle;
  }
}
