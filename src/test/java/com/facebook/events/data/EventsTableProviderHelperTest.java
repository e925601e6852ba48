/*
 * Checks that EventsTableProviderHelper turns an Event made by the builder into ContentValues
 * keyed by the table's column names, and that its cursor readers turn stored values back into
 * typed fields. The row's values are copied by hand into a MatrixCursor, so getDate, getEventType,
 * getBoolean, getLong and getString are exercised without a database.
 */
package com.facebook.events.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.net.Uri;

import com.facebook.events.data.EventsCommonContract.EventsCommonTable.Columns;
import com.facebook.events.model.Event;
import com.facebook.events.model.Event$Builder;
import com.facebook.events.model.EventType;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An event becomes a row of the events table, and the row's columns read back as written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventsTableProviderHelperTest {

  @Test
  public void eventBecomesARowThatReadsBack() {
    Date start = new Date(1425562200000L);
    Event event = new Event$Builder()
        .setId("17")
        .setName("Picnic")
        .setEventType(EventType.NORMAL)
        .setStartDate(start)
        .setPlaceType(new GraphQLObjectType(GraphQLObjectType.ObjectType.Page).getTypeId())
        .setUrl(Uri.parse("https://example.org/events/17"))
        .build();

    ContentValues row = EventsTableProviderHelper.toContentValues(event);

    assertEquals("17", row.getAsString(Columns.ID.getName()));
    assertEquals("Picnic", row.getAsString(Columns.TITLE.getName()));
    // The event type is stored as the enum constant's name, and the place type as the GraphQL
    // type's name rather than a numeric id.
    assertEquals("NORMAL", row.getAsString(Columns.EVENT_TYPE.getName()));
    assertEquals("Page", row.getAsString(Columns.LOCATION_TYPE.getName()));
    assertEquals("https://example.org/events/17", row.getAsString(Columns.EVENT_URI.getName()));
    // No end date was set, yet the key is present with a null value; in ContentValues a key
    // holding null writes SQL NULL on insert or update, whereas a missing key leaves the column
    // untouched.
    assertTrue(row.containsKey(Columns.END_TIME.getName()));
    assertNull(row.get(Columns.END_TIME.getName()));

    MatrixCursor cursor = new MatrixCursor(new String[] {
        Columns.START_TIME.getName(), Columns.EVENT_TYPE.getName(), Columns.IS_CANCELED.getName()});
    // The start time goes in as the stored long, so getDate at column 0 must turn it back into the
    // same Date; the integer 0 is the stored form read by getBoolean as false.
    cursor.addRow(new Object[] {
        row.getAsLong(Columns.START_TIME.getName()),
        row.getAsString(Columns.EVENT_TYPE.getName()),
        0});
    cursor.moveToFirst();
    assertEquals(start, EventsTableProviderHelper.getDate(cursor, 0));
    assertEquals(EventType.NORMAL, EventsTableProviderHelper.getEventType(cursor, 1));
    assertFalse(EventsTableProviderHelper.getBoolean(cursor, 2));
    // A column left out of the projection reads as the default.
    assertEquals(-1, EventsTableProviderHelper.getLong(cursor, -1));
    // Index -1 is what Cursor.getColumnIndex returns for an absent column, which is why it is the
    // index that makes the readers fall back to their defaults.
    assertNull(EventsTableProviderHelper.getString(cursor, -1));
  }
}
