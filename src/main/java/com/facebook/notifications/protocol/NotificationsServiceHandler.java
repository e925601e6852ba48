/*
 * Dispatches each notifications service operation, by its type, to one server method run through
 * the SingleMethodRunner. It reads the method's inputs from the operation's bundle and wraps the
 * method's result as a successful OperationResult. The notification and jewel-count fetches first
 * resolve the viewer, from an overriding viewer context in the bundle or else the logged-in user,
 * and fail when neither gives one. Unknown operation types throw, and exceptions from a method
 * propagate to the caller.
 */
package com.facebook.notifications.protocol;

import android.os.Bundle;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.notifications.server.OperationTypes;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.notifications.util.NotificationsUtils$SyncSource;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs the operations of the notifications queue against the server, each through its method.
 * Keeping their results on the device is left to the filter in front of it
 * (GraphQLNotificationsContentProviderHandler).
 */
public class NotificationsServiceHandler implements BlueServiceHandler {
  /** The viewer an operation is for, when it is not the logged-in user (a ViewerContext). */
  public static final String PARAM_VIEWER_CONTEXT = "overridden_viewer_context";
  /** The cursor of the newest notification kept of the viewer, when there is one. */
  public static final String PARAM_NEWEST_CURSOR = "newestCursor";
  /** Name and new value of the setting that NOTIF_CHANGE_SETTING changes. */
  public static final String PARAM_SETTING_NAME = "settingName";
  public static final String PARAM_SETTING_VALUE = "settingValue";

  /**
   * Runs each method below with its params and returns the method's parsed result, which
   * handleOperation then wraps.
   */
  private final SingleMethodRunner singleMethodRunner;
  private final FetchGraphQLNotificationsMethod fetchGraphQLNotificationsMethod;
  private final FetchJewelCountsMethod fetchJewelCountsMethod;
  private final FetchNotificationSeenStatesMethod fetchNotificationSeenStatesMethod;
  private final GetNotificationsSettingsMethod getNotificationsSettingsMethod;
  private final GraphNotificationsChangeSeenStateMethod changeSeenStateMethod;
  private final NotificationsChangeSettingsMethod changeSettingsMethod;
  /**
   * Queried on every getViewerId call rather than once at construction, so each operation sees the
   * logged-in id current at that time.
   */
  private final Provider<String> loggedInUserIdProvider;

