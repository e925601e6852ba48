/*
 * Gives the content URI and column definitions of the local events table. The authority is the
 * app's package name plus ".events", and the events URI appends the table name to it. One instance
 * is created lazily, the first time getInstance gets a non-null injector, and later calls share
 * it. The nested Columns class lists each column with its SQLite type.
 */
package com.facebook.events.data;

import android.content.Context;
import android.net.Uri;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;

/**
 * The content URI and columns of the app's local events table, which keeps one row per event
 * (see {@link EventsTableProviderHelper} for how an event maps to a row).
 */
public class EventsCommonContract {

  /**
   * Volatile so that the check outside the lock in getInstance sees a fully built instance.
   */
  private static volatile EventsCommonContract instance;

  public final String authority;
  public final Uri eventsUri;

  public EventsCommonContract(Context context) {
    // Example: the package name "com.example.app" gives the authority "com.example.app.events".
    this.authority = context.getPackageName() + ".events";
    this.eventsUri =
        Uri.withAppendedPath(Uri.parse("content://" + authority), EventsCommonTable.TABLE_NAME);
  }

  /**
   * The app-wide instance; with a null injector, the one made earlier (or null if none yet).
   */
  @Nullable
  public static EventsCommonContract getInstance(@Nullable InjectorLike injector) {
    // A null injector never creates an instance, so it gets null until some caller with an
    // injector has made one. The second check inside the lock stops two threads from both creating
    // it.
    if (instance == null && injector != null) {
      synchronized (EventsCommonContract.class) {
        if (instance == null) {
          // The application context is used, so the shared instance does not hold on to a
          // shorter-lived context.
          Context context = injector.getInstance(Context.class).getApplicationContext();
          instance = new EventsCommonContract(context);
        }
      }
    }
    return instance;
  }

  public static class EventsCommonTable {

    public static final String TABLE_NAME = "events";

    /**
     * Enums and types are stored by name, booleans as integers, times as epoch milliseconds.
     */
    public static class Columns {
      /**
       * The event id is a TEXT primary key, so each event id can appear in only one row.
       */
      public static final SqlColumn ID = new SqlColumn("_id", "TEXT PRIMARY KEY");
      public static final SqlColumn TITLE = new SqlColumn("title", "TEXT");
      public static final SqlColumn LOCATION_TEXT = new SqlColumn("location_text", "TEXT");
      public static final SqlColumn LOCATION_ENTITIES = new SqlColumn("location_entities", "TEXT");
      public static final SqlColumn EVENT_TYPE = new SqlColumn("event_type", "TEXT");
      public static final SqlColumn PRIVACY_TYPE = new SqlColumn("privacy_type", "TEXT");
      public static final SqlColumn IS_ALL_DAY = new SqlColumn("is_all_day", "INTEGER");
      public static final SqlColumn CREATOR_ID = new SqlColumn("creator_id", "TEXT");
      public static final SqlColumn PARENT_GROUP_ID = new SqlColumn("parent_group_id", "TEXT");
      public static final SqlColumn TICKET_URL = new SqlColumn("ticket_url", "TEXT");
      public static final SqlColumn CAN_VIEWER_INVITE = new SqlColumn("can_viewer_invite", "INTEGER");
      public static final SqlColumn VIEWER_GUEST_STATUS =
          new SqlColumn("viewer_guest_status", "TEXT");
      public static final SqlColumn IS_VIEWER_SAVED = new SqlColumn("is_viewer_saved", "INTEGER");
      public static final SqlColumn PLACE_ID = new SqlColumn("place_id", "TEXT");
      public static final SqlColumn PLACE_NAME = new SqlColumn("place_name", "TEXT");
      public static final SqlColumn IS_VIEWER_ADMIN = new SqlColumn("is_viewer_admin", "INTEGER");
      public static final SqlColumn START_TIME = new SqlColumn("start_time", "INTEGER");
      public static final SqlColumn END_TIME = new SqlColumn("end_time", "INTEGER");
      public static final SqlColumn TIME_ZONE = new SqlColumn("time_zone", "TEXT");
      public static final SqlColumn IS_CANCELED = new SqlColumn("is_canceled", "INTEGER");
      public static final SqlColumn LOCATION_ADDRESS = new SqlColumn("location_address", "TEXT");
      /**
       * Latitude and longitude are the only REAL columns; the times and flags are INTEGER.
       */
      public static final SqlColumn LATITUDE = new SqlColumn("latitude", "REAL");
      public static final SqlColumn LONGITUDE = new SqlColumn("longitude", "REAL");
      public static final SqlColumn LOCATION_TIME_ZONE =
          new SqlColumn("location_time_zone", "TEXT");
      public static final SqlColumn LAST_UPDATED_TIME = new SqlColumn("last_updated_time", "INTEGER");
      public static final SqlColumn LOCATION_TYPE = new SqlColumn("location_type", "TEXT");
      public static final SqlColumn COVER_PHOTO_ID = new SqlColumn("cover_photo_id", "TEXT");
      public static final SqlColumn EVENT_URI = new SqlColumn("event_uri", "TEXT");
      public static final SqlColumn COVER_PHOTO_URI = new SqlColumn("cover_photo_uri", "TEXT");
      public static final SqlColumn VIEWER_CAPABILITIES =
          new SqlColumn("viewer_capabilities", "INTEGER");
      public static final SqlColumn FRIENDS_GOING_TEXT = new SqlColumn("friends_going_text", "TEXT");
      public static final SqlColumn FRIENDS_GOING_COUNT =
          new SqlColumn("friends_going_count", "INTEGER");
      public static final SqlColumn FRIENDS_MAYBE_TEXT = new SqlColumn("friends_maybe_text", "TEXT");
      public static final SqlColumn FRIENDS_MAYBE_COUNT =
          new SqlColumn("friends_maybe_count", "INTEGER");
      public static final SqlColumn INVITER_NAME = new SqlColumn("inviter_name", "TEXT");
      public static final SqlColumn INVITER_TYPE = new SqlColumn("inviter_type", "TEXT");
      public static final SqlColumn INVITER_ID = new SqlColumn("inviter_id", "TEXT");
    }
  }
}
