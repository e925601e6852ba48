/*
 * Filters notification operations before they reach the next handler. A notifications fetch is
 * sent with the cursor of the viewer's newest kept notification. If it succeeds, its edges are
 * stored on the device, and any unseen story among them raises the tray notification. A successful
 * seen-state fetch is written into the kept rows by story id. Other operations and failed results
 * pass through unchanged, and the next handler's result is always returned.
 */
package com.facebook.notifications.provider;

import android.os.Bundle;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.GraphQLNotificationStoriesEdge;
import com.facebook.inject.Lazy;
import com.facebook.notifications.protocol.NotificationsServiceHandler;
import com.facebook.notifications.server.OperationTypes;
import com.facebook.notifications.systemnotifications.SystemNotification;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The device side of the notifications queue, in front of NotificationsServiceHandler: a fetch
 * asks only for the notifications newer than the newest kept one and keeps what it gets; fetched
 * seen states are kept too. New unseen notifications are shown in the system tray.
 */
public class GraphQLNotificationsContentProviderHandler implements BlueServiceHandler.Filter {
  private final GraphQLNotificationsContentProviderHelper contentProviderHelper;
  private final Provider<String> loggedInUserIdProvider;
  /**
   * Resolved only when a fetch brings an unseen story to show.
   */
  private final Lazy<SystemNotification> systemNotification;

  @Inject
  public GraphQLNotificationsContentProviderHandler(
      GraphQLNotificationsContentProviderHelper contentProviderHelper,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      Lazy<SystemNotification> systemNotification) {
    this.contentProviderHelper = contentProviderHelper;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.systemNotification = systemNotification;
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler)
      throws Exception {
    OperationType type = params.getType();
    if (OperationTypes.FETCH_GRAPHQL_NOTIFICATIONS.equals(type)) {
      return fetchNotifications(params, handler);
    }
    // The next handler runs first, and kept rows change only after it reports success, so a failed
    // call leaves the device copy untouched.
    OperationResult result = handler.handleOperation(params);
    if (OperationTypes.FETCH_NOTIFICATION_SEEN_STATES.equals(type) && result.isSuccess()) {
      // The result maps story ids to seen-state names; each name is parsed and written to every
      // kept row of that story.
      Map<String, String> seenStates = result.getResultData();
      for (Map.Entry<String, String> seenState : seenStates.entrySet()) {
        contentProviderHelper.updateSeenStateByStoryId(
            seenState.getKey(), GraphQLStorySeenState.fromString(seenState.getValue()));
      }
    }
    return result;
  }

  private OperationResult fetchNotifications(OperationParams params, BlueServiceHandler handler)
      throws Exception {
    Bundle bundle = params.getBundle();
    String viewerId = NotificationsServiceHandler.getViewerId(bundle, loggedInUserIdProvider);
    // Without a viewer id there is no recipient to key rows by, so the fetch runs as given and
    // nothing is stored or shown.
    if (StringUtil.isEmpty(viewerId)) {
      return handler.handleOperation(params);
    }
    // This is the cursor of the row with the highest updated time. storeEdges gives a batch's
    // first edge the highest value, so this is normally the first edge of the latest stored batch.
    // With no rows kept, no cursor is added.
    String newestCursor = contentProviderHelper.getNewestCursor(viewerId);
    if (newestCursor != null) {
      bundle.putString(NotificationsServiceHandler.PARAM_NEWEST_CURSOR, newestCursor);
    }
    OperationResult result = handler.handleOperation(params);
    if (result.isSuccess()) {
      List<GraphQLNotificationStoriesEdge> edges = result.getResultData();
      contentProviderHelper.storeEdges(viewerId, edges);
      boolean hasUnseen = false;
      for (GraphQLNotificationStoriesEdge edge : edges) {
        // A missing seen state counts as unseen, matching what storeEdges writes; an edge without
        // a node is skipped. For example, states seen, null, seen give true, and the tray is shown
        // once.
        hasUnseen |= edge.node != null && (edge.node.getSeenState() == null
            || edge.node.getSeenState() == GraphQLStorySeenState.UNSEEN_AND_UNREAD);
      }
      if (hasUnseen) {
        systemNotification.get().showNotifications(true);
      }
    }
    return result;
  }
}
