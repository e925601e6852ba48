/*
 * Maps events to and from rows of the events table. toContentValues flattens an Event into
 * ContentValues keyed by column name, and the static cursor readers turn single columns back into
 * model values. Enum fields are stored by name() and read back with valueOf, so the stored strings
 * must match the constant names. The cursor readers treat a negative column index as an absent
 * column and return a fallback (null, 0, -1, false or NaN) without touching the cursor.
 */
package com.facebook.events.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.common.util.StringUtil;
import com.facebook.database.sqlite.SqlColumn;
import com.facebook.events.data.EventsCommonContract.EventsCommonTable.Columns;
import com.facebook.events.model.EntityInText;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventType;
import com.facebook.events.model.EventUser;
import com.facebook.events.model.EventViewerCapability;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.model.PrivacyType;
import com.facebook.events.model.TextWithEntities;
import com.facebook.events.model.TextWithEntities$Builder;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Strings;

import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.TimeZone;

public class EventsTableProviderHelper {

  /**
   * Converts an event into the content values of a row of the events table.
   */
  public static ContentValues toContentValues(Event event) {
    // Most nullable fields get an explicit putNull. START_TIME, TIME_ZONE and COVER_PHOTO_URI are
    // only put when present, so their keys are simply missing from the values when the source is
    // null.
    ContentValues cvs = new ContentValues();
    cvs.put(Columns.ID.getName(), event.getId());
    cvs.put(Columns.TITLE.getName(), event.getTitle());
    if (event.getLocationText() == null) {
      cvs.putNull(Columns.LOCATION_TEXT.getName());
      cvs.putNull(Columns.LOCATION_ENTITIES.getName());
    } else {
      cvs.put(Columns.LOCATION_TEXT.getName(), event.getLocationText().getText());
      List<EntityInText> locationEntities = event.getLocationText().getEntities();
      // An empty entity list is stored as NULL, so getTextWithEntities later skips setEntities for
      // it.
      if (!locationEntities.isEmpty()) {
        cvs.put(Columns.LOCATION_ENTITIES.getName(), EntityInText.serialize(locationEntities));
      } else {
        cvs.putNull(Columns.LOCATION_ENTITIES.getName());
      }
    }
    if (event.getEventType() != null) {
      cvs.put(Columns.EVENT_TYPE.getName(), event.getEventType().name());
    } else {
      cvs.putNull(Columns.EVENT_TYPE.getName());
    }
    if (event.getPrivacyType() != null) {
      cvs.put(Columns.PRIVACY_TYPE.getName(), event.getPrivacyType().name());
    } else {
      cvs.putNull(Columns.PRIVACY_TYPE.getName());
    }
    cvs.put(Columns.IS_ALL_DAY.getName(), event.isAllDay());
    if (event.getCreatorId() == null) {
      cvs.putNull(Columns.CREATOR_ID.getName());
    } else {
      cvs.put(Columns.CREATOR_ID.getName(), event.getCreatorId());
    }
    if (event.getParentGroupId() == null) {
      cvs.putNull(Columns.PARENT_GROUP_ID.getName());
    } else {
      cvs.put(Columns.PARENT_GROUP_ID.getName(), event.getParentGroupId());
    }

    putStringOrNull(cvs, Columns.TICKET_URL, event.getTicketUrl());

    cvs.put(Columns.CAN_VIEWER_INVITE.getName(), event.canViewerInvite());
    if (event.getViewerGuestStatus() != null) {
      cvs.put(Columns.VIEWER_GUEST_STATUS.getName(), event.getViewerGuestStatus().name());
    } else {
      cvs.putNull(Columns.VIEWER_GUEST_STATUS.getName());
    }
    cvs.put(Columns.IS_VIEWER_SAVED.getName(), event.isViewerSaved());
    // A location id of 0 means no place: it becomes null, and putStringOrNull then writes NULL. An
    // id of 12345 is stored as the string "12345".
    putStringOrNull(cvs, Columns.PLACE_ID, event.getLocationId() == 0 ? null : String.valueOf(event.getLocationId()));
    putStringOrNull(cvs, Columns.PLACE_NAME, event.getLocationName());
    // Only ADMIN gets its own boolean column; the whole capability set is also written further
    // down in serialized form.
    cvs.put(Columns.IS_VIEWER_ADMIN.getName(), event.hasCapability(EventViewerCapability.ADMIN));
    if (event.getStartDate() != null) {
      cvs.put(Columns.START_TIME.getName(), event.getStartTimeMillis());
    }
    if (event.getEndDate() != null) {
      cvs.put(Columns.END_TIME.getName(), event.getEndTimeMillis());
    } else {
      cvs.putNull(Columns.END_TIME.getName());
    }
    if (event.getTimeZone() != null) {
      cvs.put(Columns.TIME_ZONE.getName(), event.getTimeZone().getID());
    }
    cvs.put(Columns.IS_CANCELED.getName(), event.isCanceled());
    if (event.getLocationAddress() != null) {
      cvs.put(Columns.LOCATION_ADDRESS.getName(), event.getLocationAddress());
    } else {
      cvs.putNull(Columns.LOCATION_ADDRESS.getName());
    }
    if (event.hasLocationCoordinates()) {
      cvs.put(Columns.LATITUDE.getName(), event.getLatitude());
      cvs.put(Columns.LONGITUDE.getName(), event.getLongitude());
    } else {
      cvs.putNull(Columns.LATITUDE.getName());
      cvs.putNull(Columns.LONGITUDE.getName());
    }
    if (event.getLocationTimeZone() != null) {
      cvs.put(Columns.LOCATION_TIME_ZONE.getName(), event.getLocationTimeZone().getID());
    } else {
      cvs.putNull(Columns.LOCATION_TIME_ZONE.getName());
    }

    cvs.put(Columns.LAST_UPDATED_TIME.getName(), event.getLastUpdatedTime());
    // A GraphQL type of 0 is written as NULL; any other value is turned into its type name through
    // GraphQLObjectType.
    if (event.getLocationGraphQLType() == 0) {
      cvs.putNull(Columns.LOCATION_TYPE.getName());
    } else {
      cvs.put(Columns.LOCATION_TYPE.getName(),
          new GraphQLObjectType(event.getLocationGraphQLType()).getName());
    }
    if (event.getCoverPhotoId() != null) {
      cvs.put(Columns.COVER_PHOTO_ID.getName(), event.getCoverPhotoId());
    } else {
      cvs.putNull(Columns.COVER_PHOTO_ID.getName());
    }
    // getLinkUri is dereferenced without a null check, so an event passed here must have a link
    // URI.
    cvs.put(Columns.EVENT_URI.getName(), event.getLinkUri().toString());
    if (event.getCoverPhotoUri() != null) {
      cvs.put(Columns.COVER_PHOTO_URI.getName(), event.getCoverPhotoUri().toString());
    }

    cvs.put(Columns.VIEWER_CAPABILITIES.getName(),
        EventViewerCapability.serializeCapabilities(event.getViewerCapabilities()));
    // Null and empty text both end up as NULL, so reading the column back never yields an empty
    // string from this path.
    if (Strings.isNullOrEmpty(event.getFriendsGoingText())) {
      cvs.putNull(Columns.FRIENDS_GOING_TEXT.getName());
    } else {
      cvs.put(Columns.FRIENDS_GOING_TEXT.getName(), event.getFriendsGoingText());
    }
    cvs.put(Columns.FRIENDS_GOING_COUNT.getName(), event.getFriendsGoingCount());
    if (Strings.isNullOrEmpty(event.getFriendsMaybeText())) {
      cvs.putNull(Columns.FRIENDS_MAYBE_TEXT.getName());
    } else {
      cvs.put(Columns.FRIENDS_MAYBE_TEXT.getName(), event.getFriendsMaybeText());
    }
    cvs.put(Columns.FRIENDS_MAYBE_COUNT.getName(), event.getFriendsMaybeCount());

    // The three inviter columns are set or cleared together. When an inviter is present,
    // getUserType must be non-null for name() to succeed.
    if (event.getInviter() == null) {
      cvs.putNull(Columns.INVITER_NAME.getName());
      cvs.putNull(Columns.INVITER_TYPE.getName());
      cvs.putNull(Columns.INVITER_ID.getName());
    } else {
      EventUser eventUser = event.getInviter();
      cvs.put(Columns.INVITER_NAME.getName(), eventUser.getName());
      cvs.put(Columns.INVITER_TYPE.getName(), eventUser.getUserType().name());
      cvs.put(Columns.INVITER_ID.getName(), eventUser.getId());
    }

    return cvs;
  }

