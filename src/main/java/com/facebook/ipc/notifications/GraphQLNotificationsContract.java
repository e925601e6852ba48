package com.facebook.ipc.notifications;

import android.net.Uri;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The notifications kept on the device, one row per notification story, and the content URI they
 * are reached through. The authority is the one the notifications provider is registered under.
 */
public class GraphQLNotificationsContract {
  public static final String NOTIFICATIONS_PATH = "gql_notifications";

  public final String authority;
  public final Uri notificationsUri;

  @Inject
  public GraphQLNotificationsContract(@GraphQLNotificationsAuthority String authority) {
    this.authority = authority;
    this.notificationsUri = Uri.parse("content://" + authority + "/" + NOTIFICATIONS_PATH);
  }

  /** The contract under the default authority, for injectors without the notifications module. */
  public static GraphQLNotificationsContract getInstance(InjectorLike injector) {
    return new GraphQLNotificationsContract(
        new DefaultGraphQLNotificationsAuthorityProvider().getAuthority());
  }

  /** The columns of a notification's row. */
  public static final class NotificationsTable {
    private NotificationsTable() {
    }

    public static final class Columns {
      /** The user the notification was sent to. */
      public static final SqlColumn RECIPIENT_ID = new SqlColumn("recipient_id", "INTEGER");
      public static final SqlColumn CACHE_ID = new SqlColumn("cache_id", "TEXT PRIMARY KEY");
      public static final SqlColumn STORY_ID = new SqlColumn("notif_id", "TEXT");
      /** A GraphQLStorySeenState name; kept apart from the story so it can change alone. */
      public static final SqlColumn SEEN_STATE = new SqlColumn("seen_state", "TEXT");
      /** The story's creation time, in seconds; newest rows come first. */
      public static final SqlColumn UPDATED = new SqlColumn("updated", "INTEGER");
      public static final SqlColumn CURSOR = new SqlColumn("cursor", "TEXT");
      /** The story as JSON. */
      public static final SqlColumn STORY = new SqlColumn("gql_payload", "TEXT");

      private Columns() {
      }
    }
  }
}