  @Inject
  public NotificationsServiceHandler(
      SingleMethodRunner singleMethodRunner,
      FetchGraphQLNotificationsMethod fetchGraphQLNotificationsMethod,
      FetchJewelCountsMethod fetchJewelCountsMethod,
      FetchNotificationSeenStatesMethod fetchNotificationSeenStatesMethod,
      GetNotificationsSettingsMethod getNotificationsSettingsMethod,
      GraphNotificationsChangeSeenStateMethod changeSeenStateMethod,
      NotificationsChangeSettingsMethod changeSettingsMethod,
      @LoggedInUserId Provider<String> loggedInUserIdProvider) {
    this.singleMethodRunner = singleMethodRunner;
    this.fetchGraphQLNotificationsMethod = fetchGraphQLNotificationsMethod;
    this.fetchJewelCountsMethod = fetchJewelCountsMethod;
    this.fetchNotificationSeenStatesMethod = fetchNotificationSeenStatesMethod;
    this.getNotificationsSettingsMethod = getNotificationsSettingsMethod;
    this.changeSeenStateMethod = changeSeenStateMethod;
    this.changeSettingsMethod = changeSettingsMethod;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  /** The viewer of the operation: its viewer context's user, else the logged-in user. */
  @Nullable
  public static String getViewerId(Bundle bundle, Provider<String> loggedInUserIdProvider) {
    // A missing key gives null here, in which case the logged-in user is used.
    ViewerContext viewerContext = bundle.getParcelable(PARAM_VIEWER_CONTEXT);
    // The result can still be null when there is no override and the provider returns null; the
    // two per-viewer fetches check for that.
    return viewerContext != null ? viewerContext.getUserId() : loggedInUserIdProvider.get();
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    // Only the two per-viewer operations need a viewer id; the others target me or take no viewer,
    // so they skip this check.
    if ((OperationTypes.FETCH_GRAPHQL_NOTIFICATIONS.equals(type)
            || OperationTypes.FETCH_JEWEL_COUNTS.equals(type))
        && getViewerId(bundle, loggedInUserIdProvider) == null) {
      throw new IllegalStateException("No viewer to run " + type + " for");
    }
    if (OperationTypes.FETCH_GRAPHQL_NOTIFICATIONS.equals(type)) {
      // The source travels as the enum's name; when absent it defaults to PUSH, and a name that is
      // not a SyncSource constant makes valueOf throw IllegalArgumentException.
      String source = bundle.getString(NotificationsUtils.SYNC_SOURCE_PARAM);
      // The viewer is resolved again here and was non-null in the check above; a null cursor means
      // no after parameter is sent.
      return OperationResult.forSuccess(singleMethodRunner.run(
          fetchGraphQLNotificationsMethod,
          new FetchGraphQLNotificationsMethod$Params(
              getViewerId(bundle, loggedInUserIdProvider),
              bundle.getString(PARAM_NEWEST_CURSOR),
              source == null
                  ? NotificationsUtils$SyncSource.PUSH
                  : NotificationsUtils$SyncSource.valueOf(source))));
    } else if (OperationTypes.FETCH_JEWEL_COUNTS.equals(type)) {
      // The result is the name-to-count map that FetchJewelCountsMethod parsed.
      return OperationResult.forSuccess(
          singleMethodRunner.run(fetchJewelCountsMethod, getViewerId(bundle, loggedInUserIdProvider)));
    } else if (OperationTypes.FETCH_NOTIFICATION_SEEN_STATES.equals(type)) {
      // A missing story id list becomes an empty one, so the request still goes out with an empty
      // story_ids value.
      return OperationResult.forSuccess(singleMethodRunner.run(
          fetchNotificationSeenStatesMethod, getStoryIds(bundle)));
    } else if (OperationTypes.GET_NOTIFICATIONS_SETTINGS.equals(type)) {
      // The method takes no params, so null is passed, cast to the Void params type the method
      // declares.
      return OperationResult.forSuccess(
          singleMethodRunner.run(getNotificationsSettingsMethod, (Void) null));
    } else if (OperationTypes.GRAPH_NOTIF_UPDATE_SEEN_STATE.equals(type)) {
      // The seen state must name a GraphQLStorySeenState constant: a missing string makes valueOf
      // throw NullPointerException, and an unknown one makes it throw IllegalArgumentException.
      boolean done = singleMethodRunner.run(
          changeSeenStateMethod,
          new GraphNotificationsChangeSeenStateMethod$Params(
              getStoryIds(bundle),
              GraphQLStorySeenState.valueOf(bundle.getString(NotificationsUtils.SEEN_STATE_PARAM))));
      // done is true whenever run returns, because this method's getResponse only ever returns
      // true.
      return OperationResult.forSuccess(done);
    } else if (OperationTypes.NOTIF_CHANGE_SETTING.equals(type)) {
      // Name and value are read without checks, so missing keys put nulls into the params.
      boolean done = singleMethodRunner.run(
          changeSettingsMethod,
          new NotificationsChangeSettingsMethod$Params(
              bundle.getString(PARAM_SETTING_NAME), bundle.getString(PARAM_SETTING_VALUE)));
      return OperationResult.forSuccess(done);
    }
    // Reached only when no branch matched; the message names the type so the failing operation can
    // be identified.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  /**
   * Returns the bundle's own list when there is one, not a copy; a missing list becomes a new
   * empty list.
   */
  private static List<String> getStoryIds(Bundle bundle) {
    ArrayList<String> storyIds = bundle.getStringArrayList(NotificationsUtils.STORY_IDS_PARAM);
    return storyIds == null ? new ArrayList<String>() : storyIds;
  }
}