  /**
   * Empty strings count as missing, so both null and "" are stored as NULL rather than as an empty
   * value.
   */
  private static void putStringOrNull(ContentValues cvs, SqlColumn column, String value) {
    if (StringUtil.isEmpty(value)) {
      cvs.putNull(column.getName());
    } else {
      cvs.put(column.getName(), value);
    }
  }

  /**
   * Text and entities come from two separate columns. A negative index for either yields null for
   * that part, and the entities are left unset on the builder when their column is NULL.
   */
  public static TextWithEntities getTextWithEntities(Cursor cursor, int textIndex,
      int entitiesIndex) {
    TextWithEntities$Builder tweBuilder = new TextWithEntities$Builder();

    // Text
    String textColumn = getString(cursor, textIndex);
    tweBuilder.setText(textColumn);

    // Entities
    String entitiesColumn = getString(cursor, entitiesIndex);
    if (entitiesColumn != null) {
      tweBuilder.setEntities(EntityInText.deserialize(entitiesColumn));
    }
    return tweBuilder.build();
  }

  public static EventType getEventType(Cursor cursor, int colIndex) {
    String eventTypeColumn = getString(cursor, colIndex);
    // valueOf throws IllegalArgumentException for a stored string that is not a constant name of
    // EventType.
    return eventTypeColumn != null ? EventType.valueOf(eventTypeColumn) : null;
  }

