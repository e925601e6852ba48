package com.facebook.notifications.server;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the notifications queue (NotificationsQueue), each run by
 * NotificationsServiceHandler through the method of the same name.
 */
public class OperationTypes {
  /** Fetches the viewer's notifications newer than the newest one kept, and keeps them. */
  public static final OperationType FETCH_GRAPHQL_NOTIFICATIONS =
      new OperationType("fetch_gql_notifications_back_compat");
  /** Fetches the counts of the viewer's jewels. */
  public static final OperationType FETCH_JEWEL_COUNTS =
      new OperationType("fetchJewelCount_back_compat");
  /** Fetches the seen states of kept notifications from the server and keeps them. */
  public static final OperationType FETCH_NOTIFICATION_SEEN_STATES =
      new OperationType("fecthNotificationSeenStates");
  /** Fetches the viewer's notification settings. */
  public static final OperationType GET_NOTIFICATIONS_SETTINGS =
      new OperationType("getNotificationsSettings");
  /** Tells the server that notifications were seen or read. */
  public static final OperationType GRAPH_NOTIF_UPDATE_SEEN_STATE =
      new OperationType("graphNotifUpdateSeenState");
  /** Changes one notification setting of the viewer. */
  public static final OperationType NOTIF_CHANGE_SETTING = new OperationType("notifChangeSetting");

  private OperationTypes() {
  }
}
