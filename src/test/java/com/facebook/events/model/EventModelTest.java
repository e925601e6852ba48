/*
 * Covers four parts of the event model. EventViewerCapability packs a set into one long and back,
 * and EntityInText lists serialize to a string and back, keeping nulls and giving an empty list
 * for unreadable input. Event$Builder.normalizeTimes stretches an all-day event to the start and
 * end of its day in the event's zone, and EventTicketInfo turns minor-unit prices into decimal
 * amounts and judges its sale time against an injected Clock.
 */
package com.facebook.events.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.facebook.common.time.Clock;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An event's capabilities and location entities survive the round trip through the events
 * table's columns; all-day times are widened to whole days; ticket prices read as shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventModelTest {

  @Test
  public void capabilitiesRoundTripThroughTheirColumn() {
    EnumSet<EventViewerCapability> capabilities =
        EnumSet.of(EventViewerCapability.ADMIN, EventViewerCapability.SAVE);
    // The set is stored as a single long, so 0 is the stored form of an empty set, as the next
    // check confirms.
    long stored = EventViewerCapability.serializeCapabilities(capabilities);
    assertEquals(capabilities, EventViewerCapability.deserializeCapabilities(stored));
    assertTrue(EventViewerCapability.deserializeCapabilities(0).isEmpty());
  }

  @Test
  public void entitiesRoundTripThroughTheirColumn() {
    List<EntityInText> entities = ImmutableList.of(
        new EntityInText("42", "Golden Gate Park", "park", new GraphQLObjectType("Page"),
            Uri.parse("https://example.org/ggp"), 16, 3),
        new EntityInText("7", null, null, null, null, 2, 0));
    List<EntityInText> read = EntityInText.deserialize(EntityInText.serialize(entities));

    assertEquals(2, read.size());
    assertEquals("42", read.get(0).id);
    assertEquals("Golden Gate Park", read.get(0).name);
    assertEquals("Page", read.get(0).objectType.getName());
    assertEquals(Uri.parse("https://example.org/ggp"), read.get(0).uri);
    assertEquals(16, read.get(0).length);
    assertEquals(3, read.get(0).offset);
    assertNull(read.get(1).name);
    assertNull(read.get(1).uri);
    // Unparseable input gives an empty list rather than an exception, so an unreadable column
    // reads as no entities.
    assertTrue(EntityInText.deserialize("not json").isEmpty());
  }

  @Test
  public void allDayEventCoversWholeDays() {
    TimeZone zone = TimeZone.getTimeZone("America/Los_Angeles");
    Calendar calendar = Calendar.getInstance(zone);
    // clear() zeroes seconds and milliseconds, so start is exactly 13:30 on that day in the Los
    // Angeles zone.
    calendar.clear();
    calendar.set(2015, Calendar.MARCH, 5, 13, 30);
    Date start = calendar.getTime();

    // Start and end are the same instant; normalizeTimes is expected to move the start back to
    // 00:00 and the end forward to 23:59 of the same day, the 5th, in the given zone.
    Event event = new Event$Builder()
        .setId("1")
        .setIsAllDay(true)
        .setStartDate(start)
        .setEndDate(start)
        .setTimeZone(zone)
        .setPlaceId(1234L)
        .setPrivacyKind(PrivacyKind.PUBLIC)
        .normalizeTimes()
        .build();

    // The calendar still uses the event's zone, so hours and minutes are read there and not in the
    // machine's default zone.
    calendar.setTime(event.getStartDate());
    assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
    assertEquals(0, calendar.get(Calendar.MINUTE));
    calendar.setTime(event.getEndDate());
    assertEquals(23, calendar.get(Calendar.HOUR_OF_DAY));
    assertEquals(59, calendar.get(Calendar.MINUTE));
    assertEquals(5, calendar.get(Calendar.DAY_OF_MONTH));
    // The place id is read back as the location id; PUBLIC privacy makes isPublic true, and with
    // no capabilities set ADMIN is absent.
    assertEquals(1234L, event.getLocationId());
    assertTrue(Event.isPublic(event));
    assertFalse(event.hasCapability(EventViewerCapability.ADMIN));
  }

  @Test
  public void ticketPricesAndSaleStart() {
    Clock clock = new Clock() {
      @Override
      public long now() {
        // Now is 1,000,000,000 ms, that is 1,000,000 s; the sale time 2,000,000 is in seconds, as
        // getAvailableOnDate gives it back times 1000, so the sale starts after now.
        return 1000000L * 1000L;
      }
    };
    EventTicketInfo later = new EventTicketInfo$Builder()
        .setClock(clock)
        .setMinPrice(new EventTicketInfo$Price(1250, 2, "USD"))
        .setMaxPrice(new EventTicketInfo$Price(125, 1, "USD"))
        .setTicketSaleTime(2000000L)
        .setTicketUri(Uri.parse("https://tickets.example.org/1"))
        .build();

    assertEquals("12.50", later.getMinPrice().getAmount().toPlainString());
    assertTrue(later.isSinglePrice());
    assertTrue(later.isAvailableLater());
    assertEquals(2000000L * 1000L, later.getAvailableOnDate());
    assertEquals("https://tickets.example.org/1", later.getTicketUrl());
    assertTrue(later.isValid());

    // Sale time 0 is not after now, so the tickets are not for later, and this bare info without
    // prices or a ticket URI is expected to be invalid.
    EventTicketInfo open = new EventTicketInfo$Builder().setClock(clock).setTicketSaleTime(0).build();
    assertFalse(open.isAvailableLater());
    assertFalse(open.isValid());
  }
}