  public static PrivacyType getPrivacyType(Cursor cursor, int colIndex) {
    String privacyTypeColumn = getString(cursor, colIndex);
    return privacyTypeColumn != null ? PrivacyType.valueOf(privacyTypeColumn) : null;
  }

  public static GuestStatus getGuestStatus(Cursor cursor, int colIndex) {
    String guestStatusColumn = getString(cursor, colIndex);
    return guestStatusColumn != null ? GuestStatus.valueOf(guestStatusColumn) : null;
  }

  /**
   * A negative index, such as the -1 that Cursor.getColumnIndex returns for a missing column,
   * gives null instead of a cursor error.
   */
  public static String getString(Cursor c, int index) {
    if (index < 0) {
      return null;
    }
    return c.getString(index);
  }

  /**
   * Unlike getLong, there is no isNull check here, so a NULL value in a present column is read by
   * the cursor's own getInt.
   */
  public static int getInt(Cursor c, int index) {
    if (index < 0) {
      return 0;
    }
    return c.getInt(index);
  }

  /**
   * -1 stands for both an absent column and NULL, so a genuinely stored -1 cannot be told apart
   * from a missing value.
   */
  public static long getLong(Cursor c, int index) {
    if (index < 0 || c.isNull(index)) {
      return -1;
    }
    return c.getLong(index);
  }

  /**
   * Returns null for an absent column, for NULL, or for any exception thrown while reading. It
   * backs getCapabilities.
   */
  private static Long getLongOrNull(Cursor c, int index) {
    try {
      if (index < 0 || c.isNull(index)) {
        return null;
      }
      return c.getLong(index);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Booleans are read back from the integers stored by ContentValues, so any nonzero value is true
   * and an absent column is false.
   */
  public static boolean getBoolean(Cursor c, int index) {
    if (index < 0) {
      return false;
    }
    return c.getInt(index) != 0;
  }

  /**
   * NaN marks an absent or NULL value, keeping it distinct from a real coordinate of 0.0.
   */
  public static double getDouble(Cursor c, int index) {
    if (index < 0 || c.isNull(index)) {
      return Double.NaN;
    }
    return c.getDouble(index);
  }

  /**
   * The column holds epoch milliseconds, as written for START_TIME and END_TIME. The method
   * returns null when the column is absent, is NULL, or fails to read.
   */
  public static Date getDate(Cursor c, int index) {
    try {
      if (index < 0 || c.isNull(index)) {
        return null;
      }
      return new Date(c.getLong(index));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * TimeZone.getTimeZone returns GMT for an ID it does not recognize, so a bad stored ID yields
   * GMT rather than null.
   */
  public static TimeZone getTimeZone(Cursor c, int index) {
    String timeZoneString = getString(c, index);
    return timeZoneString == null ? null : TimeZone.getTimeZone(timeZoneString);
  }

  /**
   * Parses the string form that toContentValues writes with Uri.toString.
   */
  public static Uri getUri(Cursor c, int index) {
    String uriString = getString(c, index);
    return uriString == null ? null : Uri.parse(uriString);
  }

  public static EnumSet<EventViewerCapability> getCapabilities(Cursor c, int index) {
    Long serializedCapabilities = getLongOrNull(c, index);
    // A missing, NULL or unreadable value is passed as 0 to deserializeCapabilities.
    return EventViewerCapability.deserializeCapabilities(serializedCapabilities == null ? 0 : serializedCapabilities);
  }
}
